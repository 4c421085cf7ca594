// Stand-in for the maker's okhttplibrary PostMethodRequest: the arguments go in a form body.
package com.cheers.okhttplibrary.net.network;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;

public class PostMethodRequest<T> extends Request<T> {

    public PostMethodRequest(Class<T> clazz, String url) {
        super(clazz, url);
    }

    @Override
    protected okhttp3.Request buildRequest(HttpUrl target) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> argument : arguments.entrySet()) {
            body.add(argument.getKey(), argument.getValue());
        }
        return new okhttp3.Request.Builder().url(target).post(body.build()).build();
    }
}
