package com.prirovio.driver.utils;

import android.app.Activity;

import com.prirovio.driver.global.AppAplication;

import java.util.List;

/**
 * Keeps the list of live activities (created and not yet destroyed) in the application's
 * activity list.
 */
public class ActivityManager {

    private static final ActivityManager instance = new ActivityManager();

    private ActivityManager() {
    }

    public static ActivityManager instance() {
        return instance;
    }

    public void onCreate(Activity activity) {
        AppAplication.addActivity(activity);
    }

    /**
     * A resumed or paused activity is still live, so the list stays as it is.
     */
    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onDestroy(Activity activity) {
        AppAplication.getActivities().remove(activity);
    }

    public List<Activity> getActivities() {
        return AppAplication.getActivities();
    }
}
