/*
 * Caches the display metrics once, so screen width and height can be read without a Context. init
 * must run before either getter, because both read the stored metrics field, which is null until
 * then.
 */
package com.prirovio.driver.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtils {

    private static DisplayMetrics metrics;

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public static int getWidthPixels() {
        return metrics.widthPixels;
    }

    public static int getHeightPixels() {
        return metrics.heightPixels;
    }
}
