/*
 * Converts year-month-day values to and from Calendar in the default time zone, shifting the month
 * by one each way.
 */
package com.galnovex.cip.sgmwserve.util;

import java.util.Calendar;

/**
 * 日期时间工具，月份均为1-12
 */
public class TimeUtil {

    /**
     * 年月日时分秒转为毫秒（本地时区），例如2019,5,1,0,0,0为2019-05-01 00:00:00.000
     */
    public static long calendar2Millis(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the fields not set below, so milliseconds are 0 rather than the current
        // time's.
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTimeInMillis();
    }

    /**
     * 给定日期的下一天，返回{年, 月, 日}，跨月跨年自动进位，例如2019,12,31得到{2020, 1, 1}
     */
    public static int[] getTomorrow(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        // add() carries over month and year ends, e.g. 2020, 2, 28 gives {2020, 2, 29}.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }
}
