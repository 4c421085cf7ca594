/*
 * Drives the end-of-trip panel: it fills passenger and route views from a TravelInfoResult, opens
 * driving navigation to the drop-off point, and reports arrival to the server. The arrive button
 * does not call the server. It only broadcasts ARRIVE_END_SITE_KEY through DataChangeNotification.
 * reqeustData is the method that sends the arrival request. It reads the cached login data, start
 * time, daytime flag and go_to_time, posts them with the distance and the elapsed time, and on a
 * "200" reply broadcasts ORDER_CANCEL and opens EndTripDetailActivity with the returned fare
 * fields. View references exist only after onFinishInflate, so setData and resetData must run
 * after inflation.
 */
package com.prirovio.driver.ui.home.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.services.core.LatLonPoint;
import com.prirovio.driver.R;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.fee.activity.EndTripDetailActivity;
import com.prirovio.driver.ui.home.entity.ArriveDestanationResult;
import com.prirovio.driver.ui.home.entity.TravelInfoResult;
import com.prirovio.driver.ui.login.entity.LoginResult;
import com.prirovio.driver.utils.DataUtils;
import com.prirovio.driver.utils.GlideCircleTransform;
import com.prirovio.driver.utils.NetUtils;
import com.prirovio.driver.utils.ThtBigDecimal;
import com.prirovio.driver.utils.ToastUtils;
import com.prirovio.driver.utils.Utils;
import com.prirovio.driver.utils.notify.DataChangeNotification;
import com.prirovio.driver.utils.notify.IssueKey;
import com.prirovio.driver.view.PromptUtils;
import com.bumptech.glide.Glide;
import com.cheers.okhttplibrary.bean.BaseResult;
import com.cheers.okhttplibrary.net.network.RequestCallback;
import com.cheers.okhttplibrary.utils.JSONUtils;
import com.cheers.okhttplibrary.utils.cache.CacheUtils;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 送达目的地
 */
public class DestinationRelativeLayout extends AutoRelativeLayout {
    private TextView id_passenfer_name_end_tv;//乘客信息文本
    private TextView id_passenfer_name_end_phone_tv;//乘客信息文本
    private TextView id_passenfer_end_fee_tv;//乘客费用文本
    private TextView id_start_site_location_tv;//出发点
    private TextView id_end_site_location_tv;//目的地
    private ImageView id_end_localtion_im;//目的地导航按钮
    private Button id_arrive_bt;
    private ImageView id_passenger_head_im;//乘客头像
    /**
     * Kept from the constructor for Glide, starting activities and the progress dialog; navigation
     * uses its application context instead.
     */
    private Context context;

    public DestinationRelativeLayout(Context context) {
        // Both shorter constructors chain to the three-argument one, so context is stored
        // whichever is used.
        this(context, null);
    }

    public DestinationRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DestinationRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Lookups happen only once inflation has finished; until then every view field is null.
        id_arrive_bt = findViewById(R.id.id_arrive_bt);
        id_passenger_head_im = findViewById(R.id.id_passenger_head_im);
        id_passenfer_name_end_tv = findViewById(R.id.id_passenfer_name_end_tv);
        id_passenfer_name_end_phone_tv = findViewById(R.id.id_passenfer_name_end_phone_tv);
        id_passenfer_end_fee_tv = findViewById(R.id.id_passenfer_end_fee_tv);
        id_start_site_location_tv = findViewById(R.id.id_start_site_location_tv);
        id_end_site_location_tv = findViewById(R.id.id_end_site_location_tv);
        id_end_localtion_im = findViewById(R.id.id_end_localtion_im);

        id_arrive_bt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only posts the key, and whichever subscriber listens for it handles the
                // arrival.
                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.ARRIVE_END_SITE_KEY);//通知到达终点
            }
        });
    }

    /*
    乘客信息填充页面
     */
    public void setData(Object travelInfoData) {
        // A null argument leaves the views unchanged. A non-null one must be a TravelInfoResult,
        // or the cast throws ClassCastException.
        if (travelInfoData != null) {
            final TravelInfoResult travelInfoResult = (TravelInfoResult) travelInfoData;
            //设置乘客头像信息
            Glide.with(context).load(travelInfoResult.getData().getAvatar())
                    .crossFade()
                    .placeholder(R.drawable.head_icon)
                    .error(R.drawable.head_icon)
                    .transform(new GlideCircleTransform(context))
                    .into(id_passenger_head_im);
            //设置文本
            id_passenfer_name_end_tv.setText(TextUtils.isEmpty(travelInfoResult.getData().getName()) ? Utils.getPhoneHide(travelInfoResult.getData().getPhone()) : travelInfoResult.getData().getName());
            // The phone view always shows the masked form from Utils.getPhoneHide; the name view
            // above falls back to that same masked phone when the name is empty.
            id_passenfer_name_end_phone_tv.setText(Utils.getPhoneHide(travelInfoResult.getData().getPhone()));
            // TextUtils.isEmpty treats null and "" alike, so a missing price, start or end site
            // shows as blank text.
            id_passenfer_end_fee_tv.setText(TextUtils.isEmpty(travelInfoResult.getData().getPrice()) ? "" : travelInfoResult.getData().getPrice());
            id_start_site_location_tv.setText(TextUtils.isEmpty(travelInfoResult.getData().getStart_site()) ? "" : travelInfoResult.getData().getStart_site());
            id_end_site_location_tv.setText(TextUtils.isEmpty(travelInfoResult.getData().getEnd_site()) ? "" : travelInfoResult.getData().getEnd_site());
            // Each setData call installs a new listener that replaces the old one, so navigation
            // always targets the trip passed in last.
            id_end_localtion_im.setOnClickListener(new OnClickListener() {//导航
                @Override
                public void onClick(View v) {
                    if (travelInfoResult != null) {
                        String destination = travelInfoResult.getData().getDestination();//格式为"经度,纬度"
                        // The string is "longitude,latitude" while LatLonPoint takes latitude
                        // first, hence index 1 then index 0; for example "116.40,39.90" gives
                        // latitude 39.90 and longitude 116.40.
                        LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(destination.split(",")[1]), Double.parseDouble(destination.split(",")[0]));
                        LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                        // Only the end Poi is supplied, named with end_site, and the mode is
                        // DRIVER.
                        AmapNaviPage.getInstance().showRouteActivity(context.getApplicationContext(), new AmapNaviParams(null, null, new Poi(travelInfoResult.getData().getEnd_site(), latLng, ""), AmapNaviType.DRIVER), null);
                    } else {
                        ToastUtils.showToast("导航数据异常");
                    }
                }
            });
        }
    }

    /*
重置数据
 */
    public void resetData() {
        // Only the five text views are cleared; the avatar image and the navigation listener keep
        // their last values.
        id_passenfer_name_end_tv.setText("");
        id_passenfer_name_end_phone_tv.setText("");
        id_passenfer_end_fee_tv.setText("");
        id_start_site_location_tv.setText("");
        id_end_site_location_tv.setText("");
    }

    /*请求ArriveDestanation  到达目的地请求后台接口
        */
    public void reqeustData(long totalDistance) {
        // The object cache must hold a LoginResult under "login_data"; its id becomes the first
        // request parameter.
        LoginResult loginResult = (LoginResult) CacheUtilsObject.getObjectCache().get("login_data");
        final String distance = String.valueOf(totalDistance);
        // With no cached start time the default 0 is used, so the elapsed time equals the current
        // epoch milliseconds.
        long order_start_time = CacheUtils.getInstance().getLong("order_start_time", 0);//订单开始时间
        long order_end_time = System.currentTimeMillis();//订单结束时间
        // The end time is cached before the request is sent, so it is stored even if the request
        // fails.
        CacheUtils.getInstance().putLong("order_end_time", order_end_time);
        // Elapsed milliseconds are end minus start; for example, start 1,000,000 and end 1,600,000
        // give 600,000, which DataUtils.formatTime turns into text.
        long cost_time = Long.valueOf(ThtBigDecimal.sub(order_end_time, order_start_time).toString());//订单花费时间
        final String costTime = DataUtils.formatTime(cost_time);

        // Defaults to 1 when never cached and is sent as a string.
        int daytime = CacheUtils.getInstance().getInt("daytime", 1);
        // Both callbacks dismiss this dialog before doing anything else.
        PromptUtils.showProgressDialog(context, "", false);
        // Defaults to an empty string when nothing was cached.
        final String go_to_time = CacheUtils.getInstance().getString("go_to_time", "");
        // Parameter order is id, distance (the raw long as passed in), go_to_time, formatted cost
        // time, daytime.
        ParamsApi.requestArrivedestination(loginResult.getData().getId() + "", distance,
                go_to_time,
                costTime, String.valueOf(daytime))
                .execute(new RequestCallback<ArriveDestanationResult>() {
                    @Override
                    public void onRequestSuccess(ArriveDestanationResult response, String flag) {
                        PromptUtils.dismissProgressDialog();
                        // Only code "200" counts. Any other code, or a null response, just closes
                        // the dialog.
                        if (response != null && TextUtils.equals(response.getCode(), "200")) {//请求成功了
                            // The same ORDER_CANCEL key is also sent on a failure that carries a
                            // message, so subscribers hear it in both outcomes.
                            DataChangeNotification.getInstance().notifyDataChanged(IssueKey.ORDER_CANCEL);//通知订单到达终点
                            // The five Data fields are passed as string extras keyed by their
                            // field names.
                            Intent intent = new Intent(context, EndTripDetailActivity.class);
                            intent.putExtra("countPrice", response.getData().getCountPrice());
                            intent.putExtra("mileagePrice", response.getData().getMileagePrice());
                            intent.putExtra("costDistance", response.getData().getCostDistance());
                            intent.putExtra("get_to_time", response.getData().getGet_to_time());
                            intent.putExtra("km", response.getData().getKm());
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onRequestFailure(String errorBody, String errorMsg) {
                        PromptUtils.dismissProgressDialog();
                        // When offline, a fixed toast is shown and errorBody is ignored.
                        if (!NetUtils.isNetworkConnected()) {
                            ToastUtils.showToast("网络异常,稍后重试!");
                        } else {
                            if (!TextUtils.isEmpty(errorBody)) {
                                // errorBody is parsed as a BaseResult JSON body. The toast and the
                                // notification fire only when it parses and msg is non-empty; in
                                // every other case the failure is silent.
                                BaseResult baseResult = JSONUtils.fromJsonString(errorBody, BaseResult.class);
                                if (baseResult != null && !TextUtils.isEmpty(baseResult.getMsg())) {
                                    // This toast is anchored to the arrive button, unlike the
                                    // offline toast.
                                    ToastUtils.showToast(id_arrive_bt, baseResult.getMsg());
                                    DataChangeNotification.getInstance().notifyDataChanged(IssueKey.ORDER_CANCEL);//通知订单到达终点
                                }
                            }
                        }
                    }
                });
    }

}
