// Stand-in for TimePickerDialog (com.jzxiang.pickerview.listener.OnSingleItemSelectedListener).
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.SinglePickerDialog;

/**
 * Called on confirm with the index of the picked item.
 */
public interface OnSingleItemSelectedListener {
    void onItemSelected(SinglePickerDialog dialog, int position);
}
