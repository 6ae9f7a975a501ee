/*
 * Opens the reservation time screen from a new reservation form and checks its month header, day
 * cells and slot list against today's date. slots() reads the slot adapter. cell() finds a day's
 * view among the pager's month pages by its offset from the grid's first Sunday. press() runs
 * pending main-looper work before a click. The test covers month paging, a past day, a change of
 * day that drops the picked slot, the afternoon list and the date and time written back to the
 * form.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.cip.sgmwserve.AppTestBase;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.GetReservationTimeResponse.TimeBean;
import com.galnovex.cip.sgmwserve.service.utils.Util;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.ParseException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

/**
 * The reservation time screen of the reservation form.
 */
public class SelectReserveTimeActivityTest extends AppTestBase {

    /** The slots the screen lists now. */
    @SuppressWarnings("unchecked")
    private static String slots(SelectReserveTimeActivity screen) {
        // Joins each slot's time with a space and trims the last one. An empty list gives an empty
        // string, so the waits can compare whole strings.
        StringBuilder slots = new StringBuilder();
        for (TimeBean bean : ((BaseQuickAdapter<TimeBean, ?>) screen.rv_month.getAdapter()).getData()) {
            slots.append(bean.getTime()).append(' ');
        }
        return slots.toString().trim();
    }

    private static String month(LocalDate date) {
        // Builds the header text: the unpadded month number, then " / ", then the year.
        return date.getMonthValue() + " / " + date.getYear();
    }

    /** The day's cell on the shown page of its month (six weeks from the Sunday before the 1st). */
    private static View cell(SelectReserveTimeActivity screen, LocalDate day) {
        LocalDate first = day.withDayOfMonth(1);
        // getValue() runs Monday 1 to Sunday 7, so % 7 is the number of days back to Sunday. A 1st
        // on a Wednesday (3) starts the grid three days earlier; a 1st on a Sunday (7 % 7 = 0)
        // starts on itself.
        LocalDate firstCell = first.minusDays(first.getDayOfWeek().getValue() % 7);
        // Only the pages the pager holds are its children. The wanted page is the one whose seed
        // date prints the same as the month's 1st.
        for (int i = 0; i < screen.monthPager.getChildCount(); i++) {
            Calendar page = (Calendar) screen.monthPager.getChildAt(i);
            if (page.getSeedDate().toString().equals(first.toString())) {
                // The day's distance from the first cell is its child index. For example, the 10th
                // of a month whose 1st is a Wednesday is 9 + 3 = 12.
                return page.getChildAt((int) ChronoUnit.DAYS.between(firstCell, day));
            }
        }
        throw new AssertionError("month not shown");
    }

    private static void press(View view) {
        // Runs queued main-looper work first, so the click comes after anything posted by the step
        // before.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    @Test
    public void pickedDayAndSlotGoBackToTheForm() throws ParseException {
        loginAsManager();
        // An empty resnId opens the form as a new reservation, which is where the time field leads
        // to this screen.
        ServiceReserveDetailActivity form = Robolectric.buildActivity(ServiceReserveDetailActivity.class,
                new Intent(context, ServiceReserveDetailActivity.class).putExtra("resnId", "")).setup().get();
        press(form.tv_reserve_time);
        SelectReserveTimeActivity times = nextScreen(form, SelectReserveTimeActivity.class);
        LocalDate today = LocalDate.now();
        assertEquals(month(today), times.tv_month.getText().toString());
        assertEquals(View.VISIBLE, cell(times, today).findViewById(R.id.today_background).getVisibility());
        // today's morning, less the slots taken by R1005 (08:30) and R1001 (10:00)
        waitFor(() -> slots(times).equals("09:00 09:30 10:30 11:00 11:30"));
        press(times.tv_sure);
        // Pressing sure with no slot picked shows the prompt instead of returning to the form.
        assertEquals(context.getString(R.string.please_select_reserve_time), ShadowToast.getTextOfLatestToast());

        // Next, then back twice, then next leaves the pager on today's month again, with the
        // header checked on both sides.
        times.rl_month_next.performClick();
        assertEquals(month(today.plusMonths(1)), times.tv_month.getText().toString());
        times.rl_month_back.performClick();
        times.rl_month_back.performClick();
        assertEquals(month(today.minusMonths(1)), times.tv_month.getText().toString());
        times.rl_month_next.performClick();

        LocalDate tomorrow = today.plusDays(1);
        if (tomorrow.getMonthValue() != today.getMonthValue()) {
            times.rl_month_next.performClick(); // on the month's last day, pick tomorrow on its own month's page
        }
        assertTrue(Util.isTodayOrLater(new CalendarDate()));
        LocalDate yesterday = today.minusDays(1);
        cell(times, yesterday).performClick();
        assertEquals(View.VISIBLE, cell(times, yesterday).findViewById(R.id.selected_background).getVisibility());

        // Picks the first listed slot before moving to tomorrow, so the next sure shows whether
        // that pick survives a change of day.
        row(times.rv_month, 0).performClick();
        cell(times, tomorrow).performClick();
        assertEquals(View.VISIBLE, cell(times, tomorrow).findViewById(R.id.selected_background).getVisibility());
        // tomorrow's morning, less R1003's 09:00
        waitFor(() -> slots(times).equals("08:30 09:30 10:00 10:30 11:00 11:30"));
        press(times.tv_sure); // today's slot is not kept for tomorrow
        // Pressing sure with no slot for the new day keeps the screen open.
        assertFalse(times.isFinishing());
        // The afternoon toggle replaces the list with afternoon slots; none of them are taken
        // tomorrow.
        press(times.tv_month_pm);
        assertEquals("13:30 14:00 14:30 15:00 15:30 16:00 16:30", slots(times));
        // Row 1 of the afternoon list is 14:00. Sure writes tomorrow as dd-MM-yyyy plus that time
        // into the form's field, then finishes.
        row(times.rv_month, 1).performClick();
        press(times.tv_sure);
        assertEquals(tomorrow.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) + " 14:00", form.tv_reserve_time.getText().toString());
        assertTrue(times.isFinishing());
    }
}
