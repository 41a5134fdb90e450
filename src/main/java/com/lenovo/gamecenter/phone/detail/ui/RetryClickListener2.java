/*
 * Retry handler attached to the error fallback view by BbsWebViewClient.onReceivedError. It
 * reloads pendingData or, when there is none, calls the activity's startTokenRefresh.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.platform.utils.NetworkUtil;

class RetryClickListener2 implements View.OnClickListener {
    final BbsWebViewClient webViewClient;

    RetryClickListener2(BbsWebViewClient bbsWebViewClient) {
        this.webViewClient = bbsWebViewClient;
    }

    @Override
    public void onClick(View v) {
        Log.i("00", "onclick==" + this.webViewClient.activity.firstLoad);
        // Skips the network check once a page has finished before; otherwise it retries only with
        // a connection. firstLoad is then cleared.
        if (this.webViewClient.activity.firstLoad || NetworkUtil.checkNetwork(this.webViewClient.activity)) {
            this.webViewClient.activity.firstLoad = false;
            if (this.webViewClient.activity.webView != null) {
                // Clearing the flag lets the new load's page events hide the fallback again.
                this.webViewClient.isLoadingError = false;
                if (this.webViewClient.activity.pendingData != null) {
                    // A "radom" parameter holding the current time makes each retry URL unique,
                    // joined with "&" or "?" depending on whether a query exists.
                    this.webViewClient.activity.webView.loadUrl(String.valueOf(this.webViewClient.activity.pendingData) + (this.webViewClient.activity.pendingData.contains("?") ? "&" : "?") + "radom=" + System.currentTimeMillis());
                } else {
                    this.webViewClient.activity.startTokenRefresh(this.webViewClient.activity);
                }
            }
        }
    }
}
