/*
 * Receives WeChat SDK callbacks and turns a successful login answer into user data through two
 * chained requests. The authorization code is exchanged for an access token and open id, and those
 * fetch the user info, whose raw response is posted on RxBus as a WXLoginResult. Each path ends by
 * finishing the activity: an answer that is not a successful login, or a failed request.
 */
package com.prirovio.driver.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.utils.ToastUtils;
import com.prirovio.driver.utils.WXLoginResult;
import com.prirovio.driver.utils.share.WXUtils;
import com.cheers.okhttplibrary.bean.BaseResult;
import com.cheers.okhttplibrary.net.network.RequestCallback;
import com.cheers.okhttplibrary.utils.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONObject;

/**
 * WeChat's callback: a login answer's code is exchanged for the token and then the user, whose
 * JSON goes to LoginActivity as a WXLoginResult on RxBus.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent passes the SDK's intent to this handler's onReq or onResp.
        WXUtils.getApi(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step when a callback reaches an instance that
        // is already running.
        setIntent(intent);
        WXUtils.getApi(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any other answer, such as a share result or a cancelled or denied login, closes the
        // screen without a request.
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        // The code from the login answer is sent with the app's id and secret and the
        // authorization_code grant type.
        ParamsApi.requestLoginForWeChat(WXUtils.APP_ID, WXUtils.APP_SECRET, ((SendAuth.Resp) resp).code, "authorization_code")
                .execute(new RequestCallback<BaseResult>() {
                    @Override
                    public void onRequestSuccess(BaseResult result, String response) {
                        try {
                            JSONObject token = new JSONObject(response);
                            // A response missing access_token or openid throws from getString and
                            // goes to the failure path along with the raw response.
                            requestUserInfo(token.getString("access_token"), token.getString("openid"));
                        } catch (Exception e) {
                            onRequestFailure(response, e.getMessage());
                        }
                    }

                    @Override
                    public void onRequestFailure(String json, String errorMessage) {
                        ToastUtils.showToast("微信登录失败");
                        finish();
                    }
                });
    }

    private void requestUserInfo(String accessToken, String openId) {
        ParamsApi.requestLoginForWeChatUUid(accessToken, openId).execute(new RequestCallback<BaseResult>() {
            @Override
            public void onRequestSuccess(BaseResult result, String response) {
                // The user info response is passed on unparsed, and the screen closes right after
                // posting it.
                RxBus.getDefault().post(new WXLoginResult(response));
                finish();
            }

            @Override
            public void onRequestFailure(String json, String errorMessage) {
                ToastUtils.showToast("微信登录失败");
                finish();
            }
        });
    }
}
