/*
 * Drives a splash-screen countdown. Each tick writes 跳过 and the remaining whole seconds into the
 * given TextView. On finish it opens HomeActivity and finishes the splash activity. Nothing runs
 * until the caller invokes start(), which is inherited from CountDownTimer.
 */
package com.prirovio.driver.utils;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.prirovio.driver.ui.home.activity.HomeActivity;
import com.prirovio.driver.ui.splash.activity.SplashActivity;

public class SplishCountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;//展示用的TextView
    private SplashActivity splashActivity;

    public SplishCountDownTimerUtils(TextView textView, SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.splashActivity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms remaining shows 2.
        mTextView.setText("跳过 " + (millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        splashActivity.startActivity(new Intent(splashActivity, HomeActivity.class));
        splashActivity.finish();
    }
}
