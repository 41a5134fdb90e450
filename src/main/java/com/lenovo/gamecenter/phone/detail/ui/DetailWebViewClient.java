/*
 * Drives the detail screen's WebView, keeping the activity's progress and error views in step with
 * page loads and routing link taps. Its shared state is loadError: onReceivedError sets it, and
 * shouldOverrideUrlLoading and RetryClickListener clear it. While loadError is set, onPageStarted
 * and onPageFinished leave the UI alone, so the error view stays up. A tapped link is handled in
 * one of four ways: the first URL after the JS bridge is attached and app-download links load in
 * place, URLs with the activity's package-name prefix start an install, and all others open in a
 * separate activity of this app.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.lenovo.gamecenter.phone.utils.DownloadTaskInfo;
import com.lenovo.gamecenter.phone.utils.GameHolder;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gameworldphone.R;

class DetailWebViewClient extends WebViewClient {
	final GameDetailActivity activity;
	/**
	 * Package-visible so that RetryClickListener can clear it before reloading.
	 */
	boolean loadError;
	/**
	 * True once any resource has been requested since the last accepted onPageStarted; it is only
	 * logged.
	 */
	private boolean resourceLoaded;

	DetailWebViewClient(GameDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		resourceLoaded = true;
		super.onLoadResource(view, url);
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
	};

	@Override
	public void onPageFinished(WebView view, String url) {
		Log.i("00", "==onPageFinished====url==" + url + "==" + resourceLoaded
				+ "==mIsEmptyClickable=" + activity.isFirstRefresh + "==isLoadingError==" + loadError);
		if (!loadError) {
			activity.toggleWebProgress(false);
			activity.toggleBbsErrorView(false);
			super.onPageFinished(view, url);
			// Marks that a page has finished, which lets RetryClickListener retry once without
			// checking the network first.
			activity.isFirstRefresh = true;
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Log.i("00", "==onPageStarted====url==" + url + "==isLoadingError==" + loadError);
		if (!loadError) {
			resourceLoaded = false;
			super.onPageStarted(view, url, favicon);
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Stays true for the install and separate-activity branches, so the WebView does not load
		// those URLs itself.
		boolean success = true;
		String packageName = null;
		Log.i("00", "==shouldOverrideUrlLoading==firstTime=" + activity.jsBridgeAttached + "=url==" + url);
		loadError = false;
		// jsBridgeAttached works as a one-shot flag: the next URL clears it and goes to the base
		// class, which returns false so that the WebView loads the URL.
		if (activity.jsBridgeAttached) {
			activity.jsBridgeAttached = false;
			success = super.shouldOverrideUrlLoading(view, url);
		} else if (url.contains("api/down/app.php?pn=")) {
			success = super.shouldOverrideUrlLoading(view, url);
		} else if (url.contains(activity.pkgnamePrefix)) {
			// send install request.
			packageName = activity.getPackageNameFromString(url);
			// When no package name can be read from the URL, nothing happens, yet true is still
			// returned, so nothing loads.
			if (packageName != null) {
				boolean isInstalled = AppUtil.isPackageInstall(activity.context, packageName);
				if (isInstalled) {
					Toast.makeText(activity.context, R.string.bbs_download_already_installed_toast, Toast.LENGTH_SHORT)
							.show();
				} else {
					Toast.makeText(activity.context, R.string.gw_detail_comment_install_notify_click, Toast.LENGTH_SHORT).show();
					// A bare Game holding only the package name is wrapped in a GameHolder, with a
					// DownloadTaskInfo tagged BBS at status 0, and passed to startGameDownload.
					Game game = new Game();
					game.mPackageName = packageName;
					GameHolder tdtj = new GameHolder();
					DownloadTaskInfo payUtil = new DownloadTaskInfo();
					payUtil.tag = "BBS";
					payUtil.status = 0;
					tdtj.game = game;
					tdtj.extras = payUtil;
					UiUtils.startGameDownload(activity.context, tdtj);
				}
			}
		} else {
			// setPackage limits the intent to this app. The extras carry the tapped URL plus the
			// current game's package name, version code and mLcaId.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.putExtra("key_url", url);
			intent.putExtra("key_package_name",
					activity.detailData.game.mPackageName);
			intent.putExtra("key_version_code",
					activity.detailData.game.mVersionCode);
			intent.putExtra("key_lcid",
					activity.detailData.game.mLcaId);
			intent.setAction("com.lenovo.gamecenter.phone.action.GAMEWORLDBBSACTIVITY");
			intent.setPackage(AppUtil.getOwnPkgname(activity.context));
			activity.startActivity(intent);
		}
		return success;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// The default WebViewClient handler cancels the load, so a page with an SSL error does not
		// load. The catch only stops an exception from escaping.
		Log.i("00", "==onReceivedSslError====url==" + error.toString());
		try{
			super.onReceivedSslError(view, handler, error);
		}catch(Exception e){
			
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		Log.i("00", "onReceivedError===errorCode" + errorCode + "==failingUrl==" + failingUrl + "==description=" + description);
		loadError = true;
		// The failing URL is kept as pendingUrl so that the retry click can reload it.
		activity.pendingUrl = failingUrl;
		activity.toggleWebProgress(false);
		activity.toggleBbsErrorView(true);
		UiUtils.updateEmptyState(activity.bbsErrorLayout, Constants.EmptySate.NetError, -1);
		if (loadError) {
			if (activity.bbsErrorLayout != null) {
				// Each error sets a new listener, which replaces the previous one.
				activity.bbsErrorLayout.setOnClickListener(new RetryClickListener(this));
			}
			view.stopLoading();
		}
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

}
