/*
 * Shows a two-button confirmation dialog; cancel and confirm use the app's string resources.
 */
package com.galnovex.cip.common.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.galnovex.cip.common.R;

/**
 * 对话框工具类
 */
public class DialogUtils {

    /**
     * 确认对话框：取消按钮回调cancelListener，确定按钮回调confirmListener
     */
    public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener cancelListener,
                                         DialogInterface.OnClickListener confirmListener) {
        // The support AlertDialog needs an AppCompat-themed context. A null listener still lets
        // that button dismiss the dialog.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, cancelListener)
                .setPositiveButton(R.string.confirm, confirmListener)
                .show();
    }
}
