// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): only the members
// this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

/**
 * Time picker with one wheel per shown field (year, month, day, hour, minute, second). Fields
 * that are not shown keep the initial date's value. The picked time is kept inside the range
 * date.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /** Current value of each field; the month counts from 1. */
    private final int[] values = new int[6];
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, PickerOptions options) {
        super(context, options);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            values[i] = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            if (options.type[i]) {
                final int field = i;
                wheels[i] = addWheel(options.labels[i]);
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                    values[field] = newVal + min(field);
                    if (field < 2) {
                        refresh(2);
                    }
                });
            }
        }
        for (int i = 0; i < 6; i++) {
            refresh(i);
        }
    }

    /**
     * Only the year wheel follows startDate and endDate here: months and days always run their
     * full range, and a time outside the range is moved to the nearer end on confirm. The
     * library's wheels also narrow the months and days in the range's first and last years.
     */
    private int min(int field) {
        if (field == 0) {
            return mPickerOptions.startDate != null ? mPickerOptions.startDate.get(Calendar.YEAR) : 1900;
        }
        return field == 1 || field == 2 ? 1 : 0;
    }

    private int max(int field) {
        switch (field) {
            case 0:
                return mPickerOptions.endDate != null ? mPickerOptions.endDate.get(Calendar.YEAR) : 2100;
            case 1:
                return 12;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1] - 1, 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /** Clamps the field to its range and reloads its wheel. */
    private void refresh(int field) {
        int min = min(field);
        int max = max(field);
        values[field] = Math.max(min, Math.min(values[field], max));
        if (wheels[field] == null) {
            return;
        }
        String suffix = mPickerOptions.isCenterLabel ? "" : mPickerOptions.labels[field];
        String[] texts = new String[max - min + 1];
        for (int k = 0; k < texts.length; k++) {
            texts[k] = String.format(Locale.US, "%02d", min + k) + suffix;
        }
        setValues(wheels[field], texts, values[field] - min, mPickerOptions.cyclic);
    }

    @Override
    protected void returnData() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        if (mPickerOptions.startDate != null && picked.before(mPickerOptions.startDate)) {
            picked.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && picked.after(mPickerOptions.endDate)) {
            picked.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), clickView);
        }
    }
}
