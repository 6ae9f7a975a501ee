/*
 * A dialog whose whole content is an indeterminate ProgressBar, styled by themeResId. Touches
 * outside do not close it, but the back key still cancels it.
 */
package com.galnovex.cip.common.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 加载框：居中的圆形进度条，点外部不消失
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
