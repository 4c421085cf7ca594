/*
 * Slides a view horizontally with ObjectAnimator. One method animates translationX back to 0, the
 * other to the view's width, over the given milliseconds.
 */
package com.prirovio.driver.utils;

import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorUtils {
    public static void startOnRightRightToLeft(View view, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0f);
        animator.setDuration(duration);
        animator.start();
    }

    public static void startOnRightLeftToRight(View view, int duration) {
        // Before layout, getWidth() is 0, so the view does not move.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", view.getWidth());
        animator.setDuration(duration);
        animator.start();
    }
}
