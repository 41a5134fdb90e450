/*
 * Handles MyPackagesActivity's messages: codes 0 and 1 both set the GiftEnter title and then bind
 * the adapter. After any message, including ones passed to the default branch, it records a
 * webview-enter event whose source comes from the activity's launching intent.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

class PackagesHandler extends Handler {

    final MyPackagesActivity activity;

    PackagesHandler(MyPackagesActivity myPackagesActivity) {
        this.activity = myPackagesActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.activity.onTitleSet("GiftEnter");
                this.activity.bindAdapter();
                break;
            case 1:
                this.activity.onTitleSet("GiftEnter");
                this.activity.bindAdapter();
                break;
            default:
                super.handleMessage(msg);
                break;
        }
        String src = null;
        // If reading the intent throws, the exception is ignored and the event is tracked with a
        // null source.
        try {
            Intent intent = activity.getIntent();
            src = intent.getStringExtra("key_view_source1");
        } catch (Exception e) {
        }
        ReaperTracker mReaperTracker = ReaperTracker.getInstance();
        mReaperTracker.setParam(5,
            "source", src);
        mReaperTracker.trackEvent("Webview", "WebviewEnter", null,
            (int) AppUtil.getCurrentMills());
    }

}
