// Stand-in for TimePickerDialog (com.jzxiang.pickerview.SinglePickerDialog): only the members this
// app calls.
package com.jzxiang.pickerview;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.jzxiang.pickerview.adapters.ArrayWheelAdapter;
import com.jzxiang.pickerview.listener.OnSingleItemSelectedListener;

/**
 * Bottom dialog with one wheel over the items of an ArrayWheelAdapter; sure reports the index of
 * the picked item. Show it with show(FragmentManager, tag); the callback can read the tag back.
 */
public class SinglePickerDialog extends BasePickerDialog {

    private OnSingleItemSelectedListener callBack;
    private ArrayWheelAdapter<?> adapter;
    private NumberPicker wheel;

    public void setData(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    void addWheels(LinearLayout row) {
        wheel = addWheel(row);
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = adapter.getItemText(i);
        }
        setValues(wheel, values, 0);
    }

    @Override
    void onSure() {
        if (callBack != null && adapter != null && adapter.getItemsCount() > 0) {
            callBack.onItemSelected(this, wheel.getValue());
        }
    }

    public static class Builder {

        private final SinglePickerDialog dialog = new SinglePickerDialog();

        public Builder setCallBack(OnSingleItemSelectedListener listener) {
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

        public Builder setCyclic(boolean cyclic) {
            dialog.cyclic = cyclic;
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

        public SinglePickerDialog build() {
            return dialog;
        }
    }
}
