/*
 * Side drawer panel holding the account header and menu entries. ButterKnife binds the views after
 * inflation. refreshData then shows either the cached avatar, the name and both logout rows, or a
 * login prompt with those rows hidden. One annotated handler routes all menu clicks: most entries
 * open an activity, and account-bound entries send logged-out users to LoginActivity instead. The
 * two logout entries end the session, the second only after the server accepts a cancellation
 * request. After every other click, Utils.isRequestDriverAuth runs with the context cast to
 * Activity.
 */
package com.prirovio.driver.ui.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirovio.driver.R;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.home.activity.AboutUsActivity;
import com.prirovio.driver.ui.home.activity.HelpAndFeedBackActivity;
import com.prirovio.driver.ui.home.activity.MyCouponActivity;
import com.prirovio.driver.ui.home.activity.MyInvitationActivity;
import com.prirovio.driver.ui.home.activity.MyMessageActivity;
import com.prirovio.driver.ui.home.activity.MyTripActivity;
import com.prirovio.driver.ui.home.activity.MyWalletNewActivity;
import com.prirovio.driver.ui.login.LoginActivity;
import com.prirovio.driver.ui.login.entity.LoginResult;
import com.prirovio.driver.ui.webview.WebViewActivity;
import com.prirovio.driver.utils.GlideCircleTransform;
import com.prirovio.driver.utils.NetUtils;
import com.prirovio.driver.utils.ToastUtils;
import com.prirovio.driver.utils.Utils;
import com.bumptech.glide.Glide;
import com.cheers.okhttplibrary.bean.BaseResult;
import com.cheers.okhttplibrary.utils.JSONUtils;
import com.cheers.okhttplibrary.net.network.RequestCallback;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;

/**
 * 侧拉页面
 */

public class HomeLelftRelativeLayout extends RelativeLayout {
    /**
     * ButterKnife cannot bind private fields, so the bound views have package access.
     */
    @BindView(R.id.id_account_head_im)
    ImageView id_account_head_im;
    @BindView(R.id.id_name_tv)
    TextView id_name_tv;
    @BindView(R.id.id_my_trip_ll)
    LinearLayout id_my_trip_ll;
    @BindView(R.id.id_logout_ll)
    LinearLayout id_logout_ll;//退出登录
    @BindView(R.id.id_logout_cancel_ll)
    LinearLayout id_logout_cancel_ll;
    private Context context;
    /**
     * This field persists between clicks. onClick resets it to true each time, and only the two
     * logout cases clear it.
     */
    private boolean isCheckAuth=true;//是否检查是否认证
    /**
     * This stays null until setDrawerLayout is called. Only the avatar click uses it, and it
     * checks for null first.
     */
    DrawerLayout drawerLayout;

    public HomeLelftRelativeLayout(Context context) {
        this(context, null);
    }

    public HomeLelftRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public HomeLelftRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // onClick casts this context to Activity for the auth check, so the panel must be inflated
        // with an Activity context or that cast throws.
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, because refreshData writes to the bound fields.
        ButterKnife.bind(this);
        // This runs once at inflation; later login changes appear only if a caller calls
        // refreshData again.
        refreshData();
    }


    @OnClick({R.id.id_account_head_im, R.id.id_my_trip_ll, R.id.id_wallet_ll, R.id.id_coupon_ll,
            R.id.id_invitation_ll, R.id.id_message_ll, R.id.id_help_and_feedback_ll, R.id.id_about_us_ll,
            R.id.id_customer_service_ll, R.id.id_clear_cache_ll, R.id.id_user_agreement_ll, R.id.id_user_privacy_ll, R.id.id_logout_ll, R.id.id_logout_cancel_ll})
    public void onClick(View view) {
        isCheckAuth = true;
        switch (view.getId()) {
            case R.id.id_account_head_im://账户信息
                // A logged-in avatar click does nothing here; a logged-out one opens login and
                // closes the drawer if one was set.
                if (!Utils.isLogin(context)) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    if (drawerLayout != null) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    }
                }
                break;
            case R.id.id_my_trip_ll://我的行程
                // The same login gate repeats for the wallet, coupon, invitation and message
                // entries.
                if (Utils.isLogin(context)) {
                    context.startActivity(new Intent(context, MyTripActivity.class));
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));

                }
                break;
            case R.id.id_wallet_ll://我的钱包
                if (Utils.isLogin(context)) {
                    context.startActivity(new Intent(context, MyWalletNewActivity.class));
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.id_coupon_ll://我的优惠券
                if (Utils.isLogin(context)) {
                    context.startActivity(new Intent(context, MyCouponActivity.class));
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.id_invitation_ll://我的邀请码
                if (Utils.isLogin(context)) {
                    context.startActivity(new Intent(context, MyInvitationActivity.class));
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.id_message_ll://我的消息
                if (Utils.isLogin(context)) {
                    context.startActivity(new Intent(context, MyMessageActivity.class));
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.id_help_and_feedback_ll://帮助与反馈
                // Help and about open whether or not the user is logged in.
                context.startActivity(new Intent(context, HelpAndFeedBackActivity.class));
                break;
            case R.id.id_about_us_ll://关于我们
                context.startActivity(new Intent(context, AboutUsActivity.class));
                break;
            case R.id.id_customer_service_ll://客户服务
                Intent intent = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in, and it needs no call
                // permission.
                intent.setAction(Intent.ACTION_DIAL);//android.intent.action.CALL 直接拨打电话 DIAL 准备通话界面，
                intent.setData(Uri.parse("tel:01000000000"));
                context.startActivity(intent);
                break;
            case R.id.id_clear_cache_ll://清除缓存
                ToastUtils.showToast(id_account_head_im, "清除缓存");
                break;
            case R.id.id_user_agreement_ll://用户协议
                // Both web entries open WebViewActivity with "web_title" and "web_url" extras.
                Intent userAgreementIntent = new Intent(context, WebViewActivity.class);
                userAgreementIntent.putExtra("web_title", "用户协议");
                userAgreementIntent.putExtra("web_url", "http://app.taxi.example/Agreement/explanations/service_agreement.html");
                context.startActivity(userAgreementIntent);
                break;
            case R.id.id_user_privacy_ll://用户隐私
                Intent privacyIntent = new Intent(context, WebViewActivity.class);
                privacyIntent.putExtra("web_title", "用户隐私");
                privacyIntent.putExtra("web_url", "http://app.taxi.example/web/falv.html");
                context.startActivity(privacyIntent);
                break;
            case R.id.id_logout_ll://退出登录
                isCheckAuth = false;//注销操作,不跳转页面
                Utils.logout();
                break;
            case R.id.id_logout_cancel_ll://注销账户--取消账户
                isCheckAuth = false;//注销操作,不跳转页面
                // The id from the cached "login_data" LoginResult identifies the account to
                // cancel.
                LoginResult loginResult = (LoginResult) CacheUtilsObject.getObjectCache().get("login_data");
                // Logout happens only after the server confirms with "200". A failure is shown,
                // and the user stays logged in.
                ParamsApi.cancellationdriver(loginResult.getData().getId() + "").execute(new RequestCallback<BaseResult>() {
                    @Override
                    public void onRequestSuccess(BaseResult response, String flag) {
                        if (response != null && TextUtils.equals(response.getCode(), "200")) {//取消成功
                            Utils.logout();
                        }
                    }

                    @Override
                    public void onRequestFailure(String errorBody, String errorMsg) {
                        // When offline, a fixed toast is shown; otherwise the server's msg is
                        // shown if the body parses and msg is non-empty, and the failure is silent
                        // in every other case.
                        if (!NetUtils.isNetworkConnected()) {
                            ToastUtils.showToast("网络异常,稍后重试!");
                        } else if (!TextUtils.isEmpty(errorBody)) {
                            BaseResult result = JSONUtils.fromJsonString(errorBody, BaseResult.class);
                            if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                                ToastUtils.showToast(result.getMsg());
                            }
                        }
                    }
                });
                // The request is asynchronous, so the break and the skipped auth check happen
                // before any reply arrives.
                break;
        }
        // Runs after every case except the two logout entries.
        if (isCheckAuth) {
            Utils.isRequestDriverAuth((Activity) context);
        }
    }

    /**
     * 返回登录信息填充到界面
     */
    public void refreshData() {
        if (Utils.isLogin(context)) {
            //登录状态
            id_logout_ll.setVisibility(View.VISIBLE);
            id_logout_cancel_ll.setVisibility(View.VISIBLE);//注销账户-取消账户
            LoginResult loginResult = (LoginResult) CacheUtilsObject.getObjectCache().get("login_data");
            // If the user counts as logged in but no LoginResult is cached, both logout rows are
            // still shown, and the avatar and name keep their previous content.
            if (loginResult != null) {
                Glide.with(context).load(loginResult.getData().getAvatar())
                        .crossFade()
                        .placeholder(R.drawable.head_icon)
                        .error(R.drawable.head_icon)
                        .transform(new GlideCircleTransform(context))
                        .into(id_account_head_im);
                // An empty name falls back to the masked phone number.
                id_name_tv.setText(TextUtils.isEmpty(loginResult.getData().getName()) ? Utils.getPhoneHide(loginResult.getData().getPhone()) : loginResult.getData().getName());
            }
        } else {
            //未登录
            id_logout_ll.setVisibility(View.GONE);//只有在登录的情况下才显示退出登录
            // Both the background and the image are reset to head_icon, so no earlier avatar is
            // left showing.
            id_account_head_im.setBackgroundResource(R.drawable.head_icon);
            id_name_tv.setText("请登录");
            id_account_head_im.setImageResource(R.drawable.head_icon);
            id_logout_cancel_ll.setVisibility(View.GONE);
        }
    }


    /**
     * Pass the drawer that hosts this panel so the logged-out avatar click can close it.
     */
    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }
}
