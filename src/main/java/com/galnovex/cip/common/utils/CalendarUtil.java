/*
 * Formats dates for display and works out the seconds between two text timestamps, using fixed
 * patterns in Locale.US.
 */
package com.galnovex.cip.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class CalendarUtil {

    /**
     * 显示格式，例：25-12-2019 09:30
     */
    public static String convertToDDMMYYYYHHMM(Date date) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe; Locale.US
        // keeps the digits ASCII whatever the device language.
        return new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).format(date);
    }

    /**
     * 例：2019-12-25 09:30
     */
    public static String convertToYYYYMMDDHHMM(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(date);
    }

    /**
     * 两个dd-MM-yyyy HH:mm:ss时间相差的秒数（end - start），start晚于end时为负；无法解析时为0
     */
    public static long compareSecond(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
        try {
            // Both times are parsed in the default time zone. Example: 09:30:00 and 09:31:30 on
            // the same day give 90000 ms, divided by 1000 gives 90; integer division truncates, so
            // 1500 ms gives 1.
            return (format.parse(end).getTime() - format.parse(start).getTime()) / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
