// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnOptionsSelectListener).
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called on confirm with the picked index of each wheel (0 for a wheel that is not shown) and the
 * view given to show(View) (null for show()).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
