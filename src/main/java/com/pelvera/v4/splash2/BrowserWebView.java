/*
 * Web view for the landing page, with JavaScript and DOM storage on, that reports loading progress
 * through ProgressChromeClient and link loads through PageClient, both tied to the owning
 * AdBrowserView.
 */
package com.pelvera.v4.splash2;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 浏览器.
 */
final class BrowserWebView extends WebView {
    /* package */final AdBrowserView owner;

    public BrowserWebView(final AdBrowserView owner,
                                final Context context) {
        super(context);

        this.owner = owner;
        setScrollContainer(true);
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_INSET);
        setWebChromeClient(new ProgressChromeClient(owner));
        setWebViewClient(new PageClient(owner));

        final WebSettings ws = getSettings();
        ws.setDomStorageEnabled(true);
        ws.setJavaScriptEnabled(true);
    }
}
