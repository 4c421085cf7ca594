/*
 * Shows the fare breakdown when a trip ends. initData reads the total, mileage fee, time fee,
 * duration text and distance from the launching Intent's extras. It also reads the trip's start
 * and end timestamps from CacheUtils, formats them as "start-end", and fills the labels. Clicks
 * either close the screen or open CalculateCostRuleActivity.
 */
package com.prirovio.driver.ui.fee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;
import com.prirovio.driver.utils.DataUtils;
import com.prirovio.driver.utils.barlibrary.ImmersionBar;
import com.cheers.okhttplibrary.utils.cache.CacheUtils;

/**
 * 结束行程的详情
 */
public class EndTripDetailActivity extends BaseActivity {

    @BindView(R.id.id_title_tv)
    TextView id_title_tv;

    @BindView(R.id.id_calculate_cost_tv)
    TextView id_calculate_cost_tv;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.id_again_order_bu)
    Button id_again_order_bu;


    @BindView(R.id.id_mileageprice_tv)
    TextView id_mileageprice_tv;//里程费总价
    @BindView(R.id.id_mileageprice_dis_time_km_tv)
    TextView id_mileageprice_dis_time_km_tv;//里程费公里数
    @BindView(R.id.id_mileageprice_two_tv)
    TextView id_mileageprice_two_tv;//里程费公里数计算
    @BindView(R.id.id_costdistance_tv)
    TextView id_costdistance_tv;//计程费总价
    @BindView(R.id.id_costdistance_dis_time_km_tv)
    TextView id_costdistance_dis_time_km_tv;//计程费时间
    @BindView(R.id.id_costdistance_two_tv)
    TextView id_costdistance_two_tv;//计程费计算
    @BindView(R.id.id_countprice_tv)
    TextView id_countprice_tv;//总费用计算


    /**
     * All five values are kept as the strings passed in; nothing here parses or adds them up.
     */
    private String countPrice;//总价
    private String mileagePrice;//里程费
    private String costDistance;//计程费
    private String get_to_time;//时间
    private String km;//公里数

    @Override
    public void setView() {
        setContentView(R.layout.activity_end_trip);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // ImmersionBar sets the immersive status bar with the toolbar as the title bar, and
        // keyboardEnable keeps content reachable when the soft keyboard shows.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .init();
    }


    @Override
    public void initData() {

        id_title_tv.setText("行程结束");
        id_title_tv.setTextColor(getResources().getColor(R.color.white_color));
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_1976fa));

        // The Intent must carry extras, because bundle is used without a null check. Each value is
        // cast to String, and a missing key gives null.
        Bundle bundle = getIntent().getExtras();
        countPrice = (String) bundle.get("countPrice");//总价
        mileagePrice = (String) bundle.get("mileagePrice");//里程费
        costDistance = (String) bundle.get("costDistance");//计程费
        get_to_time = (String) bundle.get("get_to_time");//时间
        km = (String) bundle.get("km");

        // A value missing from the cache reads as 0, which is then formatted as that timestamp.
        long order_start_time = CacheUtils.getInstance().getLong("order_start_time", 0);
        long order_end_time = CacheUtils.getInstance().getLong("order_end_time", 0);
        String timeStartFormat = DataUtils.getDataFormatHm(order_start_time);
        String timeEndFormat = DataUtils.getDataFormatHm(order_end_time);
        // The two formatted times are joined with a hyphen, giving a string of the form
        // "start-end".
        String timeInfo = timeStartFormat + "-" + timeEndFormat;

        // km is added as is: km "12.5" gives "start-end (12.5公里)".
        id_mileageprice_dis_time_km_tv.setText(timeInfo + " (" + km + "公里)");//里程费公里数

        // An empty or null price shows blank instead of a bare unit; "30" shows "30元". The same
        // mileage value fills both mileage labels.
        id_mileageprice_tv.setText(TextUtils.isEmpty(mileagePrice) ? "" : mileagePrice + "元");//里程费总价
        id_mileageprice_two_tv.setText(TextUtils.isEmpty(mileagePrice) ? "" : mileagePrice + "元");//里程费计算总价
        // get_to_time is shown as is inside the parentheses, with no unit added.
        id_costdistance_dis_time_km_tv.setText(timeInfo + " (" + get_to_time + ")");//时间
        id_costdistance_tv.setText(TextUtils.isEmpty(costDistance) ? "" : costDistance + "元");//计程费
        id_costdistance_two_tv.setText(TextUtils.isEmpty(costDistance) ? "" : costDistance + "元");//计程费计算
        // The total is shown as passed in, not computed from the two fees.
        id_countprice_tv.setText(TextUtils.isEmpty(countPrice) ? "" : countPrice + "元");//总费用计算

    }

    @Override
    public void initLabel() {


    }

    @Override
    public void initView() {


    }


    @Override
    public void setListener() {

    }

    @OnClick({R.id.id_action_bar_back_rl, R.id.id_again_order_bu, R.id.id_calculate_cost_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_action_bar_back_rl://返回
                this.finish();
                break;

            case R.id.id_again_order_bu://已完成再来一单
                // The again-order button only closes this screen, the same as the back area.
                this.finish();
                break;
            case R.id.id_calculate_cost_tv://计费规则
                // Opens the billing rules screen on top of this one; this screen stays in the back
                // stack.
                Intent intent = new Intent(EndTripDetailActivity.this, CalculateCostRuleActivity.class);
                startActivity(intent);
                break;

        }
    }
}
