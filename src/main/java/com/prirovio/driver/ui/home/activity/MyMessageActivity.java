/*
 * Shows the logged-in driver's messages in a pull-to-refresh list fed from the server. initData
 * sets the title and empty-state text, builds the adapter with the refresh layout passed in, and
 * wires the refresh listener. It then opens a progress dialog and calls loadData. loadData is the
 * only request path, used for the first load and for each pull-down. Its callbacks end the
 * refresh, close the dialog, and either fill the adapter or clear it and show the empty view. A
 * failed request only shows a toast and keeps whatever rows were shown before.
 */
package com.prirovio.driver.ui.home.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.home.adapter.MessageRecyclerAdapter;
import com.prirovio.driver.ui.home.entity.DriverMessageResult;
import com.prirovio.driver.ui.login.entity.LoginResult;
import com.prirovio.driver.utils.NetUtils;
import com.prirovio.driver.utils.ToastUtils;
import com.prirovio.driver.utils.barlibrary.ImmersionBar;
import com.prirovio.driver.view.PromptUtils;
import com.prirovio.driver.view.srl.SmoothRefreshLayout;
import com.cheers.okhttplibrary.bean.BaseResult;
import com.cheers.okhttplibrary.net.network.RequestCallback;
import com.cheers.okhttplibrary.utils.JSONUtils;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;

import java.util.ArrayList;

public class MyMessageActivity extends BaseActivity {
    @BindView(R.id.id_title_tv)
    TextView id_title_tv;
    @BindView(R.id.id_action_bar_back_rl)
    RelativeLayout id_action_bar_back_rl;
    @BindView(R.id.smoothRefreshLayout_recycler_view)
    SmoothRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView_test_base_recyclerView_adapter)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_empty_rl)
    RelativeLayout id_empty_rl;
    @BindView(R.id.id_loading_rl)
    RelativeLayout id_loading_rl;
    @BindView(R.id.id_empty_im)
    ImageView id_empty_im;
    @BindView(R.id.id_page_empty_tv)
    TextView id_page_empty_tv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Built in initData with an empty list. Each success callback replaces its rows, and failures
     * leave them untouched.
     */
    private MessageRecyclerAdapter messageRecyclerAdapter;

    @Override
    public void setView() {
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Runs the base setup, then gives the toolbar to ImmersionBar as the title bar with its
        // keyboard option on.
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_1976fa));
        id_action_bar_back_rl.setVisibility(View.VISIBLE);
        id_title_tv.setText("我的消息");
        id_title_tv.setTextColor(Color.WHITE);
        // The empty-state text is set once here, so each branch below only has to make the empty
        // view visible or gone.
        id_page_empty_tv.setText("暂时还没有消息哦!");
        // The refresh layout is handed to the adapter as well as being driven from this activity,
        // so both hold a reference to it.
        messageRecyclerAdapter = new MessageRecyclerAdapter(this, new ArrayList<>(), mRefreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // RecyclerView's own size does not depend on the adapter's contents, so updates skip
        // re-measuring it.
        mRecyclerView.setHasFixedSize(true);
        mRefreshLayout.setEnableKeepRefreshView(true);
        mRefreshLayout.setDisableLoadMore(false);
        mRefreshLayout.setDisableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.autoRefresh(true);
        mRefreshLayout.setScrollTargetView(mRecyclerView);
        // Pulling down repeats the full request. onLoadingMore only ends the load-more, so no
        // further pages are ever fetched.
        mRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                loadData();
            }

            @Override
            public void onLoadingMore() {
                mRefreshLayout.refreshComplete();
            }
        });
        mRecyclerView.setAdapter(messageRecyclerAdapter);
        // The dialog opens only after all wiring is done, and only loadData's two callbacks close
        // it.
        PromptUtils.showProgressDialog(this, "", false);
        // The first load starts directly, without waiting for a pull-down.
        loadData();


    }

    private void loadData() {
        // The cache lookup passes null as the second argument of get. The cast and the getData()
        // chain require a LoginResult to be stored under "login_data", and the id becomes a string
        // parameter by appending "".
        ParamsApi.requestDrivermessagelist(((LoginResult) CacheUtilsObject.getObjectCache().get("login_data", null)).getData().getId() + "").execute(new RequestCallback<DriverMessageResult>() {
            @Override
            public void onRequestSuccess(DriverMessageResult messageResult, String result) {
                // Dismissing the dialog and ending the refresh both happen before any branch, so
                // every outcome stops the spinner.
                PromptUtils.dismissProgressDialog();
                mRefreshLayout.refreshComplete();
                // Three cases fall through to the empty view: a null or non-"200" result, null
                // data, and a null or empty list. Only a non-empty list fills the adapter.
                if (messageResult != null && TextUtils.equals("200", messageResult.getCode())) {
                    // A "200" response with null data is handled exactly like a non-"200" code:
                    // empty view and no rows.
                    if (messageResult.getData() != null) {
                        if (messageResult.getData().getData() != null && messageResult.getData().getData().size() > 0) {
                            id_empty_rl.setVisibility(View.GONE);
                            // Only the inner list is handed to the adapter.
                            messageRecyclerAdapter.updateData(messageResult.getData().getData());
                        } else {
                            id_empty_rl.setVisibility(View.VISIBLE);
                            // Passing an empty list clears rows from an earlier response, so a
                            // refresh that returns nothing does not leave old messages on screen.
                            messageRecyclerAdapter.updateData(new ArrayList<>());
                        }
                    }else {
                        id_empty_rl.setVisibility(View.VISIBLE);
                        messageRecyclerAdapter.updateData(new ArrayList<>());
                    }
                }else {
                    id_empty_rl.setVisibility(View.VISIBLE);
                    messageRecyclerAdapter.updateData(new ArrayList<>());

                }
            }

            @Override
            public void onRequestFailure(String requestJson, String msg) {
                PromptUtils.dismissProgressDialog();
                mRefreshLayout.refreshComplete();
                // Without a network a fixed toast is shown and the body is not read.
                if (!NetUtils.isNetworkConnected()) {
                    ToastUtils.showToast("网络异常,稍后重试!");
                } else if (!TextUtils.isEmpty(requestJson)) {
                    // A non-empty body is parsed as BaseResult. A null parse or an empty msg ends
                    // the callback silently.
                    BaseResult baseResult = JSONUtils.fromJsonString(requestJson, BaseResult.class);
                    if (baseResult != null && !TextUtils.isEmpty(baseResult.getMsg())) {
                        // The server's message is shown in a toast anchored on the toolbar.
                        ToastUtils.showToast(toolbar, baseResult.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void initLabel() {

    }


    @Override
    public void setListener() {

    }

    @OnClick({R.id.id_action_bar_back_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_action_bar_back_rl:
                // The back row only finishes the activity.
                finish();
                break;
        }
    }


}
