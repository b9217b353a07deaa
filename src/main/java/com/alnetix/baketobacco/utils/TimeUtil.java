/*
 * Converts between "yyyy-MM-dd HH:mm:ss" text and epoch milliseconds in the default time zone,
 * formatting through StrUtil with the same pattern so both directions agree.
 */
package com.alnetix.baketobacco.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间字符串 "yyyy-MM-dd HH:mm:ss" 与毫秒互转
 */
public class TimeUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 无法解析时返回 0
     */
    public static long timeStringToMilliseconds(String time) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String dateToString(long milliseconds) {
        // Milliseconds below a second are dropped, so 1500 ms formats and parses back to 1000.
        return StrUtil.dateToString(new Date(milliseconds), PATTERN);
    }
}
