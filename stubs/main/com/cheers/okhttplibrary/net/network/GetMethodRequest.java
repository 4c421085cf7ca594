// Stand-in for the maker's okhttplibrary GetMethodRequest: the arguments go in the query string.
package com.cheers.okhttplibrary.net.network;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetMethodRequest<T> extends Request<T> {

    public GetMethodRequest(Class<T> clazz, String url) {
        super(clazz, url);
    }

    @Override
    protected okhttp3.Request buildRequest(HttpUrl target) {
        HttpUrl.Builder builder = target.newBuilder();
        for (Map.Entry<String, String> argument : arguments.entrySet()) {
            builder.addQueryParameter(argument.getKey(), argument.getValue());
        }
        return new okhttp3.Request.Builder().url(builder.build()).get().build();
    }
}
