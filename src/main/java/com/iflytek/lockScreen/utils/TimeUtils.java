/*
 * Formats a Date as a weekday name, a 24-hour time or month-day text. It uses three shared static
 * formatters built with the default locale and time zone.
 */
package com.iflytek.lockScreen.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public enum TimeUtils {
    TIME_UTILS;

    // 周
    public static SimpleDateFormat sdfWeek = new SimpleDateFormat("EEEE");

    // 时间
    public static SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");

    // 日期
    public static SimpleDateFormat sdfDate = new SimpleDateFormat("MM-dd");

    /**
     * "EEEE" gives the full weekday name, for example Monday under an English locale.
     */
    public static String getWeek(Date date) {
        return sdfWeek.format(date);
    }

    public static String getTime(Date date) {
        return sdfTime.format(date);
    }

    public static String getDate(Date date) {
        return sdfDate.format(date);
    }
}
