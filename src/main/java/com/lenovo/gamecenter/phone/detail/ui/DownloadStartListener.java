/*
 * Hands any file download that the WebView requests to whatever app handles ACTION_VIEW for that
 * URL, instead of downloading it in place. If no activity can take the intent, or starting it
 * fails, the failure is only logged and the download is dropped.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;

class DownloadStartListener implements DownloadListener {
	final GameDetailActivity activity;

	DownloadStartListener(GameDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		Log.i("GameDetailActivity", "onDownloadStart==url==" + url);
		Log.i("GameDetailActivity", "onDownloadStart==mimetype==" + mimetype);
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			activity.startActivity(intent);
		} catch (Exception ex) {
			Log.i("GameDetailActivity", "==onDownloadStart start activity falier");
		}
	}

}
