/*
 * Tests the screens reached from the home drawer's secondary entries: coupons, invitations, about
 * us, and help with its web page and feedback form. Screens that need a driver read the login kept
 * in the object cache under "login_data", put there directly or through
 * TestSupport.loginNewDriver. Their data comes from the test server that TestSupport starts. Photo
 * feedback is driven by answering the activity's started-for-result intents through
 * ShadowActivity, with a JPEG written to temp.jpg in external storage before the crop is answered.
 * Text and click helpers are shared with MyTripActivityTest and WalletTest.
 */
package com.prirovio.driver;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.home.activity.AboutUsActivity;
import com.prirovio.driver.ui.home.activity.FeedBackActivity;
import com.prirovio.driver.ui.home.activity.HelpAndFeedBackActivity;
import com.prirovio.driver.ui.home.activity.MyCouponActivity;
import com.prirovio.driver.ui.home.activity.MyInvitationActivity;
import com.prirovio.driver.ui.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerPagesTest {

    @Test
    public void theCouponsShowAfterTheirDelayWithTheEmptyTextSet() {
        // The empty text is set during create, before any coupon arrives, so it can be read
        // straight after setup.
        ActivityController<MyCouponActivity> controller = Robolectric.buildActivity(MyCouponActivity.class).setup();
        Activity screen = controller.get();
        assertEquals("暂时没有优惠券哦～", text(screen, R.id.id_page_empty_tv));
        // Advancing the clock two seconds runs the delayed load; only after it does the adapter
        // hold the asserted 11 items and the loading dialog stop showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView recycler = screen.findViewById(R.id.recyclerView_test_base_recyclerView_adapter);
        assertEquals(11, recycler.getAdapter().getItemCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        controller.destroy();
    }

    @Test
    public void theInvitedDriversAreListedEvenAfterLeavingAndADriverWhoInvitedNoneSeesTheEmptyState() throws Exception {
        TestSupport.startServer();
        TestSupport.register("13800138000", "inviter1");
        // The server's login answer is cached as "login_data", which is where the screen finds the
        // current driver, so no login screen is involved.
        CacheUtilsObject.getObjectCache().add("login_data", TestSupport.answer(ParamsApi.requestDriverlogin("13800138000", "inviter1")));
        ActivityController<MyInvitationActivity> inviter = Robolectric.buildActivity(MyInvitationActivity.class).setup();
        RecyclerView recycler = inviter.get().findViewById(R.id.recyclerView_test_base_recyclerView_adapter);
        // The list fills asynchronously, so the test polls until the first row is bound before
        // reading it.
        TestSupport.waitFor(() -> recycler.findViewHolderForAdapterPosition(0) != null);
        View row = recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("赵强", MyTripActivityTest.text(row, R.id.id_driver_name_tv));
        assertEquals("13700000001", MyTripActivityTest.text(row, R.id.id_driver_phone_tv));
        // Pulled up at the end of the full list, the load-more ends at once and the list goes back.
        TestSupport.waitFor(() -> recycler.getAdapter().getItemCount() == 10);
        // Scrolling 100000 pixels goes far past any content, so the list is pulled up at its end
        // and its load-more begins.
        recycler.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, recycler.getTop());
        inviter.destroy();

        // The driver leaves before the answers come (the server answers no one while the test holds
        // it): they fill the closed screen's list and the header settles, crashing nothing.
        ActivityController<MyInvitationActivity> left;
        // The server's lock is held from building through destroying, so every request the screen
        // sends is still unanswered when it is destroyed; the answers come only after the block
        // exits.
        synchronized (TestSupport.server()) {
            left = Robolectric.buildActivity(MyInvitationActivity.class).setup().destroy();
        }
        RecyclerView closed = left.get().findViewById(R.id.recyclerView_test_base_recyclerView_adapter);
        // The destroyed screen's adapter still fills once the answers arrive.
        TestSupport.waitFor(() -> closed.getAdapter().getItemCount() > 0);
        // The extra second of clock lets the header's posted work run; getting to the next step
        // means none of it threw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // A fresh driver replaces the cached login; since this driver has invited no one, the
        // empty layout appears, and only asynchronously.
        TestSupport.loginNewDriver(false);
        ActivityController<MyInvitationActivity> none = Robolectric.buildActivity(MyInvitationActivity.class).setup();
        View empty = none.get().findViewById(R.id.id_empty_rl);
        TestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂时没有邀请人", text(none.get(), R.id.id_page_empty_tv));
        none.destroy();
    }

    @Test
    public void aboutUsShowsTheServersText() throws Exception {
        TestSupport.startServer();
        ActivityController<AboutUsActivity> controller = Robolectric.buildActivity(AboutUsActivity.class).setup();
        // The expected text is fetched with the same request the screen sends, so the assertion
        // follows whatever the server holds.
        String about = TestSupport.answer(ParamsApi.requestAboutinfo()).getData();
        TestSupport.waitFor(() -> about.equals(text(controller.get(), R.id.id_about_us_tv)));
        assertEquals("关于我们", text(controller.get(), R.id.id_title_tv));
        controller.destroy();
    }

    @Test
    public void anExplanationOpensItsWebPageAndFeedbackWithAPhotoIsSent() throws Exception {
        TestSupport.loginNewDriver(false);
        ActivityController<HelpAndFeedBackActivity> help = Robolectric.buildActivity(HelpAndFeedBackActivity.class).setup();
        // The cost explanation row starts the web view; that intent is built into a real
        // WebViewActivity to check the title it shows and the page address it was given.
        WalletTest.click(help.get().findViewById(R.id.id_cost_explanation_rl));
        Intent page = shadowOf(help.get()).getNextStartedActivity();
        ActivityController<WebViewActivity> web = Robolectric.buildActivity(WebViewActivity.class, page).setup();
        assertEquals("计费说明", text(web.get(), R.id.id_title_tv));
        assertTrue(page.getStringExtra("web_url").endsWith("/costRule"));
        web.destroy();

        WalletTest.click(help.get().findViewById(R.id.id_feedback_rl));
        Intent form = shadowOf(help.get()).getNextStartedActivity();
        ActivityController<FeedBackActivity> feedback = Robolectric.buildActivity(FeedBackActivity.class, form).setup();
        FeedBackActivity screen = feedback.get();
        // Submitting with no text is refused with a toast before anything is sent.
        WalletTest.click(screen.findViewById(R.id.id_login_bt));
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());

        // Storage and camera permissions are granted before the photo slot is touched, so the
        // album choice goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        WalletTest.click(screen.findViewById(R.id.id_feedback_im_one_rl));
        WalletTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.id_pictures_ll));
        ShadowActivity shadow = shadowOf(screen);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // The album answers with a content Uri, and the activity then asks for a crop of it.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop is answered with an empty intent, so the photo the slot shows has to come from
        // this file; a 40x40 JPEG is written there first.
        File cropped = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", cropped);
        ImageView photo = screen.findViewById(R.id.id_feedback_one_im);
        assertNull(photo.getDrawable());
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The photo is set asynchronously after the crop answer, so the test polls for a drawable.
        TestSupport.waitFor(() -> photo.getDrawable() != null);

        // A second photo for the same slot replaces the first.
        WalletTest.click(screen.findViewById(R.id.id_feedback_im_one_rl));
        WalletTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.id_pictures_ll));
        // The album and crop answers are given back to back; temp.jpg still holds the earlier
        // image.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/8")));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        // The latest dialog closing marks the end of handling the second photo.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // imgList is private, so it is read by reflection; a size of 1 shows the second photo
        // replaced the first rather than being added, and renaming the field makes
        // getDeclaredField throw NoSuchFieldException.
        Field photos = FeedBackActivity.class.getDeclaredField("imgList");
        photos.setAccessible(true);
        assertEquals(1, ((List<?>) photos.get(screen)).size());
        // A cancelled capture for another slot crops nothing, though the file holds the last photo.
        WalletTest.click(screen.findViewById(R.id.id_feedback_im_two_rl));
        WalletTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.id_camera_ll));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Drains every remaining for-result request until the queue answers null, checking that
        // none of them is a crop.
        for (ShadowActivity.IntentForResult next; (next = shadow.getNextStartedActivityForResult()) != null; ) {
            assertNotEquals("com.android.camera.action.CROP", next.intent.getAction());
        }

        ((TextView) screen.findViewById(R.id.feedback_content_et)).setText("车内空调不制冷");
        WalletTest.click(screen.findViewById(R.id.id_login_bt));
        // The send is asynchronous: the thanks toast is awaited, then another second of clock lets
        // the screen finish itself.
        TestSupport.waitFor(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
        feedback.destroy();
        help.destroy();
    }

    /**
     * Reads a TextView's text by id through MyTripActivityTest's helper, searching from the
     * window's decor view.
     */
    private static String text(Activity screen, int id) {
        return MyTripActivityTest.text(screen.getWindow().getDecorView(), id);
    }
}
