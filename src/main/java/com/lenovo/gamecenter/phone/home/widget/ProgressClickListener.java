/*
 * Handles taps on the banner's progress bar by passing the widget's context, game and bar to
 * updateProgressView together with a StringBundle. The bundle's url, name and iconUrl fields hold
 * the label "CardFocusDownload", the stat page ("FirstPage" when empty) and the view source.
 */
package com.lenovo.gamecenter.phone.home.widget;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.phone.utils.StringBundle;

class ProgressClickListener implements View.OnClickListener {
	final BannerGameWidget widget;
	
	ProgressClickListener(BannerGameWidget bannerGameWidget) {
		this.widget = bannerGameWidget;
	}

	@Override
	public void onClick(View view) {
		Log.d(widget.tag, "mDownloadProgress onclick");
		StringBundle bundle = new StringBundle();
		bundle.url = "CardFocusDownload";
		bundle.name = TextUtils.isEmpty(widget.statPage)? "FirstPage":widget.statPage;
		bundle.iconUrl = widget.viewSource;
		bundle.version = null;
		widget.downloadHelper.updateProgressView(widget.context, 0, widget.game, widget.progressBar, bundle);
	}

}
