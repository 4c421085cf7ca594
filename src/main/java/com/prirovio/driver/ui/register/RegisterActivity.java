/*
 * Runs the driver registration screen: it checks the phone and password fields, requests an SMS
 * code for the phone, and submits the registration once the typed code matches.
 * RegisterActivity_ViewBinding fills the view fields and sends clicks on the back area, the
 * register button and id_password_im_see to onClick. In this code, id_password_im_see acts as the
 * send-code control. The two flows share requestSmsCode, so a code request must succeed before the
 * register button can get past its checks.
 */
package com.prirovio.driver.ui.register;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.login.entity.SmsResult;
import com.prirovio.driver.utils.CountDownTimerUtils;
import com.prirovio.driver.utils.NetUtils;
import com.prirovio.driver.utils.ToastUtils;
import com.prirovio.driver.utils.barlibrary.ImmersionBar;
import com.prirovio.driver.view.PromptUtils;
import com.cheers.okhttplibrary.bean.BaseResult;
import com.cheers.okhttplibrary.net.network.RequestCallback;
import com.cheers.okhttplibrary.utils.JSONUtils;

public class RegisterActivity extends BaseActivity {

    RelativeLayout id_action_bar_back_rl;
    EditText id_phone_edit;
    EditText id_password_edit;
    TextView id_title_tv;
    Button id_register_bt;
    EditText id_again_password_edit;
    TextView id_register_error_tv;
    TextView id_password_im_see;
    Toolbar toolbar;
    EditText id_phone_code;
    /**
     * Stays null until an SMS request succeeds, then holds that result's getData() value. Each
     * later successful request overwrites it, and the register branch compares the typed code
     * against it.
     */
    private String requestSmsCode;


    @Override
    public void setView() {
        setContentView(R.layout.activity_register);
    }

    @Override
    public void initView() {

    }

    /**
     * Calls the base setup first, then sets up the immersion bar against the toolbar with keyboard
     * handling turned on.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .init();
    }
    /**
     * Relies on the view fields being bound already, since it dereferences toolbar and the title
     * views directly.
     */
    @Override
    public void initData() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_1976fa));
        id_action_bar_back_rl.setVisibility(View.VISIBLE);
        id_title_tv.setText("注册");
        id_title_tv.setTextColor(Color.WHITE);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initLabel() {

    }

    /**
     * Every path here either returns early, with a message in id_register_error_tv, or starts one
     * asynchronous request whose callbacks report back to the same views.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_action_bar_back_rl:
                finish();
                break;
            case R.id.id_password_im_see:
            {
                // Turns off further taps before the progress dialog appears, so a second request
                // cannot start. Every early return and every failure path turns taps back on.
                id_password_im_see.setClickable(false);
                PromptUtils.showProgressDialog(RegisterActivity.this, "", false);
                // The length test runs only when getText() is not null, and it counts characters
                // after trim. For example, " 13800000000 " trims to 11 characters and passes,
                // while a 10-digit entry fails.
                if (id_phone_edit.getText() != null && id_phone_edit.getText().toString().trim().length() != 11) {
                    PromptUtils.dismissProgressDialog();
                    id_password_im_see.setClickable(true);
                    id_register_error_tv.setText("请输入正确的手机号");
                    return;
                }
                ParamsApi.requestSendsmsinfo(id_phone_edit.getText().toString().trim(), "register").execute(new RequestCallback<SmsResult>() {
                    @Override
                    public void onRequestSuccess(SmsResult result, String response) {
                        PromptUtils.dismissProgressDialog();
                        // A null result turns taps back on so the user can retry. On success the
                        // view stays unclickable and goes to a countdown timer built with 60000 ms
                        // total and 1000 ms steps, which is 60 ticks.
                        if (result != null) {
                            requestSmsCode = result.getData();
                            CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(id_password_im_see, 60000, 1000);
                            countDownTimerUtils.start();
                        } else {
                            id_password_im_see.setClickable(true);
                        }
                    }

                    @Override
                    public void onRequestFailure(String json, String errorMessage) {
                        PromptUtils.dismissProgressDialog();
                        id_password_im_see.setClickable(true);
                        // When the device is offline, a network-error toast is shown. Otherwise
                        // the raw body is parsed as BaseResult and its msg, if present, is shown
                        // inline.
                        if (!NetUtils.isNetworkConnected()) {
                            ToastUtils.showToast("网络异常,稍后重试!");
                        } else {
                            if (!TextUtils.isEmpty(json)) {
                                BaseResult baseResult = JSONUtils.fromJsonString(json, BaseResult.class);
                                if (baseResult != null && !TextUtils.isEmpty(baseResult.getMsg())) {
                                    id_register_error_tv.setText(baseResult.getMsg());
                                }
                            }
                        }
                    }
                });
            }
            break;
            case R.id.id_register_bt:
                // The checks run in a fixed order and stop at the first failure: phone length,
                // non-empty passwords, matching passwords, a code already requested, then a
                // matching code.
                if (id_phone_edit.getText() != null && id_phone_edit.getText().toString().trim().length() != 11) {
                    id_register_error_tv.setText("请输入正确的手机号");
                    return;
                }
                // Either password field being blank after trim is enough to stop here.
                if ((id_password_edit.getText() != null && id_password_edit.getText().toString().trim().length() == 0) || (id_again_password_edit.getText() != null && id_again_password_edit.getText().toString().trim().length() == 0)) {
                    id_register_error_tv.setText("请输入密码");
                    return;
                }
                if (!TextUtils.equals(id_password_edit.getText().toString().trim(), id_again_password_edit.getText().toString().trim())) {
                    id_register_error_tv.setText("两次输入的密码不相同,请重新输入");
                    return;
                }
                if(TextUtils.isEmpty(requestSmsCode)){
                    id_register_error_tv.setText("请获取验证码");
                    return;
                }

                // The typed code is compared with the stored requestSmsCode as exact strings after
                // trim. For example, stored "1234" against typed " 1234 " matches, but "01234"
                // does not.
                if(!TextUtils.equals(requestSmsCode,id_phone_code.getText().toString().trim())){
                    id_register_error_tv.setText("验证码不正确");
                    return;
                }

                ParamsApi.requestDriverregister(id_phone_edit.getText().toString().trim(), id_password_edit.getText().toString().trim(), id_phone_code.getText().toString().trim()).execute(new RequestCallback<BaseResult>() {
                    @Override
                    public void onRequestSuccess(BaseResult result, String response) {
                        // Only the string code "200" counts as success: it shows the server
                        // message and closes the screen. Any other non-null result shows its
                        // message and keeps the form open.
                        if (result != null && TextUtils.equals(result.getCode(), "200")) {
                            ToastUtils.showToast(id_register_bt, result.getMsg());
                            finish();
                        } else {
                            if (result != null) {
                                ToastUtils.showToast(id_register_bt, result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onRequestFailure(String json, String errorMessage) {
                        if (!NetUtils.isNetworkConnected()) {
                            ToastUtils.showToast(id_register_bt, "网络异常,稍后重试!");
                        } else {
                            if (!TextUtils.isEmpty(json)) {
                                BaseResult baseResult = JSONUtils.fromJsonString(json, BaseResult.class);
                                if (baseResult != null && !TextUtils.isEmpty(baseResult.getMsg())) {
                                    id_register_error_tv.setText(baseResult.getMsg());
                                }
                            }
                        }
                    }
                });
                break;
        }
    }
}
