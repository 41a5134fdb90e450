/*
 * Keeps the page's loading, retry and empty views in step with WebView load callbacks through one
 * sticky receivedError flag. Once onReceivedError sets the flag, later start and finish callbacks
 * show the error state instead of loading UI, until resetReceivedError clears it before a retry. A
 * clean finish hides the loading and retry views, syncs cookies, turns images back on, asks the
 * page for its game list and records the visit.
 */
package com.lenovo.gamecenter.phone.htmlcontent.sales;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lenovo.gamecenter.phone.htmlcontent.HTMLContentActivity;

public class GameCenterSalesWebViewClient extends WebViewClient{
	private static final String tag = "GameCenterSalesWebViewClient";
	private boolean mIsLoadResource = false;
	
	Activity containerActivity = null;
	/**
	 * Stays true across later loads until resetReceivedError clears it.
	 */
	private boolean receivedError = false;
	
	GameCenterSalesWebViewClient(Activity containerActivity){
		super();
		this.containerActivity = containerActivity;
	}
	
	
	public void onLoadResource(WebView view, String url){
		Log.i(tag, "onLoadResource");
		mIsLoadResource = true;
		super.onLoadResource(view, url);
	}
	
	public void onPageFinished(WebView view, String url){
		Log.d(tag, "onPageFinished:" + url + ";receivedError = " + this.receivedError);
		
		// Finish still fires after an error, so the empty views are shown again instead of the
		// loaded page.
		if (receivedError) {
			((HTMLContentActivity)containerActivity).showAllEmptyView(this);
		} else {
			((HTMLContentActivity)containerActivity).hideLoadingView();
			((HTMLContentActivity)containerActivity).hideRetryView();
			super.onPageFinished(view, url);
			// Flushes cookies held in memory to persistent storage.
			CookieSyncManager.getInstance().sync();
			// Images are blocked in onPageStarted and released here, so they load after the
			// document.
			view.getSettings().setLoadsImagesAutomatically(true);
			((GameCenterSalesWebView)view).loadGameList();
			((HTMLContentActivity)containerActivity).trackSelfEnter();
		}
		
	}
	
	public void onPageStarted(WebView view, String url, Bitmap favicon){
		Log.d(tag, "onPageStarted:" + url + ";receivedError = " + this.receivedError);
		
		// A start after an error only hides the loading view, so the error views stay in front.
		if (receivedError) {
			((HTMLContentActivity)containerActivity).forceHideLoadingView();
		} else {
			view.getSettings().setLoadsImagesAutomatically(false);
			((HTMLContentActivity)containerActivity).showLoadingView();
			super.onPageStarted(view, url, favicon);
		}
		
	}
	
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
		super.onReceivedError(view, errorCode, description, failingUrl);
		
		receivedError = true;
		
		Log.d(tag, "onReceivedError: paramWebView=" + view + ";paramInt=" + errorCode + ";paramString1="+description+";paramString2="+failingUrl);
		((HTMLContentActivity)containerActivity).showAllEmptyView(this);
		
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
	
	public void resetReceivedError(){
		receivedError = false;
	}
}
