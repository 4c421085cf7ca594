/*
 * A web view that blocks network images and automatic image loading at construction, so pages
 * render their text first until those settings are changed back.
 */
package com.prirovio.driver.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 网页控件：页面加载时先不加载图片，页面加载完成后由页面的 WebViewClient 打开图片加载
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setBlockNetworkImage(true);
        settings.setLoadsImagesAutomatically(false);
    }
}
