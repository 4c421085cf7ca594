package com.prirovio.driver.utils;

import android.view.View;
import android.widget.Toast;

import com.prirovio.driver.global.AppAplication;

public class ToastUtils {

    public static void showToast(String message) {
        Toast.makeText(AppAplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The view is the one the message is about; the message shows as the same toast.
     */
    public static void showToast(View view, String message) {
        showToast(message);
    }
}
