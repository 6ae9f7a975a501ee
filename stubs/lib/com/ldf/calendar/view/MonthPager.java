// Stand-in for the ldf Calendar library (com.ldf.calendar.view.MonthPager): only the members this
// app calls.
package com.ldf.calendar.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pages months: page CURRENT_DAY_INDEX shows today's month, each page before or after it one
 * month earlier or later (see CalendarViewAdapter).
 */
public class MonthPager extends ViewPager {

    public static final int CURRENT_DAY_INDEX = 498;

    private int viewHeight;

    public MonthPager(Context context) {
        super(context);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fixes the pager's height in pixels. */
    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int getCurrentPosition() {
        return getCurrentItem();
    }

    /** Moves by offset months (-1 back, 1 forward). */
    public void selectOtherMonth(int offset) {
        setCurrentItem(getCurrentItem() + offset);
    }
}
