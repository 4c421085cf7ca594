/*
 * Shows the logged-in driver's invited drivers in a pull-to-refresh list loaded from the server.
 * initData styles the toolbar, builds an empty adapter, wires the refresh layout and starts the
 * first request. initNetData is the only request path, and it runs both at start and on every
 * pull-down. Each success either fills the adapter with the nested list, or clears it and shows
 * the empty view. Both callbacks end the refresh and close the progress dialog opened in initData,
 * and a failure only shows a toast, so earlier rows stay on screen.
 */
package com.prirovio.driver.ui.home.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.home.adapter.InvitationRecyclerAdapter;
import com.prirovio.driver.ui.home.entity.MyInvitationResult;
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

public class MyInvitationActivity extends BaseActivity {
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
    @BindView(R.id.id_page_empty_tv)
    TextView id_page_empty_tv;
    @BindView(R.id.id_loading_rl)
    RelativeLayout id_loading_rl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created with an empty list in initData. Each success response replaces its rows, and a
     * failure leaves them as they were.
     */
    private InvitationRecyclerAdapter invitationRecyclerAdapter;

    @Override
    public void setView() {
        setContentView(R.layout.activity_invitation);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Runs the base setup first, then hands the toolbar to ImmersionBar as the title bar with
        // its keyboard option turned on.
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_1976fa));
        id_action_bar_back_rl.setVisibility(View.VISIBLE);
        id_title_tv.setText("我的邀请的司机");
        id_title_tv.setTextColor(Color.WHITE);
        mRefreshLayout.setDisableLoadMore(true);
        // The dialog opened here is closed only in the two request callbacks, so every request has
        // to reach one of them.
        PromptUtils.showProgressDialog(this, "", false);
        // Starting with an empty list lets the RecyclerView get its adapter before any data has
        // arrived.
        invitationRecyclerAdapter = new InvitationRecyclerAdapter(this, new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so data
        // updates need not re-measure it.
        mRecyclerView.setHasFixedSize(true);
        mRefreshLayout.setEnableKeepRefreshView(true);
        mRefreshLayout.setDisableLoadMore(false);
        mRefreshLayout.setDisableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.autoRefresh(true);
        mRefreshLayout.setScrollTargetView(mRecyclerView);
        // Pulling down repeats the same full request. onLoadingMore only ends the load-more, so no
        // further pages are ever fetched.
        mRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                initNetData();
            }

            @Override
            public void onLoadingMore() {
                mRefreshLayout.refreshComplete();
            }
        });
        mRecyclerView.setAdapter(invitationRecyclerAdapter);
        // The first load starts here directly rather than waiting for a pull-down.
        initNetData();
    }

    @Override
    public void initLabel() {

    }

    private void initNetData() {
        // Requires a LoginResult to be cached under "login_data" before this screen opens. The
        // driver id is turned into a string by appending "", and that string is the only request
        // parameter.
        ParamsApi.requestMyinviterlist(((LoginResult) CacheUtilsObject.getObjectCache().get("login_data")).getData().getId() + "").execute(new RequestCallback<MyInvitationResult>() {

            @Override
            public void onRequestSuccess(MyInvitationResult invitationResult, String result) {
                // The refresh ends before the response is checked, so the spinner stops for both
                // the data outcome and the empty outcome.
                mRefreshLayout.refreshComplete();
                PromptUtils.dismissProgressDialog();
                // Only code "200" with a non-empty list at getData().getData() counts as data. A
                // null result, a null level or an empty list shows the empty view and no rows instead.
                if (invitationResult != null && TextUtils.equals(invitationResult.getCode(), "200") && invitationResult.getData() != null && invitationResult.getData().getData() != null && invitationResult.getData().getData().size() > 0) {
                    id_empty_rl.setVisibility(View.GONE);
                    // The adapter gets the inner list, not the outer data object.
                    invitationRecyclerAdapter.updateData(invitationResult.getData().getData());
                } else {
                    id_empty_rl.setVisibility(View.VISIBLE);
                    invitationRecyclerAdapter.updateData(new ArrayList<>());
                    // The empty text is set only in this branch, each time the empty view is
                    // shown.
                    id_page_empty_tv.setText("暂时没有邀请人");
                }
            }

            @Override
            public void onRequestFailure(String requestJson, String msg) {
                // Both callbacks end the refresh and dismiss the dialog first, so a failed request
                // does not leave the list stuck refreshing.
                mRefreshLayout.refreshComplete();
                PromptUtils.dismissProgressDialog();
                // Connectivity is checked first. With no network a fixed toast is shown and the
                // response body is ignored.
                if (!NetUtils.isNetworkConnected()) {
                    ToastUtils.showToast("网络异常,稍后重试!");
                } else if (!TextUtils.isEmpty(requestJson)) {
                    // With a network, a non-empty body is parsed as BaseResult and its msg is
                    // shown. An empty body, a parse that yields null or an empty msg shows
                    // nothing.
                    BaseResult baseResult = JSONUtils.fromJsonString(requestJson, BaseResult.class);
                    if (baseResult != null && !TextUtils.isEmpty(baseResult.getMsg())) {
                        // This toast is anchored on the toolbar view, unlike the no-network toast.
                        ToastUtils.showToast(toolbar, baseResult.getMsg());
                    }
                }
            }
        });
    }


    @Override
    public void setListener() {

    }

    @OnClick({R.id.id_action_bar_back_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_action_bar_back_rl:
                // Tapping the back row just closes the activity.
                finish();
                break;
        }
    }


}
