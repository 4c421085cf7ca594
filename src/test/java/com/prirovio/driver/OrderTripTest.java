/*
 * Robolectric tests of orders pushed through JPush broadcasts: grabbed and driven to the end,
 * cancelled by the driver or the passenger, taken by another driver, or routed from the order
 * screen. setUp starts the server, logs in a driver with grabbing on and starts HomeActivity.
 * Every screen opened goes through start, whose controller list tearDown destroys in reverse. A
 * push is sent with push, the screen it opens is read with started and built with start, and
 * pushOrder bundles these and waits for the order details.
 */
package com.prirovio.driver;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.chat.activity.ChatActivity;
import com.prirovio.driver.ui.fee.activity.CalculateCostRuleActivity;
import com.prirovio.driver.ui.fee.activity.EndTripDetailActivity;
import com.prirovio.driver.ui.fee.activity.FeeDetailActivity;
import com.prirovio.driver.ui.home.activity.HomeActivity;
import com.prirovio.driver.ui.home.activity.OrderMessageActivity;
import com.prirovio.driver.ui.home.activity.OrderWaittingActivity;
import com.prirovio.driver.ui.home.activity.TravelCancelActivity;
import com.prirovio.driver.ui.home.activity.TravelCancelSuccessActivity;
import com.prirovio.driver.ui.home.dialog.OrderRobbedOverDialog;
import com.prirovio.driver.ui.login.LoginActivity;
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
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static android.os.Looper.getMainLooper;
import static com.prirovio.driver.TestSupport.answer;
import static com.prirovio.driver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Orders pushed, grabbed and driven to their end or cancelled, with home's trip panels, against the stand-in
 * server. Each trip test takes its own seed order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTripTest {

    /**
     * Controllers in the order their screens were started; close removes one early, and tearDown
     * destroys the rest newest first.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private Application app;
    private LoginResult driver;
    /**
     * The home screen every test starts with; its trip panels are checked after each step.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        driver = TestSupport.loginGrabbingDriver();
        home = start(HomeActivity.class, null);
    }

    @After
    public void tearDown() {
        // Pending main-looper work runs before any screen is destroyed.
        shadowOf(getMainLooper()).idle();
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).destroy();
        }
    }

    @Test
    public void aPushedOrderGrabbedIsDrivenToItsEndWithTheServersFare() throws Exception {
        OrderMessageActivity order = pushOrder("T20240501004");
        // The order screen shows the passenger, price, start site and masked phone from the
        // order's details.
        assertEquals("陈静", text(order, R.id.id_passenfers_name_tv));
        assertEquals("15.00元", text(order, R.id.id_price_tv));
        assertEquals("平谷汽车站", text(order, R.id.id_start_site_tv));
        assertEquals("139****5604", text(order, R.id.id_phone_tv));
        grab(order);

        // After the grab, home swaps the grab button for the passenger panel, with the price and a
        // distance given to one decimal.
        assertEquals(View.VISIBLE, home.findViewById(R.id.id_passenfers_ll).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.id_order_start_end_bt).getVisibility());
        assertEquals("15.00", text(home, R.id.id_price_tv));
        assertTrue(text(home, R.id.id_distance_tv).matches("\\d+\\.\\d"));
        List<Marker> route = map().getMapScreenMarkers();
        // Exactly two route markers, checked by the first one's latitude and the second one's
        // longitude.
        assertEquals(2, route.size());
        assertEquals(40.1420, route.get(0).getPosition().latitude, 1e-9);
        assertEquals(117.1302, route.get(1).getPosition().longitude, 1e-9);

        // Passenger on board: the passenger panel gives way to the destination panel.
        TestSupport.click(home.findViewById(R.id.id_passenger_get_car));
        waitFor(() -> home.findViewById(R.id.id_end_site_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.id_passenfers_ll).getVisibility());
        assertEquals("陈静", text(home, R.id.id_passenfer_name_end_tv));
        assertEquals("平谷体育馆", text(home, R.id.id_end_site_location_tv));

        // The first fix only sets the place, a fix that has not moved and a jump over 1 km count nothing, and
        // the next step is measured from the jump's point.
        LatLng a = new LatLng(40.1420, 117.1150);
        LatLng b = new LatLng(40.1447, 117.1150);
        LatLng c = new LatLng(40.1582, 117.1150);
        LatLng d = new LatLng(40.1600, 117.1150);
        // Worked distances: a to b is 0.0027 degree of latitude, about 300 m; b to c is 0.0135
        // degree, about 1.5 km, the jump; c to d is 0.0018 degree, about 200 m; the repeated a is
        // the standstill.
        for (LatLng at : new LatLng[]{a, a, b, c, d}) {
            fix(at);
        }
        // The expected mileage is a to b plus c to d, about 500 m, truncated to whole metres.
        long metres = (long) ((long) AMapUtils.calculateLineDistance(a, b) + AMapUtils.calculateLineDistance(c, d));

        TestSupport.click(home.findViewById(R.id.id_arrive_bt));
        // A one-element array lets the polling lambda hand back the intent it took.
        Intent[] end = new Intent[1];
        waitFor(() -> (end[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(EndTripDetailActivity.class.getName(), end[0].getComponent().getClassName());
        // Arriving also resets home to the grab button.
        assertEquals(View.GONE, home.findViewById(R.id.id_end_site_ll).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.id_order_start_end_bt).getVisibility());

        // The end screen's total is compared with what the server reports for the wallet, with the
        // yuan sign appended.
        String earned = answer(ParamsApi.requestDriverwalletinfo("" + driver.getData().getId())).getData();
        EndTripDetailActivity detail = start(EndTripDetailActivity.class, end[0]);
        assertEquals(earned + "元", text(detail, R.id.id_countprice_tv));
        // The mileage text ends with the metres in kilometres to two places in brackets; 500 m
        // gives 0.50.
        assertTrue(text(detail, R.id.id_mileageprice_dis_time_km_tv).endsWith(" (" + String.format("%.2f", metres / 1000.0) + "公里)"));
        TestSupport.click(detail.findViewById(R.id.id_calculate_cost_tv));
        started(CalculateCostRuleActivity.class);
    }

    @Test
    public void aTripCancelledWithAReasonEndsOnTheSuccessScreenAndHomeHasNoOrder() throws Exception {
        grab(pushOrder("T20240501005"));
        TestSupport.click(home.findViewById(R.id.id_passenger_no_get_car));
        // Passenger not on board opens the waiting screen.
        OrderWaittingActivity waiting = start(OrderWaittingActivity.class, started(OrderWaittingActivity.class));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds of idling advance its timer to 00:03.
        assertEquals("00:03", text(waiting, R.id.id_time_waiting_tv));

        TestSupport.click(waiting.findViewById(R.id.id_order_cancel_bt));
        TravelCancelActivity cancel = start(TravelCancelActivity.class, started(TravelCancelActivity.class));
        TestSupport.click(cancel.findViewById(R.id.id_submit_bt));
        // Submitting with no reason chosen only shows a toast.
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        TestSupport.click(cancel.findViewById(R.id.id_two_ll));
        TestSupport.click(cancel.findViewById(R.id.id_submit_bt));
        Dialog ask = ShadowDialog.getLatestDialog();
        // Backing out of the confirm dialog dismisses it and leaves the cancel screen open.
        TestSupport.click(ask.findViewById(R.id.dialog_cancel));
        assertFalse(ask.isShowing());
        // A server round trip passes before the check that the screen stayed open.
        answer(ParamsApi.requestDaytime());
        assertFalse(cancel.isFinishing());

        TestSupport.click(cancel.findViewById(R.id.id_submit_bt));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        // Confirming finishes both the cancel and the waiting screens and opens the success
        // screen.
        waitFor(cancel::isFinishing);
        assertEquals("行程已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(waiting.isFinishing());
        TravelCancelSuccessActivity success = start(TravelCancelSuccessActivity.class, started(TravelCancelSuccessActivity.class));
        assertHomeHasNoOrder();
        TestSupport.click(success.findViewById(R.id.id_confirm_bt));
        assertTrue(success.isFinishing());
    }

    @Test
    public void anOrderTakenByAnotherDriverClosesItsScreen() throws Exception {
        OrderMessageActivity order = pushOrder("T20240501006");
        // A robbed push closes the order screen that is open.
        push("robbed", null);
        assertTrue(order.isFinishing());
        close(order);

        order = pushOrder("T20240501006");
        LoginResult other = TestSupport.registerDriver();
        // Another driver takes the same seed order, for passenger 106, before this driver tries.
        answer(ParamsApi.requestGrabtravelorder("106", "" + other.getData().getId()));
        TestSupport.click(order.findViewById(R.id.id_rob_order_rl));
        // The grab now fails: the order panel is hidden, the robbed dialog is shown, and the
        // screen stays until that dialog's button is pressed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OrderRobbedOverDialog);
        Dialog robbed = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, order.findViewById(R.id.id_order_parent_ll).getVisibility());
        assertFalse(order.isFinishing());
        TestSupport.click(robbed.findViewById(R.id.id_order_robbert_bt));
        assertTrue(order.isFinishing());
        assertFalse(robbed.isShowing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.id_order_start_end_bt).getVisibility());

        push("order", "{\"travel_mark\":\"T20240501006\"}");
        // The same order pushed again opens a new screen that shows the robbed dialog by itself.
        OrderMessageActivity again = start(OrderMessageActivity.class, started(OrderMessageActivity.class));
        // getLatestDialog still returns the old dialog until a new one appears, so the wait is for
        // a different instance.
        waitFor(() -> ShadowDialog.getLatestDialog() != robbed);
        assertTrue(ShadowDialog.getLatestDialog() instanceof OrderRobbedOverDialog);
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.id_order_robbert_bt));
        assertTrue(again.isFinishing());
    }

    @Test
    public void aCancelByThePassengerResetsHome() throws Exception {
        // Without a trip, the navigation button only shows a toast.
        TestSupport.click(home.findViewById(R.id.id_navigation_im));
        assertEquals("导航数据异常", ShadowToast.getTextOfLatestToast());
        grab(pushOrder("T20240501007"));

        // During a trip: navigation is asked for (the stand-in cannot start it) and a new order opens nothing.
        ShadowToast.reset();
        TestSupport.click(home.findViewById(R.id.id_navigation_im));
        shadowOf(getMainLooper()).idle();
        // Null means this click raised no toast, since toasts were reset just before.
        assertNull(ShadowToast.getTextOfLatestToast());
        push("order", "{\"travel_mark\":\"T20240501001\"}");
        assertNull(shadowOf(app).getNextStartedActivity());

        // Without CALL_PHONE the call is refused with a toast; once it is granted, an ACTION_CALL
        // intent to the passenger's number starts.
        TestSupport.click(home.findViewById(R.id.id_call_phone_im));
        assertEquals("请开启打电话权限", ShadowToast.getTextOfLatestToast());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        TestSupport.click(home.findViewById(R.id.id_call_phone_im));
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912345607", call.getDataString());
        TestSupport.click(home.findViewById(R.id.id_chat_im));
        // The chat screen gets the passenger's number as its phone extra.
        assertEquals("13912345607", started(ChatActivity.class).getStringExtra("phone"));
        TestSupport.click(home.findViewById(R.id.id_fee_detail_ll));
        FeeDetailActivity fees = start(FeeDetailActivity.class, started(FeeDetailActivity.class));
        TestSupport.click(fees.findViewById(R.id.id_calculate_cost_tv));
        started(CalculateCostRuleActivity.class);

        // A passenger's cancel push empties home, and after it a new order again opens the order
        // screen.
        push("cancel", null);
        assertHomeHasNoOrder();
        push("order", "{\"travel_mark\":\"T20240501001\"}");
        started(OrderMessageActivity.class);
    }

    @Test
    public void theOrderScreenOpensHomeOnlyWhenNothingIsBehindIt() throws Exception {
        // An order push with no extra opens a screen that finishes at once.
        push("order", null);
        OrderMessageActivity empty = start(OrderMessageActivity.class, started(OrderMessageActivity.class));
        assertTrue(empty.isFinishing());
        close(empty);

        OrderMessageActivity order = pushOrder("T19990101000");
        // Declining with home behind it finishes the screen and starts nothing.
        TestSupport.click(order.findViewById(R.id.id_cancel_rl));
        assertTrue(order.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        close(order);

        // Without a cached login, grabbing finishes the screen and starts the login screen, then
        // home.
        CacheUtilsObject.getObjectCache().remove("login_data");
        order = pushOrder("T19990101000");
        TestSupport.click(order.findViewById(R.id.id_rob_order_rl));
        assertTrue(order.isFinishing());
        started(LoginActivity.class);
        started(HomeActivity.class);
        close(order);

        // With home destroyed nothing is behind the order screen, so closing it starts home with
        // the new-task and clear-top flags.
        close(home);
        order = pushOrder("T19990101000");
        TestSupport.click(order.findViewById(R.id.id_close_im));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started(HomeActivity.class).getFlags());
    }

    private <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup takes the screen through create, start and resume before it is returned.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Destroys a finished screen, as the platform would. */
    private void close(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.destroy();
                // Removing during the loop is followed at once by return, so iteration never
                // continues over the changed list.
                controllers.remove(controller);
                return;
            }
        }
    }

    /** JPush's custom-message broadcast. */
    private void push(String message, String extra) {
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        // The broadcast goes out on the application, and the idle delivers it to the receivers
        // before returning.
        app.sendBroadcast(intent);
        shadowOf(getMainLooper()).idle();
    }

    private OrderMessageActivity pushOrder(String travelMark) throws Exception {
        push("order", "{\"travel_mark\":\"" + travelMark + "\"}");
        OrderMessageActivity order = start(OrderMessageActivity.class, started(OrderMessageActivity.class));
        // Waits until the order panel is shown, which the detail checks need.
        waitFor(() -> order.findViewById(R.id.id_order_parent_ll).getVisibility() == View.VISIBLE);
        return order;
    }

    private void grab(OrderMessageActivity order) throws Exception {
        TestSupport.click(order.findViewById(R.id.id_rob_order_rl));
        // A successful grab finishes the order screen; close then destroys it, and the idle lets
        // home update its panels.
        waitFor(order::isFinishing);
        close(order);
        shadowOf(getMainLooper()).idle();
    }

    private Intent started(Class<? extends Activity> type) {
        // Each call takes the next started intent off the application's queue, so calls must
        // follow the order the screens were started in, as in the login-then-home case.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A GPS fix three seconds after the last one. */
    private void fix(LatLng at) {
        // Three seconds of idling move the clock forward, so each fix is newer than the last.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(at.latitude);
        location.setLongitude(at.longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(getMainLooper()).idle();
    }

    private AMap map() {
        return ((MapView) home.findViewById(R.id.id_map_view)).getMap();
    }

    private void assertHomeHasNoOrder() {
        assertEquals(View.GONE, home.findViewById(R.id.id_passenfers_ll).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.id_order_start_end_bt).getVisibility());
        assertEquals("正在抢单", text(home, R.id.id_order_start_end_bt));
        assertEquals("", text(home, R.id.id_price_tv));
        // An empty price and no markers on the map mean the route was cleared.
        assertTrue(map().getMapScreenMarkers().isEmpty());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
