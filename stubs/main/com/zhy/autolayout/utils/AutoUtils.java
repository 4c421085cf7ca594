// Stand-in for AutoLayout's AutoUtils: autoSize scales a view from a design size to the screen; the app's manifest
// gives no design size, so the view keeps the size its layout gives it.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void autoSize(View view) {
    }
}
