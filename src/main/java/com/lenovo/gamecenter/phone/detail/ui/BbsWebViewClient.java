/*
 * Drives the forum WebView's page events. It hides the loading view once a page finishes, switches
 * to a network-error fallback view with a retry listener when loading fails, and decides which
 * URLs leave the WebView. isLoadingError is the shared switch: onReceivedError sets it, and
 * shouldOverrideUrlLoading and RetryClickListener2 clear it. While it is set, onPageStarted and
 * onPageFinished do nothing, so the error view stays up. onPageFinished also sets
 * activity.firstLoad, which RetryClickListener2 reads.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import com.lenovo.gameworldphone.R;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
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

class BbsWebViewClient extends WebViewClient {
    /**
     * Package-visible so RetryClickListener2 can clear it before reloading.
     */
    boolean isLoadingError;
    /**
     * Set by onLoadResource and cleared by onPageStarted; it is only read for the onPageFinished
     * log.
     */
    private boolean resourceLoaded;
    final GameWorldBbsActivity activity;

    BbsWebViewClient(GameWorldBbsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean flag) {
    }

    public void onLoadResource(WebView view, String url) {
        this.resourceLoaded = true;
        super.onLoadResource(view, url);
    }

    public void onPageFinished(WebView view, String url) {
        Log.i("00", "==onPageFinished====url==" + maskToken(url) + "==" + this.resourceLoaded + "==mIsEmptyClickable=" + this.activity.firstLoad + "==isLoadingError==" + this.isLoadingError);
        if (!this.isLoadingError) {
            // The loading view is hidden and then set to null, so it is only hidden on the first
            // finished page.
            if (this.activity.loadingView != null && this.activity.loadingView.getVisibility() != View.GONE) {
                this.activity.loadingView.setVisibility(View.GONE);
                this.activity.loadingView = null;
            }
            if (this.activity.fallbackView != null) {
                this.activity.fallbackView.setVisibility(View.GONE);
            } else if (this.activity.fallbackStub != null) {
                this.activity.fallbackView = (LinearLayout) this.activity.fallbackStub.inflate();
                this.activity.fallbackView.setVisibility(View.GONE);
            }
            Log.i("bbs_enter_time_static", "=on page finished=" + (System.currentTimeMillis() - this.activity.startTime));
            this.activity.startTime = System.currentTimeMillis();
            super.onPageFinished(view, url);
            // Marks that a page has finished; RetryClickListener2 then reloads without checking
            // the network.
            this.activity.firstLoad = true;
        }
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.i("00", "==onPageStarted====url==" + maskToken(url) + "==isLoadingError==" + this.isLoadingError);
        if (!this.isLoadingError) {
            // Reset per page so the finish log shows whether this page loaded any resource.
            this.resourceLoaded = false;
            Log.i("bbs_enter_time_static", "=on page start=" + (System.currentTimeMillis() - this.activity.startTime));
            this.activity.startTime = System.currentTimeMillis();
            super.onPageStarted(view, url, favicon);
        }
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.i("00", "onReceivedError===errorCode" + errorCode + "==failingUrl==" + maskToken(failingUrl) + "==description=" + description);
        this.isLoadingError = true;
        // The failing URL becomes pendingData, so a retry click reloads that same page.
        this.activity.pendingData = failingUrl;
        this.activity.unregisterListener();
        // Shows the network-error state on fallbackView before the retry listener is attached.
        UiUtils.updateEmptyState(this.activity.fallbackView, Constants.EmptySate.NetError, -1);
        if (this.isLoadingError) {
            if (this.activity.fallbackView != null) {
                this.activity.fallbackView.setOnClickListener(new RetryClickListener2(this));
            }
            view.stopLoading();
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log.i("00", "==onReceivedSslError====error==" + error.toString());
        Log.i("00", "==onReceivedSslError====url==" + maskToken(error.getUrl()));
        try {
            // Cancelling means a page with a certificate error is not loaded; an exception from
            // cancel is ignored.
            handler.cancel();
        } catch (Exception e) {
        }
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("00", "==shouldOverrideUrlLoading====url==" + maskToken(url));
        // Each new navigation clears the error flag so its page events are handled again.
        this.isLoadingError = false;
        // Links containing packageNamePrefix become in-app downloads. If no package name can be
        // extracted, the link falls through to the WebView.
        if (url.contains(this.activity.packageNamePrefix)) {
            String packageName = this.activity.extractPackageName(url);
            if (packageName != null) {
                // An installed package only gets a toast. Otherwise a Game holding just the
                // package name is queued for download with tag BBS and status 0.
                if (AppUtil.isPackageInstall(this.activity, packageName)) {
                    Toast.makeText(this.activity, R.string.str_downloaded_record, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.activity, R.string.tips_start_download, Toast.LENGTH_SHORT).show();
                    Game g = new Game();
                    g.mPackageName = packageName;
                    GameHolder holder = new GameHolder();
                    DownloadTaskInfo task = new DownloadTaskInfo();
                    task.tag = "BBS";
                    task.status = 0;
                    holder.game = g;
                    holder.extras = task;
                    UiUtils.startGameDownload(this.activity, holder);
                }
                // Returning true keeps the WebView from loading the download link.
                return true;
            }
        } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
            Intent intent = new Intent("android.intent.action.VIEW");
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            Log.d(this.activity.logTag, "no http >> uri : " + uri);
            try {
                this.activity.startActivity(intent);
                return true;
            } catch (Exception e) {
                return true;
            }
        }
        // http and https links stay in the WebView.
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Same masking as in BbsUrlResolver: the lpsust value is shown as ***.
     */
    private static String maskToken(String url) {
        return url == null ? null : url.replaceAll("lpsust=[^&#]*", "lpsust=***");
    }
}
