// Stand-in for the ldf Calendar library (com.ldf.calendar.component.CalendarAttr): only the values
// this app uses.
package com.ldf.calendar.component;

/**
 * Calendar settings.
 */
public class CalendarAttr {

    /** What one page shows. */
    public enum CalendarType {
        /** A whole month, six rows of weeks. */
        MONTH
    }

    /** The first day of each week row. */
    public enum WeekArrayType {
        Sunday
    }
}
