/*
 * Opens a file the WebView wants to download by sending its URL to an outside app as a VIEW
 * intent, instead of downloading inside the page.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;

class BbsDownloadListener implements DownloadListener {
    final GameWorldBbsActivity activity;

    BbsDownloadListener(GameWorldBbsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Log.i(this.activity.logTag, "onDownloadStart==url==" + url);
        Log.i(this.activity.logTag, "onDownloadStart==mimetype==" + mimetype);
        // The URL and MIME type are only logged. If no app can take the intent, the failure is
        // logged and the page stays as it is.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        try {
            this.activity.startActivity(intent);
        } catch (Exception e) {
            Log.i(this.activity.logTag, "==onDownloadStart start activity falier");
        }
    }
}
