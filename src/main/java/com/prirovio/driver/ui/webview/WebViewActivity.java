/*
 * Shows a web page or a share panel under a title bar, chosen by extras in the launching intent.
 * initData reads the URL, title and share flag under the Constant keys. In share mode it hides the
 * web view and shows the share row. Otherwise it loads the page. setListener installs a client
 * that turns image loading on once a page finishes. The back row closes the activity. The share
 * row opens a ShareDialog, whose callbacks share a link carrying the logged-in driver's id or send
 * the user to LoginActivity.
 */
package com.prirovio.driver.ui.webview;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;
import com.prirovio.driver.ui.login.LoginActivity;
import com.prirovio.driver.ui.login.entity.LoginResult;
import com.prirovio.driver.ui.webview.dialog.ShareDialog;
import com.prirovio.driver.utils.Constant;
import com.prirovio.driver.utils.Utils;
import com.prirovio.driver.utils.barlibrary.ImmersionBar;
import com.prirovio.driver.utils.share.WXUtils;
import com.prirovio.driver.view.X5WebView;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webview)
    X5WebView mWebview;
    @BindView(R.id.id_title_tv)
    TextView id_title_tv;

    @BindView(R.id.id_share_rl)
    RelativeLayout id_share_rl;

    @BindView(R.id.id_share_im)
    ImageView id_share_im;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private String web_url;

    private String web_title;

    private boolean web_share;

    @Override
    public void setView() {
        setContentView(R.layout.activity_webview);
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Passes the toolbar id to ImmersionBar's titleBar and turns on its keyboard option;
        // initData later runs a second ImmersionBar setup on the same activity.
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init();
    }
    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Asks for dark status-bar font and dark navigation icons, in addition to the setup done
        // in initImmersionBar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();

        // getExtras() is read directly, so the intent is expected to carry a bundle. Missing keys
        // fall back to an empty URL, a fixed default title and share mode off.
        web_url = getIntent().getExtras().getString(Constant.WEB_URL, "");
        web_title = getIntent().getExtras().getString(Constant.WEB_TITLE, "商城");
        web_share = getIntent().getExtras().getBoolean(Constant.WEB_SHARE, false);

        id_title_tv.setTextColor(Color.parseColor("#000000"));
        id_title_tv.setText(web_title);

        // The two modes exclude each other. In share mode nothing is loaded, so only the share row
        // and its image can be seen.
        if (web_share) {
            id_share_rl.setVisibility(View.VISIBLE);
            mWebview.setVisibility(View.GONE);
            id_share_im.setVisibility(View.VISIBLE);
        } else {
            id_share_rl.setVisibility(View.GONE);
            id_share_im.setVisibility(View.GONE);

            mWebview.setVisibility(View.VISIBLE);
            // A page is loaded only outside share mode; when no URL was passed, this receives the
            // empty default string.
            mWebview.loadUrl(web_url);
            // Over-scroll is set on the inner view returned by getView(), not on the X5WebView
            // wrapper.
            mWebview.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }
        // Runs in both branches, so the scale is set even when the web view stays hidden.
        mWebview.setInitialScale(100);
    }
    @Override
    public void initLabel() {

    }
    @Override
    public void setListener() {
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Delegates to the default client, so link handling is unchanged.
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Once a page finishes, network image loading is unblocked and automatic image
                // loading is switched on if it was off.
                mWebview.getSettings().setBlockNetworkImage(false);
                if (!mWebview.getSettings().getLoadsImagesAutomatically()) {
                    mWebview.getSettings().setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(webView, s);
            }
        });
    }

    /**
     * The generated ViewBinding routes clicks from both rows here through debouncing listeners.
     */
    @OnClick({R.id.id_action_bar_back_rl, R.id.id_share_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_action_bar_back_rl: {
                finish();
                break;
            }
            case R.id.id_share_rl: {
                // A new dialog is built on each tap. Its callbacks reach back into this activity
                // to check login and start activities.
                ShareDialog dialog = new ShareDialog(WebViewActivity.this, new ShareDialog.OnClickListener() {
                    @Override
                    public void OnWeiChatClick() {
                        // When logged in, this reads the cached login under LOGIN_DATA and shares
                        // a link built from the driver's id plus type=driver. The second argument
                        // is 0 here and 1 in the other callback; otherwise the two callbacks are
                        // the same.
                        if (Utils.isLogin(WebViewActivity.this)) {
                            // The cast assumes the cache entry under LOGIN_DATA holds a
                            // LoginResult.
                            LoginResult loginResult = (LoginResult)CacheUtilsObject.getObjectCache().get(Constant.LOGIN_DATA);
                            WXUtils.wechatShare(WebViewActivity.this, 0, "http://share.taxi-app.example:8055?id="
                                    + loginResult.getData().getId()+"&type=driver", "平谷的打车软件", "首单立减5块钱", getResources(),
                                    "http://app.taxi-app.example:8099/logo.png");
                        } else {
                            // Login is started without a request code, so nothing is shared after
                            // login; the user taps share again.
                            startActivity(new Intent(WebViewActivity.this, LoginActivity.class));
                        }

                    }

                    @Override
                    public void OnWeiChatFrientClick() {
                        if (Utils.isLogin(WebViewActivity.this)) {
                            LoginResult loginResult = (LoginResult)CacheUtilsObject.getObjectCache().get(Constant.LOGIN_DATA);
                            WXUtils.wechatShare(WebViewActivity.this, 1, "http://share.taxi-app.example:8055?id="
                                    + loginResult.getData().getId()+"&type=driver", "平谷的打车软件", "首单立减5块钱", getResources(),
                                    "http://app.taxi-app.example:8099/logo.png");
                        } else {
                            WebViewActivity.this.startActivity(new Intent(WebViewActivity.this, LoginActivity.class));
                        }
                    }
                });
                // Tapping outside closes the dialog. The dialog itself dismisses only from its
                // cancel row, so a share tap leaves it open.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            }

        }
    }
}
