/*
 * Keeps at most one input dialog in a static field: showEtYesNoDl closes any earlier dialog and
 * records the new one, and either dismissDialog or the dialog's own dismissal clears that record.
 */
package com.galnovex.cip.sgmwserve.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.galnovex.cip.sgmwserve.R;

/**
 * 弹框工具
 */
public class EjectUtil {

    /**
     * 当前显示的弹框，由dismissDialog关闭
     */
    private static AlertDialog mDialog;

    /**
     * 通用回调，参数由各调用处约定
     */
    public interface ObjListener {
        void onListen(Object o);
    }

    /**
     * 带输入框的确认/取消弹框。确认时把去掉首尾空格的输入（可能为空串）交给listener，弹框保持显示，
     * 由调用方在处理完成后调用dismissDialog关闭；取消直接关闭。
     */
    public static void showEtYesNoDl(Context context, final ObjListener listener) {
        dismissDialog();
        final EditText editText = new EditText(context);
        editText.setHint(R.string.eject_cancel_reason_hint);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.eject_cancel_reason_title)
                .setView(editText)
                .setPositiveButton(R.string.confirm, null)
                .setNegativeButton(R.string.cancel, (d, which) -> d.dismiss())
                .create();
        mDialog = dialog;
        // Clears the field only if it still points at this dialog, so the late dismissal of a
        // replaced dialog does not forget the newer one.
        dialog.setOnDismissListener(d -> {
            if (mDialog == d) {
                mDialog = null;
            }
        });
        dialog.show();
        // The positive button is wired after show() so that a click does not close the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v ->
                listener.onListen(editText.getText().toString().trim()));
    }

    /**
     * 关闭showEtYesNoDl打开的弹框，没有时不做任何事
     */
    public static void dismissDialog() {
        if (mDialog != null) {
            AlertDialog dialog = mDialog;
            // The field is cleared before dismiss(), so the dismiss listener sees a different
            // value and does nothing.
            mDialog = null;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
