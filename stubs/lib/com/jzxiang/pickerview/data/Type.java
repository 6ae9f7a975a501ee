// Stand-in for TimePickerDialog (com.jzxiang.pickerview.data.Type): only the values this app uses.
package com.jzxiang.pickerview.data;

/**
 * Which wheels a TimePickerDialog shows.
 */
public enum Type {
    /** Year, month, day, hour and minute. */
    ALL
}
