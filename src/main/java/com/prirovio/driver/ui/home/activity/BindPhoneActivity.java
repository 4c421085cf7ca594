/*
 * Binds a new phone number to the logged-in driver. onClick handles three ids: back finishes,
 * id_bind_send_im_see sends an SMS of type "binding" and keeps the returned code, and
 * id_bind_phone_bt checks the form and then sends the driver id from the cached "login_data" with
 * the phone and code. On success the cached LoginResult gets the new phone and is stored again
 * under the same key, so later readers of that cache see it. Errors go to id_bind_error_tv,
 * directly or through showFailure.
 */
package com.prirovio.driver.ui.home.activity;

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
import com.prirovio.driver.ui.login.entity.LoginResult;
import com.prirovio.driver.ui.login.entity.SmsResult;
import com.prirovio.driver.utils.CountDownTimerUtils;
import com.prirovio.driver.utils.NetUtils;
import com.prirovio.driver.utils.ToastUtils;
import com.prirovio.driver.utils.barlibrary.ImmersionBar;
import com.prirovio.driver.view.PromptUtils;
import com.cheers.okhttplibrary.bean.BaseResult;
import com.cheers.okhttplibrary.net.network.RequestCallback;
import com.cheers.okhttplibrary.utils.JSONUtils;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;

public class BindPhoneActivity extends BaseActivity {

    TextView id_title_tv;
    RelativeLayout id_action_bar_back_rl;
    EditText id_bind_phone_edit;
    TextView id_bind_send_im_see;
    TextView id_bind_error_tv;
    EditText id_bing_phone_code;
    Button id_bind_phone_bt;
    Toolbar toolbar;
    /**
     * Filled only from a successful send answer; the bind branch refuses to submit while it is
     * empty.
     */
    private String requestSmsCode;

    @Override
    public void setView() {
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    public void initView() {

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
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_1976fa));
        id_action_bar_back_rl.setVisibility(View.VISIBLE);
        id_title_tv.setText("绑定手机号");
        id_title_tv.setTextColor(Color.WHITE);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initLabel() {

    }

    public void onClick(View view) {
        // Final so the bind callback can store it on the cached login data.
        final String phone = id_bind_phone_edit.getText().toString().trim();
        switch (view.getId()) {
            case R.id.id_action_bar_back_rl:
                finish();
                break;
            case R.id.id_bind_send_im_see:
                // Only an 11-character phone passes; anything else shows the error and returns
                // before the button is disabled.
                if (phone.length() != 11) {
                    id_bind_error_tv.setText("请输入正确的手机号");
                    return;
                }
                // The button stays unclickable until a null answer or a failure re-enables it; a
                // good answer hands it to CountDownTimerUtils with 60000 and 1000.
                id_bind_send_im_see.setClickable(false);
                PromptUtils.showProgressDialog(this, "", false);
                ParamsApi.requestSendsmsinfo(phone, "binding").execute(new RequestCallback<SmsResult>() {
                    @Override
                    public void onRequestSuccess(SmsResult result, String response) {
                        PromptUtils.dismissProgressDialog();
                        if (result != null) {
                            requestSmsCode = result.getData();
                            new CountDownTimerUtils(id_bind_send_im_see, 60000, 1000).start();
                        } else {
                            id_bind_send_im_see.setClickable(true);
                        }
                    }

                    @Override
                    public void onRequestFailure(String json, String errorMessage) {
                        PromptUtils.dismissProgressDialog();
                        id_bind_send_im_see.setClickable(true);
                        showFailure(json);
                    }
                });
                break;
            case R.id.id_bind_phone_bt:
                // Stops at the first failed check: phone length, then a fetched code, then the
                // typed code must equal requestSmsCode.
                if (phone.length() != 11) {
                    id_bind_error_tv.setText("请输入正确的手机号");
                } else if (TextUtils.isEmpty(requestSmsCode)) {
                    id_bind_error_tv.setText("请获取验证码");
                } else if (!TextUtils.equals(requestSmsCode, id_bing_phone_code.getText().toString().trim())) {
                    id_bind_error_tv.setText("验证码不正确");
                } else {
                    // Read from the object cache under "login_data"; bean is final so the success
                    // callback can update and re-store the same object.
                    final LoginResult bean = (LoginResult) CacheUtilsObject.getObjectCache().get("login_data");
                    // The driver id becomes a string by appending an empty string, and is sent
                    // along with the literal "driver", the phone and the typed code.
                    ParamsApi.requestBindingtel(bean.getData().getId() + "", "driver", phone, id_bing_phone_code.getText().toString().trim()).execute(new RequestCallback<BaseResult>() {
                        @Override
                        public void onRequestSuccess(BaseResult result, String response) {
                            // Only code "200" updates the cache, toasts and finishes. Other
                            // non-null answers show their message, and a null answer does nothing.
                            if (result != null && TextUtils.equals(result.getCode(), "200")) {
                                bean.getData().setPhone(phone);
                                CacheUtilsObject.getObjectCache().add("login_data", bean);
                                ToastUtils.showToast(result.getMsg());
                                finish();
                            } else if (result != null) {
                                id_bind_error_tv.setText(result.getMsg());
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
     * With no network, a toast is shown. Otherwise a non-empty failure body is parsed as
     * BaseResult and its non-empty msg is shown inline.
     */
    private void showFailure(String json) {
        if (!NetUtils.isNetworkConnected()) {
            ToastUtils.showToast("网络异常,稍后重试!");
        } else if (!TextUtils.isEmpty(json)) {
            BaseResult baseResult = JSONUtils.fromJsonString(json, BaseResult.class);
            if (baseResult != null && !TextUtils.isEmpty(baseResult.getMsg())) {
                id_bind_error_tv.setText(baseResult.getMsg());
            }
        }
    }
}
