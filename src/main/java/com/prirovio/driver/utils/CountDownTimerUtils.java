/*
 * Turns a TextView into a countdown button. While ticking, the view can't be clicked and shows the
 * seconds left. On finish it shows the request text again and becomes clickable.
 */
package com.prirovio.driver.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.global.AppAplication;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates; for example, 59,400 ms left shows 59.
        mTextView.setText((millisUntilFinished / 1000) + "秒后重新获取");
        mTextView.setTextColor(AppAplication.getContext().getResources().
                getColor(R.color.color_638ff8));
    }

    @Override
    public void onFinish() {
        // The same color is set here as in onTick, so only the text and clickability change at the
        // end.
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
        mTextView.setTextColor(AppAplication.getContext().getResources().
                getColor(R.color.color_638ff8));

    }


}
