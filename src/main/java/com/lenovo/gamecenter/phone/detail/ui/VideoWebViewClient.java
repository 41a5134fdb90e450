/*
 * Web view client for the video page. It hides the loading view when a load finishes or fails,
 * hides the bottom layout on success and shows it on error, and keeps every link inside the same
 * web view.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class VideoWebViewClient extends WebViewClient {
    final DetailVideoWebViewActivity activity;

    VideoWebViewClient(DetailVideoWebViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        Log.i(this.activity.logTag, " video onPageFinished");
        if (this.activity.loadingView != null && this.activity.loadingView.getVisibility() != View.GONE) {
            this.activity.loadingView.setVisibility(View.GONE);
        }
        if (this.activity.bottomLayout != null) {
            this.activity.bottomLayout.setVisibility(View.GONE);
        }
        // startTime is set each time a page finishes, so it marks the latest finished load rather
        // than the first.
        this.activity.startTime = System.currentTimeMillis();
        super.onPageFinished(view, url);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.i(this.activity.logTag, "video onReceivedError errorCode=" + errorCode);
        if (this.activity.loadingView != null && this.activity.loadingView.getVisibility() != View.GONE) {
            this.activity.loadingView.setVisibility(View.GONE);
        }
        if (this.activity.bottomLayout != null) {
            this.activity.bottomLayout.setVisibility(View.VISIBLE);
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i(this.activity.logTag, " shouldOverrideUrlLoading");
        // Loading the URL here and returning true keeps every navigation, whatever its scheme, in
        // this web view.
        view.loadUrl(url);
        return true;
    }
}
