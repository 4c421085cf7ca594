/*
 * Second step of a wallet withdrawal: the user picks one of two payout options and, for option 0,
 * enters a name and an account, which are checked and sent with the amount handed over in the
 * starting Intent. initData styles the title bar, marks option 0 as checked and reads
 * wallet_count. onClick is reached through the listeners that MyWalletStepTwoActivity_ViewBinding
 * attaches. It flips the checked icons and checkPayType, and on confirm it validates the fields
 * and calls ParamsApi.driveraliwithdrawal. checkPayType is the only state shared between the
 * option clicks and the confirm branch, and with option 1 confirm sends nothing and only shows a
 * toast.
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
import com.prirovio.driver.ui.login.entity.LoginResult;
import com.prirovio.driver.utils.ToastUtils;
import com.prirovio.driver.utils.barlibrary.ImmersionBar;
import com.prirovio.driver.view.PromptUtils;
import com.cheers.okhttplibrary.bean.BaseResult;
import com.cheers.okhttplibrary.net.network.RequestCallback;
import com.cheers.okhttplibrary.utils.StringUtils;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;

public class MyWalletStepTwoActivity extends BaseActivity {

    /**
     * Amount read from the Intent extra "wallet_count" in initData and passed unchanged as the
     * last request argument. It is null if the extra is absent, and this class does not check it.
     */
    private String wallet_count;

    private int checkPayType = 0; // 0..支付宝  1..微信

    /**
     * These view fields are package-private so that MyWalletStepTwoActivity_ViewBinding, in the
     * same package, can assign them. They stay null until binding runs and are null again after
     * unbind, so initData and onClick need the binding in place.
     */
    RelativeLayout id_action_bar_back_rl;
    LinearLayout id_aly_pay_ll;
    LinearLayout id_weichat_pay_ll;
    ImageView id_aly_pay_im;
    ImageView id_wechat_pay_im;
    LinearLayout id_aly_pay_detail_ll;
    TextView id_title_tv;
    EditText id_aly_name_tv;
    EditText id_aly_band_phone_tv;
    Toolbar toolbar;

    @Override
    public void setView() {
        setContentView(R.layout.activity_wallet_new_step_two);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // After the base setup, configures ImmersionBar with R.id.toolbar as its title bar and
        // with keyboard handling turned on, since this screen has two text inputs.
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init();
    }

    /**
     * 初始化布局组件
     */
    @Override
    public void initView() {

    }

    /**
     * 初始化标签
     */
    @Override
    public void initLabel() {

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_1976fa));
        id_action_bar_back_rl.setVisibility(View.VISIBLE);
        id_title_tv.setText("提现");
        id_title_tv.setTextColor(Color.WHITE);

        // The screen starts with option 0 shown as checked and its detail fields visible, matching
        // checkPayType's initial 0. Keep these three lines in step with the option-0 branch of
        // onClick.
        id_aly_pay_im.setImageResource(R.drawable.login_checked);
        id_wechat_pay_im.setImageResource(R.drawable.login_check_normal);
        id_aly_pay_detail_ll.setVisibility(View.VISIBLE);
        wallet_count = getIntent().getStringExtra("wallet_count");

    }

    @Override
    public void setListener() {
    }

    /**
     * Single click handler for the back area, both option rows and the confirm button, dispatched
     * on view id.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.id_action_bar_back_rl: {
                finish();
            }
            break;
            case R.id.id_aly_pay_ll: {
                // Sets the flag that the confirm branch reads, swaps the two check icons and shows
                // the name and account fields.
                checkPayType = 0;
                id_aly_pay_im.setImageResource(R.drawable.login_checked);
                id_wechat_pay_im.setImageResource(R.drawable.login_check_normal);
                id_aly_pay_detail_ll.setVisibility(View.VISIBLE);
            }
            break;
            case R.id.id_weichat_pay_ll: {
                // Hides the detail fields without clearing them, so switching back to option 0
                // shows whatever was typed before.
                checkPayType = 1;
                id_aly_pay_im.setImageResource(R.drawable.login_check_normal);
                id_wechat_pay_im.setImageResource(R.drawable.login_checked);
                id_aly_pay_detail_ll.setVisibility(View.GONE);
            }
            break;
            case R.id.id_confirm_bu: {
                // Only checkPayType 0 leads to a request; any other value falls to the else
                // branch.
                if (checkPayType == 0) {

                    // Each check trims the field first, so input made only of spaces counts as
                    // empty. The same trimmed text is what gets sent.
                    if (TextUtils.isEmpty(id_aly_name_tv.getText().toString().trim())) {
                        ToastUtils.showToast("请输入支付宝姓名");
                        return;
                    }

                    if (TextUtils.isEmpty(id_aly_band_phone_tv.getText().toString().trim())) {
                        ToastUtils.showToast("请输入支付宝绑定的手机号或邮箱");
                        return;
                    }

                    // accepted when the account is an e-mail address or an 11-digit phone number
                    boolean isValidAccount = false;
                    // The phone branch takes 11 digits.
                    if (StringUtils.isEmail(id_aly_band_phone_tv.getText().toString().trim()) || (id_aly_band_phone_tv.getText().toString().trim().length() == 11 && TextUtils.isDigitsOnly(id_aly_band_phone_tv.getText().toString().trim()))) {
                        isValidAccount = true;
                    }

                    // Example: "12345678901" passes as eleven digits. "1234567890" (ten digits) or
                    // "12345-678901" fails unless StringUtils.isEmail accepts it.
                    if (!isValidAccount) {
                        ToastUtils.showToast("请输入支付宝绑定的手机号或邮箱不合法");
                        return;
                    }

                    // The progress dialog stays up until a callback dismisses it, and both
                    // callbacks do that before anything else.
                    PromptUtils.showProgressDialog(this, "加载中...");
                    // The driver id comes from the cached "login_data" LoginResult and is made a
                    // String by prefixing "". It is followed by the trimmed name, the trimmed
                    // account and wallet_count, in that order.
                    ParamsApi.driveraliwithdrawal("" + ((LoginResult) CacheUtilsObject.getObjectCache().get("login_data")).getData().getId(), id_aly_name_tv.getText().toString().trim(), id_aly_band_phone_tv.getText().toString().trim(), wallet_count).execute(new RequestCallback<BaseResult>() {
                        @Override
                        public void onRequestSuccess(BaseResult result, String response) {
                            PromptUtils.dismissProgressDialog();
                            // Code "200" counts as success: the server's message is shown and the
                            // screen closes. Any other code shows the message and keeps the screen
                            // open for another try, and a null result only dismisses the dialog.
                            if (result != null && TextUtils.equals(result.getCode(), "200")) {
                                ToastUtils.showToast(result.getMsg());
                                finish();
                            } else if (result != null && !TextUtils.equals(result.getCode(), "200")) {
                                ToastUtils.showToast(result.getMsg());
                            }
                        }

                        @Override
                        public void onRequestFailure(String response, String message) {
                            // On a failed request only the dialog is dismissed; the screen stays
                            // open with its input intact.
                            PromptUtils.dismissProgressDialog();
                        }
                    });

                } else {
                    ToastUtils.showToast("提示此功能 暂未开放");
                }

            }
            break;
            default:
                break;
        }
    }
}
