/*
 * Base for the app's screens. onCreate records the bundle and context, registers the activity with
 * ActivityManager, then calls the subclass hooks in a fixed order, so setView has put up the
 * layout before ButterKnife binds it and before any view work. onResume, onPause and onDestroy
 * forward to ActivityManager too. When a subclass has set mObserverGroup, onDestroy also removes
 * this activity's observers from DataChangeNotification.
 */
package com.prirovio.driver.base;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prirovio.driver.utils.ActivityManager;
import com.prirovio.driver.utils.notify.DataChangeNotification;
import com.prirovio.driver.utils.notify.ObserverGroup;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Activity 基类
 * onCreate runs setView, binds the views, then initImmersionBar, initView, initLabel, initData
 * and setListener.
 */
public abstract class BaseActivity extends AutoLayoutActivity {

    /**
     * Built from getClass, so it holds the concrete subclass's simple name, not BaseActivity.
     */
    protected final String TAG = this.getClass().getSimpleName();
    protected Context context;
    /**
     * Kept so the argument-less hooks can read the bundle; it is null on a fresh start.
     */
    protected Bundle savedInstanceState;
    //本页面观察的数据变化事件，页面销毁时移除
    protected ObserverGroup mObserverGroup;
    protected boolean isEnableBaseStatusBarColor = true;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        context = this;
        ActivityManager.instance().onCreate(this);
        setView();
        unbinder = ButterKnife.bind(this);
        initImmersionBar();
        initView();
        initLabel();
        initData();
        setListener();
    }

    public abstract void setView();

    public abstract void initView();

    public abstract void initLabel();

    public abstract void initData();

    public abstract void setListener();

    /**
     * 沉浸式状态栏，子类按需设置
     */
    protected void initImmersionBar() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityManager.instance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityManager.instance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mObserverGroup != null) {
            DataChangeNotification.getInstance().removeObserver(mObserverGroup, this);
        }
        ActivityManager.instance().onDestroy(this);
    }
}
