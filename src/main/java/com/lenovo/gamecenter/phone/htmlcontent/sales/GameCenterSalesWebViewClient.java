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
	private boolean receivedError = false;
	
	GameCenterSalesWebViewClient(Activity containerActivity){
		super();
		this.containerActivity = containerActivity;
	}
	
	
	public void onLoadResource(WebView paramWebView, String paramString){
		Log.i(tag, "onLoadResource");
		mIsLoadResource = true;
		super.onLoadResource(paramWebView, paramString);
	}
	
	public void onPageFinished(WebView paramWebView, String paramString){
		Log.d(tag, "onPageFinished:" + paramString + ";receivedError = " + this.receivedError);
		
		if (receivedError) {
			((HTMLContentActivity)containerActivity).showAllEmptyView(this);
		} else {
			((HTMLContentActivity)containerActivity).hideLoadingView();
			((HTMLContentActivity)containerActivity).hideRetryView();
			super.onPageFinished(paramWebView, paramString);
			CookieSyncManager.getInstance().sync();
			paramWebView.getSettings().setLoadsImagesAutomatically(true);
			((GameCenterSalesWebView)paramWebView).loadGameList();
			((HTMLContentActivity)containerActivity).trackSelfEnter();
		}
		
	}
	
	public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap){
		Log.d(tag, "onPageStarted:" + paramString + ";receivedError = " + this.receivedError);
		
		if (receivedError) {
			((HTMLContentActivity)containerActivity).forceHideLoadingView();
		} else {
			paramWebView.getSettings().setLoadsImagesAutomatically(false);
			((HTMLContentActivity)containerActivity).showLoadingView();
			super.onPageStarted(paramWebView, paramString, paramBitmap);
		}
		
	}
	
	public void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2){
		super.onReceivedError(paramWebView, paramInt, paramString1, paramString2);
		
		receivedError = true;
		
		Log.d(tag, "onReceivedError: paramWebView=" + paramWebView + ";paramInt=" + paramInt + ";paramString1="+paramString1+";paramString2="+paramString2);
		((HTMLContentActivity)containerActivity).showAllEmptyView(this);
		
		super.onReceivedError(paramWebView, paramInt, paramString1, paramString2);
	}
	
	public void resetReceivedError(){
		receivedError = false;
	}
}
