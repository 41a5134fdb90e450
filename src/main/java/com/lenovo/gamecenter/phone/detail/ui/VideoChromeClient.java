/*
 * Web chrome client for the video web view that handles full-screen video. It swaps the web view
 * for the page's custom view in the same parent and requests landscape, then swaps back and
 * requests portrait when that view is hidden. The activity's customView and customViewCallback
 * record the active full-screen view: onShowCustomView fills them and onHideCustomView clears
 * them. It also supplies an empty, non-clickable progress view and destroys windows the page
 * closes.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

class VideoChromeClient extends WebChromeClient {
    final DetailVideoWebViewActivity activity;

    VideoChromeClient(DetailVideoWebViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.WebChromeClient
    public View getVideoLoadingProgressView() {
        // A new full-size, empty FrameLayout is returned on each call, so no progress graphics
        // appear while video loads.
        Log.i("fixbug", "return framelayout");
        FrameLayout fl = new FrameLayout(this.activity.context);
        fl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fl.setClickable(false);
        return fl;
    }

    @Override // android.webkit.WebChromeClient
    public void onCloseWindow(WebView window) {
        Log.i("fixbug", "onCloseWindow");
        // The closed window is cleared and destroyed before super runs, so it must not be used
        // after this call.
        window.clearView();
        window.destroyDrawingCache();
        window.destroy();
        super.onCloseWindow(window);
    }

    @Override // android.webkit.WebChromeClient
    public void onHideCustomView() {
        Log.i("fixbug", "onHideCustomView");
        // Portrait is requested before any checks, so it applies even when no custom view is
        // active.
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (this.activity.customView != null) {
            Log.i("fixbug", "onHideCustomView=+myView != null=");
            if (this.activity.customViewCallback != null) {
                Log.i("fixbug", "onHideCustomView=+myCallback != null=");
                // The callback is told the view is hidden and then dropped, so a later show starts
                // without a held callback.
                this.activity.customViewCallback.onCustomViewHidden();
                this.activity.customViewCallback = null;
            }
            Log.i("fixbug", "onHideCustomView=removeView(myView)=" + this.activity.customView);
            if (this.activity.customView != null) {
                ViewGroup parent = (ViewGroup) this.activity.customView.getParent();
                if (parent != null) {
                    parent.removeView(this.activity.customView);
                    Log.i("fixbug", "onHideCustomVie=addView mWebView=" + this.activity.webView);
                    // The web view goes back into the parent that held the custom view, reversing
                    // the swap in onShowCustomView.
                    parent.addView(this.activity.webView);
                }
            }
            this.activity.customView = null;
        }
        super.onHideCustomView();
    }

    @Override // android.webkit.WebChromeClient
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        Log.i("fixbug", "onShowCustomView");
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // If a callback is still held, this request only releases it and returns. The new view is
        // not shown and customView keeps its old value.
        if (this.activity.customViewCallback != null) {
            Log.i("fixbug", "onShowCustomView myCallback != null");
            this.activity.customViewCallback.onCustomViewHidden();
            this.activity.customViewCallback = null;
            return;
        }
        Log.i("fixbug", "onShowCustomView myCallback == null");
        // Requires webView to be attached to a parent; that parent takes the custom view in its
        // place.
        ViewGroup parent = (ViewGroup) this.activity.webView.getParent();
        parent.removeView(this.activity.webView);
        parent.addView(view);
        parent.bringToFront();
        parent.setClickable(false);
        this.activity.customView = view;
        this.activity.customViewCallback = callback;
        this.activity.chromeClient = this;
        Log.i("fixbug", "onShowCustomView over");
    }
}
