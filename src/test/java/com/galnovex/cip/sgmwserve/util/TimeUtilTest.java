/*
 * Checks TimeUtil's date helpers against java.time. getTomorrow takes a year, a 1-based month and
 * a day and returns the next day as a year, month and day array. calendar2Millis turns a local
 * date and time into epoch milliseconds in the default zone.
 */
package com.galnovex.cip.sgmwserve.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.time.LocalDateTime;
import java.time.ZoneId;

/**
 * The day ranges of the reservation list's "today" and "tomorrow" tabs.
 */
public class TimeUtilTest {

    @Test
    public void tomorrowAndDayRangesAcrossMonthAndYearEnds() {
        assertArrayEquals(new int[]{2019, 5, 1}, TimeUtil.getTomorrow(2019, 4, 30));
        // 2020 is a leap year, so February 28 is followed by the 29th, while in 2019 it rolls over
        // to March 1.
        assertArrayEquals(new int[]{2020, 2, 29}, TimeUtil.getTomorrow(2020, 2, 28));
        assertArrayEquals(new int[]{2019, 3, 1}, TimeUtil.getTomorrow(2019, 2, 28));
        assertArrayEquals(new int[]{2020, 1, 1}, TimeUtil.getTomorrow(2019, 12, 31));

        // Expected values are computed in the system default zone, so the assertions hold whatever
        // zone the test machine uses.
        ZoneId zone = ZoneId.systemDefault();
        assertEquals(LocalDateTime.of(2020, 1, 1, 0, 0, 0).atZone(zone).toInstant().toEpochMilli(),
                TimeUtil.calendar2Millis(2020, 1, 1, 0, 0, 0));
        assertEquals(LocalDateTime.of(2019, 12, 31, 23, 59, 59).atZone(zone).toInstant().toEpochMilli(),
                TimeUtil.calendar2Millis(2019, 12, 31, 23, 59, 59));
    }
}
