/*
 * Handles message 111 by reloading MyGuideActivity's guides. It reaches the activity through a
 * WeakReference, so a pending message neither keeps the activity alive nor runs after the activity
 * has been collected.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class GuideHandler extends Handler {

    private final WeakReference<MyGuideActivity> activityRef;

    public GuideHandler(MyGuideActivity activity) {
        activityRef = new WeakReference<MyGuideActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        MyGuideActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        switch (msg.what) {
            case 111:
                activity.loadGuides();
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
