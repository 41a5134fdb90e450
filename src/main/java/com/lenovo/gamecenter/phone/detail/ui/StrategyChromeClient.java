/*
 * Web chrome client for the strategy web view that serves page file-upload requests by starting
 * the activity's picker intent. The activity's uploadCallback holds the one pending request, and a
 * new request is ignored while one is pending. If the launch throws, the pending callback is
 * cleared and the page is answered with null.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

class StrategyChromeClient extends WebChromeClient {
    final DetailStrategyWebViewActivity activity;

    StrategyChromeClient(DetailStrategyWebViewActivity activity) {
        this.activity = activity;
    }

    public void launchFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        try {
            if (this.activity.uploadCallback == null) {
                this.activity.uploadCallback = uploadFile;
                this.activity.startActivityForResult(this.activity.createPickerIntent(), this.activity.displayMode);
            }
        } catch (Exception e) {
            this.activity.uploadCallback = null;
            uploadFile.onReceiveValue(null);
        }
    }

    /**
     * acceptType and capture are dropped; every request goes through launchFileChooser with an
     * empty accept type.
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        launchFileChooser(uploadFile, "");
    }
}
