/*
 * Robolectric tests of the launcher splash screen. launch() resolves the launcher intent through
 * the package manager, checks that SplashActivity is its only match, and builds that activity
 * through setup(). idleSeconds then moves the main looper's clock forward so the countdown's
 * posted ticks run. With all permissions granted, the countdown opens HomeActivity after five
 * seconds, or the skip area opens it at once. Without them, a settings prompt appears and no
 * countdown starts. Permissions must be granted before launch(), because the permission request
 * happens during setup.
 */
package com.prirovio.driver;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.prirovio.driver.ui.home.activity.HomeActivity;
import com.prirovio.driver.ui.splash.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Granting all of these before launch() is what lets SplashActivity count down; with none
     * granted it asks for them instead, as the third test shows.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Asserts that the manifest declares exactly one launcher activity in this package and that it
     * is SplashActivity. A manifest change that breaks app start-up therefore fails here.
     */
    private ActivityController<SplashActivity> launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        assertEquals(1, found.size());
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);
        // setClassName makes the intent explicit with the resolved name, so the activity is built
        // from the same intent the launcher would send.
        return Robolectric.buildActivity(SplashActivity.class, intent.setClassName(app, found.get(0).activityInfo.name)).setup();
    }

    /**
     * Runs every main-looper task that falls due within the given number of seconds, moving the
     * looper's clock by that span.
     */
    private static void idleSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void theLauncherCountsFiveSecondsDownToHome() throws Exception {
        // Started because this test goes on to set up HomeActivity; TestSupport points the
        // driver.server property at the server's port.
        TestSupport.startServer();
        shadowOf(app).grantPermissions(PERMISSIONS);
        ActivityController<SplashActivity> splash = launch();
        TextView countdown = splash.get().findViewById(R.id.id_countdown_tv);
        idleSeconds(1);
        // Reads the count after one second by stripping the label's prefix, for example "跳过 4"
        // gives 4, so the next check expects "跳过 2".
        int left = Integer.parseInt(countdown.getText().toString().replace("跳过 ", ""));
        idleSeconds(2);
        // Two more seconds must lower the count by exactly two, which pins one tick per second.
        assertEquals("跳过 " + (left - 2), countdown.getText().toString());
        idleSeconds(1);
        // At four seconds nothing has started, and at five HomeActivity has; together these fix
        // the countdown at five seconds.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        idleSeconds(1);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Builds HomeActivity from the intent the splash started and checks its first state: the
        // start/end button's label and a visible explanation row.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        assertEquals("未开始抢单", ((Button) home.get().findViewById(R.id.id_order_start_end_bt)).getText().toString());
        assertTrue(home.get().findViewById(R.id.rob_explain_ll_one).isShown());
        home.destroy();
        splash.destroy();
    }

    @Test
    public void skipGoesHomeAtOnceAndTheCountdownStops() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        ActivityController<SplashActivity> splash = launch();
        // TestSupport.click resets ButterKnife's debounce flag before clicking, so the click
        // registers even if an earlier test left the flag off.
        TestSupport.click(splash.get().findViewById(R.id.id_count_time_rl));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // Six seconds is past the whole countdown. A null here shows the timer was stopped, since
        // a running one would start HomeActivity a second time.
        idleSeconds(6);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.destroy();
    }

    @Test
    public void refusedPermissionsShowTheSettingsPromptAndNoCountdown() throws Exception {
        // No permissions are granted, so setup makes the activity request them and show its
        // prompt.
        ActivityController<SplashActivity> splash = launch();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Robolectric records requestPermissions as a started activity with this action;
        // getNextStartedActivity consumes it, so the next call sees only later starts.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash.get()).getNextStartedActivity().getAction());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the positive button posted before the settings intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The "package:" URI names this app, so the details page opened is this app's own.
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
        idleSeconds(6);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        // Neither an activity start nor finishing after six seconds shows that no countdown was
        // set going.
        assertFalse(splash.get().isFinishing());
        // The skip area still opens HomeActivity even though no countdown is running.
        TestSupport.click(splash.get().findViewById(R.id.id_count_time_rl));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        splash.destroy();
    }
}
