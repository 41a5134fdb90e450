/*
 * Download listener for the strategy web view that hands any download URL to the system as an
 * ACTION_VIEW intent instead of downloading inside the web view. If no activity can take it, the
 * exception is caught and only logged, and the page stays as it is.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;

class StrategyDownloadListener implements DownloadListener {
    final DetailStrategyWebViewActivity activity;

    StrategyDownloadListener(DetailStrategyWebViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.DownloadListener
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Log.i(this.activity.logTag, "==onDownloadStart====url==" + url);
        // User agent, content disposition, MIME type and length play no part; only the URL picks
        // the target.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        try {
            this.activity.startActivity(intent);
        } catch (Exception e) {
            Log.i(this.activity.logTag, "==onDownloadStart start activity falier");
        }
    }
}
