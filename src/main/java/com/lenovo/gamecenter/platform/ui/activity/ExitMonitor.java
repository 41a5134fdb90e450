package com.lenovo.gamecenter.platform.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes its activity when the app broadcasts com.lenovo.gameworld.ACTION_EXIT, so one exit
 * closes every open screen.
 */
public class ExitMonitor extends BroadcastReceiver {
    private final Activity activity;

    public ExitMonitor(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.lenovo.gameworld.ACTION_EXIT".equals(intent.getAction())) {
            activity.finish();
        }
    }
}
