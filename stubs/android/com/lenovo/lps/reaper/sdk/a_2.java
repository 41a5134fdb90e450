/*
 * Stand-in for the analytics SDK's short-named tracker entry point (no registry serves the SDK).
 * Every call is handed on to ReaperTracker, which writes the events to the log.
 */
package com.lenovo.lps.reaper.sdk;

import android.content.Context;

import com.lenovo.lps.reaper.sdk.b.a;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private final ReaperTracker tracker = ReaperTracker.getInstance();

    public static a_2 a() {
        return INSTANCE;
    }

    /** Initializes the tracker. */
    public void a(Context context) {
        tracker.initialize(context);
    }

    /** Whether the tracker is initialized. */
    public boolean e() {
        return ReaperTracker.isInitialized();
    }

    /** The context the tracker runs in. */
    public Context c() {
        return tracker.getContext();
    }

    /** Ends the tracker's session. */
    public void b(Context context) {
        tracker.shutdown();
    }

    /** Sets the user id. */
    public void e(String userId) {
        tracker.setUserId(userId);
    }

    public void a(long userId) {
        tracker.setUserId(String.valueOf(userId));
    }

    /** Sets the user id and its account; null for both when the user logs out. */
    public void c(String userId, String account) {
        tracker.setUserId(userId);
    }

    /** Sets a parameter that goes with the later events. */
    public void a(int index, String key, String value) {
        tracker.setParam(index, key, value);
    }

    public void a(String category, String action, String label, int value) {
        tracker.trackEvent(category, action, label, value);
    }

    public void a(String category, String action, String label, int value, a params) {
        tracker.trackEvent(category, action, label, value, params);
    }

    public void c(Context activity) {
        tracker.trackResume(activity);
    }

    public void d(Context activity) {
        tracker.trackPause(activity);
    }

    public void c(String page) {
        tracker.trackPage("resume", null, page);
    }

    public void d(String page) {
        tracker.trackPage("pause", null, page);
    }

    public void a(String parent, String page) {
        tracker.trackPage("resume", parent, page);
    }

    public void b(String parent, String page) {
        tracker.trackPage("pause", parent, page);
    }

    /** Sends user feedback with its title. */
    public void d(String title, String content) {
        tracker.trackFeedback(title, content);
    }
}
