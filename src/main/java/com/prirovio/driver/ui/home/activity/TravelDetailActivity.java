/*
 * Shows one trip's details and its driving route on an AMap map, and can pass the route to an
 * installed navigation app. initData reads the trip from the launching intent and fills the detail
 * layout. initMap then sets up the map, parses the departure and destination strings into
 * mStartPoint and mEndPoint, and starts an asynchronous drive search. The result arrives in
 * onDriveRouteSearched, which draws the first path and schedules a delayed camera move through
 * handler; onDestroy drops that pending move. The two points are shared by the search, the markers
 * and the external-app links.
 */
package com.prirovio.driver.ui.home.activity;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;
import com.prirovio.driver.ui.home.entity.TripResult;
import com.prirovio.driver.ui.home.view.TravelTripDetialLinearLayout;
import com.prirovio.driver.utils.DisplayUtils;
import com.prirovio.driver.utils.ToastUtils;
import com.prirovio.driver.utils.Utils;
import com.prirovio.driver.utils.barlibrary.ImmersionBar;
import com.prirovio.driver.utils.map.AMapUtil;
import com.prirovio.driver.view.map.DrivingRouteOverlay;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The map-click, marker-click and location listeners are implemented only so registerListener can
 * attach them; their handlers do nothing, and onMarkerClick returns false so the map keeps its
 * default marker behaviour.
 */
public class TravelDetailActivity extends BaseActivity implements
        AMap.OnMapClickListener, RouteSearch.OnRouteSearchListener, AMap.OnMarkerClickListener, AMap.OnMyLocationChangeListener {
    @BindView(R.id.id_title_tv)
    TextView id_title_tv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.id_travel_detail_parent_ll)
    TravelTripDetialLinearLayout id_travel_detail_parent_ll;
    @BindView(R.id.id_jump_third_map_ll)
    LinearLayout id_jump_third_map_ll;
    @BindView(R.id.id_map_view)
    MapView id_map_view;
    /**
     * Set in initData from the intent extra and read by initMap and by the navigation links, so
     * every later use depends on it being non-null.
     */
    private TripResult.DataList travel_detail_data;
    /**
     * These initial values are overwritten in initMap from the trip's strings before the route
     * search or any click reads them.
     */
    private LatLonPoint mStartPoint = new LatLonPoint(39.942295, 116.335891);//起点，116.335891,39.942295
    private LatLonPoint mEndPoint = new LatLonPoint(39.995576, 116.481288);//终点，116.481288,39.995576
    AMap aMap;

    @Override
    public void setView() {
        setContentView(R.layout.activity_travel_detail);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_1976fa));
        id_title_tv.setText("行程详情");
        id_title_tv.setTextColor(getResources().getColor(R.color.white_color));
        // Throws if the intent carries no extras, and the cast needs the extra to be a
        // TripResult.DataList; this must run before initMap, which parses this object's
        // coordinates.
        travel_detail_data = (TripResult.DataList) this.getIntent().getExtras().get("travel_detail_data");
        id_travel_detail_parent_ll.setData(travel_detail_data);
        initMap();
    }

    private void initMap() {
        // The MapView has to receive onCreate before getMap hands back a usable map, so this call
        // comes first.
        id_map_view.onCreate(savedInstanceState);
        aMap = id_map_view.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setLogoBottomMargin(-50);
        //隐藏缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        aMap.setMapType(AMap.MAP_TYPE_NAVI);
        aMap.setTrafficEnabled(false);
        // registerListener needs aMap, and the route listener must be attached before
        // searchRouteResult fires the asynchronous query, so these steps keep this order.
        registerListener();
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        //我的位置小蓝点
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        // The location updates every 2000 ms, and this location type keeps the blue dot updating
        // without recentring the camera, so the route view set later is not pulled away.
        myLocationStyle.interval(2000);
        //连续定位
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

        String place_departure = travel_detail_data.getPlace_departure();
        String destination = travel_detail_data.getDestination();

        // The trip strings hold longitude first, so index 1 is latitude and index 0 is longitude:
        // "116.335891,39.942295" gives latitude 39.942295 and longitude 116.335891. A string
        // without a comma throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
        // NumberFormatException.
        mStartPoint = new LatLonPoint(Double.parseDouble(place_departure.split(",")[1]), Double.parseDouble(place_departure.split(",")[0]));//起点，116.335891,39.942295
        mEndPoint = new LatLonPoint(Double.parseDouble(destination.split(",")[1]), Double.parseDouble(destination.split(",")[0]));//终点，116.481288,39.995576
        // Only ROUTE_TYPE_DRIVE sends a query in searchRouteResult, and its answer comes back
        // later on onDriveRouteSearched.
        searchRouteResult(ROUTE_TYPE_DRIVE, 0);
        id_map_view.setVisibility(View.VISIBLE);
    }

    private void registerListener() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);

        aMap.setOnMyLocationChangeListener(this);
    }

    @Override
    public void initLabel() {
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.id_jump_third_map_ll, R.id.id_action_bar_back_rl})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.id_action_bar_back_rl:
                finish();
                break;
            // Tries the first navigation app, then the second, passing both the same two points
            // and the trip's start and end site names; if neither package is installed, only a
            // toast is shown.
            case R.id.id_jump_third_map_ll:
                if (Utils.isAvilible(TravelDetailActivity.this, "com.baidu.BaiduMap")) {
                    // Each point is written latitude first, then longitude, followed by its
                    // display name, e.g. origin=latlng:39.942295,116.335891.
                    Uri mUri = Uri.parse("baidumap://map/direction?" +
                            "origin=latlng:"+mStartPoint.getLatitude()+","+mStartPoint.getLongitude()+"|name:"+travel_detail_data.getStart_site()+
                            "&destination=latlng:"+mEndPoint.getLatitude()+","+mEndPoint.getLongitude()+"|name:"+travel_detail_data.getEnd_site()+
                            "&mode=driving");
                    Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
                    startActivity(intent);
                } else if (Utils.isAvilible(TravelDetailActivity.this, "com.autonavi.minimap")) {
                    // This scheme takes latitude and longitude as separate slat/slon and dlat/dlon
                    // parameters instead of one pair.
                    Uri mUri = Uri.parse("amapuri://route/plan/?" +
                            "slat="+mStartPoint.getLatitude()+"&slon="+mStartPoint.getLongitude()+"&sname="+travel_detail_data.getStart_site()+
                            "&dlat="+mEndPoint.getLatitude()+"&dlon="+mEndPoint.getLongitude()+"&dname="+travel_detail_data.getEnd_site()+
                            "&dev=0&t=0");
                    Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("请安装第三方地图方可导航");
                }
                break;
        }
    }


    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view's resources together with the activity, after dropping the
        // pending camera move.
        handler.removeCallbacksAndMessages(null);
        id_map_view.onDestroy();
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMyLocationChange(Location location) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    private RouteSearch mRouteSearch;
    private DriveRouteResult mDriveRouteResult;
    /**
     * Recreated empty on every search and passed both to the query and to the overlay, so the
     * route has no via points.
     */
    private List<LatLonPoint> wayPointList;
    private final int ROUTE_TYPE_DRIVE = 2;
    private DrivingRouteOverlay drivingRouteOverlay;
    /**
     * Created on the thread that builds the activity, so the delayed camera runnable runs on the
     * UI thread and can be cancelled in onDestroy.
     */
    private final Handler handler = new Handler();

    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Clearing first also removes the start and end markers that searchRouteResult added just
        // before the query.
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first of the returned paths is drawn.
                    final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                    drivingRouteOverlay = new DrivingRouteOverlay(
                            TravelDetailActivity.this, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), wayPointList);
                    //指定途径点Marker不显示
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(true);//用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    // zoomToSpan fits the camera to the route at once; the delayed runnable below
                    // then replaces that view with zoom level 11.
                    drivingRouteOverlay.zoomToSpan();


                    // The path's distance and duration are cut to whole numbers before AMapUtil
                    // formats them into des.
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    final String des = AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(dis) + ")";

                    Runnable runnable = new Runnable() {
                        public void run() {
                            aMap.animateCamera(CameraUpdateFactory.zoomTo(11f));
                            // Two seconds later the camera zooms to 11, and setPointToCenter sets
                            // the map's centre to the middle of the screen width and a quarter of
                            // its height, e.g. (540, 480) on a 1080×1920 screen.
                            aMap.setPointToCenter(DisplayUtils.getWidthPixels() / 2, DisplayUtils.getHeightPixels() / 4);
                        }
                    };
                    //延迟后将在主（UI）线程中执行
                    handler.postDelayed(runnable,2000);
                } else {
                    // An empty path list, a missing result and a non-success code all end in the
                    // same toast, and the map stays cleared.
                    ToastUtils.showToast(id_map_view,"无可用路线");
                }
            } else {
                ToastUtils.showToast(id_map_view,"无可用路线");
            }
        } else {
            ToastUtils.showToast(id_map_view,"无可用路线");
        }

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }

    /**
     * Places start and end icons at the two parsed points; it runs before each query, and the
     * clear in onDriveRouteSearched removes the icons again.
     */
    private void setfromandtoMarker() {
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.start)));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.end)));
    }

    /**
     * Builds the from/to pair from the current points; any routeType other than ROUTE_TYPE_DRIVE
     * adds the markers but sends no query. mode goes into DriveRouteQuery unchanged, with no avoid
     * areas and an empty avoid-road string.
     */
    public void searchRouteResult(int routeType, int mode) {
        setfromandtoMarker();
        wayPointList = new ArrayList<>();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode,wayPointList, null, "");
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }


}
