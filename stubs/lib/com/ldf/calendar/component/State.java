// Stand-in for the ldf Calendar library (com.ldf.calendar.component.State).
package com.ldf.calendar.component;

/**
 * How a day cell relates to the month its page shows.
 */
public enum State {
    /** A day of the shown month. */
    CURRENT_MONTH,
    /** A day of the previous month that fills the first row. */
    PAST_MONTH,
    /** A day of the next month that fills the last rows. */
    NEXT_MONTH,
    /** The selected day. */
    SELECT
}
