/*
 * Shared helpers for query-condition headers: toggling a panel and making the keyboard's Next key
 * close the keyboard when no input follows.
 */
package com.galnovex.cip.sgmwserve;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.galnovex.cip.common.utils.KeyBoardUtils;

/**
 * 查询条件头部等界面的公共处理
 */
public class ViewUtils {

    /**
     * 展开/收起查询条件：显示中的收起（GONE），收起的展开
     */
    public static void setViewGroupVisibility(ViewGroup viewGroup) {
        // INVISIBLE counts as not shown, so it also becomes VISIBLE.
        viewGroup.setVisibility(viewGroup.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * 输入框后面没有可输入的控件时（下一个焦点不是输入框，例如下拉选择或列表），
     * 软键盘的“下一项”不再移动焦点，而是收起键盘
     */
    public static void filterNoNextFocus(final EditText editText) {
        // Replaces any editor action listener already set on this EditText.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_NEXT) {
                // Returning false lets default handling run for other actions, such as Done.
                return false;
            }
            // Example: if the next focusable view is a spinner, or there is none and this returns
            // null, the instanceof test fails and the keyboard closes.
            View next = v.focusSearch(View.FOCUS_FORWARD);
            if (next instanceof EditText) {
                return false;
            }
            KeyBoardUtils.closeKeybord(editText.getContext(), editText);
            editText.clearFocus();
            // true consumes the action, so focus does not move.
            return true;
        });
    }
}
