/*
 * Sets the status bar to a given colour and, from API 23, asks for dark status bar icons.
 */
package com.prirovio.driver.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色
 */
public class Eyes {

    /**
     * Colours the status bar and, on a light colour, gives it dark icons.
     */
    public static void setStatusBarLightModeTwo(Activity activity, int color) {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only when the translucent flag is cleared and the
        // draws-background flag is added.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            // The light-bar flag is OR-ed in whatever the colour is and is never cleared here, so
            // dark icons appear for any colour on API 23 and later.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
