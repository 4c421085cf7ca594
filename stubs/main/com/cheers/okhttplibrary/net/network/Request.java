// Stand-in for the maker's okhttplibrary Request: real HTTP through OkHttp, the answer parsed with
// Gson into the request's class, the callback run on the main thread. When the system property
// driver.server (host:port) is set, requests for the app's server and the WeChat API go there.
package com.cheers.okhttplibrary.net.network;

import android.os.Handler;
import android.os.Looper;

import com.cheers.okhttplibrary.utils.JSONUtils;
import com.cheers.okhttplibrary.utils.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class Request<T> {
    public static final String SERVER_PROPERTY = "driver.server";

    protected final Class<T> clazz;
    protected final String url;
    protected final Map<String, String> arguments = new LinkedHashMap<>();

    public Request(Class<T> clazz, String url) {
        this.clazz = clazz;
        this.url = url;
    }

    public Request<T> addArgument(String name, String value) {
        arguments.put(name, value == null ? "" : value);
        return this;
    }

    public Request<T> addArgument(String name, int value) {
        return addArgument(name, String.valueOf(value));
    }

    protected abstract okhttp3.Request buildRequest(HttpUrl target);

    public void execute(RequestCallback<T> callback) {
        send(buildRequest(target()), callback);
    }

    // Posts the arguments and the file (part "file") as multipart form data.
    public void uploadexecute(RequestCallback<T> callback, File file) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> argument : arguments.entrySet()) {
            body.addFormDataPart(argument.getKey(), argument.getValue());
        }
        body.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        send(new okhttp3.Request.Builder().url(target()).post(body.build()).build(), callback);
    }

    protected HttpUrl target() {
        HttpUrl httpUrl = HttpUrl.get(url);
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty()
                && (httpUrl.host().equals("app.driver-service.example") || httpUrl.host().equals("api.weixin.qq.com"))) {
            int colon = server.lastIndexOf(':');
            httpUrl = httpUrl.newBuilder().scheme("http").host(server.substring(0, colon))
                    .port(Integer.parseInt(server.substring(colon + 1))).build();
        }
        return httpUrl;
    }

    private void send(okhttp3.Request request, final RequestCallback<T> callback) {
        OkHttpUtils.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, "", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    fail(callback, "", e.getMessage());
                    return;
                }
                if (!response.isSuccessful()) {
                    fail(callback, body, (response.code() + " " + response.message()).trim());
                    return;
                }
                final T bean = JSONUtils.fromJsonString(body, clazz);
                if (bean == null) {
                    fail(callback, body, "answer is not " + clazz.getSimpleName() + " JSON");
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onRequestSuccess(bean, body);
                    }
                });
            }
        });
    }

    private void fail(final RequestCallback<T> callback, final String errorBody, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRequestFailure(errorBody, message);
            }
        });
    }
}
