/*
 * Shows the splash screen, asks for location, storage and phone-state permissions, and then counts
 * down before opening HomeActivity. When the combined permission result is true, it starts a 5000
 * ms countdown with 1000 ms ticks on id_countdown_tv. Tapping the countdown area, or an ENTRY_HOME
 * message on the main-thread handler, goes to the home screen right away. Finishing and onDestroy
 * both cancel the timer.
 */
package com.prirovio.driver.ui.splash.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;
import com.prirovio.driver.ui.home.activity.HomeActivity;
import com.prirovio.driver.utils.ConstantNum;
import com.prirovio.driver.utils.Eyes;
import com.prirovio.driver.utils.SplishCountDownTimerUtils;
import com.prirovio.driver.utils.Utils;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class SplashActivity extends BaseActivity {

    ImageView id_splish_im;
    RelativeLayout id_count_time_rl;
    TextView id_countdown_tv;

    private InitHandler mHandler;

    private SplishCountDownTimerUtils countDownTimer;

    /**
     * Runs on the main looper; its only action is ENTRY_HOME, which opens the home screen.
     */
    private class InitHandler extends Handler {
        public InitHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what == ConstantNum.ENTRY_HOME) {
                startHomeActivity();
            }
            super.handleMessage(message);
        }
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void initView() {
        // Turned off before this screen applies its own white, light-mode status bar.
        isEnableBaseStatusBarColor = false;
        Eyes.setStatusBarLightModeTwo(this, getResources().getColor(R.color.white_color));
        mHandler = new InitHandler(getMainLooper());
        requestPermissions();

    }

    public void requestPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // The single Boolean is true only if every requested permission was
                        // granted. When it is false, the missing-permission dialog is shown and no
                        // countdown starts.
                        if (aBoolean) {
                            countDownTimer = new SplishCountDownTimerUtils(id_countdown_tv,SplashActivity.this, 5000, 1000);
                            countDownTimer.start();
                        } else {
                            Utils.showMissingPermissionDialog(SplashActivity.this);
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // On API 21 and later, this screen closes at once if it is not the root of its task, so
        // the splash does not run over an existing task.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!isTaskRoot()) {
                finish();
            }
        }
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void setListener() {

    }

    /**
     * Cancels the countdown before leaving so it cannot fire again, then finishes so the splash
     * screen is removed from the back stack.
     */
    private void startHomeActivity() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_count_time_rl:
                //跳转主界面
                startHomeActivity();
                break;
        }
    }
}
