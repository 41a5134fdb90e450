/*
 * Base for small dialog activities. Each one registers a receiver for the app-wide exit broadcast
 * in onCreate, releases it in onDestroy, and reports pause and resume to the usage tracker.
 */
package com.lenovo.gamecenter.phone.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;

import com.lenovo.gamecenter.platform.ui.activity.ExitMonitor;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

public class BaseDialogActivity extends Activity {

    /**
     * Starts true because onCreate registers unconditionally. The flag lets a subclass call
     * unregisterExitReceiver early, and onDestroy call it again, without unregistering twice.
     */
    private boolean registered = true;

    private final ExitMonitor exitReceiver = new ExitMonitor(this);

    private final IntentFilter filter = new IntentFilter();

    private BaseDialogActivityHandler monitor;

    protected final void unregisterExitReceiver() {
        if (registered) {
            unregisterReceiver(exitReceiver);
            registered = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        monitor = new BaseDialogActivityHandler(this);
        filter.addAction("com.lenovo.gameworld.ACTION_EXIT");
        registerReceiver(exitReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterExitReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ReaperTracker.getInstance().trackPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ReaperTracker.getInstance().trackResume(this);
    }

}
