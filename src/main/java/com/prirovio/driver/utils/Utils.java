/*
 * Session and app helpers: a driver counts as logged in when a "login_data" object exists in the
 * cache, and logout deletes it and announces USER_LOGOUT_KEY. A logged-in driver without the
 * cached authentication flag is sent to the authentication screen. The class also masks phone
 * numbers, checks whether a package is installed and offers a dialog that leads to the app's
 * system settings page.
 */
package com.prirovio.driver.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.prirovio.driver.ui.authentication.activity.DriverAuthActivity;
import com.prirovio.driver.utils.notify.DataChangeNotification;
import com.prirovio.driver.utils.notify.IssueKey;
import com.cheers.okhttplibrary.utils.cache.CacheUtils;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;

public class Utils {

    /**
     * 是否登录：登录结果缓存在 "login_data"
     */
    public static boolean isLogin(Context context) {
        // The context is not used, and the test is only whether the cached object exists, not what
        // it holds.
        return CacheUtilsObject.getObjectCache().get("login_data") != null;
    }

    /**
     * 退出登录
     */
    public static void logout() {
        // The object is removed before the notification, so observers that call isLogin already
        // see the driver as logged out, and they all run on this thread before logout returns.
        CacheUtilsObject.getObjectCache().remove("login_data");
        DataChangeNotification.getInstance().notifyDataChanged(IssueKey.USER_LOGOUT_KEY);
    }

    /**
     * 已登录但未认证的司机去认证页面；"driverauthtype" 为 true 表示已认证
     */
    public static void isRequestDriverAuth(Activity activity) {
        if (isLogin(activity) && !CacheUtils.getInstance().getBoolean("driverauthtype", false)) {
            activity.startActivity(new Intent(activity, DriverAuthActivity.class));
        }
    }

    /**
     * 手机号中间四位隐藏，如 138****5678
     */
    public static String getPhoneHide(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone;
        }
        // Only the characters after the seventh are kept: "1234567" gives "123****", and empty
        // strings or strings under 7 characters come back unchanged.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 是否安装了某应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package detail; a package that is not installed throws
            // NameNotFoundException, which is reported as false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 缺少权限时提示，可去设置页打开
     */
    public static void showMissingPermissionDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限，请点击\"设置\"-\"权限\"打开所需权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                })
                .show();
    }
}
