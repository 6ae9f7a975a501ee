/*
 * Renders one calendar day cell. refreshContent sets the day number and a today marker, then the
 * selection background and text color from the day's State, then lets DayView finish. copy()
 * builds a fresh instance from the same layout, so each cell gets its own views.
 */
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

public class CustomDayView extends DayView {
    private TextView dateTv;
    private View selectedBackground;
    private View todayBackground;
    /**
     * Made once per instance by CalendarDate's no-arg constructor; renderToday compares each day
     * to it with equals.
     */
    private final CalendarDate today = new CalendarDate();
    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateTv = findViewById(R.id.date);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);

    }

    @Override
    public void refreshContent() {
        // renderToday and renderSelect set different properties (text and today marker versus
        // selection background and color), so their order does not change the result.
        renderToday(day.getDate());
        renderSelect(day.getState());
        super.refreshContent();
    }
    /**
     * Every day, earlier ones too, is styled by its state, so a cell never keeps the styling of the
     * day it showed before.
     */
    private void renderSelect(State state)
    {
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
    }
    private void renderToday(CalendarDate date)
    {
        // A null date leaves the text and today marker as the previous day set them.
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
        // A new instance also gets its own today, taken when the copy is made.
        return new CustomDayView(context, layoutResource);
    }

}
