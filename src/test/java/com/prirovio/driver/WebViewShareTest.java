/*
 * Robolectric test of WebViewActivity in its two modes, chosen by intent extras. With a title and
 * URL it shows a page; with "web_share" set and an empty URL it shows only the share entry. The
 * share dialog's WeChat options first check for a cached "login_data": without one they open
 * LoginActivity, and with one they report that WeChat is not installed. The page part checks the
 * title, the URL loaded into the platform WebView behind X5WebView, the hidden share row, and
 * image loading once the page has finished.
 */
package com.prirovio.driver;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.login.LoginActivity;
import com.prirovio.driver.ui.webview.WebViewActivity;
import com.prirovio.driver.view.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.prirovio.driver.TestSupport.answer;
import static com.prirovio.driver.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewShareTest {

    @Test
    public void aPageUnderItsTitleAndSharingThroughWeChatOrLogin() throws Exception {
        // Needed for the registration and login later in this test.
        TestSupport.startServer();
        String url = "http://app.taxi.example/web/falv.html";
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("web_title", "用户隐私").putExtra("web_url", url);
        ActivityController<WebViewActivity> pageController = Robolectric.buildActivity(WebViewActivity.class, page).setup();
        WebViewActivity activity = pageController.get();
        assertEquals("用户隐私", ((TextView) activity.findViewById(R.id.id_title_tv)).getText().toString());
        X5WebView webView = activity.findViewById(R.id.webview);
        // X5WebView wraps a platform WebView, and only that WebView's shadow records the loaded
        // URL and the WebViewClient.
        WebView platform = (WebView) webView.getView();
        assertEquals(url, shadowOf(platform).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.id_share_rl).getVisibility());
        // Robolectric loads no page, so the client's onPageFinished is called directly; image
        // loading must be switched on after it.
        shadowOf(platform).getWebViewClient().onPageFinished(platform, url);
        assertTrue(webView.getSettings().getLoadsImagesAutomatically());
        pageController.destroy();

        Intent share = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("web_title", "分享").putExtra("web_url", "").putExtra("web_share", true);
        ActivityController<WebViewActivity> shareController = Robolectric.buildActivity(WebViewActivity.class, share).setup();
        activity = shareController.get();
        // An empty URL keeps the web view hidden in share mode.
        assertEquals(View.GONE, activity.findViewById(R.id.webview).getVisibility());
        click(activity.findViewById(R.id.id_share_rl));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.id_wechat_ll));
        // No "login_data" is cached yet, so the WeChat choice opens LoginActivity instead of
        // sharing.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        String phone = TestSupport.newPhone();
        TestSupport.register(phone, "secret1");
        // Caching the login as the app's login does lets the next choice get past the login check.
        CacheUtilsObject.getObjectCache().add("login_data", answer(ParamsApi.requestDriverlogin(phone, "secret1")));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.id_wechat_friend_ll));
        // No WeChat client is installed under Robolectric, so sharing stops at this toast and no
        // activity starts.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        shareController.destroy();
    }
}
