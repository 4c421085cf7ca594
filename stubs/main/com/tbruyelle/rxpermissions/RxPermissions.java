// Stand-in for RxPermissions (RxJava 1): asks the platform for the permissions not yet granted, then answers at once
// from the platform's permission state.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    // One answer: true when every permission is granted.
    public Observable<Boolean> request(String... permissions) {
        for (Permission permission : ask(permissions)) {
            if (!permission.granted) {
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }

    // One answer per permission, in the order asked.
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.from(ask(permissions));
    }

    private List<Permission> ask(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
        List<Permission> answers = new ArrayList<>();
        for (String permission : permissions) {
            answers.add(new Permission(permission, isGranted(permission)));
        }
        return answers;
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
