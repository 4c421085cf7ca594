// Stand-in for the maker's okhttplibrary cache Config: keeps the application context for the caches.
package com.cheers.okhttplibrary.utils.cache;

import android.content.Context;

public class Config {
    private static Context context;

    public static void init(Context context) {
        Config.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
