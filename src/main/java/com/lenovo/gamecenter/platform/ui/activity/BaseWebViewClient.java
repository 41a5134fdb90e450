/*
 * Turns WebView page events into loading and error UI on BaseHtmlActivity and intercepts two kinds
 * of links. A receivedError flag set by onReceivedError stays set until resetReceivedError is
 * called, so each later page finish re-shows the error view instead of hiding the overlays and
 * notifying the listener. URLs carrying the package key start a game download or report the game
 * as installed, and URLs that are neither http nor https go to another app.
 */
package com.lenovo.gamecenter.platform.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.lenovo.gamecenter.phone.utils.DownloadTaskInfo;
import com.lenovo.gamecenter.phone.utils.GameHolder;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.utils.AppUtil;

public class BaseWebViewClient extends WebViewClient {
	private String TAG = BaseWebViewClient.class.getSimpleName();

	/**
	 * The error state is sticky: only resetReceivedError, which the retry listener calls, clears
	 * it.
	 */
	private boolean receivedError = false;
	private boolean mIsLoadResource = false;

	private BaseHtmlActivity mBaseHtmlActivity;

	private OnPageFinishedListener mOnPageFinishedListener;


	// 定义一个同意的下载地址特殊字符串，用于跟其它链接区分
	private String DOWNLOAD_PKGNAME_KEY = "pkgnamefgc=";

	public BaseWebViewClient(BaseHtmlActivity baseHtmlActivity) {
		this.mBaseHtmlActivity = baseHtmlActivity;
	}

	public void OnPageFinishedC(final WebView webview,
			final String url) {

		Log.d(TAG, "OnPageFinishedC >> webview : " + webview
				+ " ; paramString : " + url + " ; receivedError : "
				+ receivedError);

		if (receivedError) {
			mBaseHtmlActivity.showAllEmptyView(this);
		} else {
			mBaseHtmlActivity.hideLoadingView();
			mBaseHtmlActivity.hideReTryView();

			if (mOnPageFinishedListener != null) {
				mOnPageFinishedListener.onPageFinished(webview);
			}

			mBaseHtmlActivity.trackSelfEnter();
		}
	}

	@Override
	public void doUpdateVisitedHistory(WebView webview, String url,
			boolean isReload) {
	}

	protected String getPackageNameFromString(String url) {
		if (url == null || url.length() == 0)
			return null;

		String pkgname = null;

		try {
			int index = url.indexOf(DOWNLOAD_PKGNAME_KEY);
			if (index != -1) {
				// 包含下载地址的特殊关键字符串

				String pkgnamewithtail = url.substring(index
						+ DOWNLOAD_PKGNAME_KEY.length());
				Log.i(TAG, "=getPackageNameFromString==pkgnamewithtail="
						+ pkgnamewithtail);

				if (pkgnamewithtail == null || pkgnamewithtail.length() == 0)
					return null;

				// 处理pkgname后面的&
				int endindex = pkgnamewithtail.indexOf("&");
				Log.i(TAG, "=getPackageNameFromString==index=" + endindex);
				if (endindex != -1) {
					// 包含&
					pkgnamewithtail = pkgnamewithtail.substring(0, endindex);

				}
				if (pkgnamewithtail == null || pkgnamewithtail.length() == 0)
					return null;
				pkgname = pkgnamewithtail;
			}
		} catch (Exception e) {
		}

		// An exception thrown inside the try leaves pkgname null, so the method then returns null.
		return pkgname;
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		mIsLoadResource = true;
		super.onLoadResource(view, url);
	}

	@Override
	public void onPageFinished(final WebView webview, final String url) {
		Log.d(TAG, "onPageFinished >> webview : " + webview + " ; url : "
				+ url);
		OnPageFinishedC(webview, url);
		super.onPageFinished(webview, url);
	}

	@Override
	public void onPageStarted(WebView webview, final String url,
			Bitmap favicon) {
		Log.d(TAG, "onPageStarted >> webview : " + webview + " ; url : "
				+ url);
		onPageStartedC(webview, url, favicon);
		super.onPageStarted(webview, url, favicon);
	}

	public void onPageStartedC(final WebView webview,
			final String url, final Bitmap favicon) {

		Log.d(TAG, "onPageStartedC >> WebView : " + webview
				+ " ; paramString : " + url);
		// While an error is pending, a new page start only hides the loading layout.
		if (receivedError) {
			mBaseHtmlActivity.forceHideLoadingView();
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// The flag is set before the error view is posted, so a following onPageFinished re-shows
		// the error view rather than hiding the overlays.
		receivedError = true;
		mBaseHtmlActivity.showAllEmptyView(this);

		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	public void resetReceivedError() {
		receivedError = false;
	}

	public void setOnPageFinishedListener(
			OnPageFinishedListener onPageFinishedListener) {
		mOnPageFinishedListener = onPageFinishedListener;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Both intercepted branches return true so the WebView does not load the URL itself.
		boolean ret = true;
		Log.d(TAG, "shouldOverrideUrlLoading >> webview : " + view + " ; url : "
				+ url);

		if (url.contains(DOWNLOAD_PKGNAME_KEY)) {
			String pkgname = getPackageNameFromString(url);
			// A URL that contains the key but yields no package name skips the scheme check below
			// and goes to the default handling.
			if (!TextUtils.isEmpty(pkgname)) {
				// 是下载链接，将游戏下载请求转给游戏管理程序去处理下载
				if (AppUtil.isPackageInstall(mBaseHtmlActivity, pkgname)) {
					Toast.makeText(mBaseHtmlActivity, R.string.game_is_install,
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(mBaseHtmlActivity,
							R.string.game_start_download, Toast.LENGTH_SHORT)
							.show();

					// The download request is a Game with only the package name set, wrapped in a
					// GameHolder whose extras carry a DownloadTaskInfo tagged NEW_WEB with status
					// 0.
					Game game = new Game();
					game.mPackageName = pkgname;
					GameHolder gh = new GameHolder();
					DownloadTaskInfo downloadTaskInfo = new DownloadTaskInfo();
					downloadTaskInfo.tag = "NEW_WEB";
					downloadTaskInfo.status = 0;
					gh.game = game;
					gh.extras = downloadTaskInfo;

					UiUtils.startGameDownload(mBaseHtmlActivity, gh);
				}

				return ret;
			}
		} else if ((!url.startsWith("http://"))
				&& (!url.startsWith("https://"))) {
			// Any other scheme is handed to an app through a browsable view intent; a failure such
			// as having no matching app is swallowed, and the link still counts as handled.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			Uri uri = Uri.parse(url);
			intent.setData(uri);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			Log.d(TAG, "no http >> uri : " + uri);
			try {
				mBaseHtmlActivity.startActivity(intent);
			} catch (Exception e) {
			}
			return ret;
		}

		// Plain http and https links fall through to the default, which lets the WebView load them
		// itself.
		ret = super.shouldOverrideUrlLoading(view, url);
		return ret;
	}

	public interface OnPageFinishedListener {
		public void onPageFinished(WebView webview);
	}
}
