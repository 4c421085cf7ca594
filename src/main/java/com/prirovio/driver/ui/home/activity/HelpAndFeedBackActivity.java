/*
 * Shows a help-and-feedback screen. initData styles the toolbar and title. onClick either closes
 * the activity or opens another screen; HelpAndFeedBackActivity_ViewBinding attaches it to the
 * back row and five entry rows. Four rows open WebViewActivity, passing a title and a page address
 * in the extras "web_title" and "web_url". The feedback row opens FeedBackActivity with no extras.
 * The annotated fields are filled by the binding class, so they stay null until it has run.
 */
package com.prirovio.driver.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;
import com.prirovio.driver.ui.webview.WebViewActivity;
import com.prirovio.driver.utils.barlibrary.ImmersionBar;

public class HelpAndFeedBackActivity extends BaseActivity {
    @BindView(R.id.id_action_bar_back_rl)
    RelativeLayout id_action_bar_back_rl;

    @BindView(R.id.id_title_tv)
    TextView id_title_tv;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void setView() {
        // The layout set here must contain every id that HelpAndFeedBackActivity_ViewBinding looks
        // up, since each of those lookups is required and throws when the id is absent.
        setContentView(R.layout.activity_helpfeedback);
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
        // Relies on toolbar, id_action_bar_back_rl and id_title_tv already being bound; running
        // this before binding would throw a NullPointerException on the first of them. The title
        // text reads "Help and Feedback".
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_1976fa));
        id_action_bar_back_rl.setVisibility(View.VISIBLE);
        id_title_tv.setText("帮助与反馈");
        id_title_tv.setTextColor(Color.WHITE);
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void setListener() {

    }

    /**
     * Dispatches on the clicked view's id; an id with no case falls through the switch and nothing
     * happens. Each page case builds its own Intent. The extras are keyed only by the strings
     * "web_title" and "web_url", so those keys here and where WebViewActivity reads them have to
     * agree.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.id_action_bar_back_rl:
                finish();
                break;
            case R.id.id_use_explanation_rl:
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("web_title","使用说明");
                intent1.putExtra("web_url", "http://app.ridehail.example/Agreement/explanations/use_explanation.html");
                startActivity(intent1);
                break;
            case R.id.id_taxi_explanation_rl:
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra("web_title","打车说明");
                intent2.putExtra("web_url", "http://app.ridehail.example/Agreement/explanations/taxi_explanation.html");
                startActivity(intent2);
                break;
            case R.id.id_cost_explanation_rl:
                Intent intent3 = new Intent(this, WebViewActivity.class);
                intent3.putExtra("web_title","计费说明");
                intent3.putExtra("web_url", "http://app.ridehail.example/Agreement/explanations/costRule");
                startActivity(intent3);
                break;
            case R.id.id_other_explanation_rl:
                Intent intent4 = new Intent(this, WebViewActivity.class);
                intent4.putExtra("web_title","其他说明");
                intent4.putExtra("web_url", "http://app.ridehail.example/Agreement/explanations/other_explanation.html");
                startActivity(intent4);
                break;
            case R.id.id_feedback_rl:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
        }
    }

}
