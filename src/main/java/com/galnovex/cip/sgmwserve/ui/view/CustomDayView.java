package com.galnovex.cip.sgmwserve.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.utils.Util;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Day cell that shows a today marker and a selected background, with grey text for days outside
 * the shown month.
 */
public class CustomDayView extends DayView {
    private TextView dateTv;
    private Date mPredate;
    private View selectedBackground;
    private View todayBackground;
    /**
     * Captured once when the cell is built; copy() builds a new cell and so takes a new date.
     */
    private final CalendarDate today = new CalendarDate();
    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateTv = (TextView) findViewById(R.id.date);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = (View) findViewById(R.id.today_background);

    }

    @Override
    public void refreshContent() {
        // The today marker and text are set before the selection styling, then the base class
        // finishes the refresh.
        renderToday(day.getDate());
        renderSelect(day.getState());
        super.refreshContent();
    }
    private void renderSelect(State state)
    {
        Calendar calendar = Calendar.getInstance();
        mPredate=new Date(System.currentTimeMillis());
        calendar.setTime(mPredate);
        try {
            // Util.IsToday can throw ParseException; it is only printed, leaving the cell's
            // previous styling.
            if (Util.IsToday(day.getDate())) {
                if (state == State.SELECT) {
                    selectedBackground.setVisibility(VISIBLE);
                    dateTv.setTextColor(Color.WHITE);
                } else if (state== State.NEXT_MONTH || state == State.PAST_MONTH) {
                    selectedBackground.setVisibility(GONE);
                    dateTv.setTextColor(Color.parseColor("#d5d5d5"));
                } else {
                    selectedBackground.setVisibility(GONE);
                    dateTv.setTextColor(Color.parseColor("#111111"));
                }

            } else {
                // Earlier days are styled the same way, or a cell keeps the styling of the day it
                // showed before.
                if (state == State.SELECT) {
                    selectedBackground.setVisibility(VISIBLE);
                    dateTv.setTextColor(Color.WHITE);
                } else if (state== State.NEXT_MONTH || state== State.PAST_MONTH) {
                    selectedBackground.setVisibility(GONE);
                    dateTv.setTextColor(Color.parseColor("#d5d5d5"));
                } else {
                    selectedBackground.setVisibility(GONE);
                    dateTv.setTextColor(Color.parseColor("#111111"));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    private void renderToday(CalendarDate date)
    {
        if (date != null) {
            if (date.equals(today)) {
                dateTv.setText(""+date.day);
                todayBackground.setVisibility(VISIBLE);


            } else {
                dateTv.setText(""+date.day);
                todayBackground.setVisibility(GONE);
            }
        }
    }
    @Override
    public IDayRenderer copy() {
        return new CustomDayView(context, layoutResource);
    }

}
