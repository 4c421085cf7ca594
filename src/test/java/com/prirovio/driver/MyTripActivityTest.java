/*
 * Robolectric tests of the trip list and trip detail screens, plus server helpers that other tests
 * call. endTrip takes a driver through the server requests of a whole trip and returns the fare.
 * driverWithEndedTrip does this once, keeps the driver and fare in static fields, and caches the
 * driver as login_data so the screen under test loads that driver's trips.
 */
package com.prirovio.driver;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.home.activity.MyTripActivity;
import com.prirovio.driver.ui.home.activity.TravelDetailActivity;
import com.prirovio.driver.ui.home.entity.ArriveDestanationResult;
import com.prirovio.driver.ui.home.entity.GrabtravelorderResult;
import com.prirovio.driver.ui.home.entity.TripResult;
import com.prirovio.driver.ui.login.entity.LoginResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyTripActivityTest {

    /**
     * Set by the first call to driverWithEndedTrip and reused by later calls.
     */
    private static LoginResult tripDriver;
    private static String tripFare;

    /**
     * One driver with one ended trip, shared by the trip and wallet tests as the seed holds few
     * orders; cached as login_data for the test that asks.
     */
    static LoginResult driverWithEndedTrip() throws Exception {
        if (tripDriver == null) {
            tripDriver = TestSupport.loginNewDriver(false);
            tripFare = endTrip(tripDriver);
        }
        // Stored on every call, not only the first, so the screen started next reads this driver
        // even if another login was cached in between.
        CacheUtilsObject.getObjectCache().add("login_data", tripDriver);
        return tripDriver;
    }

    /**
     * Ends a trip for the driver through the server as the app does: authentication, grabbing on,
     * a seed order grabbed, the passenger on board, the destination reached. Returns the fare.
     */
    static String endTrip(LoginResult driver) throws Exception {
        String id = driver.getData().getId() + "";
        authenticate(id);
        // Each step checks the server's 200 code, so a failed step stops the test here rather than
        // at the screens.
        assertEquals("200", TestSupport.answer(ParamsApi.requestDriverstateedit(id, "1", "2")).getCode());
        GrabtravelorderResult grabbed = null;
        // Tries the seed orders of passengers 101 to 103 in turn, stopping at the first grab whose
        // answer carries data; if 101 answers without data, 102 is tried, and so on.
        for (int passenger = 101; passenger <= 103 && (grabbed == null || grabbed.getData() == null); passenger++) {
            grabbed = TestSupport.answer(ParamsApi.requestGrabtravelorder(passenger + "", id));
        }
        assertNotNull("a seed order is still pending", grabbed.getData());
        assertEquals("200", TestSupport.answer(ParamsApi.requestPassenfersgocar(id, "3", "")).getCode());
        ArriveDestanationResult arrived = TestSupport.answer(ParamsApi.requestArrivedestination(id, "5200", "", "00:12", "1"));
        assertEquals("200", arrived.getCode());
        // The fare is the count price in the arrival answer, which the list and detail screens
        // must show.
        return arrived.getData().getCountPrice();
    }

    /** Submits the authentication papers, which also leaves the driver a message. */
    static void authenticate(String id) throws Exception {
        // The same papers are sent every time; each call adds one message, which the message test
        // counts on.
        TestSupport.answer(ParamsApi.requestDriverAuthentication(id, "王师傅", "110101199001011234",
                "a.jpg", "b.jpg", "c.jpg", "d.jpg", "e.jpg", "f.jpg", "[\"g.jpg\"]"));
    }

    @Test
    public void anEndedTripIsListedAndItsDetailShowsTheRoute() throws Exception {
        driverWithEndedTrip();
        ActivityController<MyTripActivity> list = Robolectric.buildActivity(MyTripActivity.class).setup();
        RecyclerView recycler = list.get().findViewById(R.id.recyclerView_test_base_recyclerView_adapter);
        TestSupport.waitFor(() -> recycler.findViewHolderForAdapterPosition(0) != null);
        // The shared driver has exactly one ended trip, so one row.
        assertEquals(1, recycler.getAdapter().getItemCount());
        View row = recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(tripFare, text(row, R.id.id_count_price_trip_tv));
        assertEquals("已付", text(row, R.id.id_pay_state_tv));
        assertEquals(View.GONE, list.get().findViewById(R.id.id_empty_rl).getVisibility());

        WalletTest.click(row.findViewById(R.id.id_travel_detail_rl));
        Intent opened = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(TravelDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The detail screen is built from the very intent the row started, which carries the trip
        // as travel_detail_data.
        ActivityController<TravelDetailActivity> detail = Robolectric.buildActivity(TravelDetailActivity.class, opened).setup();
        View page = detail.get().getWindow().getDecorView();
        String start = text(row, R.id.id_start_site_trip_tv);
        assertEquals(start, text(page, R.id.id_travel_trip_detail_start_site_tv));
        assertEquals(tripFare, text(page, R.id.id_travel_trip_detail_countprice_tv));
        AMap map = ((MapView) page.findViewById(R.id.id_map_view)).getMap();
        // Polls until at least the start and destination markers are on the map.
        TestSupport.waitFor(() -> map.getMapScreenMarkers().size() >= 2);
        TripResult.DataList trip = (TripResult.DataList) opened.getSerializableExtra("travel_detail_data");
        List<String> markers = new ArrayList<>();
        for (Marker marker : map.getMapScreenMarkers()) {
            // Formatted longitude first, as in 116.4,39.9, to compare with the trip's place
            // strings in that order.
            markers.add(marker.getPosition().longitude + "," + marker.getPosition().latitude);
        }
        assertTrue(markers.toString(), markers.contains(trip.getPlace_departure()));
        assertTrue(markers.toString(), markers.contains(trip.getDestination()));

        WalletTest.click(page.findViewById(R.id.id_jump_third_map_ll));
        // With no map app installed, the click is refused with a toast.
        assertEquals("请安装第三方地图方可导航", ShadowToast.getTextOfLatestToast());
        PackageInfo mapApp = new PackageInfo();
        mapApp.packageName = "com.autonavi.minimap";
        // Installing the package in the shadow package manager makes the second click start a
        // navigation link whose sname is the start site.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(mapApp);
        WalletTest.click(page.findViewById(R.id.id_jump_third_map_ll));
        Uri link = shadowOf(detail.get()).getNextStartedActivity().getData();
        assertEquals(start, link.getQueryParameter("sname"));
        detail.destroy();
        list.destroy();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
