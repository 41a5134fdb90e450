package com.lenovo.gamecenter.platform.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

/**
 * Ends this app's background work: PackageMonitor calls kill when the system's own game service
 * package gets installed, which then takes over. The background service is stopped and the process
 * ends.
 */
public final class Dagger {
    private static final String TAG = "Dagger";
    private static Dagger sInstance;

    private Dagger() {
    }

    public static synchronized Dagger getInstance() {
        if (sInstance == null) {
            sInstance = new Dagger();
        }
        return sInstance;
    }

    public void kill(Context context) {
        Log.i(TAG, "kill " + context.getPackageName());
        context.stopService(new Intent().setClassName(context, "com.lenovo.gamecenter.platform.service.GCService"));
        Process.killProcess(Process.myPid());
    }
}
