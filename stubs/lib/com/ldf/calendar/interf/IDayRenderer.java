// Stand-in for the ldf Calendar library (com.ldf.calendar.interf.IDayRenderer).
package com.ldf.calendar.interf;

import com.ldf.calendar.view.Day;

/**
 * Draws one day cell. The calendar makes one copy per cell and hands each its day.
 */
public interface IDayRenderer {

    /** Shows this day in the cell. */
    void setDay(Day day);

    /** Redraws the cell for its current day. */
    void refreshContent();

    /** A new, independent renderer of the same kind. */
    IDayRenderer copy();
}
