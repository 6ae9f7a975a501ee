// Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.utils.LogUtil: only the members this app
// calls.
package com.baidu.ocr.sdk.utils;

import android.util.Log;

/**
 * Debug logging through android.util.Log.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
