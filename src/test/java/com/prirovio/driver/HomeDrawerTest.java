/*
 * Tests HomeActivity's left drawer and the screens its rows start, for a logged-out user and for
 * drivers set up through TestSupport.loginNewDriver with true or false. Each test calls startHome,
 * and the @After hook destroys that home, so a test that skips startHome fails there with
 * NullPointerException. Clicks go through TestSupport.click, and open reads the next intent from
 * the activity's started-activity queue; tests assert null afterwards to show a click started just
 * one screen. The drawer's slide moves only while frames are drawn, so slide draws the window
 * repeatedly while advancing the clock.
 */
package com.prirovio.driver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.authentication.activity.DriverAuthActivity;
import com.prirovio.driver.ui.home.activity.AboutUsActivity;
import com.prirovio.driver.ui.home.activity.HelpAndFeedBackActivity;
import com.prirovio.driver.ui.home.activity.HomeActivity;
import com.prirovio.driver.ui.home.activity.MyCouponActivity;
import com.prirovio.driver.ui.home.activity.MyInvitationActivity;
import com.prirovio.driver.ui.home.activity.MyMessageActivity;
import com.prirovio.driver.ui.home.activity.MyTripActivity;
import com.prirovio.driver.ui.home.activity.MyWalletNewActivity;
import com.prirovio.driver.ui.home.activity.SeleteCityActivity;
import com.prirovio.driver.ui.login.LoginActivity;
import com.prirovio.driver.ui.login.entity.LoginResult;
import com.prirovio.driver.ui.webview.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest {

    /**
     * Paired by index with ACCOUNT_SCREENS: entry i must open screen i, so both arrays keep the
     * same order and length, five each.
     */
    private static final int[] ACCOUNT_ENTRIES = {R.id.id_my_trip_ll, R.id.id_wallet_ll, R.id.id_coupon_ll,
            R.id.id_invitation_ll, R.id.id_message_ll};
    private static final Class<?>[] ACCOUNT_SCREENS = {MyTripActivity.class, MyWalletNewActivity.class,
            MyCouponActivity.class, MyInvitationActivity.class, MyMessageActivity.class};

    private ActivityController<HomeActivity> home;

    @After
    public void closeHome() {
        home.destroy();
    }

    private void startHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
    }

    private View view(int id) {
        return home.get().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Clicks the view and answers the screen it opened (null if none). */
    private Intent open(int id) {
        // Only the head of the queue is taken; a click that starts two screens leaves the second
        // one queued for the caller to check.
        TestSupport.click(view(id));
        return shadowOf(home.get()).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Throws NullPointerException when no screen was started, so callers pass only intents
        // they expect.
        return intent.getComponent().getClassName();
    }

    private DrawerLayout drawer() {
        return (DrawerLayout) view(R.id.draw);
    }

    private void openDrawer() {
        // Clicking the mine row opens the drawer, and the slide has to run before isDrawerOpen
        // reports it.
        TestSupport.click(view(R.id.id_mine_rl));
        slide();
        assertTrue(drawer().isDrawerOpen(Gravity.LEFT));
    }

    /** Lets the drawer's slide run: it moves a step on each frame the screen draws. */
    private void slide() {
        View screen = home.get().getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Fifty rounds of 20 ms move the clock one second, drawing a frame into the bitmap on each
        // round; the final idle runs whatever the last frame posted.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            screen.draw(new Canvas(frame));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLoggedOutDrawerAsksForLoginAndOffersThePublicEntries() throws Exception {
        startHome();
        // Logged out, the header asks for login and both logout rows are gone.
        assertEquals("请登录", text(R.id.id_name_tv));
        assertEquals(View.GONE, view(R.id.id_logout_ll).getVisibility());
        assertEquals(View.GONE, view(R.id.id_logout_cancel_ll).getVisibility());
        openDrawer();
        assertEquals(LoginActivity.class.getName(), screen(open(R.id.id_account_head_im)));
        // The head click also closes the drawer, which shows only after the slide has run.
        slide();
        assertFalse(drawer().isDrawerOpen(Gravity.LEFT));
        // Each account entry sends a logged-out user to login, and nothing else is started.
        for (int entry : ACCOUNT_ENTRIES) {
            assertEquals(LoginActivity.class.getName(), screen(open(entry)));
            assertNull(shadowOf(home.get()).getNextStartedActivity());
        }

        assertEquals(HelpAndFeedBackActivity.class.getName(), screen(open(R.id.id_help_and_feedback_ll)));
        assertEquals(AboutUsActivity.class.getName(), screen(open(R.id.id_about_us_ll)));
        // Customer service hands the system a dial intent with the service number rather than
        // placing a call.
        Intent call = open(R.id.id_customer_service_ll);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:01000000000", call.getDataString());
        Intent agreement = open(R.id.id_user_agreement_ll);
        assertEquals(WebViewActivity.class.getName(), screen(agreement));
        assertEquals("用户协议", agreement.getStringExtra("web_title"));
        assertEquals("http://app.taxi.example/Agreement/explanations/service_agreement.html", agreement.getStringExtra("web_url"));
        Intent privacy = open(R.id.id_user_privacy_ll);
        assertEquals("用户隐私", privacy.getStringExtra("web_title"));
        assertEquals("http://app.taxi.example/web/falv.html", privacy.getStringExtra("web_url"));
        // Clearing the cache starts no screen and only shows its toast.
        assertNull(open(R.id.id_clear_cache_ll));
        assertEquals("清除缓存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoggedInDrawerShowsTheDriverAndOpensTheAccountEntries() throws Exception {
        TestSupport.loginNewDriver(true);
        startHome();
        assertEquals("Wang Wu", text(R.id.id_name_tv));
        assertEquals(View.VISIBLE, view(R.id.id_logout_ll).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.id_logout_cancel_ll).getVisibility());
        // Logged in, the head click starts nothing.
        assertNull(open(R.id.id_account_head_im));
        for (int i = 0; i < ACCOUNT_ENTRIES.length; i++) {
            assertEquals(ACCOUNT_SCREENS[i].getName(), screen(open(ACCOUNT_ENTRIES[i])));
            assertNull(shadowOf(home.get()).getNextStartedActivity());
        }
    }

    @Test
    public void aDriverNotAuthenticatedIsShownByPhoneAndAlsoSentToAuthentication() throws Exception {
        LoginResult login = TestSupport.loginNewDriver(false);
        startHome();
        String phone = login.getData().getPhone();
        // The name falls back to the masked phone: the first three digits, four stars, then
        // everything from index 7, so 13800138000 shows as 138****8000.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(R.id.id_name_tv));
        // The last screen started comes first.
        assertEquals(DriverAuthActivity.class.getName(), screen(open(R.id.id_my_trip_ll)));
        assertEquals(MyTripActivity.class.getName(), screen(shadowOf(home.get()).getNextStartedActivity()));
    }

    @Test
    public void logoutFromTheOpenDrawerClosesItAndResetsHome() throws Exception {
        LoginResult login = TestSupport.loginNewDriver(true);
        // State 2 is set at the server and in the cached login before home starts, so home opens
        // in that state, with the button showing "正在抢单".
        TestSupport.answer(ParamsApi.requestDriverstateedit(login.getData().getId() + "", "1", "2"));
        login.getData().setState(2);
        CacheUtilsObject.getObjectCache().add("login_data", login);
        startHome();
        assertEquals("正在抢单", ((Button) view(R.id.id_order_start_end_bt)).getText().toString());
        openDrawer();

        // Logout starts nothing and clears the cached login at once, without waiting.
        assertNull(open(R.id.id_logout_ll));
        assertNull(CacheUtilsObject.getObjectCache().get("login_data"));
        slide();
        assertFalse(drawer().isDrawerOpen(Gravity.LEFT));
        // Home is reset: the order button shows its not-started text and the first explanation row
        // is visible again.
        assertEquals("未开始抢单", ((Button) view(R.id.id_order_start_end_bt)).getText().toString());
        assertTrue(view(R.id.rob_explain_ll_one).isShown());

        openDrawer();
        assertEquals("请登录", text(R.id.id_name_tv));
        assertEquals(View.GONE, view(R.id.id_logout_ll).getVisibility());
        // Logged out again, the order button now sends the user to login.
        assertEquals(LoginActivity.class.getName(), screen(open(R.id.id_order_start_end_bt)));
    }

    @Test
    public void accountCancellationRemovesTheDriverAtTheServerThenLogsOut() throws Exception {
        LoginResult login = TestSupport.loginNewDriver(false);
        startHome();
        openDrawer();
        // Every click on home sends a driver not authenticated to authentication; cancelling does not.
        assertEquals(DriverAuthActivity.class.getName(), screen(shadowOf(home.get()).getNextStartedActivity()));
        assertNull(open(R.id.id_logout_cancel_ll));
        // Cancellation waits on the server, so the test polls until the cached login is cleared.
        TestSupport.waitFor(() -> CacheUtilsObject.getObjectCache().get("login_data") == null);
        // The server no longer holds the driver's phone, and a login with that phone is refused
        // with code "400".
        assertNull(TestSupport.server().driverValue(login.getData().getId(), "phone"));
        assertEquals("400", TestSupport.answer(ParamsApi.requestDriverlogin(login.getData().getPhone(), "secret1")).getCode());
        slide();
        assertFalse(drawer().isDrawerOpen(Gravity.LEFT));
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    @Test
    public void theLocationRowOpensTheCityPickerAndTheNoticeOpensSharing() throws Exception {
        startHome();
        Intent pick = open(R.id.id_location_ll);
        assertEquals(SeleteCityActivity.class.getName(), screen(pick));
        // The notice row opens the web view in sharing mode, marked by a true "web_share" extra.
        Intent share = open(R.id.id_message_brodcast_rl);
        assertEquals(WebViewActivity.class.getName(), screen(share));
        assertEquals("分享", share.getStringExtra("web_title"));
        assertTrue(share.getBooleanExtra("web_share", false));

        // The picker's intent is built into a real SeleteCityActivity; populateItems makes the
        // ListView create its rows so getChildAt returns views.
        ActivityController<SeleteCityActivity> cities = Robolectric.buildActivity(SeleteCityActivity.class, pick).setup();
        ListView list = cities.get().findViewById(R.id.id_city_lv);
        shadowOf(list).populateItems();
        // The list holds eight entries with "上海" in row 1, and clicking an entry finishes the
        // picker.
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("上海", ((TextView) list.getChildAt(1).findViewById(R.id.tvCity)).getText().toString());
        shadowOf(list).performItemClick(1);
        assertTrue(cities.get().isFinishing());
        cities.destroy();
    }
}
