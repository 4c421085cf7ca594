/*
 * Robolectric tests of the home screen's grab-order switch and of the location uploads that it and
 * the location buttons start. Each test logs in a new driver through TestSupport, builds
 * HomeActivity, and drives it with clicks and with GPS fixes fed to the shadow LocationManager. It
 * then checks the button, the cached login and the driver record the server keeps. Location
 * permission is granted before every test, and teardown destroys the activity unless the test
 * already did.
 */
package com.prirovio.driver;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Button;

import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;
import com.prirovio.driver.ui.authentication.activity.DriverAuthActivity;
import com.prirovio.driver.ui.home.activity.HomeActivity;
import com.prirovio.driver.ui.home.dialog.AddressTypeDialog;
import com.prirovio.driver.ui.login.entity.LoginResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeGrabbingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<HomeActivity> home;

    @Before
    public void grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void closeHome() {
        // The location-button test destroys home itself to check that uploads stop, so teardown
        // skips an activity that is already destroyed.
        if (!home.get().isDestroyed()) {
            home.destroy();
        }
    }

    private Button grabButton() {
        return home.get().findViewById(R.id.id_order_start_end_bt);
    }

    private static int cachedState() {
        // State of the driver cached under login_data; the tests expect 2 while grabbing is on and
        // 1 while it is off, matching the server's state column.
        return ((LoginResult) CacheUtilsObject.getObjectCache().get("login_data")).getData().getState();
    }

    /** A GPS fix, two seconds after the one before (the client asks for one every two seconds). */
    private void fix(double lat, double lng) {
        // Idling first runs anything scheduled on the main looper and moves the shadow clock, so
        // each fix carries later time stamps than the one before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void settle() throws Exception {
        // Waits half a second of wall time so a background upload has a chance to happen before a
        // test asserts that a value did not change.
        long end = System.currentTimeMillis() + 500;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void grabbingIsSwitchedOnThroughTheAddressDialogAndOff() throws Exception {
        // true gives an authenticated driver; the refusal test below passes false.
        final int id = TestSupport.loginNewDriver(true).getData().getId();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals("未开始抢单", grabButton().getText().toString());

        TestSupport.click(grabButton());
        // Turning grabbing on first asks for an address type in this dialog.
        AddressTypeDialog dialog = (AddressTypeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // This option is the one that yields address_type 2 on the server below.
        TestSupport.click(dialog.findViewById(R.id.id_pictures_ll));
        assertFalse(dialog.isShowing());
        TestSupport.waitFor(() -> "正在抢单".equals(grabButton().getText().toString()));
        assertTrue(home.get().findViewById(R.id.rob_explain_ll_two).isShown());
        assertFalse(home.get().findViewById(R.id.rob_explain_ll_one).isShown());
        assertEquals(2, cachedState());
        assertEquals("2", TestSupport.server().driverValue(id, "state"));
        assertEquals("2", TestSupport.server().driverValue(id, "address_type"));

        // The first fix after switching on is uploaded as the driver's address, then location stops.
        fix(39.9, 116.4);
        // The fix just sent is written as the address; the next one, 0.001 degree of latitude
        // (about 111 m) further north, must leave it unchanged after settling.
        TestSupport.waitFor(() -> "39.9,116.4".equals(TestSupport.server().driverValue(id, "address")));
        fix(39.901, 116.4);
        settle();
        assertEquals("39.9,116.4", TestSupport.server().driverValue(id, "address"));

        TestSupport.click(grabButton());
        // Switching off shows no new dialog: the latest one is still the address dialog, already
        // dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.waitFor(() -> "未开始抢单".equals(grabButton().getText().toString()));
        assertTrue(home.get().findViewById(R.id.rob_explain_ll_one).isShown());
        assertEquals(1, cachedState());
        assertEquals("1", TestSupport.server().driverValue(id, "state"));
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    @Test
    public void grabbingIsRefusedForADriverNotAuthenticated() throws Exception {
        final int id = TestSupport.loginNewDriver(false).getData().getId();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestSupport.click(grabButton());
        // For a driver without authentication the click at once starts DriverAuthActivity, and the
        // address dialog still opens.
        assertEquals(DriverAuthActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());

        // Picking an option then ends in a toast and a second start of the authentication screen,
        // with state left at 1 in the cache and on the server.
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.id_camera_ll));
        TestSupport.waitFor(() -> "请先完成司机认证".equals(ShadowToast.getTextOfLatestToast()));
        Intent auth = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(DriverAuthActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("未开始抢单", grabButton().getText().toString());
        assertEquals(1, cachedState());
        assertEquals("1", TestSupport.server().driverValue(id, "state"));
        fix(39.9, 116.4);
        settle();
        // An address still empty after a fix shows that no location upload was started.
        assertEquals("", TestSupport.server().driverValue(id, "address"));
    }

    @Test
    public void theLocationButtonsUploadEachMoveButNotAJumpOrAStandstill() throws Exception {
        final int id = TestSupport.loginNewDriver(true).getData().getId();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestSupport.click(home.get().findViewById(R.id.id_location_bu));
        // The first fix after the button only sets a starting point and is not uploaded.
        fix(39.9, 116.4);
        settle();
        assertEquals("", TestSupport.server().driverValue(id, "address"));
        // 0.001 degree of latitude, about 111 m, counts as a move and is uploaded.
        fix(39.901, 116.4);
        TestSupport.waitFor(() -> "39.901,116.4".equals(TestSupport.server().driverValue(id, "address")));
        // A jump of 0.049 degree, about 5.4 km, is not uploaded.
        fix(39.95, 116.4);
        settle();
        assertEquals("39.901,116.4", TestSupport.server().driverValue(id, "address"));
        // Another 0.001 degree step is uploaded, so it was measured from the skipped jump's point,
        // not from the last upload.
        fix(39.951, 116.4);
        TestSupport.waitFor(() -> "39.951,116.4".equals(TestSupport.server().driverValue(id, "address")));

        // The cancel button stops the uploads, so the next 0.001 degree step is not sent.
        TestSupport.click(home.get().findViewById(R.id.id_cancel_location_bu));
        fix(39.952, 116.4);
        settle();
        assertEquals("39.951,116.4", TestSupport.server().driverValue(id, "address"));

        // Leaving home releases its location client: a later fix uploads nothing.
        TestSupport.click(home.get().findViewById(R.id.id_location_bu));
        fix(39.953, 116.4);
        TestSupport.waitFor(() -> "39.953,116.4".equals(TestSupport.server().driverValue(id, "address")));
        home.destroy();
        fix(39.954, 116.4);
        settle();
        assertEquals("39.953,116.4", TestSupport.server().driverValue(id, "address"));
    }
}
