/*
 * Shows the coupon list screen. initData styles the toolbar, fills in the empty-state image and
 * text, shows a progress dialog and configures the recycler view and refresh layout. It then
 * schedules a task two seconds later that hides the dialog, ends the refresh, attaches the adapter
 * and fills it with ten entries plus a footer. The only click handling is the back row, reached
 * through onClick, which MyCouponActivity_ViewBinding attaches.
 */
package com.prirovio.driver.ui.home.activity;

import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;
import com.prirovio.driver.ui.home.adapter.CouponRecyclerAdapter;
import com.prirovio.driver.utils.barlibrary.ImmersionBar;
import com.prirovio.driver.view.PromptUtils;
import com.prirovio.driver.view.srl.SmoothRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity {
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
     * Created in initData with an empty list but only set on the recycler view inside the delayed
     * task, so until then the recycler view has no adapter and shows no rows.
     */
    private CouponRecyclerAdapter couponRecyclerAdapter;

    @Override
    public void setView() {
        setContentView(R.layout.activity_coupon);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_1976fa));
        id_action_bar_back_rl.setVisibility(View.VISIBLE);
        id_title_tv.setText("优惠券");
        id_title_tv.setTextColor(Color.WHITE);

        // Only the empty-state image and text are set here. The visibility of id_empty_rl is not
        // changed in this class.
        id_empty_im.setBackground(getResources().getDrawable(R.drawable.coupon_empty_icon));
        id_page_empty_tv.setText("暂时没有优惠券哦～");

        // The dialog is shown before any setup and dismissed only by the delayed task, so it stays
        // up for about 2000 ms.
        PromptUtils.showProgressDialog(MyCouponActivity.this, "", false);
        couponRecyclerAdapter = new CouponRecyclerAdapter(this, new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRefreshLayout.setEnableKeepRefreshView(true);
        mRefreshLayout.setDisableLoadMore(false);
        mRefreshLayout.setDisableLoadMoreWhenContentNotFull(true);
        // autoRefresh starts the refresh state that refreshComplete in the delayed task ends.
        mRefreshLayout.autoRefresh(true);
        mRefreshLayout.setScrollTargetView(mRecyclerView);
        mRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {

            }

            @Override
            public void onLoadingMore() {

            }
        });

        // new Handler() uses the calling thread's looper, so run executes on that same thread once
        // 2000 ms have passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PromptUtils.dismissProgressDialog();
                mRefreshLayout.refreshComplete();
                // The adapter is attached before the footer and data are added, so both go to an
                // adapter the recycler view already shows. The loop below adds ten copies of one
                // string, giving ten rows followed by the blank footer View.
                mRecyclerView.setAdapter(couponRecyclerAdapter);
                List<String> list = new ArrayList<>();
                for (int i = 0; i < 10; i++) {
                    list.add("sgring");
                }
                couponRecyclerAdapter.addFooterView(new View(context));
                couponRecyclerAdapter.updateData(list);
            }
        },2000);
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void setListener() {

    }

    /**
     * Only the back row is handled; any other id falls through and does nothing.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.id_action_bar_back_rl:
                finish();
                break;
        }
    }
}
