/*
 * Shows the wait for the passenger and closes itself on a signal. initData sets mObserverGroup, so
 * BaseActivity removes this activity's observers on destroy, and registers for
 * WAITTING_ACTIVITY_CLOSE_KEY; a change with that key finishes the screen. The avatar URL from the
 * "head_url" extra goes to the WaitingOrderRelativeLayout, whose onDestroy is called before the
 * base teardown.
 */
package com.prirovio.driver.ui.home.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;
import com.prirovio.driver.ui.home.view.WaitingOrderRelativeLayout;
import com.prirovio.driver.utils.barlibrary.ImmersionBar;
import com.prirovio.driver.utils.notify.DataChangeNotification;
import com.prirovio.driver.utils.notify.IssueKey;
import com.prirovio.driver.utils.notify.ObserverGroup;
import com.prirovio.driver.utils.notify.OnDataChangeObserver;

/**
 * Waits for the passenger: counts the waiting time under the passenger's avatar ("head_url"), and
 * closes when the trip is cancelled (WAITTING_ACTIVITY_CLOSE_KEY).
 */
public class OrderWaittingActivity extends BaseActivity implements OnDataChangeObserver, View.OnClickListener {

    private WaitingOrderRelativeLayout waitingOrderRelativeLayout;

    @Override
    public void setView() {
        setContentView(R.layout.activity_order_waitting);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .init();
    }

    @Override
    public void initView() {
        waitingOrderRelativeLayout = findViewById(R.id.id_waiting_order_rl);
    }

    @Override
    public void initData() {
        // Set before addObserver so BaseActivity.onDestroy has a group to remove; with the group
        // left null, that method skips removeObserver entirely.
        mObserverGroup = ObserverGroup.createOrderWaittingActivityGroup();
        DataChangeNotification.getInstance().addObserver(IssueKey.WAITTING_ACTIVITY_CLOSE_KEY, this);
        findViewById(R.id.toolbar).setBackgroundColor(getResources().getColor(R.color.color_1976fa));
        findViewById(R.id.id_action_bar_back_rl).setVisibility(View.VISIBLE);
        TextView id_title_tv = findViewById(R.id.id_title_tv);
        id_title_tv.setText("等待乘客");
        id_title_tv.setTextColor(Color.WHITE);
        waitingOrderRelativeLayout.setData(getIntent().getStringExtra("head_url"));
    }

    @Override
    public void setListener() {
        findViewById(R.id.id_action_bar_back_rl).setOnClickListener(this);
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onDataChanged(IssueKey key, Object object) {
        // Other keys are ignored, so any other event this activity receives leaves it open.
        if (key.equals(IssueKey.WAITTING_ACTIVITY_CLOSE_KEY)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, while the layout and activity are still intact.
        waitingOrderRelativeLayout.onDestroy();
        super.onDestroy();
    }
}
