/*
 * Shows the billing rules screen. The content comes entirely from the activity_calculate_cost
 * layout; initData only sets the title text and colour, and the back area closes the screen.
 */
package com.prirovio.driver.ui.fee.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;

/**
 * 计费规则详情
 */
public class CalculateCostRuleActivity extends BaseActivity {

    @BindView(R.id.id_title_tv)
    TextView id_title_tv;

    @Override
    public void setView() {
        setContentView(R.layout.activity_calculate_cost);
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The title text and colour are set in code, not in the layout.
        id_title_tv.setText("计费规则");
        id_title_tv.setTextColor(getResources().getColor(R.color.white_color));

    }


    @Override
    public void setListener() {

    }

    /**
     * The click binding lives in CalculateCostRuleActivity_ViewBinding, which sends back-area
     * clicks here.
     */
    @OnClick({R.id.id_action_bar_back_rl})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.id_action_bar_back_rl://返回
                this.finish();
                break;
        }
    }
}
