/*
 * Forwards changes in the availability of apps on external storage, both when they become
 * available and when they become unavailable, to the handler given at construction as an empty
 * message with what 127; other actions are ignored.
 */
package com.lenovo.gamecenter.platform.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

public class ExternalAppsMonitor extends BroadcastReceiver {
    private final Handler mHandler;

    public ExternalAppsMonitor(Handler handler) {
		mHandler = handler;
	}

    @Override
    public void onReceive(Context context, Intent intent) {
        // The external applications actions exist only from API level 8, so older platforms do
        // nothing.
        if (Build.VERSION.SDK_INT >= 8 ) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE) || action.equals(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE)) {
                mHandler.sendEmptyMessage(127);
            }
        }
    }
}
