// Stand-in for the Bugly SDK's CrashReport: there is no crash-report service to set up, so initCrashReport does nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
