// Stand-in for the maker's okhttplibrary LogUtils: warnings to the platform log.
package com.cheers.okhttplibrary.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "okhttplibrary";

    public static void logW(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void logW(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
