// Stand-in for the ldf Calendar library (com.ldf.calendar.view.Calendar): only the members this
// app calls.
package com.ldf.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;

/**
 * One month page: six week rows starting on Sunday, each cell a copy of the day renderer. Days of
 * the neighbouring months fill the first and last rows. A tap on a cell goes to the adapter.
 */
@SuppressLint("ViewConstructor")
public class Calendar extends ViewGroup {

    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final CalendarViewAdapter adapter;
    private final View[] cells = new View[ROWS * COLUMNS];
    private final Day[] days = new Day[ROWS * COLUMNS];
    private CalendarDate seedDate;

    /**
     * @param renderer template cell; it must be a View, as DayView is
     */
    public Calendar(Context context, CalendarViewAdapter adapter, IDayRenderer renderer) {
        super(context);
        this.adapter = adapter;
        for (int i = 0; i < cells.length; i++) {
            final int index = i;
            cells[i] = (View) renderer.copy();
            cells[i].setOnClickListener(v -> {
                if (days[index] != null) {
                    adapter.onClickDay(days[index]);
                }
            });
            addView(cells[i]);
        }
    }

    /** The first day of the month this page shows. */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /** Shows the month of this date. */
    public void showMonth(CalendarDate date) {
        seedDate = new CalendarDate(date.getYear(), date.getMonth(), 1);
        refresh();
    }

    /** Hands every cell its day, with the adapter's selected day in state SELECT. */
    public void refresh() {
        if (seedDate == null) {
            return;
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(seedDate.getYear(), seedDate.getMonth() - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        int seedMonth = seedDate.getYear() * 12 + seedDate.getMonth();
        for (int i = 0; i < cells.length; i++) {
            CalendarDate date = new CalendarDate(c.get(java.util.Calendar.YEAR),
                    c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            int month = date.getYear() * 12 + date.getMonth();
            State state = month < seedMonth ? State.PAST_MONTH : month > seedMonth ? State.NEXT_MONTH
                    : date.equals(adapter.getSelectedDate()) ? State.SELECT : State.CURRENT_MONTH;
            days[i] = new Day(state, date);
            ((IDayRenderer) cells[i]).setDay(days[i]);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? width * ROWS / COLUMNS : MeasureSpec.getSize(heightMeasureSpec);
        int cellWidth = MeasureSpec.makeMeasureSpec(width / COLUMNS, MeasureSpec.EXACTLY);
        int cellHeight = MeasureSpec.makeMeasureSpec(height / ROWS, MeasureSpec.EXACTLY);
        for (View cell : cells) {
            cell.measure(cellWidth, cellHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / COLUMNS;
        int cellHeight = (b - t) / ROWS;
        for (int i = 0; i < cells.length; i++) {
            int left = (i % COLUMNS) * cellWidth;
            int top = (i / COLUMNS) * cellHeight;
            cells[i].layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
