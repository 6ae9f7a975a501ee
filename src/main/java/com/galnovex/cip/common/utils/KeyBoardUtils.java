/*
 * Hides the soft keyboard through InputMethodManager, given any view in the focused window.
 */
package com.galnovex.cip.common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具类
 */
public class KeyBoardUtils {

    /**
     * 关闭输入框的软键盘
     */
    public static void closeKeybord(Context context, EditText editText) {
        // Same as hideSoftInput; the EditText is used only for its window.
        hideSoftInput(context, editText);
    }

    /**
     * 按view所在窗口收起软键盘
     */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the view's window token is used, so any view attached to the same window gives the
        // same result.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
