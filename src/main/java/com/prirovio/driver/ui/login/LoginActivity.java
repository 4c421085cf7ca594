/*
 * Driver sign-in screen with two ways in: phone and password, or WeChat. Both ways are refused
 * unless the agreement checkbox is ticked. The phone path checks the fields in requestDriverlogin
 * and sends them. The WeChat path waits for a WXLoginResult event on RxBus, subscribed from
 * setListener and released in onDestroy, and then sends that event's JSON. Both requests share a
 * progress dialog and the same failure handling. A response goes to requestLoginSuccess, which
 * caches it, picks the next screen by authentication state and finishes. The view fields are
 * filled by LoginActivity_ViewBinding, whose listeners all call onClick.
 */
package com.prirovio.driver.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.authentication.activity.DriverAuthActivity;
import com.prirovio.driver.ui.forget.ForGetPassWordActivity;
import com.prirovio.driver.ui.login.entity.LoginResult;
import com.prirovio.driver.ui.register.RegisterActivity;
import com.prirovio.driver.ui.webview.WebViewActivity;
import com.prirovio.driver.utils.Constant;
import com.prirovio.driver.utils.NetUtils;
import com.prirovio.driver.utils.ToastUtils;
import com.prirovio.driver.utils.WXLoginResult;
import com.prirovio.driver.utils.barlibrary.ImmersionBar;
import com.prirovio.driver.utils.notify.DataChangeNotification;
import com.prirovio.driver.utils.notify.IssueKey;
import com.prirovio.driver.utils.share.WXUtils;
import com.prirovio.driver.view.PromptUtils;
import com.cheers.okhttplibrary.bean.BaseResult;
import com.cheers.okhttplibrary.net.network.RequestCallback;
import com.cheers.okhttplibrary.utils.JSONUtils;
import com.cheers.okhttplibrary.utils.LogUtils;
import com.cheers.okhttplibrary.utils.RxBus;
import com.cheers.okhttplibrary.utils.cache.CacheUtils;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.Subscription;
import rx.functions.Action1;

public class LoginActivity extends BaseActivity {


    RelativeLayout id_action_bar_back_rl;
    ImageView id_password_im_see;
    EditText id_screit_edit;
    TextView id_protoco_tv;
    TextView id_forget_password_tv;
    TextView id_register_tv;
    ImageView id_wechat_login_im;
    Toolbar toolbar;
    TextView id_title_tv;

    EditText id_phone_edit;
    TextView id_error_tv;
    CheckBox id_check_agree;
    /**
     * True while the password is shown as plain text; the eye icon's selected state follows it.
     */
    private boolean isOpenEye=false;
    private IWXAPI api;//微信api

    @Override
    public void setView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initData() {
        id_action_bar_back_rl.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white_color));
        id_title_tv.setText("登录");
        id_title_tv.setTextColor(getResources().getColor(R.color.black_color));
        ImmersionBar.with(this)
                .statusBarDarkFont(true,0.2f)
                .navigationBarDarkIcon(true,0.2f)
                .init();
        // Creates the WeChat SDK handle and registers the app id with it before any WeChat login
        // can start.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The password starts masked and the agreement starts ticked, so both login paths are
        // allowed until the user unticks the box.
        id_screit_edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        id_check_agree.setChecked(true);
    }

    @Override
    public void setListener() {
        // The WeChat result comes back as a bus event and not to this activity directly, so the
        // subscription has to exist before the WeChat button is tapped.
        initbindWxsubscribe();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initLabel() {

    }

    /**
     * Not an override: the binding class sends every bound click here, and the switch picks the
     * action by view id.
     */
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.id_forget_password_tv://忘记密码
                startActivity(new Intent(this,ForGetPassWordActivity.class));
                break;
            case R.id.id_login_bt://登录请求
                // If the agreement is unticked, a toast anchored to the phone field is shown and
                // no request is sent; the WeChat case uses the same check.
                if(!id_check_agree.isChecked()){//要是没选择隐私协议
                    ToastUtils.showToast(id_phone_edit, "请选择并阅读政策!");
                    return;
                }
                requestDriverlogin();
                break;
            case R.id.id_password_im_see://密码是否可见
               // With an empty password field the toggle does nothing, and the icon and isOpenEye
               // stay as they were.
               if(TextUtils.isEmpty(id_screit_edit.getText())){
              return;
               }
              if(!isOpenEye){
                  id_password_im_see.setSelected(true);
                  isOpenEye=true;
                  id_screit_edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                  // After the display mode changes, the cursor is put back at the end of the text.
                  id_screit_edit.setSelection(id_screit_edit.getText().length());
              }else{
                  id_password_im_see.setSelected(false);
                  isOpenEye=false;
                  id_screit_edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                  id_screit_edit.setSelection(id_screit_edit.getText().length());
              }
                break;

            case R.id.id_protoco_tv://隐私协议

                Intent intentweb=new Intent(this, WebViewActivity.class);
                intentweb.putExtra("web_title","隐私协议");
                intentweb.putExtra("web_url","http://app.example/web/falv.html");
                startActivity(intentweb);

                break;

            case R.id.id_register_tv://注册页面

                startActivity(new Intent(this,RegisterActivity.class));

                break;

            case R.id.id_wechat_login_im://微信登录

                if(!id_check_agree.isChecked()){//要是没选择隐私协议
                    ToastUtils.showToast(id_phone_edit, "请选择并阅读政策!");
                    return;
                }

                WXUtils.loginWithWeiXin(this);//微信登录
                break;
        }
    }

    private void requestDriverlogin(){

        // Only the length of the phone number is checked. "1380013800" (10 characters) is
        // rejected, while any 11 characters pass.
        if(id_phone_edit.getText() != null  &&  id_phone_edit.getText().toString().length()!= 11){
            id_error_tv.setText("手机号有误,请核对后重新输入");
            return;
        }
        // Only a blank password is rejected here. "   " trims to length 0 and fails, while "a"
        // passes and is left for the server to judge.
        if(id_screit_edit.getText() != null  &&  id_screit_edit.getText().toString().trim().length()== 0){
            id_error_tv.setText("密码有误,请核对后重新输入");
            return;
        }
        // The dialog cannot be cancelled by the user. It is dismissed on failure below and on
        // success inside requestLoginSuccess.
        PromptUtils.showProgressDialog(this,"",false);
        ParamsApi.requestDriverlogin(id_phone_edit.getText().toString(),id_screit_edit.getText().toString())
                .execute(new RequestCallback<LoginResult>() {
                    @Override
                    public void onRequestSuccess(LoginResult data, String response) {
                        requestLoginSuccess(data);
                    }

                    @Override
                    public void onRequestFailure(String errorCode, String errorMessage) {

                        PromptUtils.dismissProgressDialog();
                        LogUtils.logW("----------->失败");
                        // Without a connection a toast is shown. Otherwise the errorCode string is
                        // parsed as a JSON BaseResult and its msg, if any, replaces the error
                        // text. If parsing gives null or msg is empty, the previous error text
                        // stays.
                        if(!NetUtils.isNetworkConnected()){
                            ToastUtils.showToast( "网络异常,稍后重试!");
                        }else{
                            if(!TextUtils.isEmpty(errorCode)){
                                BaseResult result= JSONUtils.fromJsonString(errorCode,BaseResult.class);
                                if(result!=null){
                                    if(!TextUtils.isEmpty(result.getMsg())){
                                        id_error_tv.setText(result.getMsg());
                                    }
                                }
                            }
                        }
                    }
                });
    }

    private Subscription bindWxsubscribe;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bindWxsubscribe is assigned in initbindWxsubscribe; unsubscribing stops bus events from
        // reaching this finished activity.
        if(!bindWxsubscribe.isUnsubscribed()){
            bindWxsubscribe.unsubscribe();
        }
    }

    private void initbindWxsubscribe() {


        // take passes on only WXLoginResult events from the bus. Each event with non-empty JSON
        // starts one WeChat login request.
        bindWxsubscribe = RxBus.getDefault().take(WXLoginResult.class).subscribe(new Action1<WXLoginResult>() {
            @Override
            public void call(WXLoginResult event) {


                // An event with empty JSON is dropped without any message to the user.
                if(!TextUtils.isEmpty(event.getJson())){

                    PromptUtils.showProgressDialog(LoginActivity.this,"",false);

                    ParamsApi.requestVxdriverlogin(event.getJson())
                            .execute(new RequestCallback<LoginResult>() {
                                @Override
                                public void onRequestSuccess(LoginResult data, String response) {
                                    requestLoginSuccess(data);
                                }

                                @Override
                                public void onRequestFailure(String errorCode, String errorMessage) {

                                    PromptUtils.dismissProgressDialog();
                                    LogUtils.logW("----------->失败");
                                    if(!NetUtils.isNetworkConnected()){
                                        ToastUtils.showToast( "网络异常,稍后重试!");
                                    }else{
                                        if(!TextUtils.isEmpty(errorCode)){
                                            BaseResult result= JSONUtils.fromJsonString(errorCode,BaseResult.class);
                                            if(result!=null){
                                                if(!TextUtils.isEmpty(result.getMsg())){
                                                    id_error_tv.setText(result.getMsg());
                                                }
                                            }
                                        }
                                    }
                                }
                            });

                }

            }
        });
    }

    private void requestLoginSuccess(LoginResult result) {
        PromptUtils.dismissProgressDialog();
        // Success means a code equal to the string "200". Any other code shows the server message,
        // and a null result shows a generic service error.
        if (result != null && TextUtils.equals("200", result.getCode())) {
            ToastUtils.showToast(id_screit_edit,result.getMsg());
            // The whole result is cached under the key "login_data".
            CacheUtilsObject.getObjectCache().add("login_data", result);
            //判断是否认证了 0未认证
            if (result.getData().getIs_authentication() == 0) {
                startActivity(new Intent(this, DriverAuthActivity.class));
                CacheUtils.getInstance().putBoolean("driverauthtype",false);


            }else{
                CacheUtils.getInstance().putBoolean("driverauthtype",true);
                setResult(Constant.LOGIN_SUCC_RESULT);

            }


            // Sent on both branches before finishing, under the push-alias key, so listeners can
            // react to the new login.
            DataChangeNotification.getInstance().notifyDataChanged(IssueKey.IGUANG_PUSH_SETALIAS_KEY);

            finish();


        } else if (result != null && !TextUtils.equals("200", result.getCode())) {

            // An empty msg clears the error line, so no older message is left showing.
            id_error_tv.setText(TextUtils.isEmpty(result.getMsg()) ? "" : result.getMsg());

        } else {
            id_error_tv.setText( "服务异常,稍后重试!");
        }
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the toolbar as the title bar, turns on keyboard handling and sets a white
        // navigation bar.
        ImmersionBar.with(this)
                .titleBar( R.id.toolbar )
                .keyboardEnable(true)
                .navigationBarColorInt(Color.WHITE)
                .init();
    }
}
