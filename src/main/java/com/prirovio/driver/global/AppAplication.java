/*
 * Application entry point that installs MultiDex first. onCreate then sets up the shared context,
 * configuration, display and cache helpers, the HTTP client, and the default pull-to-refresh
 * header and footer. It goes on to crash reporting, the X5 web core, JPush, JMessage with a global
 * event receiver, and the speech utility. It also clears Glide's in-memory image cache under
 * memory pressure and keeps a static list of activities that other code adds to and clears.
 */
package com.prirovio.driver.global;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.prirovio.driver.ui.chat.bean.GlobalEventListener;
import com.prirovio.driver.utils.DisplayUtils;
import com.prirovio.driver.utils.GlideCacheUtil;
import com.prirovio.driver.view.srl.IRefreshViewCreator;
import com.prirovio.driver.view.srl.SmoothRefreshLayout;
import com.prirovio.driver.view.srl.extra.IRefreshView;
import com.prirovio.driver.view.srl.extra.footer.ClassicFooter;
import com.prirovio.driver.view.srl.extra.header.ClassicHeader;
import com.prirovio.driver.view.srl.indicator.IIndicator;
import com.cheers.okhttplibrary.global.HttpConstants;
import com.cheers.okhttplibrary.global.LocalApplication;
import com.cheers.okhttplibrary.utils.LogUtils;
import com.cheers.okhttplibrary.utils.OkHttpUtils;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;
import com.cheers.okhttplibrary.utils.cache.Config;
import com.iflytek.cloud.SpeechUtility;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class AppAplication extends LocalApplication {

    /**
     * Application context assigned at the start of onCreate; getContext returns null before that
     * point.
     */
    private static Context mContext;
    /**
     * Shared across the process; getActivities returns this live list, so callers that change it
     * change the registry. In this class only clearActivity removes entries, and it removes all of
     * them.
     */
    private static List<Activity> activityList = new LinkedList<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, before onCreate, so classes in secondary dex files can
        // be loaded by the rest of startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before any other setup so code that runs after this line and calls getContext
        // gets a value.
        mContext = getApplicationContext();
        Config.init(this);
        DisplayUtils.init(this);
        CacheUtilsObject.init(this);
        OkHttpUtils.initOkGo(this);

        //初始化刷新加载控件
        initRefreshLayout();
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", false);
        //内核加速
        initQbSdk();
        //推送
        JPushInterface.setDebugMode(HttpConstants.DEV_DEBUG);
        // Debug mode is set before init so it is in effect from initialisation onward.
        JPushInterface.init(this);
        //极光IM
        JMessageClient.setDebugMode(HttpConstants.DEV_DEBUG);
        JMessageClient.init(this);
        // The receiver is registered only after init, and it is given the application context
        // rather than an activity.
        JMessageClient.registerEventReceiver(new GlobalEventListener(getApplicationContext()));
        //讯飞语音
        SpeechUtility.createUtility(this, "appid=" + "IFLYTEK_APP_ID");
    }

    //初始化下拉刷新、加载更多控件
    private void initRefreshLayout() {
        //对整个App而言，默认设置一次即可，通常放在Application/MainActivity中。
        //对于局部而言，在SmoothRefreshLayout自类中设置实例，可不用实现接口。
        SmoothRefreshLayout.setDefaultCreator(new IRefreshViewCreator() {

            @Override
            public IRefreshView<IIndicator> createHeader(SmoothRefreshLayout parent) {
                ClassicHeader header = new ClassicHeader (parent.getContext());
                // Header and footer use different keys so their last-update times are stored
                // separately.
                header.setLastUpdateTimeKey("header_last_update_time");
                return header;
            }

            @Override
            public IRefreshView<IIndicator> createFooter(final SmoothRefreshLayout parent) {

                ClassicFooter footer = new ClassicFooter(parent.getContext());
                footer.setLastUpdateTimeKey("footer_last_update_time");
                return footer;
            }
        });
    }

    /**
     * Walks the running app processes and returns the name of the one whose pid matches, or null
     * if none matches.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List processes = am.getRunningAppProcesses();
        Iterator i = processes.iterator();
        this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    /**
     * x5网页加速
     */
    private void initQbSdk() {
        //x5内核初始化接口
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean x5Loaded) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                LogUtils.logW("app"," onViewInitFinished is " + x5Loaded);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        // x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }
    public static synchronized Context getContext() {
        return mContext;
    }
    //内存清理策略
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the UI_HIDDEN level clears the image cache; other trim levels just run the
        // superclass handling.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            //界面已不可见，清理图片内存缓存
            GlideCacheUtil.getInstance().clearImageMemoryCache(this);
        }
    }

    @Override
    public void onLowMemory() { // 系统内存不足时清理图片内存缓存
        super.onLowMemory();
        GlideCacheUtil.getInstance().clearImageMemoryCache(this);
    }

    //内存管理
    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public static List<Activity> getActivities() {
        return activityList;
    }

    public static void clearActivity() {
        // Empties the registry only; the activities themselves are not finished here.
        activityList.clear();
    }
}
