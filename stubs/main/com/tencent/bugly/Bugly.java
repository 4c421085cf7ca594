// Stand-in for the Bugly SDK's Bugly: there is no crash-report service to set up, so init does nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean debug) {
    }
}
