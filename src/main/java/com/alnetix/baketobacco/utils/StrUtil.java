/*
 * Static helpers that check a mobile number, round temperatures to halves, compare, format and
 * count dates in the default locale and time zone, and read the app's own version. Each method
 * stands alone; TimeUtil reuses dateToString.
 */
package com.alnetix.baketobacco.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串、日期和版本工具
 */
public class StrUtil {

    /**
     * 大陆手机号：11 位，1 开头，第二位 3-9
     */
    public static boolean checkMobile(String mobile) {
        // matches needs the whole string to fit, so a 12-digit number, spaces or a +86 prefix
        // fail, and null gives false.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 温度按 0.5 取整，如 "37.3" 得 "37.5"，"37.2" 得 "37.0"
     */
    public static String changeAccuracy(String value) {
        // Doubling turns halves into whole steps; for example "37.25" becomes 74.50, rounds half
        // up to 75, and halves back to 37.5. Text that is not a number throws
        // NumberFormatException.
        BigDecimal half = new BigDecimal(value).multiply(new BigDecimal(2)).setScale(0, BigDecimal.ROUND_HALF_UP);
        return half.divide(new BigDecimal(2)).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 比较两个 "yyyy-MM-dd HH:mm:ss" 日期：前者晚于后者返回 1，日期无法解析返回 -1，其余返回 0
     */
    public static int compare_date(String date1, String date2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            // Equal dates give 0, the same as an earlier first date, so 1 means strictly later.
            return format.parse(date1).after(format.parse(date2)) ? 1 : 0;
        } catch (ParseException e) {
            return -1;
        }
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDateStr(Date date, String pattern) {
        return dateToString(date, pattern);
    }

    /**
     * 两个日期相差的天数（按日历日，同一天为 0）
     */
    public static int differentDays(Date date1, Date date2) {
        // Both dates are moved to noon of their own day, so the time of day drops out: 23:59 on
        // one day to 00:01 the next gives 1, and a second date earlier than the first gives a
        // negative count.
        return (int) ((dayNoon(date2) - dayNoon(date1)) / (24 * 60 * 60 * 1000L));
    }

    private static long dayNoon(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
