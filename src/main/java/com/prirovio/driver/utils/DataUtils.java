/*
 * Turns millisecond values into display text: a wall-clock time, a duration truncated to whole
 * minutes, and a stopwatch reading.
 */
package com.prirovio.driver.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式
 */
public class DataUtils {

    /**
     * 时刻，如 14:05
     */
    public static String getDataFormatHm(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 时长，如 1小时5分钟、12分钟
     */
    public static String formatTime(long millis) {
        // Truncates and never rounds: 3,900,000 ms is 65 minutes with hours 1, giving "1小时5分钟",
        // while 59,999 ms gives "0分钟".
        long minutes = millis / 60000;
        long hours = minutes / 60;
        if (hours > 0) {
            return hours + "小时" + (minutes % 60) + "分钟";
        }
        return minutes + "分钟";
    }

    /**
     * 计时，如 00:03、01:02:03
     */
    public static String getCountTimeByLong(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        // Hours appear only from one hour up: 3,723,000 ms is 3723 s, giving "01:02:03", while
        // 63,000 ms gives "01:03".
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
