// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnTimeSelectListener).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Called on confirm with the picked time and the view given to show(View) (null for show()).
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
