// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener).
package com.bigkoo.pickerview.listener;

/**
 * Called whenever a wheel moves, with the index of each wheel (0 for a wheel that is not shown).
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
