/*
 * Converts density-independent pixels to pixels, rounded.
 */
package com.galnovex.cip.common.utils;

import android.content.Context;

/**
 * 屏幕尺寸工具类
 */
public class ScreenUtils {

    /**
     * dp转px，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Example: 3 dp at density 1.5 gives 4.5 + 0.5, cast to 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
