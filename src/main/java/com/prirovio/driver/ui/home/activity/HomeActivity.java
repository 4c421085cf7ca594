/*
 * Driver home screen: it shows an AMap map, switches the driver between idle and order-taking
 * through server calls, draws a trip's driving route, and tracks location to upload positions and
 * add up the distance driven. Login state comes from a cached LoginResult under "login_data".
 * refreshOrderState turns that state into button text and hint panels unless a trip is active
 * (order_ing). Trip phases arrive as DataChangeNotification events and as an RxBus
 * PostNotifyResult event; they set the start and end points, start an async route search that
 * onDriveRouteSearched draws, and start or stop the location client whose fixes reach
 * onLocationChanged. Push alias registration is retried through mHandler after a timeout.
 */
package com.prirovio.driver.ui.home.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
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
import com.prirovio.driver.global.AppAplication;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.authentication.activity.DriverAuthActivity;
import com.prirovio.driver.ui.home.dialog.AddressTypeDialog;
import com.prirovio.driver.ui.home.entity.DriverSateEditResult;
import com.prirovio.driver.ui.home.entity.OrderState;
import com.prirovio.driver.ui.home.entity.OrderTypeData;
import com.prirovio.driver.ui.home.entity.PostNotifyResult;
import com.prirovio.driver.ui.home.entity.TravelInfoResult;
import com.prirovio.driver.ui.home.view.DestinationRelativeLayout;
import com.prirovio.driver.ui.home.view.HomeLelftRelativeLayout;
import com.prirovio.driver.ui.home.view.JiGuangLoginView;
import com.prirovio.driver.ui.home.view.RobOrderStateLinearLayout;
import com.prirovio.driver.ui.login.LoginActivity;
import com.prirovio.driver.ui.login.entity.LoginResult;
import com.prirovio.driver.ui.webview.WebViewActivity;
import com.prirovio.driver.utils.DisplayUtils;
import com.prirovio.driver.utils.NetUtils;
import com.prirovio.driver.utils.ToastUtils;
import com.prirovio.driver.utils.Utils;
import com.prirovio.driver.utils.barlibrary.ImmersionBar;
import com.prirovio.driver.utils.map.AMapUtil;
import com.prirovio.driver.utils.notify.DataChangeNotification;
import com.prirovio.driver.utils.notify.IssueKey;
import com.prirovio.driver.utils.notify.ObserverGroup;
import com.prirovio.driver.utils.notify.OnDataChangeObserver;
import com.prirovio.driver.view.map.DrivingRouteOverlay;
import com.cheers.okhttplibrary.bean.BaseResult;
import com.cheers.okhttplibrary.utils.JSONUtils;
import com.cheers.okhttplibrary.global.HttpConstants;
import com.cheers.okhttplibrary.net.network.RequestCallback;
import com.cheers.okhttplibrary.utils.LogUtils;
import com.cheers.okhttplibrary.utils.RxBus;
import com.cheers.okhttplibrary.utils.cache.CacheUtils;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;
import com.tencent.bugly.Bugly;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Registered as an observer for five notification keys in initData. The navigation, map-click,
 * my-location and walk/bus/ride callbacks have empty bodies or return null or false; the real work
 * is in onDriveRouteSearched, onLocationChanged and onDataChanged.
 */
public class HomeActivity extends BaseActivity implements
        INaviInfoCallback,
        RouteSearch.OnRouteSearchListener,
        AMap.OnMapClickListener, AMap.OnMarkerClickListener,
        AMapLocationListener,AMap.OnMyLocationChangeListener,
        OnDataChangeObserver {

    // 声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    // 声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * True while trip panels are shown. It mirrors the cached boolean "order_runing", and while it
     * is true refreshOrderState leaves the button and hints untouched.
     */
    private boolean order_ing = false;//判断是否在接单状态
    /**
     * One-shot flag: when set, the next successful fix uploads the driver address once and stops
     * the location client instead of tracking.
     */
    private boolean iseditDriverAddress = false;
    /**
     * Metres summed from accepted fixes during the end-of-trip phase; reset on END_UI_STATE and
     * passed, truncated, to id_end_sit_des_rl on arrival.
     */
    private double totalDistance = 0;
    /**
     * Kept so orderCancel can remove the drawn route later.
     */
    private DrivingRouteOverlay drivingRouteOverlay;
    private DrawerLayout drawerLayout;
    private ContentResolver cr;
    /**
     * RxBus subscription created in initOrderCancelSubscribe and released in onDestroy.
     */
    private Subscription orderCancelsubscribe;
    private DriveRouteResult mDriveRouteResult;
    private RouteSearch mRouteSearch;
    /**
     * Trip info cached by the in-car event; the navigation button refuses to start while it is
     * null.
     */
    private TravelInfoResult travelInfoResult;

    /**
     * Metres; a jump between consecutive fixes larger than this is treated as bad data and
     * dropped.
     */
    private static final int DISTANCE_ERROR = 1000;
    private final int ROUTE_TYPE_DRIVE = 2;
    MapView id_map_view;
    /**
     * Reference point for the next distance step; set on the first fix and replaced on every
     * tracking fix, even when that step is discarded.
     */
    private LatLng currentLatLng;
    AMap aMap;
    Button id_order_start_end_bt,id_display_start_end_mark_bu;
    ImageView id_navigation_im;
    RelativeLayout id_message_brodcast_rl,id_mine_rl,id_home_left;
    LinearLayout rob_explain_ll_two,rob_explain_ll_one,id_passenfers_ll,id_end_site_ll;
    CardView rob_explain_parent_rl;
    Toolbar toolbar;
    RobOrderStateLinearLayout id_passengers_rob_ll;
    DestinationRelativeLayout id_end_sit_des_rl;
    HomeLelftRelativeLayout id_home_left_view_rl;

    //初始化起点、终点坐标
    private LatLonPoint mStartPoint = new LatLonPoint(39.942295, 116.335891);
    /**
     * Both points are defaults until an in-car trip event replaces them with parsed trip
     * coordinates; mStartPoint is also the navigation target.
     */
    private LatLonPoint mEndPoint = new LatLonPoint(39.995576, 116.481288);
    LatLonPoint way1 = new LatLonPoint(39.904556, 116.427231);
    /**
     * Rebuilt as an empty list on each route search and passed both to the query and to the
     * overlay.
     */
    private List<LatLonPoint> wayPointList;
    @Override
    public void setView() {
        // Lets this screen show over the lock screen, wake the display and keep it on while
        // visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        drawerLayout = findViewById(R.id.draw);
        // Status bar styling uses toolbar as the title bar, and keyboardEnable lets the layout
        // adjust when the soft keyboard shows.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void setListener() {
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Drawer content is reloaded each time it opens, so it reflects the current login
                // data.
                id_home_left_view_rl.refreshData();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // If the user is not logged in when the drawer closes, the button and hint panels
                // are reset to the idle look.
                if (!Utils.isLogin(HomeActivity.this)){
                    refreshOrderState();
                }
                // Keeps the cached flag in step with order_ing, so readers of "order_runing" see
                // false when no trip is shown.
                if (!order_ing){
                    CacheUtils.getInstance().putBoolean("order_runing",false);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    @Override
    public void initData() {
        // Observers are registered before the map and UI are set up. initOrderCancelSubscribe must
        // run here because onDestroy calls isUnsubscribed on the subscription it creates.
        mObserverGroup = ObserverGroup.createHomeActivityGroup();
        DataChangeNotification.getInstance().addObserver(IssueKey.USER_LOGOUT_KEY,this);
        DataChangeNotification.getInstance().addObserver(IssueKey.ORDER_STATE_UI_KEY,this);
        DataChangeNotification.getInstance().addObserver(IssueKey.IGUANG_PUSH_SETALIAS_KEY,this);
        DataChangeNotification.getInstance().addObserver(IssueKey.ORDER_CANCEL,this);
        DataChangeNotification.getInstance().addObserver(IssueKey.ARRIVE_END_SITE_KEY,this);
        id_home_left_view_rl.setDrawerLayout(drawerLayout);
        //启动bugly
        initBugly();
        loadData();
        refreshOrderState();
        initOrderCancelSubscribe();
    }

    /**
     * Maps the cached login state to the UI: logged out or state 1 gives the idle text with hint
     * panel one, and any other state gives the order-taking text with hint panel two. While
     * order_ing is true nothing changes, so trip panels set by onDataChanged stay. Example: cached
     * state 2 and no trip shows "正在抢单" with rob_explain_ll_two.
     */
    private void refreshOrderState(){
        if (Utils.isLogin(context)){
            if (!order_ing){
                // The cached login object is kept current by the state-change callbacks, which
                // write it back after a successful server update.
                LoginResult bean = (LoginResult) CacheUtilsObject.getObjectCache().get("login_data");
                if (bean.getData().getState() == 1){//待接单
                    id_order_start_end_bt.setText("未开始抢单");
                    rob_explain_parent_rl.setVisibility(View.VISIBLE);
                    rob_explain_ll_one.setVisibility(View.VISIBLE);
                    rob_explain_ll_two.setVisibility(View.GONE);
                }else{
                    id_order_start_end_bt.setText("正在抢单");
                    rob_explain_parent_rl.setVisibility(View.VISIBLE);
                    rob_explain_ll_one.setVisibility(View.GONE);
                    rob_explain_ll_two.setVisibility(View.VISIBLE);
                }
            }
        }else{
            id_order_start_end_bt.setText("未开始抢单");
            rob_explain_parent_rl.setVisibility(View.VISIBLE);
            rob_explain_ll_one.setVisibility(View.VISIBLE);
            rob_explain_ll_two.setVisibility(View.GONE);
        }
    }
    //初始化Bugly
    private void initBugly() {
        // Starts crash reporting; the third argument takes the debug flag from
        // HttpConstants.DEV_DEBUG.
        Bugly.init(this, "YOUR_BUGLY_APP_ID", HttpConstants.DEV_DEBUG);
    }

    private void loadData(){
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) id_home_left.getLayoutParams();
        // The left drawer is two thirds of the screen width, e.g. 1080 px / 1.5 = 720 px.
        layoutParams.width = (int)(DisplayUtils.getWidthPixels()/(1.5));
        id_home_left.setLayoutParams(layoutParams);

        // MapView needs the activity lifecycle forwarded: onCreate must run before getMap, and
        // onResume, onPause, onSaveInstanceState and onDestroy forward the rest below.
        id_map_view.onCreate(savedInstanceState);
        aMap = id_map_view.getMap();
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setLogoBottomMargin(-50);//隐藏logo
        mUiSettings.setZoomControlsEnabled(false);

        // Navigation-style base layer without traffic colouring.
        aMap.setMapType(AMap.MAP_TYPE_NAVI);
        aMap.setTrafficEnabled(false);
        registerListener();

        // Route search results come back asynchronously to onDriveRouteSearched on this activity.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);

        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The style sets a 2000 ms interval and rotate-without-centering mode, but the dot is then
        // disabled, so tracking relies on the separate AMapLocationClient.
        myLocationStyle.interval(2000);//定位间隔
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);//定位参照系
        aMap.setMyLocationStyle(myLocationStyle);

        //不显示定位小蓝点
        aMap.setMyLocationEnabled(false);
    }

    /***
     * 注册监听
     */
    private void registerListener() {
        aMap.setOnMapClickListener(HomeActivity.this);
        aMap.setOnMarkerClickListener(HomeActivity.this);
        aMap.setOnMyLocationChangeListener(HomeActivity.this);
    }

    /**
     * Adds start and end icons at the current mStartPoint and mEndPoint; aMap.clear() removes them
     * again when the drive route result arrives.
     */
    private void setfromandtoMarker() {
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
    }

    /**
     * 启动定位
     */
    private void startLocation() {
        //多次调用启动定位后，需调用此方法停止上一次定位，避免出现资源浪费
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }

        // A new client is built on every call. The old one is stopped and destroyed above before
        // its reference is replaced.
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位，每隔固定时间发起一次定位请求
        mlocationClient.startLocation();
    }

    /**
     * Dispatches by the clicked view id. Every click, whatever branch ran, ends with the
     * certification check at the bottom.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.id_cancel_location_bu://停止定位
                if (null != mlocationClient) {
                    // Only pauses updates; the client stays allocated until startLocation replaces
                    // it or onDestroy frees it.
                    mlocationClient.stopLocation();
                }
                break;
            case R.id.id_display_start_end_mark_bu://显示起点和终点
                // Searches and draws a drive route between the current start and end points with
                // mode 0.
                searchRouteResult(ROUTE_TYPE_DRIVE,0);
                id_map_view.setVisibility(View.VISIBLE);
                break;
            case R.id.id_location_bu://启动定位
                startLocation();
                break;
            case R.id.id_location_ll://选择定位城市
                startActivity(new Intent(HomeActivity.this, SeleteCityActivity.class));
                break;
            case R.id.id_mine_rl:
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.id_message_brodcast_rl://消息公告
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("web_title","分享");
                intent.putExtra("web_url","");
                intent.putExtra("web_share",true);
                startActivity(intent);
                break;
            case R.id.id_order_start_end_bt://开始接单、结束接单
                // Tapping while logged out opens the login screen instead.
                if (Utils.isLogin(context)){
                    LoginResult bean = (LoginResult) CacheUtilsObject.getObjectCache().get("login_data");
                    // In state 1 the dialog picks whether "1" or "2" is sent as the new driver
                    // state. Any other cached state means working, and the tap sends the request
                    // that returns the driver to state 1.
                    if (bean.getData().getState() == 1){//待接单
                        new AddressTypeDialog(HomeActivity.this, new AddressTypeDialog.OnClickListener() {
                            @Override
                            public void OnThreeAddressClick() {//工作状态
                                requestDriverstateeditData(bean,"1");
                            }

                            @Override
                            public void OnTenAddressClick() {//工作状态
                                requestDriverstateeditData(bean,"2");
                            }
                        }).show();
                    }else{//工作中
                        // Stop request: the last argument is "1", where start requests send "2".
                        // On code "200" the cached state becomes 1 and the UI is redrawn.
                        ParamsApi.requestDriverstateedit(bean.getData().getId()+"","1","1").execute(new RequestCallback<DriverSateEditResult>() {
                            @Override
                            public void onRequestSuccess(DriverSateEditResult data, String dataLink) {
                                if (data != null && TextUtils.equals(data.getCode(),"200")){
                                    bean.getData().setState(1);//待接单,讲状态保存到本地
                                    CacheUtilsObject.getObjectCache().add("login_data",bean);
                                    refreshOrderState();
                                }else if (data != null && !TextUtils.equals(data.getCode(),"200")){
                                    ToastUtils.showToast(data.getMsg());
                                    if (data.getData() != null && TextUtils.equals(data.getData().getState(),"0")){//待认证
                                        startActivity(new Intent(HomeActivity.this,DriverAuthActivity.class));
                                    }else if (data.getData() != null && TextUtils.equals(data.getData().getState(),"1")){
                                        ToastUtils.showToast("待审核");
                                    }else if (data.getData() != null && TextUtils.equals(data.getData().getState(),"2")){
                                        ToastUtils.showToast("已审核");
                                    }else if (data.getData() != null && TextUtils.equals(data.getData().getState(),"3")){
                                        ToastUtils.showToast("审核拒绝");
                                        startActivity(new Intent(HomeActivity.this,DriverAuthActivity.class));
                                    }else if (data.getData() != null && TextUtils.isEmpty(data.getData().getState())){
                                        ToastUtils.showToast(data.getMsg());
                                        startActivity(new Intent(HomeActivity.this,DriverAuthActivity.class));
                                    }
                                }
                            }

                            @Override
                            public void onRequestFailure(String errorBody, String errorMsg) {
                                // Shows the raw error body; the start path parses it instead.
                                ToastUtils.showToast(errorBody);
                            }
                        });
                    }
                }else{
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.id_navigation_im://导航
                // Needs trip info cached by an in-car event. The destination Poi uses mStartPoint,
                // labelled with the trip's start site name, and the start is passed as null.
                if (travelInfoResult != null){
                    LatLng end = new LatLng(mStartPoint.getLatitude(), mStartPoint.getLongitude());
                    AmapNaviPage.getInstance().showRouteActivity(this.getApplicationContext(), new AmapNaviParams(null, null, new Poi(travelInfoResult.getData().getStart_site(), end,""), AmapNaviType.DRIVER),  this);
                }else{
                    ToastUtils.showToast("导航数据异常");
                }
                break;
            default:
                break;
        }
        //判断认证状态
        Utils.isRequestDriverAuth(this);
    }

    /**
     * 网络请求修改司机状态
     */
    private void requestDriverstateeditData(LoginResult bean,String state){
        // On "200" the cached state becomes 2, the UI switches to the order-taking look, and a
        // one-shot location run starts: iseditDriverAddress makes the first fix upload the driver
        // address and stop the client.
        ParamsApi.requestDriverstateedit(bean.getData().getId()+"",state,"2").execute(new RequestCallback<DriverSateEditResult>() {
            @Override
            public void onRequestSuccess(DriverSateEditResult data, String dataLink) {
                if (data != null && TextUtils.equals(data.getCode(),"200")){
                    bean.getData().setState(2);//代表正在接单
                    CacheUtilsObject.getObjectCache().add("login_data",bean);
                    refreshOrderState();
                    iseditDriverAddress = true;
                    startLocation();
                }else if (data != null && !TextUtils.equals(data.getCode(),"200")){
                    ToastUtils.showToast(data.getMsg());
                    if (data.getData() != null && TextUtils.equals(data.getData().getState(),"0")){//待认证
                        startActivity(new Intent(HomeActivity.this,DriverAuthActivity.class));
                    }else if (data.getData() != null && TextUtils.equals(data.getData().getState(),"1")){
                        ToastUtils.showToast("待审核");
                    }else if (data.getData() != null && TextUtils.equals(data.getData().getState(),"2")){
                        ToastUtils.showToast("已审核");
                    }else if (data.getData() != null && TextUtils.equals(data.getData().getState(),"3")){
                        ToastUtils.showToast("审核拒绝");
                        startActivity(new Intent(HomeActivity.this,DriverAuthActivity.class));
                    }else if (data.getData() != null && TextUtils.isEmpty(data.getData().getState())){
                        ToastUtils.showToast(data.getMsg());
                        startActivity(new Intent(HomeActivity.this, DriverAuthActivity.class));
                    }
                }
            }

            @Override
            public void onRequestFailure(String errorBody, String errorMsg) {
                // Offline shows a network toast. Otherwise the error body is parsed as BaseResult
                // and its message shown only when it is non-empty, so an empty body shows nothing.
                if (!NetUtils.isNetworkConnected()) {
                    ToastUtils.showToast("网络异常,稍后重试!");
                } else if (!TextUtils.isEmpty(errorBody)) {
                    BaseResult result = JSONUtils.fromJsonString(errorBody, BaseResult.class);
                    if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                        ToastUtils.showToast(result.getMsg());
                    }
                }
            }
        });
    }


    /**
     * Sends the fix as "latitude,longitude" for the cached driver id, e.g. 39.9 and 116.4 become
     * "39.9,116.4". Responses are ignored, and nothing is sent without cached login data.
     */
    private void refresheditdriveraddress(AMapLocation amapLocation){
        LoginResult bean = (LoginResult) CacheUtilsObject.getObjectCache().get("login_data");
        if (bean != null && bean.getData() != null){
            ParamsApi.editdriveraddress(bean.getData().getId()+"",amapLocation.getLatitude()+","+amapLocation.getLongitude()).execute(new RequestCallback<BaseResult>() {
                @Override
                public void onRequestSuccess(BaseResult data, String dataLink) {

                }

                @Override
                public void onRequestFailure(String errorBody, String errorMsg) {

                }
            });
        }
    }

    /**
     * Places start and end markers, then starts an async drive query from mStartPoint to mEndPoint
     * with the given mode and no waypoints or avoid areas. Other routeType values only place
     * markers. The result lands in onDriveRouteSearched.
     */
    public void searchRouteResult(int routeType, int mode) {
        // A null start point stops here with a toast, before any marker or query.
        if (mStartPoint == null) {
            ToastUtils.showToast(id_map_view,"起点未设置");
            return;
        }
        if (mEndPoint == null) {
            ToastUtils.showToast(id_map_view,"终点未设置");
        }

        setfromandtoMarker();

        wayPointList = new ArrayList<>();

        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode,
                    wayPointList, null, "");
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询

        }
    }

    private void initOrderCancelSubscribe() {
        // Any PostNotifyResult posted on the RxBus cancels the current order. The handler hops to
        // the UI thread because orderCancel changes views.
        orderCancelsubscribe = RxBus.getDefault().take(PostNotifyResult.class).subscribe(new Action1<PostNotifyResult>() {
            @Override
            public void call(PostNotifyResult baseEventResult) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        orderCancel();
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends a logged-in driver whose cached account has no phone number to BindPhoneActivity; it
     * runs on every resume and after the push alias event.
     */
    private void checkBindPhone(){
        if (Utils.isLogin(context)){
            LoginResult bean = (LoginResult) CacheUtilsObject.getObjectCache().get("login_data");
            if (TextUtils.isEmpty(bean.getData().getPhone())){
                startActivity(new Intent(HomeActivity.this, BindPhoneActivity.class));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        id_map_view.onResume();
        // Each return to this screen reloads the drawer, redraws the order-state UI and checks the
        // phone binding.
        id_home_left_view_rl.refreshData();
        refreshOrderState();
        checkBindPhone();
        if (!Utils.isLogin(this)){
            // When logged out, alias and tags are set again through mAliasCallback, so a timeout
            // here is also retried a minute later.
            JPushInterface.setAliasAndTags(AppAplication.getContext(), "", null, mAliasCallback);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        id_map_view.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the map and location client and clears the cached trip flag, so a later start
        // does not see a running order.
        id_map_view.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
        order_ing = false;
        CacheUtils.getInstance().putBoolean("order_runing",false);
        // Releases the RxBus subscription so cancel events no longer reach this activity.
        if (!orderCancelsubscribe.isUnsubscribed()){
            orderCancelsubscribe.unsubscribe();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back launches the home screen and consumes the key, so this activity is not finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回键回到桌面，不退出应用
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map's own state with the activity state.
        id_map_view.onSaveInstanceState(outState);
    }

    @Override
    public void initLabel() {
    }


    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the default marker click handling.
        return false;
    }

    @Override
    public void onMyLocationChange(Location location) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // Clears every overlay and marker first, including those set by setfromandtoMarker, so
        // repeated searches do not stack routes.
        aMap.clear();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first returned path is drawn; node icons are hidden and the line is
                    // coloured by segment.
                    final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                    drivingRouteOverlay = new DrivingRouteOverlay(
                            HomeActivity.this, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), wayPointList);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    //设置多颜色的路段是否显示
                    drivingRouteOverlay.setIsColorfulline(true);
                    // Remove, then add, then zoom so the whole route fits in view.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(dis) + ")";
                    String des_km = AMapUtil.getFriendlyLengthm(dis);
                    // The path distance in metres is formatted by AMapUtil.getFriendlyLengthm and
                    // cached under "start_end_site_length" for readers of that key.
                    CacheUtils.getInstance().putString("start_end_site_length",des_km);

                } else if (result != null && result.getPaths() == null) {
                    ToastUtils.showToast(id_map_view, "无可用路线");
                }

            } else {
                ToastUtils.showToast(id_map_view, "无可用路线");
            }
        } else {
            // A non-success code, a null result or a null path list shows the no-route toast.
            ToastUtils.showToast(id_map_view, "无可用路线");
        }

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * Created with the activity on its thread. A MSG_SET_ALIAS message carries the alias string in
     * obj and runs setAliasAndTags again with mAliasCallback.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };


    /**
     * Code 0 only logs. Code 6002 schedules MSG_SET_ALIAS with the same alias after 1000 * 60 =
     * 60000 ms, and any other code just logs. Repeated timeouts keep rescheduling one minute
     * apart.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    LogUtils.logW(TAG, "Set tag and alias success");
                    break;
                case 6002:
                    LogUtils.logW(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    LogUtils.logW(TAG, "Failed with errorCode = " + code);
                    break;
            }
        }

    };
    /**
     * Message code for alias retries; as a compile-time constant it can serve as the handler's
     * case label above its declaration.
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * 定位回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
        if (location.getErrorCode() == 0) {
            location.getLocationType();
            location.getLatitude();
            location.getLongitude();
            location.getAccuracy();

            Date date = new Date(location.getTime());
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            df.format(date);
            // The first fix only seeds currentLatLng. In tracking mode that same fix then gives a
            // zero step and returns, so distance starts with the second fix.
            if (currentLatLng == null){
                currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            }
            // In one-shot mode the address is uploaded once and updates stop. currentLatLng is not
            // moved here, so a later tracking run measures its first step from the older point.
            if (iseditDriverAddress){//停止定位，作用：刷新地址
                iseditDriverAddress = false;
                refresheditdriveraddress(location);
                if (null != mlocationClient) {
                    mlocationClient.stopLocation();
                }
            }else{//持续定位
                LatLng old_currentLatLng = currentLatLng;
                currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                float dis = AMapUtils.calculateLineDistance(currentLatLng,old_currentLatLng);
                // 坐标距离大于1000 ，代表数据异常，不可取，抛弃 ； dis == 0 代表坐标数据没变化，抛弃
                if (dis > DISTANCE_ERROR || dis == 0){
                    return;
                }
                // The sum keeps fractions of a metre; it is cut to whole metres only when sent.
                totalDistance = totalDistance+dis;
                // A non-empty "travel_mark" order id means a trip is in progress, so the position
                // is also uploaded against that order. The driver address is refreshed on every
                // accepted fix either way.
                String traver_order_id =  CacheUtils.getInstance().getString("travel_mark","");//获取订单编号
                if (!TextUtils.isEmpty(traver_order_id)){//行程中，上传坐标
                    ParamsApi.drivinPosition(traver_order_id,location.getLatitude()+","+location.getLongitude()).execute(new RequestCallback<BaseResult>() {
                        @Override
                        public void onRequestSuccess(BaseResult data, String dataLink) {

                        }

                        @Override
                        public void onRequestFailure(String errorBody, String errorMsg) {

                        }
                    });
                }
                refresheditdriveraddress(location);
            }
        } else {
            //定位失败
            Log.e("AmapError","location Error, ErrCode:"
                    + location.getErrorCode() + ", errInfo:"
                    + location.getErrorInfo());
        }
    }

    /**
     * Resets trip state: it clears order_ing and the cache flag, hides the trip panels, removes
     * the route and shows the start/stop button again. refreshOrderState then redraws the button,
     * which now works because order_ing is false, and location updates are paused.
     */
    private void orderCancel(){
        order_ing = false;
        CacheUtils.getInstance().putBoolean("order_runing",false);
        rob_explain_parent_rl.setVisibility(View.GONE);
        if (drivingRouteOverlay != null){
            drivingRouteOverlay.removeFromMap();
        }
        id_passenfers_ll.setVisibility(View.GONE);//行程信息
        id_passengers_rob_ll.resetData();//移除乘客下单数据
        id_end_site_ll.setVisibility(View.GONE);//结束接单
        id_end_sit_des_rl.resetData();//重置数据。
        id_order_start_end_bt.setVisibility(View.VISIBLE);
        refreshOrderState();
        //停止定位
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    public void onDataChanged(IssueKey key, Object value) {
        if (key.equals(IssueKey.USER_LOGOUT_KEY)){//登出
            drawerLayout.closeDrawer(Gravity.LEFT);
        }else if (key.equals(IssueKey.ORDER_STATE_UI_KEY)){//通过该事件来展示行程状态。
            // Every trip-phase event, including the waiting one that changes nothing else, marks a
            // trip as running, so refreshOrderState stops touching the button and hints.
            order_ing = true;
            CacheUtils.getInstance().putBoolean("order_runing", true);
            OrderTypeData bean = (OrderTypeData) value;
            if (bean.getOrder_state() == OrderState.WATING_UI_STATE){//等待接单

            }else if (bean.getOrder_state() == OrderState.PASSENFERS_IN_CAR_UI_STATE){//行程中
                rob_explain_parent_rl.setVisibility(View.GONE);
                rob_explain_ll_one.setVisibility(View.GONE);
                rob_explain_ll_two.setVisibility(View.GONE);
                id_passenfers_ll.setVisibility(View.VISIBLE);//行程信息
                id_end_site_ll.setVisibility(View.GONE);
                id_passengers_rob_ll.setData(bean.getData());
                id_order_start_end_bt.setVisibility(View.GONE);

                // Trip coordinates come from cached travel info stored as "longitude,latitude"
                // text: index 1 becomes latitude and index 0 longitude, e.g. "121.5,31.2" gives
                // LatLonPoint(31.2, 121.5).
                travelInfoResult = (TravelInfoResult) CacheUtilsObject.getObjectCache().get("tranvelinfo_passenfers");
                String start_site = travelInfoResult.getData().getPlace_departure();
                String end_site = travelInfoResult.getData().getDestination();
                mStartPoint = new LatLonPoint(Double.parseDouble(start_site.split(",")[1]),Double.parseDouble(start_site.split(",")[0]));
                mEndPoint = new LatLonPoint(Double.parseDouble(end_site.split(",")[1]),Double.parseDouble(end_site.split(",")[0]));
                searchRouteResult(ROUTE_TYPE_DRIVE, 0);
                id_map_view.setVisibility(View.VISIBLE);
            }else if (bean.getOrder_state() == OrderState.END_UI_STATE){//结束接单
                rob_explain_parent_rl.setVisibility(View.GONE);
                rob_explain_ll_one.setVisibility(View.GONE);
                rob_explain_ll_two.setVisibility(View.GONE);
                id_passenfers_ll.setVisibility(View.GONE);
                id_end_site_ll.setVisibility(View.VISIBLE);
                id_order_start_end_bt.setVisibility(View.GONE);
                // The end phase resets the distance sum and starts continuous tracking, so each
                // accepted fix from here adds to totalDistance.
                id_end_sit_des_rl.setData(bean.getData());
                //重置里程
                totalDistance = 0;
                //开启定位
                startLocation();
            }
        }else if (key.equals(IssueKey.IGUANG_PUSH_SETALIAS_KEY)){
            // The push alias is the driver id as a string, sent through mHandler so it shares the
            // retry path. The IM login then uses the cached phone and jpush password.
            LoginResult loginResult = (LoginResult) CacheUtilsObject.getObjectCache().get("login_data",null);
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, ""+loginResult.getData().getId()));
            //登录极光IM
            new JiGuangLoginView(this,loginResult.getData().getPhone(),loginResult.getData().getJpush_password(),loginResult.getData().getPhone());
            checkBindPhone();//检测是否绑定手机号
        }else if (key.equals(IssueKey.ORDER_CANCEL)){//订单被取消
            orderCancel();
        }else if (key.equals(IssueKey.ARRIVE_END_SITE_KEY)){//到达目的地
            order_ing = false;
            CacheUtils.getInstance().putBoolean("order_runing",false);
            //停止定位
            if (null != mlocationClient) {
                mlocationClient.stopLocation();
            }
            // Stops tracking and passes the summed distance truncated to whole metres, e.g. 1234.7
            // becomes 1234.
            id_end_sit_des_rl.reqeustData((long) totalDistance);
        }
    }

}
