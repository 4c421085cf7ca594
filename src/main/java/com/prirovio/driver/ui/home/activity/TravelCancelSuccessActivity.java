/*
 * A confirmation screen reached after a cancellation succeeds. It styles the toolbar and title,
 * and both the back row and the confirm button just close it.
 */
package com.prirovio.driver.ui.home.activity;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;
import com.prirovio.driver.utils.barlibrary.ImmersionBar;

public class TravelCancelSuccessActivity extends BaseActivity {

    Toolbar toolbar;
    TextView id_title_tv;
    RelativeLayout id_action_bar_back_rl;
    RelativeLayout id_empty_rl;
    RelativeLayout id_loading_rl;
    ImageView id_empty_im;
    TextView id_page_empty_tv;

    @Override
    public void setView() {
        setContentView(R.layout.activity_travel_cancel_success);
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
    public void initLabel() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    /**
     * Runs against bound fields, so the binding must already have assigned them. It fills the
     * empty-state views but never changes their visibility.
     */
    @Override
    public void initData() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_1976fa));
        id_action_bar_back_rl.setVisibility(View.VISIBLE);
        id_title_tv.setText("行程");
        id_title_tv.setTextColor(Color.WHITE);

        id_empty_im.setBackground(getResources().getDrawable(R.drawable.coupon_empty_icon));
        id_page_empty_tv.setText("暂时没有优惠券哦～");
    }

    /**
     * Back and confirm both call finish, so both leave the screen the same way. Other ids do
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_action_bar_back_rl:
                finish();
                break;
            case R.id.id_confirm_bt:
                finish();
                break;
            default:
                break;
        }
    }
}
