/*
 * Resets a forgotten password through two requests. The id_password_im_see button asks ParamsApi
 * to send an SMS of type "forget" and keeps the code the answer carries in requestSmsCode. The
 * id_register_bt button checks the form against that code, then submits the phone, new password
 * and code. Input errors and server messages go to id_register_error_tv, and failed requests go
 * through showFailure. Views are found in initView, which BaseActivity calls after setView, so
 * setListener and onClick can use them.
 */
package com.prirovio.driver.ui.forget;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

public class ForGetPassWordActivity extends BaseActivity implements View.OnClickListener {

    EditText id_phone_edit;
    EditText id_phone_code;
    EditText id_password_edit;
    EditText id_again_password_edit;
    TextView id_password_im_see;
    TextView id_register_error_tv;
    /**
     * Set only by a successful send answer; until then the submit branch stops at asking for a
     * code.
     */
    private String requestSmsCode;

    @Override
    public void setView() {
        setContentView(R.layout.activity_forget_password);
    }

    @Override
    public void initView() {
        id_phone_edit = findViewById(R.id.id_phone_edit);
        id_phone_code = findViewById(R.id.id_phone_code);
        id_password_edit = findViewById(R.id.id_password_edit);
        id_again_password_edit = findViewById(R.id.id_again_password_edit);
        id_password_im_see = findViewById(R.id.id_password_im_see);
        id_register_error_tv = findViewById(R.id.id_register_error_tv);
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
    public void initData() {
        findViewById(R.id.toolbar).setBackgroundColor(getResources().getColor(R.color.color_1976fa));
        findViewById(R.id.id_action_bar_back_rl).setVisibility(View.VISIBLE);
        TextView id_title_tv = findViewById(R.id.id_title_tv);
        id_title_tv.setText("忘记密码");
        id_title_tv.setTextColor(Color.WHITE);
    }

    @Override
    public void setListener() {
        findViewById(R.id.id_action_bar_back_rl).setOnClickListener(this);
        id_password_im_see.setOnClickListener(this);
        findViewById(R.id.id_register_bt).setOnClickListener(this);
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void onClick(View view) {
        // Read before the switch because both the send and submit branches need it; the back
        // branch ignores it.
        String phone = id_phone_edit.getText().toString().trim();
        switch (view.getId()) {
            case R.id.id_action_bar_back_rl:
                finish();
                break;
            case R.id.id_password_im_see:
                // Only the length is checked: an 11-character entry passes, while a 10-digit one
                // shows the phone-number error and sends nothing.
                if (phone.length() != 11) {
                    id_register_error_tv.setText("请输入正确的手机号");
                    return;
                }
                // Disabled before the request so repeated taps can't send again. In this class it
                // is re-enabled only when the answer is null or the request fails.
                id_password_im_see.setClickable(false);
                PromptUtils.showProgressDialog(this, "", false);
                ParamsApi.requestSendsmsinfo(phone, "forget").execute(new RequestCallback<SmsResult>() {
                    @Override
                    public void onRequestSuccess(SmsResult result, String response) {
                        PromptUtils.dismissProgressDialog();
                        if (result != null) {
                            requestSmsCode = result.getData();
                            // A non-null answer keeps its data as the expected code and hands the
                            // button to CountDownTimerUtils with 60000 and 1000, leaving it
                            // unclickable here.
                            new CountDownTimerUtils(id_password_im_see, 60000, 1000).start();
                        } else {
                            id_password_im_see.setClickable(true);
                        }
                    }

                    @Override
                    public void onRequestFailure(String json, String errorMessage) {
                        PromptUtils.dismissProgressDialog();
                        id_password_im_see.setClickable(true);
                        showFailure(json);
                    }
                });
                break;
            case R.id.id_register_bt:
                String password = id_password_edit.getText().toString().trim();
                // Checks run in order and stop at the first failure: phone length, a fetched code,
                // the typed code equal to requestSmsCode, a non-empty password, then a matching
                // repeat. With "1234" fetched and "1243" typed, the code-mismatch message shows
                // and nothing is sent.
                if (phone.length() != 11) {
                    id_register_error_tv.setText("请输入正确的手机号");
                } else if (TextUtils.isEmpty(requestSmsCode)) {
                    id_register_error_tv.setText("请获取验证码");
                } else if (!TextUtils.equals(requestSmsCode, id_phone_code.getText().toString().trim())) {
                    id_register_error_tv.setText("验证码不正确");
                } else if (password.length() == 0) {
                    id_register_error_tv.setText("请输入新密码");
                } else if (!TextUtils.equals(password, id_again_password_edit.getText().toString().trim())) {
                    id_register_error_tv.setText("两次输入的密码不相同,请重新输入");
                } else {
                    ParamsApi.requestDriverForgetPassword(phone, password, id_phone_code.getText().toString().trim()).execute(new RequestCallback<BaseResult>() {
                        @Override
                        public void onRequestSuccess(BaseResult result, String response) {
                            // Only a code of "200" counts as success, which toasts the message and
                            // closes the screen. Any other non-null answer shows its message
                            // inline, and a null answer changes nothing.
                            if (result != null && TextUtils.equals(result.getCode(), "200")) {
                                ToastUtils.showToast(result.getMsg());
                                finish();
                            } else if (result != null) {
                                id_register_error_tv.setText(result.getMsg());
                            }
                        }

                        @Override
                        public void onRequestFailure(String json, String errorMessage) {
                            showFailure(json);
                        }
                    });
                }
                break;
        }
    }

    /**
     * With no network, a toast says so. Otherwise the failure body is parsed as a BaseResult and
     * its msg, if any, goes to the error text; an empty body shows nothing.
     */
    private void showFailure(String json) {
        if (!NetUtils.isNetworkConnected()) {
            ToastUtils.showToast("网络异常,稍后重试!");
        } else if (!TextUtils.isEmpty(json)) {
            BaseResult baseResult = JSONUtils.fromJsonString(json, BaseResult.class);
            if (baseResult != null && !TextUtils.isEmpty(baseResult.getMsg())) {
                id_register_error_tv.setText(baseResult.getMsg());
            }
        }
    }
}
