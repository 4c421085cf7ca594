/*
 * Shows the driver's wallet balance on a withdrawal screen and lets the user choose between two
 * payout options. initData styles the toolbar, checks the first option, and requests the balance
 * using the id from the cached login data. The response callback fills the balance text. onClick
 * handles the back button, the two option rows, and the withdraw button, which only shows a toast.
 * The bound view fields must be filled before initData runs, since it uses them directly.
 */
package com.prirovio.driver.ui.home.activity;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.home.entity.WalletResult;
import com.prirovio.driver.ui.login.entity.LoginResult;
import com.prirovio.driver.utils.NetUtils;
import com.prirovio.driver.utils.ToastUtils;
import com.prirovio.driver.utils.barlibrary.ImmersionBar;
import com.prirovio.driver.view.PromptUtils;
import com.cheers.okhttplibrary.bean.BaseResult;
import com.cheers.okhttplibrary.net.network.RequestCallback;
import com.cheers.okhttplibrary.utils.JSONUtils;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;

/**
 * desc: 提现
 */

public class MyWalletActivity extends BaseActivity {

    RelativeLayout id_action_bar_back_rl;
    Toolbar toolbar;
    TextView id_title_tv;
    EditText id_pick_up_edit;
    LinearLayout id_aly_pay_ll;
    LinearLayout id_weichat_pay_ll;
    ImageView id_aly_pay_im;
    ImageView id_wechat_pay_im;
    TextView id_wallet_count_price_tv;

    /**
     * Set by the option-row clicks in onClick. The default of 0 matches the check mark that
     * initData puts on the first option.
     */
    private int checkPayType = 0;  //0 支付宝   1 微信

    @Override
    public void setView() {
        setContentView(R.layout.activity_wallet);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init();
    }

    @Override
    public void initView() {
    }


    @Override
    public void initData() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_1976fa));

        id_action_bar_back_rl.setVisibility(View.VISIBLE);
        id_title_tv.setText("提现");
        id_title_tv.setTextColor(Color.WHITE);
        // Starts with the first option checked so the icons agree with the default value of
        // checkPayType.
        id_aly_pay_im.setImageResource(R.drawable.login_checked);
        id_wechat_pay_im.setImageResource(R.drawable.login_check_normal);

        // The non-cancelable progress dialog stays up until one of the two callbacks dismisses it.
        PromptUtils.showProgressDialog(this, "", false);

        // Requires a login result cached under login_data. Its data id is turned into a string by
        // appending an empty string and sent as the request parameter.
        ParamsApi.requestDriverwalletinfo(((LoginResult) CacheUtilsObject.getObjectCache().get("login_data")).getData().getId() + "").execute(new RequestCallback<WalletResult>() {
            @Override
            public void onRequestSuccess(WalletResult result, String body) {
                PromptUtils.dismissProgressDialog();
                // A null result, or a code other than 200, leaves the balance text unchanged and
                // shows no message.
                if (result != null) {
                    if (TextUtils.equals(result.getCode(), "200")) {
                        // An empty data string shows as 0 元. Otherwise data is shown with 元
                        // appended, so 12.5 becomes 12.5元.
                        id_wallet_count_price_tv.setText(TextUtils.isEmpty(result.getData()) ? "0 元" : result.getData() + "元");
                    }
                }
            }

            @Override
            public void onRequestFailure(String errorBody, String message) {
                PromptUtils.dismissProgressDialog();
                // Being offline is checked first, so the network error toast takes the place of
                // any server message.
                if (!NetUtils.isNetworkConnected()) {
                    ToastUtils.showToast("网络异常,稍后重试!");
                } else {
                    if (!TextUtils.isEmpty(errorBody)) {
                        // When online, the error body is parsed as a BaseResult and its msg is
                        // shown. An empty body, a body that yields no BaseResult, or an empty msg
                        // shows nothing.
                        BaseResult baseResult = JSONUtils.fromJsonString(errorBody, BaseResult.class);
                        if (baseResult != null) {
                            if (!TextUtils.isEmpty(baseResult.getMsg())) {
                                ToastUtils.showToast(id_wallet_count_price_tv, baseResult.getMsg());
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void setListener() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_action_bar_back_rl:
                finish();
                break;
            case R.id.id_reflect_wallet_bt:
                ToastUtils.showToast("提示此功能 暂未开放");

                break;
            case R.id.id_aly_pay_ll:

                // Each option row sets checkPayType and swaps the two check icons, so exactly one
                // of them appears checked.
                checkPayType = 0;

                id_aly_pay_im.setImageResource(R.drawable.login_checked);
                id_wechat_pay_im.setImageResource(R.drawable.login_check_normal);
                break;
            case R.id.id_weichat_pay_ll:

                checkPayType = 1;
                id_aly_pay_im.setImageResource(R.drawable.login_check_normal);
                id_wechat_pay_im.setImageResource(R.drawable.login_checked);
                break;
        }
    }
}
