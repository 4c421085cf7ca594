/*
 * Shows the driver's withdrawal history as a paged list inside a pull-to-refresh layout. initData
 * styles the title bar, builds the adapter and list, and starts an automatic refresh. The refresh
 * listener sends pull-down to initNetData and reaching the end of the list to loadMoreData. Both
 * requests take the driver id from the cached "login_data" object and share page_index:
 * initNetData resets it to 1 and replaces the adapter's data, while loadMoreData advances it and
 * appends. An empty or non-"200" page turns load-more off until a successful refresh turns it back
 * on.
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

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.home.adapter.WithDrawRecyclerAdapter;
import com.prirovio.driver.ui.home.entity.AliWithDrawResult;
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

public class MyWithDrawActivity extends BaseActivity {

    /**
     * Page last asked for or reported back by the server. It is reset to 1 by initNetData, and
     * loadMoreData adds to it.
     */
    private int page_index;
    RelativeLayout id_action_bar_back_rl;
    TextView id_title_tv;
    SmoothRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    RelativeLayout id_empty_rl;
    TextView id_page_empty_tv;
    RelativeLayout id_loading_rl;
    Toolbar toolbar;
    /**
     * Created empty in initData. initNetData replaces its contents, while loadMoreData appends to
     * it and sets its no-more-data flag.
     */
    private WithDrawRecyclerAdapter withDrawRecyclerAdapter;


    @Override
    public void setView() {
        setContentView(R.layout.activity_withdraw);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init();
    }

    /**
     * 初始化布局组件
     */
    @Override
    public void initView() {

    }

    /**
     * 初始化标签
     */
    @Override
    public void initLabel() {

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_1976fa));
        id_action_bar_back_rl.setVisibility(View.VISIBLE);
        id_title_tv.setText("提现记录");
        id_title_tv.setTextColor(Color.WHITE);

        mRefreshLayout.setDisableLoadMore(true);
        // Progress dialog with empty text; each callback of both requests dismisses it.
        PromptUtils.showProgressDialog(this, "", false);

        // The adapter starts with an empty list and is attached to the RecyclerView at the end of
        // initData.
        withDrawRecyclerAdapter = new WithDrawRecyclerAdapter(this, new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);

        mRefreshLayout.setEnableKeepRefreshView(true);
        mRefreshLayout.setDisableLoadMore(false);
        // Keeps load-more off while the list does not fill the screen, so a short first page does
        // not at once call loadMoreData.
        mRefreshLayout.setDisableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.autoRefresh(true);
        mRefreshLayout.setScrollTargetView(mRecyclerView);
        // Pull-down goes to initNetData and reaching the list's end to loadMoreData; the two share
        // page_index.
        mRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                initNetData();
            }

            @Override
            public void onLoadingMore() {
                loadMoreData();
            }
        });
        mRecyclerView.setAdapter(withDrawRecyclerAdapter);
    }

    /**
     * Fetches the next page and appends it, then lets the server's current_page overwrite
     * page_index. Example: after a refresh leaves page_index at 1, this asks for page 2. If
     * current_page 2 comes back with items, 2 is kept, so the next call asks for 3.
     */
    private void loadMoreData() {
        // The page number advances before the request is sent. An empty or rejected page ends
        // paging and does not roll the number back; a failed request does, so a retry asks for
        // the same page.
        page_index = page_index + 1;
        ParamsApi.driverAliWithdrawalList("" + ((LoginResult) CacheUtilsObject.getObjectCache().get("login_data")).getData().getId(), page_index).execute(new RequestCallback<AliWithDrawResult>() {
            @Override
            public void onRequestSuccess(AliWithDrawResult result, String response) {
                // The indicator and the dialog close before the result is inspected, whatever the
                // outcome.
                mRefreshLayout.refreshComplete();
                PromptUtils.dismissProgressDialog();

                if (result != null && TextUtils.equals(result.getCode(), "200")) {
                    // A list with at least one item is appended; a null or empty list is treated
                    // as the end of the data.
                    if (result.getData().getData() != null && result.getData().getData().size() > 0) {
                        page_index = result.getData().getCurrent_page();
                        withDrawRecyclerAdapter.appendData(result.getData().getData());
                    } else {
                        // notifyDataSetChanged redraws the list in its no-more-data state.
                        // Disabling load-more stops further page requests until initNetData
                        // re-enables it.
                        withDrawRecyclerAdapter.setnoMoreData(true);
                        withDrawRecyclerAdapter.notifyDataSetChanged();
                        mRefreshLayout.setDisableLoadMore(true);
                    }
                } else {
                    // A non-"200" code or a null result ends paging the same way an empty page
                    // does.
                    withDrawRecyclerAdapter.setnoMoreData(true);
                    withDrawRecyclerAdapter.notifyDataSetChanged();
                    mRefreshLayout.setDisableLoadMore(true);
                }
            }

            @Override
            public void onRequestFailure(String response, String message) {
                page_index = page_index - 1;
                mRefreshLayout.refreshComplete();
                PromptUtils.dismissProgressDialog();
                // When offline, a fixed network toast is shown. Otherwise the raw body is parsed
                // as BaseResult and its msg shown against toolbar, and an empty body or empty msg
                // shows nothing.
                if (!NetUtils.isNetworkConnected()) {
                    ToastUtils.showToast("网络异常,稍后重试!");
                    return;
                } else if (!TextUtils.isEmpty(response)) {
                    BaseResult baseInfo = JSONUtils.fromJsonString(response, BaseResult.class);
                    if (baseInfo != null && !TextUtils.isEmpty(baseInfo.getMsg())) {
                        ToastUtils.showToast(toolbar, baseInfo.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Reloads from page 1 and replaces the adapter's contents; pull-to-refresh reaches it through
     * the refresh listener.
     */
    private void initNetData() {
        page_index = 1;
        ParamsApi.driverAliWithdrawalList("" + ((LoginResult) CacheUtilsObject.getObjectCache().get("login_data")).getData().getId(), page_index).execute(new RequestCallback<AliWithDrawResult>() {
            @Override
            public void onRequestSuccess(AliWithDrawResult result, String response) {
                mRefreshLayout.refreshComplete();
                PromptUtils.dismissProgressDialog();
                // Any successful response, whatever its code, clears the no-more-data flag and
                // re-enables load-more. This undoes what loadMoreData set when it reached the end
                // of the list.
                withDrawRecyclerAdapter.setnoMoreData(false);
                mRefreshLayout.setDisableLoadMore(false);
                if (result != null && TextUtils.equals(result.getCode(), "200")) {
                    if (result.getData().getData() != null && result.getData().getData().size() > 0) {
                        // page_index takes the server's current_page, so the next loadMoreData
                        // asks for the page after the one reported.
                        page_index = result.getData().getCurrent_page();
                        id_empty_rl.setVisibility(View.GONE);
                        // updateData replaces the list rather than appending, so a refresh drops
                        // the pages loaded earlier.
                        withDrawRecyclerAdapter.updateData(result.getData().getData());
                    } else {
                        // The empty view is shown when the first page is empty or the code isn't
                        // "200", and the adapter's earlier items are cleared.
                        id_empty_rl.setVisibility(View.VISIBLE);
                        withDrawRecyclerAdapter.updateData(new ArrayList<>());
                        id_page_empty_tv.setText("暂时没有提现数据");
                    }
                } else {
                    id_empty_rl.setVisibility(View.VISIBLE);
                    withDrawRecyclerAdapter.updateData(new ArrayList<>());
                    id_page_empty_tv.setText("暂时没有提现数据");
                }
            }

            @Override
            public void onRequestFailure(String response, String message) {
                // There is no page_index rollback here because it was just reset to 1, and the
                // list keeps what it showed before.
                mRefreshLayout.refreshComplete();
                PromptUtils.dismissProgressDialog();
                if (!NetUtils.isNetworkConnected()) {
                    ToastUtils.showToast("网络异常,稍后重试!");
                    return;
                } else if (!TextUtils.isEmpty(response)) {
                    BaseResult baseInfo = JSONUtils.fromJsonString(response, BaseResult.class);
                    if (baseInfo != null && !TextUtils.isEmpty(baseInfo.getMsg())) {
                        ToastUtils.showToast(toolbar, baseInfo.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void setListener() {
    }

    /**
     * Only the back area is bound to this handler; any other id falls through to default.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_action_bar_back_rl:
                finish();
                break;
            default:
                break;
        }
    }
}
