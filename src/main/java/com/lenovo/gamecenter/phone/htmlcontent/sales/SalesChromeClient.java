/*
 * A chrome client bound to the container activity whose alert, confirm and progress overrides only
 * defer to WebChromeClient, so script dialogs and progress get the platform defaults.
 */
package com.lenovo.gamecenter.phone.htmlcontent.sales;

import android.app.Activity;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class SalesChromeClient extends WebChromeClient {
	Activity containerActivity = null;
	
	SalesChromeClient(Activity containerActivity){
		super();
		this.containerActivity = containerActivity;
	}
	
	public boolean onJsAlert(WebView view, String url, String message, JsResult result){
		return super.onJsAlert(view, url, message, result);
	}
	
	public boolean onJsConfirm(WebView view, String url, String message, JsResult result){
		return super.onJsConfirm(view, url, message, result);
	}
	
	public void onProgressChanged(WebView view, int newProgress){
		super.onProgressChanged(view, newProgress);
	}
}
