/*
 * Provides a persistent device identifier and date helpers. getDeviceID derives an ID once, from
 * the Android ID, the telephony device ID or a random UUID, stores it under device_id and reuses
 * the stored value afterwards. The date helpers parse and format with SimpleDateFormat and compare
 * a CalendarDate with today.
 */
package com.galnovex.cip.sgmwserve.service.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.ldf.calendar.model.CalendarDate;
import com.galnovex.cip.sgmwserve.MyApplication;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

public class Util {
    /**
     * Shared across calls; it holds the last ID produced and is only ever replaced.
     */
    private static UUID uuid = null;

    public static String getDeviceID(Context context) {
        // A stored value takes priority, so the ID stays the same across runs once saved.
        String savedId = (String) SPUtil.get(context, "device_id", null);
        if (savedId != null) {
            uuid = UUID.fromString(savedId);
        } else {
            String androidId = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            // A name-based UUID from the same Android ID is identical every time. One specific
            // Android ID value is sent to the telephony fallback instead.
            if (!"9774d56d682e549c".equals(androidId)) {
                uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
            } else {
                TelephonyManager tm = (TelephonyManager) MyApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
                // If the telephony service is unavailable, uuid keeps what an earlier call set
                // (null on a first call), and nothing is stored.
                if (tm != null) {
                    final String deviceId = tm.getDeviceId();
                    if (deviceId != null) {
                        uuid = UUID.nameUUIDFromBytes(deviceId.getBytes(StandardCharsets.UTF_8));
                    } else {
                        uuid = UUID.randomUUID();
                    }
                }
            }
            if (uuid != null) {
                SPUtil.put(context, "device_id", uuid.toString());
            }
        }

        return uuid != null ? uuid.toString() : "";
    }

    /*
    * Date
    * */
    public static boolean isTodayOrLater(CalendarDate day) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();

        // Today is taken at midnight too, as the selected day is parsed, so today itself counts.
        calendar.setTime(format.parse(format.format(new Date(System.currentTimeMillis()))));
        Calendar selectDay = Calendar.getInstance();
        // 选中的日期
        Date selectDate = format.parse(String.valueOf(day));
        if (selectDate != null) {
            selectDay.setTime(selectDate);
            // Both dates sit at midnight, so a same-day selection returns true through diffMinute
            // >= 0. Otherwise, within one year the day-of-year difference decides (for example, -1
            // for yesterday gives false), and across years only the year is compared.
            if (selectDay.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                int diffDay = selectDay.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
                int diffHour = selectDay.get(Calendar.HOUR_OF_DAY) - calendar.get(Calendar.HOUR_OF_DAY);
                int diffMinute = selectDay.get(Calendar.MINUTE) - calendar.get(Calendar.MINUTE);
                if (diffDay == 0) {
                    if (diffHour != 0) {
                        return diffHour > 0;
                    } else {
                        return diffMinute >= 0;
                    }
                }
                return diffDay > 0;
            } else {
                return selectDay.get(Calendar.YEAR) > calendar.get(Calendar.YEAR);
            }
        }
        return false;
    }

    /**
     * 根据年月日转为Date
     */
    public static Date getDateFromString(int year, int month, int day) {
        // The month is 1-based and zero-padded; for example, month 3 and day 7 give -03-07. On a
        // parse failure the current date and time is returned.
        String dateStr = year + "-" + (month > 9 ? month : ("0" + month)) + "-" + (day > 9 ? day : ("0" + day));
        Date tempDate = new Date();
        try {
            tempDate = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        return tempDate;
    }

    /**
     * 按指定格式将日期转为字符串
     */
    public static String getDate(Date date, String dateFormat) {
        // The output uses the default Locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        return format.format(date);
    }
}
