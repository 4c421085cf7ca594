/*
 * Base fragment that builds its view once per view lifecycle and drives the subclass setup hooks.
 * onCreate runs initBefore. onCreateView inflates the layout id returned by setContentView and
 * wraps getViewRoot() in a StateView with loading, retry and empty layouts. It then binds
 * ButterKnife and calls initView, initdata and initListener in that order. loadData runs the first
 * time the fragment becomes visible, while onAttach captures the host activity for the navigation
 * and dialog helpers.
 */
package com.prirovio.driver.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prirovio.driver.R;
import com.prirovio.driver.view.StateView;

/**
 * Fragment 基类
 */

public abstract class BaseFragment extends LazyLoadFragment implements ActivityFragmentInter {

    //日志里面统一打印
    protected final String TAG = this.getClass().getSimpleName();
    protected Activity mActivity;
    protected View rootView;
    protected Toast toast;
    protected boolean isFirstCreate = true;
    protected StateView mStateView; //多状态显示控件
    private Unbinder unbinder;

    /**
     * Holds the bundle from the latest onCreateView call so subclass hooks can read restored
     * state; it is null on a fresh start.
     */
    public Bundle savedInstanceState=null;

    /**
     * 完成一些数据初始化工作
     * 注意一下Fragment脱离Activity，无法获得Activity时，getActivity()会返回null.
     * 所以从getActivity的操作都添加一个判断：
     * if (getActivity() != null){处理代码...}
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBefore();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        // onDestroyView sets rootView to null, so each new view lifecycle inflates and binds
        // again; the else branch runs only when onCreateView is called again while the old view
        // still exists.
        if (rootView == null) {
            rootView = inflater.inflate(setContentView(), container, false);
            //将多状态的view替换进来
            mStateView = StateView.inject(getViewRoot());

            // inject may return null, in which case no state layouts are set and subclasses must
            // check mStateView before using it.
            if (mStateView != null) {
                //注入加载中资源
                mStateView.setLoadingResource(R.layout.page_loading);
                //注入网络错误资源
                mStateView.setRetryResource(R.layout.page_net_error);
                //注入空数据资源
                mStateView.setEmptyResource(R.layout.page_empty);
            }

            // Binding runs before initView so the bound fields are already filled when the setup
            // hooks run.
            unbinder = ButterKnife.bind(this, rootView);
            initView();
            initdata();
            initListener();
        } else {
            //一个View只能有一个parent，复用时先从原有parent上移除
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    //将多状态的view传递到子类中进行设置各个状态的监听
    public View getViewRoot() {
        return rootView;
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Data loading waits for the first time the fragment is visible instead of running at view
        // creation.
        loadData();
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attach context is cast directly, so a host context that is not an Activity throws
        // ClassCastException here.
        this.mActivity = (Activity) context;
    }


    /**
     * 使用数据初始化组件
     * 比如给 listView setAdapter
     */
    protected abstract void loadData();

    protected abstract void initListener();

    public void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public <E> void toActivity(Class<E> activityClass) {
        startActivity(new Intent(getActivity(), activityClass));
    }

    public <E> void toActivity(Class<E> activityClass, Bundle bundle) {
        Intent intent = new Intent(getActivity(), activityClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public <E> void toActivityForResult(Class<E> activityClass, Bundle bundle,int requestCode) {
        Intent intent = new Intent(getActivity(), activityClass);
        intent.putExtras(bundle);

        startActivityForResult(intent,requestCode);
    }



    //进度对话框
    public Dialog cusDialog;
    public void showProgressDialog(String msg){

    }
    public void dismissProgressDialog(){
        // The field is cleared after dismissing, so a second call does nothing.
        if (null != cusDialog) {
            cusDialog.dismiss();
            cusDialog = null;
        }
    }

}
