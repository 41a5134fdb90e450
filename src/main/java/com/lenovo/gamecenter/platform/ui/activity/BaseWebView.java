/*
 * Configures a WebView for BaseHtmlActivity pages. JavaScript and plugins are on, file access is
 * off, and pages load without the HTTP cache while the app cache is enabled. It also sets a wide
 * viewport zoomed out to fit the width, a user agent from Device, and hidden overlay scrollbars.
 * It then attaches a new BaseWebViewClient and BaseWebChromeClient bound to the same activity, so
 * page events drive that activity's loading and error views.
 */
package com.lenovo.gamecenter.platform.ui.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lenovo.gamecenter.platform.utils.Device;

public class BaseWebView extends WebView {
	private String TAG = BaseWebView.class.getSimpleName();

	public BaseWebView(BaseHtmlActivity baseHtmlActivity) {
		super(baseHtmlActivity);

		WebSettings webSettings = this.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setPluginsEnabled(true);
		webSettings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);

		webSettings.setAppCacheEnabled(true);

		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setUserAgentString(Device.getUserAgent());
		this.setHorizontalScrollbarOverlay(true);
		this.setVerticalScrollbarOverlay(true);
		this.setHorizontalScrollBarEnabled(false);
		this.setVerticalScrollBarEnabled(false);
		this.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		this.setWebViewClient(new BaseWebViewClient((baseHtmlActivity)));
		this.setWebChromeClient(new BaseWebChromeClient((baseHtmlActivity)));
	}
}
