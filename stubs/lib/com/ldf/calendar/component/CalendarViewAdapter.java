// Stand-in for the ldf Calendar library (com.ldf.calendar.component.CalendarViewAdapter): only the
// members this app calls.
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.Day;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;

/**
 * Month pages for a MonthPager. Three Calendar views are reused: pager position p shows on
 * getPagers().get(p % 3) the month (p - MonthPager.CURRENT_DAY_INDEX) months from today's. Holds
 * the selected day, today at first, and reports taps to the listener.
 */
public class CalendarViewAdapter extends PagerAdapter {

    private static final int PAGE_COUNT = 1000;

    private final ArrayList<Calendar> calendars = new ArrayList<>();
    /** The pager position each calendar currently shows. */
    private final int[] shownPositions = {-1, -1, -1};
    private final OnSelectDateListener onSelectDateListener;
    private final CalendarDate today = new CalendarDate();
    private CalendarDate selectedDate = today;

    /**
     * Only a month calendar with weeks starting on Sunday is offered (the one type each).
     */
    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.CalendarType calendarType, CalendarAttr.WeekArrayType weekArrayType,
                               IDayRenderer dayView) {
        this.onSelectDateListener = onSelectDateListener;
        for (int i = 0; i < shownPositions.length; i++) {
            calendars.add(new Calendar(context, this, dayView));
        }
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    public CalendarDate getSelectedDate() {
        return selectedDate;
    }

    /**
     * Selects the tapped day on every page, then tells the listener; a day of a neighbouring
     * month also reports that month's offset.
     */
    public void onClickDay(Day day) {
        selectedDate = day.getDate();
        for (Calendar calendar : calendars) {
            calendar.refresh();
        }
        if (onSelectDateListener != null) {
            onSelectDateListener.onSelectDate(day.getDate());
            if (day.getState() == State.PAST_MONTH) {
                onSelectDateListener.onSelectOtherMonth(-1);
            } else if (day.getState() == State.NEXT_MONTH) {
                onSelectDateListener.onSelectOtherMonth(1);
            }
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int index = position % calendars.size();
        Calendar calendar = calendars.get(index);
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        java.util.Calendar month = java.util.Calendar.getInstance();
        month.clear();
        month.set(today.getYear(), today.getMonth() - 1, 1);
        month.add(java.util.Calendar.MONTH, position - MonthPager.CURRENT_DAY_INDEX);
        calendar.showMonth(new CalendarDate(month.get(java.util.Calendar.YEAR),
                month.get(java.util.Calendar.MONTH) + 1, 1));
        shownPositions[index] = position;
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int index = position % calendars.size();
        // The view may already show another position (taken over by instantiateItem).
        if (shownPositions[index] == position) {
            container.removeView((View) object);
            shownPositions[index] = -1;
        }
    }
}
