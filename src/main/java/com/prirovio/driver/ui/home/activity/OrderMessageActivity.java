/*
 * Shows a popup offer for one new ride order that arrived by push, reads it aloud, and lets the
 * driver grab it, decline it or close it. onCreate reads the order mark from the push extras and
 * fetches the trip details. On success it caches them, fills the hidden panel, speaks the start
 * and end sites, and fetches the day-time prompt value. A grab click sends the cached passenger
 * and driver ids; its result either hands the order to the home screen through
 * DataChangeNotification or shows the order-taken dialog. The activity finishes itself on most
 * outcomes, and also when any OrderMessageActivityNotifyResult event arrives on the RxBus.
 */
package com.prirovio.driver.ui.home.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.home.dialog.OrderRobbedOverDialog;
import com.prirovio.driver.ui.home.entity.DayTimeResult;
import com.prirovio.driver.ui.home.entity.GrabtravelorderResult;
import com.prirovio.driver.ui.home.entity.OrderMessageActivityNotifyResult;
import com.prirovio.driver.ui.home.entity.OrderState;
import com.prirovio.driver.ui.home.entity.OrderTypeData;
import com.prirovio.driver.ui.home.entity.TravelInfoResult;
import com.prirovio.driver.ui.login.LoginActivity;
import com.prirovio.driver.ui.login.entity.LoginResult;
import com.prirovio.driver.utils.ActivityManager;
import com.prirovio.driver.utils.GlideCircleTransform;
import com.prirovio.driver.utils.NetUtils;
import com.prirovio.driver.utils.ToastUtils;
import com.prirovio.driver.utils.Utils;
import com.prirovio.driver.utils.notify.DataChangeNotification;
import com.prirovio.driver.utils.notify.IssueKey;
import com.bumptech.glide.Glide;
import com.cheers.okhttplibrary.bean.BaseResult;
import com.cheers.okhttplibrary.net.network.RequestCallback;
import com.cheers.okhttplibrary.utils.JSONUtils;
import com.cheers.okhttplibrary.utils.LogUtils;
import com.cheers.okhttplibrary.utils.RxBus;
import com.cheers.okhttplibrary.utils.cache.CacheUtils;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class OrderMessageActivity extends AutoLayoutActivity implements View.OnClickListener {
    /**
     * Filled from the cached "login_data" in initOrderMessage; if no login data is cached it stays
     * 0 and is sent as "0" in the grab request.
     */
    private int driver_id;
    /**
     * Taken from the fetched trip data and sent as a string in the grab request, so a grab only
     * carries a real id after the trip request has succeeded.
     */
    private int passenfer_id;
    /**
     * Starts hidden in initView and becomes visible once the trip request answers, whether it
     * succeeds or fails.
     */
    LinearLayout id_order_parent_ll;
    private RelativeLayout id_rob_order_rl;
    private RelativeLayout id_cancel_rl;
    private ImageView id_close_im;

    private ImageView id_passenfers_head;
    private TextView id_passenfers_name_tv;
    private TextView id_price_tv;
    private TextView id_start_site_tv;
    private TextView id_end_site_tv;
    private LinearLayout id_phone_ll;
    private TextView id_phone_tv;
    private TextView id_created_time_tv;

    /**
     * Held so onDestroy can unsubscribe; otherwise the bus would keep a reference to this finished
     * activity.
     */
    private Subscription orderMessageCancelsubscribe;


    // 语音合成对象
    private SpeechSynthesizer mTts;
    // 默认发音人
    private String voicer = "xiaoyan";
    //缓冲进度
    private int mPercentForBuffering = 0;
    //播放进度
    private int mPercentForPlaying = 0;

    /**
     * The order of steps matters: the orientation fix must run before super.onCreate, and the
     * views must exist before initData's callbacks touch them. mTts is only assigned by setParam
     * at the end, so speech in initOrderMessage depends on the trip response arriving after
     * onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android 8.0 rejects a fixed screen orientation for a translucent or floating activity,
        // so on that one API level the orientation is reset to unspecified first.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            LogUtils.logW("onCreate fixOrientation when Oreo, result = " + result);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_message_view);
        //把此activity添加到集合中
        ActivityManager.instance().onCreate(this);
        initView();
        initData();
        initOrderMessageCancelSubscribe();
        setParam();
    }

    /**
     * Any OrderMessageActivityNotifyResult posted to the default RxBus closes this popup; the
     * event contents are ignored. The bus may deliver on another thread, so finish is posted to
     * the UI thread.
     */
    private void initOrderMessageCancelSubscribe() {
        orderMessageCancelsubscribe = RxBus.getDefault().take(OrderMessageActivityNotifyResult.class)
                .subscribe(new Action1<OrderMessageActivityNotifyResult>() {

                    @Override
                    public void call(OrderMessageActivityNotifyResult orderMessage) {
                        OrderMessageActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                OrderMessageActivity.this.finish();
                            }
                        });
                    }
                });
    }

    /**
     * Reaches the private mActivityInfo field of Activity by reflection and sets its
     * screenOrientation to unspecified. Returns false and changes nothing if the field cannot be
     * read, for example when the platform has no such field.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the internal Window styleable array, builds a TypedArray from this activity's theme
     * and passes it to the hidden ActivityInfo.isTranslucentOrFloating. Any reflection failure
     * leaves the result false, so the orientation workaround is skipped rather than crashing.
     */
    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            // The target method is static, so it is invoked with a null receiver.
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
            ta.recycle();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }

    /**
     * Requests made later, for example by the framework or a base class, are dropped on Android
     * 8.0 for translucent or floating windows, for the same reason as the onCreate check.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            LogUtils.logW("avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }


    /**
     * Looks up the panel views and routes the grab, cancel and close clicks to onClick. The panel
     * stays hidden until order data or an error arrives.
     */
    public void initView() {
        id_rob_order_rl = findViewById(R.id.id_rob_order_rl);
        id_cancel_rl = findViewById(R.id.id_cancel_rl);
        id_close_im = findViewById(R.id.id_close_im);

        id_passenfers_head = findViewById(R.id.id_passenfers_head);
        id_passenfers_name_tv = findViewById(R.id.id_passenfers_name_tv);
        id_price_tv = findViewById(R.id.id_price_tv);
        id_start_site_tv = findViewById(R.id.id_start_site_tv);
        id_end_site_tv = findViewById(R.id.id_end_site_tv);
        id_phone_ll = findViewById(R.id.id_phone_ll);
        id_phone_tv = findViewById(R.id.id_phone_tv);
        id_created_time_tv = findViewById(R.id.id_created_time_tv);
        id_order_parent_ll = findViewById(R.id.id_order_parent_ll);
        id_rob_order_rl.setOnClickListener(this);
        id_cancel_rl.setOnClickListener(this);
        id_close_im.setOnClickListener(this);
        id_order_parent_ll.setVisibility(View.GONE);
    }

    /**
     * The push payload in "push_extra" is a JSON string whose "travel_mark" field identifies the
     * order. If the extra is empty the screen finishes at once. If the JSON cannot be parsed,
     * travel_mark stays empty and the request is still sent with that empty value.
     */
    public void initData() {
        String travel_mark = "";
        Bundle extras = getIntent().getExtras();
        String jpush_data = extras.getString("push_extra");
        if (!TextUtils.isEmpty(jpush_data)) {
            try {
                JSONObject JsonPushData = new JSONObject(jpush_data);
                travel_mark = JsonPushData.getString("travel_mark");//订单编号
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The anonymous callback below can only capture an effectively final copy of the order
            // mark.
            String finalTravel_mark = travel_mark;
            ParamsApi.requestFindtravelinfo(travel_mark).execute(new RequestCallback<TravelInfoResult>() {
                @Override
                public void onRequestSuccess(TravelInfoResult travelInfo, String response) {
                    id_order_parent_ll.setVisibility(View.VISIBLE);
                    // Only a response with code "200" is handled. With data, the order is cached
                    // and shown. With null data, the order counts as already taken. Any other code
                    // just leaves the panel visible with empty fields.
                    if (travelInfo != null && TextUtils.equals("200", travelInfo.getCode())) {
                        if (travelInfo.getData() != null) {
                            // The order mark and the full result go into the shared caches under
                            // these keys before the panel is filled.
                            CacheUtils.getInstance().putString("travel_mark", finalTravel_mark);
                            CacheUtilsObject.getObjectCache().add("tranvelinfo_passenfers", travelInfo);
                            initOrderMessage(travelInfo);
                            //获取语音朗读的时间,
                            requestDaytime();
                        } else {
                            id_order_parent_ll.setVisibility(View.GONE);
                            //订单已被抢
                            OrderRobbedOverDialog orderRobbedOverDialog = new OrderRobbedOverDialog(OrderMessageActivity.this, new OrderRobbedOverDialog.OnOrderDisClickListener() {
                                @Override
                                public void onCancelDisClick() {
                                    OrderMessageActivity.this.finish();
                                }
                            });
                            orderRobbedOverDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    OrderMessageActivity.this.finish();
                                }
                            });
                            orderRobbedOverDialog.show();
                        }
                    }
                }

                @Override
                public void onRequestFailure(String error, String message) {
                    // Failure still reveals the panel. With no network a fixed retry toast
                    // appears. Otherwise the error body is parsed as a BaseResult, and its message
                    // is shown only when both the body and the message are non-empty.
                    id_order_parent_ll.setVisibility(View.VISIBLE);
                    if (!NetUtils.isNetworkConnected()) {
                        ToastUtils.showToast("网络异常,稍后重试!");
                    } else {
                        if (!TextUtils.isEmpty(error)) {
                            BaseResult result = JSONUtils.fromJsonString(error, BaseResult.class);
                            if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                                ToastUtils.showToast(id_rob_order_rl,result.getMsg());
                            }
                        }
                    }
                }
            });

        } else {
            finish();
        }
    }

    //获取白天和黑提示音
    private void requestDaytime() {
        // Stores the returned int under "daytime" only on a code "200" reply. Failures are
        // ignored, so any previously cached value stays in place.
        ParamsApi.requestDaytime().execute(new RequestCallback<DayTimeResult>() {
            @Override
            public void onRequestSuccess(DayTimeResult dayTime, String response) {
                if (dayTime != null && TextUtils.equals(dayTime.getCode(), "200")) {
                    CacheUtils.getInstance().putInt("daytime", dayTime.getData());
                }
            }
            @Override
            public void onRequestFailure(String error, String message) {

            }
        });
    }

    /**
     * Empty or null start and end sites become empty strings, so the spoken sentence never
     * contains the word "null". For example, start site "A" and end site "B" are spoken inside the
     * fixed sentence as A and then B.
     */
    private void initOrderMessage(TravelInfoResult tranvelinfo_passenfers) {
        String start_site = TextUtils.isEmpty(tranvelinfo_passenfers.getData().getStart_site()) ? "" : tranvelinfo_passenfers.getData().getStart_site();
        String end_site = TextUtils.isEmpty(tranvelinfo_passenfers.getData().getEnd_site()) ? "" : tranvelinfo_passenfers.getData().getEnd_site();
        //语音播报订单起止地点
        mTts.startSpeaking("实时订单,出发地为" + start_site + ",目的地为" + end_site, mTtsListener);
        // Recorded here because onClick reads it later for the grab request.
        passenfer_id = tranvelinfo_passenfers.getData().getPassenfers_id();

        // The login result may be absent from the cache, in which case driver_id keeps its
        // previous value.
        LoginResult data = (LoginResult) CacheUtilsObject.getObjectCache().get("login_data");
        if (data != null) {
            driver_id = data.getData().getId();
        }

        // The avatar is cropped to a circle; the default head icon appears while loading and also
        // when the URL fails to load.
        Glide.with(this)
                .load(tranvelinfo_passenfers.getData().getAvatar())
                .crossFade()
                .placeholder(R.drawable.head_icon)
                .error(R.drawable.head_icon)
                .transform(new GlideCircleTransform(OrderMessageActivity.this))
                .into(id_passenfers_head);
        id_passenfers_name_tv.setText(TextUtils.isEmpty(tranvelinfo_passenfers.getData().getName()) ? "" : tranvelinfo_passenfers.getData().getName());
        // The currency unit is appended only when a price is present, so a missing price shows as
        // an empty field rather than a bare unit.
        id_price_tv.setText(TextUtils.isEmpty(tranvelinfo_passenfers.getData().getPrice()) ? "" : (tranvelinfo_passenfers.getData().getPrice() + "元"));
        id_start_site_tv.setText(TextUtils.isEmpty(tranvelinfo_passenfers.getData().getStart_site()) ? "" : tranvelinfo_passenfers.getData().getStart_site());
        id_end_site_tv.setText(TextUtils.isEmpty(tranvelinfo_passenfers.getData().getEnd_site()) ? "" : tranvelinfo_passenfers.getData().getEnd_site());
        // The raw phone number is never shown; only the string returned by Utils.getPhoneHide is
        // displayed.
        id_phone_tv.setText(Utils.getPhoneHide(tranvelinfo_passenfers.getData().getPhone()));
        id_created_time_tv.setText(TextUtils.isEmpty(tranvelinfo_passenfers.getData().getCreated_at()) ? "" : tranvelinfo_passenfers.getData().getCreated_at());

    }

    @Override
    public void onClick(View v) {
        // All three buttons end by finishing this screen, except a grab that fails while offline
        // or without a server message, which leaves the popup open for another try.
        switch (v.getId()) {
            case R.id.id_rob_order_rl://抢单
                if (Utils.isLogin(OrderMessageActivity.this)) {
                    // Both ids are turned into strings by concatenation, so unset ids go out as
                    // "0".
                    ParamsApi.requestGrabtravelorder("" + passenfer_id, "" + driver_id).execute(new RequestCallback<GrabtravelorderResult>() {
                        @Override
                        public void onRequestSuccess(GrabtravelorderResult grabResult, String response) {
                            // A code "200" reply with data means the grab succeeded. Any other
                            // code, or a null reply, is silently ignored and the popup stays open.
                            if (grabResult != null && TextUtils.equals("200", grabResult.getCode())) {
                                if (grabResult.getData() != null) {
                                    // The grab result is cached under "traveorder" and also passed
                                    // in the notification, with the passenger-in-car UI state, to
                                    // whatever listens on ORDER_STATE_UI_KEY.
                                    CacheUtilsObject.getObjectCache().add("traveorder", grabResult);
                                    // A count of 1 means this popup is the only tracked activity,
                                    // so the home screen must be started; otherwise it is assumed
                                    // to be already underneath.
                                    if (ActivityManager.instance().getActivities().size() == 1) {  //进入首页
                                        Intent mainIntent = new Intent(OrderMessageActivity.this, HomeActivity.class);
                                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(new Intent(OrderMessageActivity.this, HomeActivity.class));
                                    }
                                    DataChangeNotification.getInstance().notifyDataChanged(IssueKey.ORDER_STATE_UI_KEY, new OrderTypeData(grabResult, OrderState.PASSENFERS_IN_CAR_UI_STATE));
                                    OrderMessageActivity.this.finish();
                                } else {
                                    id_order_parent_ll.setVisibility(View.GONE);
                                    //订单已被抢
                                    OrderRobbedOverDialog orderRobbedOverDialog = new OrderRobbedOverDialog(OrderMessageActivity.this, new OrderRobbedOverDialog.OnOrderDisClickListener() {
                                        @Override
                                        public void onCancelDisClick() {
                                            OrderMessageActivity.this.finish();
                                        }
                                    });
                                    orderRobbedOverDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            OrderMessageActivity.this.finish();
                                        }
                                    });
                                    orderRobbedOverDialog.show();
                                }
                            }
                        }

                        @Override
                        public void onRequestFailure(String error, String message) {
                            // Only a failure carrying a parsable server message closes the popup
                            // after the message is shown.
                            if (!NetUtils.isNetworkConnected()) {
                                ToastUtils.showToast("网络异常,稍后重试!");
                            } else {
                                if (!TextUtils.isEmpty(error)) {
                                    BaseResult result = JSONUtils.fromJsonString(error, BaseResult.class);
                                    if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                                        ToastUtils.showToast(id_rob_order_rl,result.getMsg());
                                        OrderMessageActivity.this.finish();
                                    }
                                }
                            }
                        }
                    });
                } else {
                    // When not logged in and other tracked activities exist, home and login are
                    // started together, with login on top and home beneath it. When this popup is
                    // the only tracked activity, only home is started, through startHomeActivity.
                    if (ActivityManager.instance().getActivities().size() > 1) {  //返回首页
                        Intent intent_home = new Intent(this, HomeActivity.class);
                        intent_home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent_home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        Intent intent_login = new Intent(this, LoginActivity.class);
                        startActivities(new Intent[]{intent_home, intent_login});
                    } else {   //进入首页
                        startHomeActivity();
                    }
                    this.finish();
                }

                break;
            // Declining and closing behave the same way: return to home if nothing is beneath,
            // then finish.
            case R.id.id_cancel_rl:
                startHomeActivity();
                this.finish();
                break;
            case R.id.id_close_im:
                startHomeActivity();
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Starts home only when this popup is the only tracked activity. Otherwise finishing simply
     * reveals the activity below it.
     */
    private void startHomeActivity() {
        if (ActivityManager.instance().getActivities().size() == 1) {  //进入首页
            Intent intent_home = new Intent(this, HomeActivity.class);
            intent_home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent_home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent_home);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are reported to ActivityManager, whose tracked activity list onClick
        // and startHomeActivity rely on through its size.
        ActivityManager.instance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityManager.instance().onPause(this);
    }


    /**
     * Creates the synthesizer and configures cloud synthesis with the chosen voice, middle speed,
     * pitch and volume, audio focus that interrupts music, and PCM output. It also saves the
     * synthesized audio to a fixed file on external storage. It must run before initOrderMessage
     * calls startSpeaking.
     */
    private void setParam() {
        //1.创建SpeechSynthesizer对象, 第二个参数：本地合成时传InitListener
        mTts = SpeechSynthesizer.createSynthesizer(this, mTtsInitListener);
        mTts.setParameter("params", null);
        mTts.setParameter("engine_type", "cloud");//设置合成
        mTts.setParameter("voice_name", voicer);// 设置发音人
        mTts.setParameter("speed", "50");// 设置语速
        mTts.setParameter("pitch", "50");// 设置音调
        mTts.setParameter("volume", "50");// 设置音量
        mTts.setParameter("stream_type", "3");// 设置音频流
        mTts.setParameter("request_audio_focus", "true");// 设置播放合成音频打断音乐播放
        mTts.setParameter("audio_format", "pcm");// 设置音频格式
        mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.pcm");       // 设置音频保存路径
    }

    /**
     * Unsubscribes from the bus and stops and destroys the synthesizer so neither keeps working
     * after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.instance().onDestroy(this);
        // Assumes initOrderMessageCancelSubscribe has run; onCreate always calls it before
        // returning.
        if (!orderMessageCancelsubscribe.isUnsubscribed()) {
            orderMessageCancelsubscribe.unsubscribe();
        }
        //退出时释放连接
        if (null != mTts) {
            mTts.stopSpeaking();
            mTts.destroy();
        }
    }

    /**
     * 初始化监听。
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            LogUtils.logW("InitListener init() code = " + code);
            if (code != 0) {
                LogUtils.logW("初始化失败,错误码：\"+code+\",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };

    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            LogUtils.logW("开始播放");
        }

        @Override
        public void onSpeakPaused() {
            LogUtils.logW("暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            LogUtils.logW("继续播放");
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
            mPercentForBuffering = percent;
            // Formats both percentages with the tts_toast_format string resource, so that format
            // must accept two integer arguments.
            LogUtils.logW(String.format(getString(R.string.tts_toast_format),
                    mPercentForBuffering, mPercentForPlaying));

        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
            mPercentForPlaying = percent;
            LogUtils.logW(String.format(getString(R.string.tts_toast_format),
                    mPercentForBuffering, mPercentForPlaying));
        }

        @Override
        public void onCompleted(SpeechError error) {
            LogUtils.logW("播放完成");
        }

        // Synthesizer events are ignored.
        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

}
