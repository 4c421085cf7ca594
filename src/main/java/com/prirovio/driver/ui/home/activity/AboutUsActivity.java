/*
 * Shows the about-us text: initData sets up the title bar and requests the text, and a successful
 * answer fills id_about_us_tv. Only the back area gets a click listener, so every onClick finishes
 * the screen.
 */
package com.prirovio.driver.ui.home.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.home.entity.AoubtUsResult;
import com.prirovio.driver.utils.NetUtils;
import com.prirovio.driver.utils.ToastUtils;
import com.prirovio.driver.utils.barlibrary.ImmersionBar;
import com.cheers.okhttplibrary.net.network.RequestCallback;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    private TextView id_about_us_tv;

    @Override
    public void setView() {
        setContentView(R.layout.activity_about_us);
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
        id_about_us_tv = findViewById(R.id.id_about_us_tv);
    }

    @Override
    public void initData() {
        findViewById(R.id.toolbar).setBackgroundColor(getResources().getColor(R.color.color_1976fa));
        findViewById(R.id.id_action_bar_back_rl).setVisibility(View.VISIBLE);
        TextView id_title_tv = findViewById(R.id.id_title_tv);
        id_title_tv.setText("关于我们");
        id_title_tv.setTextColor(Color.WHITE);
        // The request starts in initData, which BaseActivity calls after initView, so
        // id_about_us_tv is already found when the callback writes to it.
        ParamsApi.requestAboutinfo().execute(new RequestCallback<AoubtUsResult>() {
            @Override
            public void onRequestSuccess(AoubtUsResult result, String response) {
                // Needs code "200" and non-empty data; otherwise the layout's own text stays and
                // no message is shown.
                if (result != null && TextUtils.equals(result.getCode(), "200") && !TextUtils.isEmpty(result.getData())) {
                    id_about_us_tv.setText(result.getData());
                }
            }

            @Override
            public void onRequestFailure(String json, String errorMessage) {
                // With the network up, the request's error message is toasted; without it, a
                // network notice is shown.
                ToastUtils.showToast(NetUtils.isNetworkConnected() ? errorMessage : "网络异常,稍后重试!");
            }
        });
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
}
