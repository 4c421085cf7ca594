/*
 * Lets the driver pick one of six cancellation reasons and submit it after a confirmation dialog.
 * Every reason row and button routes into onClick, where a row tap marks its check image, clears
 * the other five and stores that row's reason text in commit_des. commit_des is the only state
 * shared between the row taps and the submit path. Submitting with no reason shows a prompt;
 * otherwise the dialog's confirm callback sends the driver id, "1" and the reason through
 * ParamsApi, and a response code of "200" broadcasts two change events, opens
 * TravelCancelSuccessActivity and closes this screen. The view fields are assigned by
 * TravelCancelActivity_ViewBinding.
 */
package com.prirovio.driver.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.home.dialog.OrderCancelDialog;
import com.prirovio.driver.ui.home.entity.PassenfersgoCarResult;
import com.prirovio.driver.ui.login.entity.LoginResult;
import com.prirovio.driver.utils.NetUtils;
import com.prirovio.driver.utils.ToastUtils;
import com.prirovio.driver.utils.barlibrary.ImmersionBar;
import com.prirovio.driver.utils.notify.DataChangeNotification;
import com.prirovio.driver.utils.notify.IssueKey;
import com.prirovio.driver.view.PromptUtils;
import com.cheers.okhttplibrary.bean.BaseResult;
import com.cheers.okhttplibrary.net.network.RequestCallback;
import com.cheers.okhttplibrary.utils.JSONUtils;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;

public class TravelCancelActivity extends BaseActivity {

    Toolbar toolbar;
    TextView id_title_tv;
    RelativeLayout id_action_bar_back_rl;
    RelativeLayout id_empty_rl;
    RelativeLayout id_loading_rl;
    ImageView id_empty_im;
    TextView id_page_empty_tv;
    /**
     * Six selection indicators, one per reason row. After any row tap exactly one of them shows
     * login_checked and the rest show login_check_normal.
     */
    ImageView id_one_check_state_im;
    ImageView id_two_check_state_im;
    ImageView id_three_check_state_im;
    ImageView id_four_check_state_im;
    ImageView id_five_check_state_im;
    ImageView id_six_check_state_im;
    /**
     * Starts empty, so submit is refused until a row is tapped. Each tap overwrites it. The dialog
     * callback reads the field when confirm is pressed, so it sends the reason picked most
     * recently.
     */
    private String commit_des = "";

    @Override
    public void setView() {
        setContentView(R.layout.activity_travel_cancel);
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
     * Dereferences bound view fields, so it needs the binding to have run first. It also fills the
     * empty-state image and text views, which this class never shows or hides.
     */
    @Override
    public void initData() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_1976fa));
        id_action_bar_back_rl.setVisibility(View.VISIBLE);
        id_title_tv.setText("行程取消");
        id_title_tv.setTextColor(Color.WHITE);

        id_empty_im.setBackground(getResources().getDrawable(R.drawable.coupon_empty_icon));
        id_page_empty_tv.setText("暂时没有优惠券哦～");
    }

    /**
     * The single click handler for every view the binding wires. Ids not listed here fall to
     * default and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_action_bar_back_rl:
                finish();
                break;
            // The six row cases follow the same pattern: set all six images, then store one
            // reason. For example, tapping id_one_ll and then id_three_ll resets image one to
            // normal, checks image three, and replaces commit_des with the third row's text.
            case R.id.id_one_ll:
                id_one_check_state_im.setImageResource(R.drawable.login_checked);

                id_two_check_state_im.setImageResource(R.drawable.login_check_normal);
                id_three_check_state_im.setImageResource(R.drawable.login_check_normal);
                id_four_check_state_im.setImageResource(R.drawable.login_check_normal);
                id_five_check_state_im.setImageResource(R.drawable.login_check_normal);
                id_six_check_state_im.setImageResource(R.drawable.login_check_normal);

                commit_des = "尝试多次联系不上乘客";

                break;
            case R.id.id_two_ll:
                id_one_check_state_im.setImageResource(R.drawable.login_check_normal);
                id_two_check_state_im.setImageResource(R.drawable.login_checked);

                id_three_check_state_im.setImageResource(R.drawable.login_check_normal);
                id_four_check_state_im.setImageResource(R.drawable.login_check_normal);
                id_five_check_state_im.setImageResource(R.drawable.login_check_normal);
                id_six_check_state_im.setImageResource(R.drawable.login_check_normal);

                commit_des = "行程有变";

                break;
            case R.id.id_three_ll:
                id_one_check_state_im.setImageResource(R.drawable.login_check_normal);
                id_two_check_state_im.setImageResource(R.drawable.login_check_normal);

                id_three_check_state_im.setImageResource(R.drawable.login_checked);
                id_four_check_state_im.setImageResource(R.drawable.login_check_normal);
                id_five_check_state_im.setImageResource(R.drawable.login_check_normal);
                id_six_check_state_im.setImageResource(R.drawable.login_check_normal);

                commit_des = "平台派单太远";

                break;
            case R.id.id_four_ll:
                id_one_check_state_im.setImageResource(R.drawable.login_check_normal);
                id_two_check_state_im.setImageResource(R.drawable.login_check_normal);
                id_three_check_state_im.setImageResource(R.drawable.login_check_normal);

                id_four_check_state_im.setImageResource(R.drawable.login_checked);
                id_five_check_state_im.setImageResource(R.drawable.login_check_normal);
                id_six_check_state_im.setImageResource(R.drawable.login_check_normal);

                commit_des = "乘客找不到上车位置";

                break;
            case R.id.id_five_ll:
                id_one_check_state_im.setImageResource(R.drawable.login_check_normal);
                id_two_check_state_im.setImageResource(R.drawable.login_check_normal);
                id_three_check_state_im.setImageResource(R.drawable.login_check_normal);
                id_four_check_state_im.setImageResource(R.drawable.login_check_normal);

                id_five_check_state_im.setImageResource(R.drawable.login_checked);
                id_six_check_state_im.setImageResource(R.drawable.login_check_normal);

                commit_des = "误点接单";

                break;
            case R.id.id_six_ll:
                id_one_check_state_im.setImageResource(R.drawable.login_check_normal);
                id_two_check_state_im.setImageResource(R.drawable.login_check_normal);
                id_three_check_state_im.setImageResource(R.drawable.login_check_normal);
                id_four_check_state_im.setImageResource(R.drawable.login_check_normal);
                id_five_check_state_im.setImageResource(R.drawable.login_check_normal);

                id_six_check_state_im.setImageResource(R.drawable.login_checked);

                commit_des = "个人原因";

                break;
            case R.id.id_submit_bt:
                // TextUtils.isEmpty treats null and "" alike. Only the initial empty value, before
                // any row tap, reaches the prompt.
                if (TextUtils.isEmpty(commit_des)) {
                    ToastUtils.showToast(id_one_check_state_im, "请选择取消原因");
                } else {
                    // A new dialog is built on each submit press. The request starts only from its
                    // confirm callback.
                    OrderCancelDialog dialog = new OrderCancelDialog(this);
                    dialog.setOnOrderClickListener(new OrderCancelDialog.OnOrderClickListener() {
                        @Override
                        public void onCancelClick() {
                        }

                        @Override
                        public void onRobOrderClick() {
                            // Shown before the request starts. Both callbacks dismiss it first,
                            // before checking anything else.
                            PromptUtils.showProgressDialog(context, "");
                            // Reads the cached object under "login_data" and casts it to
                            // LoginResult. The id is appended to "" to turn it into the String
                            // parameter.
                            LoginResult loginResult =
                                (LoginResult) CacheUtilsObject.getObjectCache()
                                    .get("login_data");
                            ParamsApi.requestPassenfersgocar(loginResult.getData().getId() + "", "1", commit_des)
                                .execute(new RequestCallback<PassenfersgoCarResult>() {
                                    @Override
                                    public void onRequestSuccess(PassenfersgoCarResult data, String msg) {
                                        PromptUtils.dismissProgressDialog();
                                        // Success needs a non-null result whose code equals "200"
                                        // exactly. Any other outcome only removes the progress
                                        // dialog and leaves this screen open with no message.
                                        if (data != null && TextUtils.equals(data.getCode(), "200")) {
                                            ToastUtils.showToast(id_one_check_state_im, data.getMsg());
                                            // Both notifications go out before the success screen
                                            // starts, first WAITTING_ACTIVITY_CLOSE_KEY and then
                                            // ORDER_CANCEL.
                                            DataChangeNotification.getInstance()
                                                .notifyDataChanged(IssueKey.WAITTING_ACTIVITY_CLOSE_KEY);
                                            DataChangeNotification.getInstance().notifyDataChanged(IssueKey.ORDER_CANCEL);

                                            Intent intent = new Intent(TravelCancelActivity.this, TravelCancelSuccessActivity.class);
                                            startActivity(intent);
                                            // Closing this screen means going back from the
                                            // success screen does not return to the reason list.
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onRequestFailure(String data, String msg) {
                                        PromptUtils.dismissProgressDialog();
                                        // When there is no network, a generic toast is shown and
                                        // the response body is ignored.
                                        if (!NetUtils.isNetworkConnected()) {
                                            ToastUtils.showToast("网络异常,稍后重试!");
                                        } else {
                                            if (!TextUtils.isEmpty(data)) {
                                                // The failure body is parsed as BaseResult. An empty
                                                // body or one that parses to null shows nothing.
                                                BaseResult baseResult = JSONUtils.fromJsonString(data, BaseResult.class);
                                                // A code of "200" in the failure body runs the same
                                                // steps as the success branch above. Any other code
                                                // shows the server message only when it is
                                                // non-empty.
                                                if (baseResult != null && TextUtils.equals(baseResult.getCode(), "200")) {
                                                    ToastUtils.showToast(id_one_check_state_im, baseResult.getMsg());
                                                    DataChangeNotification.getInstance()
                                                        .notifyDataChanged(IssueKey.WAITTING_ACTIVITY_CLOSE_KEY);
                                                    DataChangeNotification.getInstance()
                                                        .notifyDataChanged(IssueKey.ORDER_CANCEL);

                                                    Intent intent = new Intent(TravelCancelActivity.this, TravelCancelSuccessActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                } else if (baseResult != null && !TextUtils.isEmpty(baseResult.getMsg())) {
                                                    ToastUtils.showToast(id_one_check_state_im, baseResult.getMsg());
                                                }
                                            }
                                        }
                                    }
                                });

                        }
                    });

                    dialog.show();

                }

                break;
            default:
                break;
        }
    }

}
