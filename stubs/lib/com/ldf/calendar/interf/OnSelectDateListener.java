// Stand-in for the ldf Calendar library (com.ldf.calendar.interf.OnSelectDateListener).
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

/**
 * Day taps on the calendar.
 */
public interface OnSelectDateListener {

    /** A day was tapped; it is now the selected day. */
    void onSelectDate(CalendarDate date);

    /** The tapped day belongs to the previous (-1) or next (1) month. */
    void onSelectOtherMonth(int offset);
}
