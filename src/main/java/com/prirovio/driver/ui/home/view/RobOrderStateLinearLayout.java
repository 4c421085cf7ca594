/*
 * A panel shown to the driver for an order already taken. setData fills the distance, price and
 * passenger phone from a GrabtravelorderResult. Its buttons then call or chat with that phone,
 * open fee details, report the pickup, or open a waiting screen. The phone and order fields are
 * shared between setData, resetData and the click handlers, so clicks before setData see a null
 * phone or order. Reporting pickup sends order state "3" to the server, and on code "200" it
 * stores the start time and publishes an ORDER_STATE_UI_KEY change with END_UI_STATE.
 */
package com.prirovio.driver.ui.home.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.chat.activity.ChatActivity;
import com.prirovio.driver.ui.fee.activity.FeeDetailActivity;
import com.prirovio.driver.ui.home.activity.OrderWaittingActivity;
import com.prirovio.driver.ui.home.entity.GrabtravelorderResult;
import com.prirovio.driver.ui.home.entity.OrderState;
import com.prirovio.driver.ui.home.entity.OrderTypeData;
import com.prirovio.driver.ui.home.entity.PassenfersgoCarResult;
import com.prirovio.driver.ui.home.entity.TravelInfoResult;
import com.prirovio.driver.ui.login.entity.LoginResult;
import com.prirovio.driver.utils.NetUtils;
import com.prirovio.driver.utils.ToastUtils;
import com.prirovio.driver.utils.notify.DataChangeNotification;
import com.prirovio.driver.utils.notify.IssueKey;
import com.prirovio.driver.view.PromptUtils;
import com.cheers.okhttplibrary.bean.BaseResult;
import com.cheers.okhttplibrary.net.network.RequestCallback;
import com.cheers.okhttplibrary.utils.JSONUtils;
import com.cheers.okhttplibrary.utils.cache.CacheUtils;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhy.autolayout.AutoLinearLayout;

import rx.functions.Action1;

public class RobOrderStateLinearLayout extends AutoLinearLayout implements View.OnClickListener {
    private LinearLayout id_fee_detail_ll;
    private ImageView id_call_phone_im;
    private ImageView id_chat_im;
    private TextView id_distance_tv;
    private TextView id_price_tv;
    private LinearLayout id_passenger_no_get_car;
    private Button id_passenger_get_car;
    /**
     * Passenger phone from the last setData, used by the call and chat actions and emptied by
     * resetData.
     */
    private String phone;
    /**
     * Last order given to setData; null before that and after resetData.
     */
    private GrabtravelorderResult grabtravelorderResult;
    /**
     * Kept from the constructor; the call action casts it to Activity, so this view must be
     * created with an Activity context.
     */
    private Context context;

    public RobOrderStateLinearLayout(Context context) {
        this(context, null);
    }

    public RobOrderStateLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RobOrderStateLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children are looked up once here, so setData and resetData must not run before
        // inflation finishes.
        id_fee_detail_ll = findViewById(R.id.id_fee_detail_ll);
        id_call_phone_im = findViewById(R.id.id_call_phone_im);
        id_chat_im = findViewById(R.id.id_chat_im);
        id_distance_tv = findViewById(R.id.id_distance_tv);
        id_price_tv = findViewById(R.id.id_price_tv);
        id_passenger_no_get_car = findViewById(R.id.id_passenger_no_get_car);
        id_passenger_get_car = findViewById(R.id.id_passenger_get_car);
        id_fee_detail_ll.setOnClickListener(this);
        id_call_phone_im.setOnClickListener(this);
        id_chat_im.setOnClickListener(this);
        id_passenger_no_get_car.setOnClickListener(this);
        id_passenger_get_car.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All five children share this listener and are told apart by their id.
        switch (v.getId()) {
            case R.id.id_call_phone_im:
                // The call itself happens only in the permission callback, once CALL_PHONE is
                // granted.
                requestCallPhonePermissions();
                break;
            case R.id.id_chat_im:
                Intent intent = new Intent(context, ChatActivity.class);
                // The phone goes to ChatActivity under the key "phone"; before any setData it is
                // null.
                intent.putExtra("phone", phone);
                context.startActivity(intent);
                break;
            case R.id.id_fee_detail_ll:
                context.startActivity(new Intent(context, FeeDetailActivity.class));
                break;
            case R.id.id_passenger_get_car:
                PromptUtils.showProgressDialog(context, "", false);
                // The user id is read from the login result cached under "login_data" and turned
                // into a string by joining it with "".
                String user_id = "" + ((LoginResult) CacheUtilsObject.getObjectCache().get("login_data")).getData().getId();
                String order_state = "3";//乘客已上车
                ParamsApi.requestPassenfersgocar(user_id, order_state, "").execute(new RequestCallback<PassenfersgoCarResult>() {
                    @Override
                    public void onRequestSuccess(PassenfersgoCarResult data, String resultJson) {
                        PromptUtils.dismissProgressDialog();
                        // Only code "200" counts as success; any other code just closes the dialog
                        // with no message.
                        if (data != null && TextUtils.equals(data.getCode(), "200")) {
                            // Records the moment of pickup in the cache, together with the get-to
                            // time returned by the server.
                            CacheUtils.getInstance().putLong("order_start_time", System.currentTimeMillis());
                            CacheUtils.getInstance().putString("go_to_time", data.getData().getGet_to_time());
                            TravelInfoResult travelInfoResult = (TravelInfoResult) CacheUtilsObject.getObjectCache().get("tranvelinfo_passenfers");
                            // The cached travel info is forwarded unchanged with END_UI_STATE, so
                            // subscribers to ORDER_STATE_UI_KEY switch to the end state.
                            DataChangeNotification.getInstance().notifyDataChanged(IssueKey.ORDER_STATE_UI_KEY, new OrderTypeData(travelInfoResult, OrderState.END_UI_STATE));
                        }
                    }

                    @Override
                    public void onRequestFailure(String body, String errorMessage) {
                        PromptUtils.dismissProgressDialog();
                        // Being offline takes priority: the network toast is shown and the body is
                        // not parsed.
                        if (!NetUtils.isNetworkConnected()) {
                            ToastUtils.showToast("网络异常,稍后重试!");
                            return;
                        }
                        // Otherwise the server's msg from the failure body is shown when present;
                        // an empty body or msg shows nothing.
                        if (!TextUtils.isEmpty(body)) {
                            BaseResult result = JSONUtils.fromJsonString(body, BaseResult.class);
                            if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                                ToastUtils.showToast(id_fee_detail_ll, result.getMsg());
                            }
                        }
                    }
                });
                break;
            case R.id.id_passenger_no_get_car:
                // Does nothing until setData has supplied an order, or after resetData cleared it.
                if (grabtravelorderResult != null) {
                    Intent intent1 = new Intent(context, OrderWaittingActivity.class);
                    intent1.putExtra("head_url", grabtravelorderResult.getData().getAvatar());
                    context.startActivity(intent1);
                }
                break;
        }
    }

    /**
     * 权限请求
     */
    private void requestCallPhonePermissions() {
        // requestEach emits one Permission per name asked for; only CALL_PHONE is asked, and the
        // name check confirms it.
        new RxPermissions((Activity) context).requestEach(Manifest.permission.CALL_PHONE)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.name.equals(Manifest.permission.CALL_PHONE)) {
                            if (permission.granted) {
                                // A null or empty phone shows an error toast instead of dialling.
                                if (!TextUtils.isEmpty(phone)) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_CALL);
                                    // ACTION_CALL dials straight away, which is why CALL_PHONE has
                                    // to be granted first.
                                    intent.setData(Uri.parse("tel:" + phone));
                                    context.startActivity(intent);
                                } else {
                                    ToastUtils.showToast(id_fee_detail_ll, "电话有误");
                                }
                            } else {
                                ToastUtils.showToast(id_fee_detail_ll, "请开启打电话权限");
                            }
                        }

                    }
                });
    }

    /**
     * 展示数据
     *
     * @param object
     */
    public void setData(Object object) {
        // A null argument is ignored and leaves the previous order on show; any other type fails
        // the cast.
        if (object != null) {
            grabtravelorderResult = (GrabtravelorderResult) object;
            phone = grabtravelorderResult.getData().getPhone();
            // Null or empty km and price values are shown as empty text.
            id_distance_tv.setText(TextUtils.isEmpty(grabtravelorderResult.getData().getKm()) ? "" : grabtravelorderResult.getData().getKm());
            id_price_tv.setText(TextUtils.isEmpty(grabtravelorderResult.getData().getPrice()) ? "" : grabtravelorderResult.getData().getPrice());
        }
    }

    /**
     * 清理数据
     */
    public void resetData() {
        // The order, the phone and the two texts are cleared.
        grabtravelorderResult = null;
        phone = "";
        id_distance_tv.setText("");
        id_price_tv.setText("");
    }
}
