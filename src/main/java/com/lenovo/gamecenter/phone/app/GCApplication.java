/*
 * Application class that publishes itself and its application context in static fields once
 * created. Incoming messages are passed to the parent class unchanged.
 */
package com.lenovo.gamecenter.phone.app;

import android.content.Context;
import android.os.Bundle;

import com.lenovo.gamecenter.platform.GameWorld;

public class GCApplication extends GameWorld {
    public static GCApplication instance;
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
    }

    @Override
    public synchronized void onMessageReceive(int message, Bundle bundle) {
        super.onMessageReceive(message, bundle);
    }

}
