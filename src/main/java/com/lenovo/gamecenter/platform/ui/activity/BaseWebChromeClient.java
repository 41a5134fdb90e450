/*
 * Defines three openFileChooser overloads on a WebChromeClient. Each overload logs a tag, and the
 * one- and three-argument forms delegate to the two-argument form with an empty accept type. That
 * form only logs and does not use the callback.
 */
package com.lenovo.gamecenter.platform.ui.activity;

import android.net.Uri;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public class BaseWebChromeClient extends WebChromeClient {
	private BaseHtmlActivity mBaseHtmlActivity;

	public BaseWebChromeClient(BaseHtmlActivity baseHtmlActivity) {
		mBaseHtmlActivity = baseHtmlActivity;
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		Log.i("bug", "==< 3.0");
		openFileChooser(uploadMsg, "");
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
		Log.i("bug", "==> 3.0");
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
	                            String capture) {
		Log.i("bug", "==>4.1");
		openFileChooser(uploadMsg, "");
	}
}
