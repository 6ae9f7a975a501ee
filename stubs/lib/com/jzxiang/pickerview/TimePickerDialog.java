// Stand-in for TimePickerDialog (com.jzxiang.pickerview.TimePickerDialog): only the members this
// app calls.
package com.jzxiang.pickerview;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom dialog with year, month, day, hour and minute wheels (Type.ALL), each value followed by
 * its unit text. Sure reports the picked time, kept between the min and max milliseconds. Show it
 * with show(FragmentManager, tag); the callback can read the tag back.
 */
public class TimePickerDialog extends BasePickerDialog {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private OnDateSetListener callBack;
    private final String[] units = {"", "", "", "", ""};
    private long minMillseconds;
    /** 2100-12-31 when not set. */
    private long maxMillseconds = 4133894400000L;
    private long currentMillseconds = System.currentTimeMillis();
    private Type type = Type.ALL;
    /** Current value of each field; the month counts from 1. */
    private final int[] values = new int[5];
    private final NumberPicker[] wheels = new NumberPicker[5];

    @Override
    void addWheels(LinearLayout row) {
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(Math.max(minMillseconds, Math.min(currentMillseconds, maxMillseconds)));
        for (int i = 0; i < FIELDS.length; i++) {
            final int field = i;
            values[i] = current.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheels[i] = addWheel(row);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                values[field] = newVal + min(field);
                if (field < 2) {
                    refresh(2);
                }
            });
        }
        for (int i = 0; i < FIELDS.length; i++) {
            refresh(i);
        }
    }

    private int min(int field) {
        if (field == 0) {
            Calendar min = Calendar.getInstance();
            min.setTimeInMillis(minMillseconds);
            return min.get(Calendar.YEAR);
        }
        return field == 1 || field == 2 ? 1 : 0;
    }

    private int max(int field) {
        Calendar c = Calendar.getInstance();
        switch (field) {
            case 0:
                c.setTimeInMillis(maxMillseconds);
                return c.get(Calendar.YEAR);
            case 1:
                return 12;
            case 2:
                c.clear();
                c.set(values[0], values[1] - 1, 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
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
        String[] texts = new String[max - min + 1];
        for (int k = 0; k < texts.length; k++) {
            texts[k] = String.format(Locale.US, "%02d", min + k) + units[field];
        }
        setValues(wheels[field], texts, values[field] - min);
    }

    @Override
    void onSure() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(values[0], values[1] - 1, values[2], values[3], values[4]);
        long millis = Math.max(minMillseconds, Math.min(picked.getTimeInMillis(), maxMillseconds));
        if (callBack != null) {
            callBack.onDateSet(this, millis);
        }
    }

    public static class Builder {

        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            dialog.cancelString = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            dialog.sureString = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            dialog.titleString = text;
            return this;
        }

        public Builder setYearText(String text) {
            dialog.units[0] = text;
            return this;
        }

        public Builder setMonthText(String text) {
            dialog.units[1] = text;
            return this;
        }

        public Builder setDayText(String text) {
            dialog.units[2] = text;
            return this;
        }

        public Builder setHourText(String text) {
            dialog.units[3] = text;
            return this;
        }

        public Builder setMinuteText(String text) {
            dialog.units[4] = text;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            dialog.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        /** The initially selected time. */
        public Builder setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return this;
        }

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        /** Colour of the tool bar. */
        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            dialog.normalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            dialog.selectorColor = color;
            return this;
        }

        /** In sp. */
        public Builder setWheelItemTextSize(int size) {
            dialog.textSize = size;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
