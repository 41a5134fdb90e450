/*
 * Stand-in for the store ad SDK's client (no registry serves the SDK; ad services are not rebuilt).
 * It keeps the placement and listener the app hands in and shows no ads: start() registers nothing
 * and calls the listener back with nothing, checkStatus() tells that no ad is running.
 */
package com.lestore.lpsdk;

import android.content.Context;
import android.util.Log;

public class LpsdkClient {
    private static final String TAG = "LpsdkClient";
    private static LpsdkClient instance;

    private String placementId;
    private LpsdkListener listener;

    private LpsdkClient() {
    }

    public static synchronized LpsdkClient getInstance(Context context) {
        if (instance == null) {
            instance = new LpsdkClient();
        }
        return instance;
    }

    public LpsdkClient setPlacementID(String placementId) {
        this.placementId = placementId;
        return this;
    }

    public LpsdkClient setListener(LpsdkListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        Log.i(TAG, "start placement=" + placementId);
    }

    /** Whether an ad is running and the app should only go to the background. */
    public boolean checkStatus() {
        return false;
    }

    public void close() {
        listener = null;
        Log.i(TAG, "close");
    }
}
