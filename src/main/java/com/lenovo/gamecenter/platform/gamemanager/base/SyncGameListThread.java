/*
 * Holds one shared background HandlerThread for game database work. startThread reuses the live
 * instance or creates and starts a new one, and stopThread quits its looper.
 */
package com.lenovo.gamecenter.platform.gamemanager.base;

import android.os.HandlerThread;

public class SyncGameListThread extends HandlerThread {
    private static SyncGameListThread sInstance;

    private SyncGameListThread() {
        super("Game DataBase Thread");
    }

    public static SyncGameListThread startThread() {
        // A finished thread cannot be restarted, so a new instance replaces it.
        if (sInstance == null || !sInstance.isAlive()) {
            sInstance = new SyncGameListThread();
        }
        if (!sInstance.isAlive()) {
            sInstance.start();
        }
        return sInstance;
    }

    public static SyncGameListThread stopThread() {
        if (sInstance != null && sInstance.isAlive()) {
            sInstance.getLooper().quit();
            sInstance.quit();
        }
        return sInstance;
    }
}
