/*
 * Runs the first step of a withdrawal. It shows the driver's current balance and checks the typed
 * amount before opening MyWalletStepTwoActivity. Each onResume clears the amount field and
 * refetches the balance, keeping the last successful response in walletResult. onClick then
 * validates the entry against that response. The header's right-side text opens the withdrawal
 * history screen, and setListener scrolls the form down while the soft keyboard is shown.
 */
package com.prirovio.driver.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.home.entity.WalletResult;
import com.prirovio.driver.ui.login.entity.LoginResult;
import com.prirovio.driver.utils.NetUtils;
import com.prirovio.driver.utils.ThtBigDecimal;
import com.prirovio.driver.utils.ToastUtils;
import com.prirovio.driver.utils.barlibrary.ImmersionBar;
import com.prirovio.driver.view.PromptUtils;
import com.prirovio.driver.view.SoftKeyBoardListener;
import com.cheers.okhttplibrary.bean.BaseResult;
import com.cheers.okhttplibrary.net.network.RequestCallback;
import com.cheers.okhttplibrary.utils.JSONUtils;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;

/**
 * desc: 提现
 */

public class MyWalletNewActivity extends BaseActivity {

    RelativeLayout id_action_bar_back_rl;
    Toolbar toolbar;
    TextView id_title_tv;
    EditText id_edit_ti;
    TextView id_right_tv;
    TextView id_wallet_count_tv;
    ScrollView id_scroll_view;

    /**
     * Null until a response with code 200 arrives. It keeps the last such response across resumes,
     * because failures do not clear it.
     */
    WalletResult walletResult;

    @Override
    public void setView() {
        setContentView(R.layout.activity_wallet_new);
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
    public void initLabel() {
    }

    @Override
    public void setListener() {
        // Only the show event matters. Scrolling to the bottom keeps the lower part of the form in
        // view above the keyboard, and the hide event is ignored.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                id_scroll_view.fullScroll(View.FOCUS_DOWN);
            }

            @Override
            public void keyBoardHide(int height) {
            }

        });
    }

    @Override
    public void initData() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_1976fa));

        id_action_bar_back_rl.setVisibility(View.VISIBLE);
        id_title_tv.setText("提现");
        id_title_tv.setTextColor(Color.WHITE);
        // The right-side header text is made visible here; its clicks are handled in onClick.
        id_right_tv.setVisibility(View.VISIBLE);
        id_right_tv.setText("提现记录");
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to this screen, for example back from step two or from the history
        // screen. Clearing the field drops any earlier amount before the balance is refetched.
        id_edit_ti.setText("");

        PromptUtils.showProgressDialog(this, "", false);
        // Requires a login result cached under login_data. Its data id, turned into a string, is
        // the request parameter.
        ParamsApi.requestDriverwalletinfo(((LoginResult) CacheUtilsObject.getObjectCache().get("login_data")).getData().getId() + "").execute(new RequestCallback<WalletResult>() {
            @Override
            public void onRequestSuccess(WalletResult result, String body) {
                PromptUtils.dismissProgressDialog();
                if (result != null) {
                    if (TextUtils.equals(result.getCode(), "200")) {
                        // Saved only on code 200, so the checks in onClick compare against the
                        // same response whose balance was displayed.
                        walletResult = result;
                        // An empty data string shows as 0. Otherwise the raw string is shown
                        // without a unit.
                        id_wallet_count_tv.setText(TextUtils.isEmpty(result.getData()) ? "0" : result.getData() + "");
                    }
                }
            }

            @Override
            public void onRequestFailure(String errorBody, String message) {
                PromptUtils.dismissProgressDialog();
                // Being offline takes priority, so the network error toast replaces any server
                // message. When online, only a non-empty msg parsed from the error body is shown.
                if (!NetUtils.isNetworkConnected()) {
                    ToastUtils.showToast("网络异常,稍后重试!");
                } else {
                    if (!TextUtils.isEmpty(errorBody)) {
                        BaseResult baseResult = JSONUtils.fromJsonString(errorBody, BaseResult.class);
                        if (baseResult != null) {
                            if (!TextUtils.isEmpty(baseResult.getMsg())) {
                                ToastUtils.showToast(id_wallet_count_tv, baseResult.getMsg());
                            }
                        }
                    }
                }
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_action_bar_back_rl:
                finish();
                break;
            case R.id.id_right_tv:
                //提现记录
                startActivity(new Intent(this, MyWithDrawActivity.class));

                break;

            case R.id.id_reflect_wallet_bt:
                // With no successful balance yet, or an empty balance string, every amount is
                // refused with the cannot-withdraw toast.
                if (walletResult != null && !TextUtils.isEmpty(walletResult.getData())) {
                    // An empty entry, or one that the bigThan check does not accept against 0,
                    // gets the enter-a-correct-amount toast.
                    if (!TextUtils.isEmpty(id_edit_ti.getText().toString()) && ThtBigDecimal.bigThan(id_edit_ti.getText().toString(), "0")) {
                        // The toast text states a minimum of 0.1, so with numeric comparison 0.05
                        // stops here and returns early, while 0.1 passes on.
                        if (ThtBigDecimal.smallThan(id_edit_ti.getText().toString(), "0.1")) {
                            ToastUtils.showToast("提现金额不能小于0.1");
                            return;
                        }
                        // The amount is then compared with the balance string. With a balance of
                        // 50, an entry of 20 opens step two, while 60 gets the exceeds-total
                        // toast.
                        if (ThtBigDecimal.smallOrequal(id_edit_ti.getText().toString(), walletResult.getData())) {
                            Intent intent = new Intent(this, MyWalletStepTwoActivity.class);
                            // Step two receives the amount as the raw typed string under
                            // wallet_count, with no rounding or reformatting.
                            intent.putExtra("wallet_count", id_edit_ti.getText().toString());
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast("提现金额不能大于总金额!");
                        }
                    } else {
                        ToastUtils.showToast("请输入正确的提现金额!");
                    }
                } else {
                    ToastUtils.showToast("不能提现");
                }
                break;
        }
    }
}
