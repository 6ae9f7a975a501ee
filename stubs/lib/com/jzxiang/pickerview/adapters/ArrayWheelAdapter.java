// Stand-in for TimePickerDialog (com.jzxiang.pickerview.adapters.ArrayWheelAdapter): only the
// members this app calls.
package com.jzxiang.pickerview.adapters;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a wheel, each shown by its toString().
 */
public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(Context context, List<T> items) {
        this.items = items != null ? items : new ArrayList<T>();
    }

    public int getItemsCount() {
        return items.size();
    }

    public String getItemText(int index) {
        return String.valueOf(items.get(index));
    }
}
