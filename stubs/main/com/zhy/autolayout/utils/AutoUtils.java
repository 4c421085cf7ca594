// Stand-in for AutoLayout's AutoUtils: autoSize scales a view's size, margins and padding from the design size in the
// manifest meta-data design_width/design_height to the screen; with no design size configured the view stays as it is.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class AutoUtils {

    public static void autoSize(View view) {
        Context context = view.getContext();
        Bundle metaData;
        try {
            metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (metaData == null || metaData.getInt("design_width") <= 0 || metaData.getInt("design_height") <= 0) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float x = metrics.widthPixels / (float) metaData.getInt("design_width");
        float y = metrics.heightPixels / (float) metaData.getInt("design_height");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) {
                params.width = Math.round(params.width * x);
            }
            if (params.height > 0) {
                params.height = Math.round(params.height * y);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.setMargins(Math.round(margins.leftMargin * x), Math.round(margins.topMargin * y),
                        Math.round(margins.rightMargin * x), Math.round(margins.bottomMargin * y));
            }
        }
        view.setPadding(Math.round(view.getPaddingLeft() * x), Math.round(view.getPaddingTop() * y),
                Math.round(view.getPaddingRight() * x), Math.round(view.getPaddingBottom() * y));
    }
}
