/*
 * Retry control for a failed load: it clears the client's sticky error flag before reloading, so
 * the next page-start callback shows the loading view instead of force-hiding it.
 */
package com.lenovo.gamecenter.phone.htmlcontent;

import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.phone.htmlcontent.sales.GameCenterSalesWebViewClient;

class RetryClickListener implements View.OnClickListener {
	
	final HTMLContentActivity activity;
	final GameCenterSalesWebViewClient client;
	
	RetryClickListener(HTMLContentActivity activity, GameCenterSalesWebViewClient client) {
		this.activity = activity;
		this.client = client;
	}

	/** {@inheritDoc} */
	@Override
	public void onClick(View v) {
		Log.i("HTMLContentActivity", "加载错误时, 点击重新加载");
		client.resetReceivedError();
		Log.d("HTMLContentActivity", "currentZoom = " + activity.webView.getSettings().getDefaultZoom());
		activity.reloadURL(true);
	}
}
