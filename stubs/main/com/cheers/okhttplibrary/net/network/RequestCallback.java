// Stand-in for the maker's okhttplibrary RequestCallback: both methods are called on the main thread.
package com.cheers.okhttplibrary.net.network;

public interface RequestCallback<T> {

    void onRequestSuccess(T bean, String body);

    // errorBody is the server's answer as it came ("" when there was none).
    void onRequestFailure(String errorBody, String message);
}
