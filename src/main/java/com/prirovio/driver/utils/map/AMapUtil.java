/*
 * Converts search-API points to map LatLng values and formats route seconds and metres as Chinese
 * text.
 */
package com.prirovio.driver.utils.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

/**
 * 地图坐标转换和路线距离、时间的文字
 */
public class AMapUtil {

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * 时间，如 1小时5分钟、12分钟
     */
    public static String getFriendlyTime(int second) {
        // Truncates to whole minutes: 3900 s is 65 minutes, giving "1小时5分钟", and anything under a
        // minute gives "0分钟".
        int minutes = second / 60;
        if (minutes >= 60) {
            return minutes / 60 + "小时" + minutes % 60 + "分钟";
        }
        return minutes + "分钟";
    }

    /**
     * 距离，如 12.5公里、800米
     */
    public static String getFriendlyLength(int meter) {
        // 999 stays "999米", while 12,549 gives "12.5公里", rounded to one decimal.
        if (meter >= 1000) {
            return getFriendlyLengthm(meter) + "公里";
        }
        return meter + "米";
    }

    /**
     * 公里数，一位小数，如 12.5
     */
    public static String getFriendlyLengthm(int meter) {
        return String.format(Locale.US, "%.1f", meter / 1000.0);
    }
}
