/*
 * Stand-in for the analytics SDK's tracker (no registry serves the SDK). It takes the events the
 * app reports and writes each one to the log (tag "ReaperTracker"), where a run can read them.
 */
package com.lenovo.lps.reaper.sdk;

import android.content.Context;
import android.util.Log;

import com.lenovo.lps.reaper.sdk.b.a;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReaperTracker {
    public static final String TAG = "ReaperTracker";
    private static final ReaperTracker INSTANCE = new ReaperTracker();

    private volatile Context context;
    private volatile String userId;
    /** Parameters set on the tracker itself; they go with every later event until replaced. */
    private final Map<Integer, String[]> params = new LinkedHashMap<Integer, String[]>();

    public static ReaperTracker getInstance() {
        return INSTANCE;
    }

    public static boolean isInitialized() {
        return INSTANCE.context != null;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Log.i(TAG, "initialize " + context.getPackageName());
    }

    Context getContext() {
        return context;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        Log.i(TAG, "userId " + userId);
    }

    public void setParam(int index, String key, String value) {
        synchronized (params) {
            params.put(index, new String[] { key, value });
        }
    }

    public void trackEvent(String category, String action, String label, int value) {
        trackEvent(category, action, label, value, null);
    }

    public void trackEvent(String category, String action, String label, int value, a eventParams) {
        StringBuilder line = new StringBuilder("event ").append(category).append('/').append(action)
                .append(" label=").append(label).append(" value=").append(value);
        if (userId != null) {
            line.append(" user=").append(userId);
        }
        synchronized (params) {
            for (String[] param : params.values()) {
                line.append(' ').append(param[0]).append('=').append(param[1]);
            }
        }
        if (eventParams != null) {
            line.append(' ').append(eventParams);
        }
        Log.i(TAG, line.toString());
    }

    public void trackResume(Context context) {
        Log.i(TAG, "resume " + context.getClass().getName());
    }

    public void trackPause(Context context) {
        Log.i(TAG, "pause " + context.getClass().getName());
    }

    void trackPage(String what, String parent, String page) {
        Log.i(TAG, what + " " + (parent == null ? "" : parent + "/") + page);
    }

    void trackFeedback(String title, String content) {
        Log.i(TAG, "feedback " + title + " " + content);
    }

    void shutdown() {
        Log.i(TAG, "shutdown");
        context = null;
    }
}
