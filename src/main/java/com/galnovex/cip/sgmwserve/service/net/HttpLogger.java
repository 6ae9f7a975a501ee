/*
 * Writes OkHttp log lines to logcat under the tag HttpLogInfo.
 */
package com.galnovex.cip.sgmwserve.service.net;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        // A line wrapped in braces, such as a JSON body, gets a dashed separator line first.
        if (message.startsWith("{") && message.endsWith("}")){
            Log.d("ResultMessage", "-------------");
        }
        Log.d("HttpLogInfo", message);
    }
}
