/*
 * Broadcast receiver whose onReceive ignores every intent, so delivered broadcasts cause no
 * action.
 */
package com.galnovex.cip.sgmwserve.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyJPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
