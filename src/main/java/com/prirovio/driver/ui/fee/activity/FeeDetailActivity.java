/*
 * Shows the fee detail screen from the activity_fee_detail layout. initData sets only the title,
 * and clicks either close the screen or open CalculateCostRuleActivity.
 */
package com.prirovio.driver.ui.fee.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;

/**
 * 费用详情
 */
public class FeeDetailActivity extends BaseActivity {

    @BindView(R.id.id_title_tv)
    TextView id_title_tv;

    @BindView(R.id.id_calculate_cost_tv)
    TextView id_calculate_cost_tv;

    @Override
    public void setView() {
        setContentView(R.layout.activity_fee_detail);
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        // The title text and colour are set in code; no fee values are filled in here.
        id_title_tv.setText("费用详情");
        id_title_tv.setTextColor(getResources().getColor(R.color.white_color));

    }


    @Override
    public void setListener() {

    }

    /**
     * Both ids are wired by FeeDetailActivity_ViewBinding, which sends their clicks here.
     */
    @OnClick({R.id.id_action_bar_back_rl, R.id.id_calculate_cost_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_action_bar_back_rl://返回
                this.finish();
                break;

            case R.id.id_calculate_cost_tv://计费规则
                // Starts the rules screen on top of this one, so back returns here.
                Intent intent = new Intent(FeeDetailActivity.this, CalculateCostRuleActivity.class);
                startActivity(intent);
                break;

        }
    }
}
