/*
 * Web view client for the strategy page that manages the loading placeholder and error view around
 * page loads, and turns links carrying a package parameter into game downloads. loadError is the
 * shared switch: onReceivedError sets it and installs a retry listener, onPageStarted and
 * onPageFinished do nothing while it is set, and shouldOverrideUrlLoading and the retry listener
 * clear it. A successful onPageFinished hides placeholder and error views and sets the activity's
 * shouldLoad, which the retry listener accepts in place of a network check.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.phone.utils.DownloadTaskInfo;
import com.lenovo.gamecenter.phone.utils.GameHolder;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gameworldphone.R;

class StrategyWebViewClient extends WebViewClient {
    final DetailStrategyWebViewActivity activity;
    boolean loadError;
    /**
     * Reset when a page starts and set on each resource load; here it is only logged.
     */
    private boolean resourceLoaded;

    StrategyWebViewClient(DetailStrategyWebViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.WebViewClient
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
    }

    @Override // android.webkit.WebViewClient
    public void onLoadResource(WebView view, String url) {
        this.resourceLoaded = true;
        super.onLoadResource(view, url);
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        Log.i("00", "==onPageFinished====url==" + url + "==" + this.resourceLoaded + "==mIsEmptyClickable=" + this.activity.shouldLoad + "==isLoadingError==" + this.loadError);
        // A failed page still reaches onPageFinished; skipping here keeps the error view visible
        // instead of hiding it.
        if (!this.loadError) {
            if (this.activity.placeholderLayout != null && this.activity.placeholderLayout.getVisibility() != View.GONE) {
                this.activity.placeholderLayout.setVisibility(View.GONE);
                // With placeholderLayout null, a later StrategyLoadTask.onPreExecute inflates from
                // the loading stub again.
                this.activity.placeholderLayout = null;
            }
            if (this.activity.errorLayout != null) {
                this.activity.errorLayout.setVisibility(View.GONE);
            } else if (this.activity.errorStub != null) {
                this.activity.errorLayout = (LinearLayout) this.activity.errorStub.inflate();
                this.activity.errorLayout.setVisibility(View.GONE);
            }
            super.onPageFinished(view, url);
            // shouldLoad true lets a retry click skip its network check.
            this.activity.shouldLoad = true;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.i("00", "==onPageStarted====url==" + url + "==isLoadingError==" + this.loadError);
        // While in error state a new page start is ignored, and resourceLoaded keeps its value.
        if (!this.loadError) {
            this.resourceLoaded = false;
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.i("00", "onReceivedError===errorCode" + errorCode + "==failingUrl==" + failingUrl + "==description=" + description);
        // Set before the error view is shown, so the onPageFinished that follows the failure
        // leaves that view in place.
        this.loadError = true;
        this.activity.showContentView();
        UiUtils.updateEmptyState(this.activity.errorLayout, Constants.EmptySate.NetError, -1);
        if (this.loadError) {
            if (this.activity.errorLayout != null) {
                // The retry listener keeps failingUrl, so a click reloads the address that failed.
                this.activity.errorLayout.setOnClickListener(new StrategyRetryClickListener(this, failingUrl));
            }
            view.stopLoading();
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log.i("00", "==onReceivedSslError====url==" + error.toString());
        try {
            Log.i("bug", "===1=====" + Build.VERSION.SDK_INT);
            // SSL errors are logged and passed to the default WebViewClient handling; any
            // exception from it is swallowed.
            super.onReceivedSslError(view, handler, error);
        } catch (Exception e) {
        }
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("00", "==shouldOverrideUrlLoading====url==" + url);
        // Any navigation clears loadError, so the next page start and finish run normally.
        this.loadError = false;
        // URLs containing the activity's packageParamPrefix become download links when a package
        // name can be extracted. An installed package only shows a toast; otherwise a toast is
        // shown and a download starts with tag BBS and status 0. Both paths return true, so the
        // web view does not navigate.
        if (url.contains(this.activity.packageParamPrefix)) {
            String mPackageName = this.activity.extractPackageName(url);
            if (mPackageName != null) {
                if (AppUtil.isPackageInstall(this.activity, mPackageName)) {
                    Toast.makeText(this.activity, R.string.bbs_download_already_installed_toast, Toast.LENGTH_SHORT).show();
                    return true;
                }
                Toast.makeText(this.activity, R.string.gw_detail_comment_install_notify_click, Toast.LENGTH_SHORT).show();
                Game mGame = new Game();
                mGame.mPackageName = mPackageName;
                GameHolder game = new GameHolder();
                DownloadTaskInfo extra = new DownloadTaskInfo();
                extra.tag = "BBS";
                game.game = mGame;
                extra.status = 0;
                game.extras = extra;
                UiUtils.startGameDownload(this.activity, game);
                return true;
            }
        }
        // Other URLs, and prefixed URLs whose package cannot be extracted, fall back to default
        // handling.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
