/*
 * Drives DriverAuthActivity against the test server, which is started before each test. The first
 * test caches a newly registered driver's login and fills in the name and ID number. It uploads
 * all six document photos and the car photos through the chooser dialog, then submits. It then
 * checks the cached flags and that a fresh login finishes with result code 8977 without starting
 * another screen. The second test checks the submit checks in their order and what a camera choice
 * does without the camera permission. uploadPhoto answers the activity's camera or album request
 * the way each source does and waits for the upload toast.
 */
package com.prirovio.driver;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import com.cheers.okhttplibrary.utils.cache.CacheUtils;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.authentication.activity.DriverAuthActivity;
import com.prirovio.driver.ui.login.LoginActivity;
import com.prirovio.driver.ui.login.entity.LoginResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import static com.prirovio.driver.TestSupport.answer;
import static com.prirovio.driver.TestSupport.click;
import static com.prirovio.driver.TestSupport.newPhone;
import static com.prirovio.driver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Driver authentication: each document photo from camera or album, uploaded, then submitted. */
@RunWith(RobolectricTestRunner.class)
public class DriverAuthTest {

    /**
     * Only the first test grants these; the second leaves them ungranted, so its camera choice
     * turns into a permission request.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void authenticationSubmittedWithItsPhotos() throws Exception {
        String phone = newPhone();
        // Registration must answer code "200"; the login answer is then cached as "login_data" for
        // the screen to read.
        assertEquals("200", TestSupport.register(phone, "secret1").getCode());
        CacheUtilsObject.getObjectCache().add("login_data", answer(ParamsApi.requestDriverlogin(phone, "secret1")));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
        ActivityController<DriverAuthActivity> auth = Robolectric.buildActivity(DriverAuthActivity.class).setup();
        DriverAuthActivity activity = auth.get();
        ((EditText) activity.findViewById(R.id.id_driver_real_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.id_driver_real_idcard)).setText("110101199001011234");
        int[] documents = {R.id.id_auth_identity_card_top_ll, R.id.id_auth_identity_card_bottom_rl, R.id.id_driver_license_rl,
                R.id.id_drivinglicense_rl, R.id.id_head_and_card_rl, R.id.id_body_car_card_rl};
        // Even indexes go through the camera and odd ones through the album, so each source
        // handles three documents.
        for (int i = 0; i < documents.length; i++) {
            uploadPhoto(activity, documents[i], i % 2 == 0);
        }
        click(activity.findViewById(R.id.id_driver_auth_bt));
        // All six documents are in, yet submitting is refused until a car photo is uploaded.
        assertEquals("请上传车辆图片", ShadowToast.getTextOfLatestToast());
        uploadPhoto(activity, R.id.id_car_bg_im_one, false);

        // A cancelled capture uploads nothing, though the camera's file still holds an earlier photo.
        click(activity.findViewById(R.id.id_car_bg_im_two));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.id_camera_ll));
        Dialog chooser = ShadowDialog.getLatestDialog();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // The chooser still being the latest dialog shows that cancelling opened no further
        // dialog.
        assertSame(chooser, ShadowDialog.getLatestDialog());
        // A new photo for a car slot replaces its earlier one.
        uploadPhoto(activity, R.id.id_car_bg_im_one, true);
        // carurllist is private and read by reflection; one entry after two uploads to the same
        // slot shows the second replaced the first.
        Field cars = DriverAuthActivity.class.getDeclaredField("carurllist");
        cars.setAccessible(true);
        assertEquals(1, ((List<?>) cars.get(activity)).size());

        click(activity.findViewById(R.id.id_driver_auth_bt));
        waitFor(() -> "认证资料提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit sets the cached driverauthtype flag and rewrites the cached login
        // with is_authentication 1.
        assertTrue(CacheUtils.getInstance().getBoolean("driverauthtype", false));
        assertEquals(1, ((LoginResult) CacheUtilsObject.getObjectCache().get("login_data")).getData().getIs_authentication());
        // The screen finishes itself on a delay, so the clock is moved a second before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        auth.destroy();
        // Emptying the started-activity queue leaves nothing from this screen behind.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the camera and album intents asked for above
        }

        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.id_phone_edit)).setText(phone);
        ((EditText) login.get().findViewById(R.id.id_screit_edit)).setText("secret1");
        click(login.get().findViewById(R.id.id_login_bt));
        // The login completes asynchronously; polling isFinishing waits until the screen closes.
        waitFor(login.get()::isFinishing);
        // For this now-authenticated driver the login ends with result code 8977 and starts no
        // screen.
        assertEquals(8977, shadowOf(login.get()).getResultCode());
        assertNull(shadowOf(login.get()).getNextStartedActivity());
        login.destroy();
    }

    @Test
    public void submitChecksAndDeniedPermissions() throws Exception {
        ActivityController<DriverAuthActivity> auth = Robolectric.buildActivity(DriverAuthActivity.class).setup();
        DriverAuthActivity activity = auth.get();
        // Each click shows only the first unmet check: name, then ID number, then the document
        // photos.
        click(activity.findViewById(R.id.id_driver_auth_bt));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.id_driver_real_name)).setText("张三");
        click(activity.findViewById(R.id.id_driver_auth_bt));
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.id_driver_real_idcard)).setText("110101199001011234");
        click(activity.findViewById(R.id.id_driver_auth_bt));
        assertEquals("有未上次的图片,请检查", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.id_driver_license_rl));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.id_camera_ll));
        // Robolectric records the permission request as an activity started for a result with this
        // action; no camera intent follows it, and an alert dialog has been created.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        auth.destroy();
    }

    /** Picks a photo for one view the way the camera (writing to EXTRA_OUTPUT) or the album (a picked Uri) answers. */
    private static void uploadPhoto(Activity activity, int view, boolean camera) throws Exception {
        // Clicking the view opens the chooser dialog; the row clicked in it selects camera or
        // album.
        click(activity.findViewById(view));
        click(ShadowDialog.getLatestDialog().findViewById(camera ? R.id.id_camera_ll : R.id.id_pictures_ll));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Intent answer = null;
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
            // The camera writes to the Uri the activity put in EXTRA_OUTPUT and returns no data,
            // so the test writes the image at that path and answers with null.
            Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            writeImage(new File(output.getPath()));
        } else {
            assertEquals(Intent.ACTION_PICK, request.intent.getAction());
            // The album answers with the Uri of the chosen file, so a temp JPEG is written and its
            // file Uri returned.
            File picked = File.createTempFile("album", ".jpg");
            writeImage(picked);
            answer = new Intent().setData(Uri.fromFile(picked));
        }
        // Resetting toasts keeps an earlier "上传成功" from satisfying the wait below before this
        // upload has ended.
        ShadowToast.reset();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void writeImage(File file) throws Exception {
        // A 64x48 image with a filled rectangle gives a valid JPEG with some content.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillRect(8, 8, 32, 24);
        // ImageIO.write returns false when no writer exists for the format, so the assertion
        // catches an image that was never written.
        assertTrue(ImageIO.write(image, "jpg", file));
    }
}
