// Stand-in for the ldf Calendar library (com.ldf.calendar.view.DayView).
package com.ldf.calendar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;

/**
 * Base of a day cell: a view holding the inflated layout. Subclasses style the cell for
 * {@link #day} in refreshContent() and then call super.
 */
public abstract class DayView extends RelativeLayout implements IDayRenderer {

    protected Day day;
    protected Context context;
    protected int layoutResource;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    @Override
    public void setDay(Day day) {
        this.day = day;
        refreshContent();
    }

    /**
     * Marks the cell selected (for state-list drawables in the layout) and redraws it.
     */
    @Override
    public void refreshContent() {
        setSelected(day != null && day.getState() == State.SELECT);
        invalidate();
    }
}
