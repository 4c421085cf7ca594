// Stand-in for the X5 browser SDK's WebViewClient: told of page events by the stand-in WebView; by default a link
// opens in the same view.
package com.tencent.smtt.sdk;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
