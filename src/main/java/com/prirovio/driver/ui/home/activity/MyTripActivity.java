/*
 * Shows the logged-in driver's trips in a pull-to-refresh list loaded from the server. initData
 * styles the toolbar, builds an empty adapter, wires the refresh layout, and stores the cached
 * login result in a field. It then opens a progress dialog and calls loadData. loadData reads the
 * driver id from that field, so it relies on initData having stored it. Each success either fills
 * the adapter and turns load-more off, or clears the rows and shows the empty view. Failures end
 * the refresh and show a toast without touching the rows.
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
import com.prirovio.driver.ui.home.adapter.TripRecyclerAdapter;
import com.prirovio.driver.ui.home.entity.TripResult;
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

public class MyTripActivity extends BaseActivity {

    @BindView(R.id.id_title_tv)
    TextView id_title_tv;
    @BindView(R.id.id_action_bar_back_rl)
    RelativeLayout id_action_bar_back_rl;
    @BindView(R.id.smoothRefreshLayout_recycler_view)
    SmoothRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView_test_base_recyclerView_adapter)
    RecyclerView mRecyclerView;
    /**
     * Bound to the shared empty-layout id, and shown whenever a success response carries no trips.
     */
    @BindView(R.id.id_empty_rl)
    RelativeLayout id_trip_empty;
    @BindView(R.id.id_loading_rl)
    RelativeLayout id_loading_rl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created empty in initData and refilled by updateData on each success response.
     */
    private TripRecyclerAdapter tripRecyclerAdapter;
    /**
     * Read from the cache once in initData and reused by every loadData call, so each later
     * refresh sends the same driver id.
     */
    private LoginResult loginResult;

    @Override
    public void setView() {
        setContentView(R.layout.activity_trip);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Runs the base setup, then lets ImmersionBar treat the toolbar as the title bar with
        // keyboard handling on.
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_1976fa));
        id_action_bar_back_rl.setVisibility(View.VISIBLE);
        id_title_tv.setText("我的行程");
        id_title_tv.setTextColor(Color.WHITE);
        tripRecyclerAdapter = new TripRecyclerAdapter(this, new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRefreshLayout.setEnableKeepRefreshView(true);
        mRefreshLayout.setDisableLoadMore(false);
        mRefreshLayout.setDisableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.autoRefresh(true);
        mRefreshLayout.setScrollTargetView(mRecyclerView);
        mRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                // Each pull-down repeats the whole trip request for the stored driver.
                loadData();
            }

            @Override
            public void onLoadingMore() {
            }
        });
        mRecyclerView.setAdapter(tripRecyclerAdapter);
        // Must hold a LoginResult cached under "login_data", because loadData reads
        // getData().getId() from it on every call.
        loginResult = (LoginResult) CacheUtilsObject.getObjectCache().get("login_data");
        // The dialog is closed only by loadData's callbacks.
        PromptUtils.showProgressDialog(this, "", false);


        loadData();

    }

    @Override
    public void initLabel() {

    }

    private void loadData() {
        // Here the trip list sits directly under getData(), one level less deep than in the
        // invitation and message screens. The id is turned into a string by appending "".
        ParamsApi.requestDriverstripinfo(loginResult.getData().getId() + "").execute(new RequestCallback<TripResult>() {
            @Override
            public void onRequestSuccess(TripResult tripResult, String result) {
                PromptUtils.dismissProgressDialog();
                mRefreshLayout.refreshComplete();
                // Only a "200" code with a non-null, non-empty list counts as data. For example, a
                // "200" response with zero trips still takes the empty path below.
                if (tripResult != null && TextUtils.equals(tripResult.getCode(), "200") && tripResult.getData() != null && tripResult.getData().size() > 0) {
                        id_trip_empty.setVisibility(View.GONE);
                        tripRecyclerAdapter.updateData(tripResult.getData());
                    // After a non-empty result load-more is turned off, and the early return skips
                    // the empty-view code below.
                    mRefreshLayout.setDisableLoadMore(true);
                    return;
                }
                // Any other result shows the empty view and clears the rows of an earlier
                // response.
                id_trip_empty.setVisibility(View.VISIBLE);
                tripRecyclerAdapter.updateData(new ArrayList<>());

            }

            @Override
            public void onRequestFailure(String requestJson, String msg) {
                PromptUtils.dismissProgressDialog();
                // The dialog and the refresh are both ended before the failure is examined.
                mRefreshLayout.refreshComplete();
                // Without a network a fixed toast is shown and the body is ignored.
                if (!NetUtils.isNetworkConnected()) {
                    ToastUtils.showToast("网络异常,稍后重试!");
                } else if (!TextUtils.isEmpty(requestJson)) {
                    // A non-empty body is parsed as BaseResult. A null parse or an empty msg shows
                    // nothing.
                    BaseResult baseResult = JSONUtils.fromJsonString(requestJson, BaseResult.class);
                    if (baseResult != null && !TextUtils.isEmpty(baseResult.getMsg())) {
                        // This toast is anchored on the back-row view rather than on the toolbar.
                        ToastUtils.showToast(id_action_bar_back_rl, baseResult.getMsg());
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
                // The back row only finishes the activity.
                finish();
                break;
        }
    }


}
