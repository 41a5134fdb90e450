/*
 * Click handler set on the strategy error view that reloads the URL that failed. It retries when
 * the activity's shouldLoad flag is set or the network check passes, clearing shouldLoad and the
 * client's loadError, and it adds a radom timestamp parameter so each retry requests a different
 * URL.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.platform.utils.NetworkUtil;

class StrategyRetryClickListener implements View.OnClickListener {
    final StrategyWebViewClient handler;
    final String failingUrl;

    StrategyRetryClickListener(StrategyWebViewClient handler, String failingUrl) {
        this.handler = handler;
        this.failingUrl = failingUrl;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Log.i("00", "onclick==" + this.handler.activity.shouldLoad);
        if (this.handler.activity.shouldLoad || NetworkUtil.checkNetwork(this.handler.activity)) {
            this.handler.activity.shouldLoad = false;
            if (this.handler.activity.webView != null) {
                // loadError must be false before loadUrl, because the client's onPageStarted and
                // onPageFinished skip their work while it is true.
                this.handler.loadError = false;
                // Example: a URL without a query, such as page, becomes page?radom=<millis>; one
                // already containing ? gets &radom=<millis> instead.
                this.handler.activity.webView.loadUrl(this.failingUrl + (this.failingUrl.contains("?") ? "&" : "?") + "radom=" + System.currentTimeMillis());
            }
        }
    }
}
