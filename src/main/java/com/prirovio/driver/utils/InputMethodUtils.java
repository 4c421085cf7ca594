/*
 * Hides or toggles the soft keyboard through InputMethodManager, which uses the given view only
 * for its context and window token.
 */
package com.prirovio.driver.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class InputMethodUtils {

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When nothing has focus, the decor view still supplies the window token, so the
            // keyboard can be hidden without a focused field.
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void toggleSoftInput(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view supplies only the context, and with SHOW_FORCED this shows the keyboard if it
        // is hidden and hides it if it is shown.
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
