/*
 * Calls activity.loadGiftList on whichever thread runs it, then posts the resulting list, even if
 * it is null or empty, to uiHandler as message 5.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import com.lenovo.gamecenter.platform.parsejson.model.details.AppGifInfo;

import java.util.List;

class GifLoaderRunnable implements Runnable {
	final GameDetailActivity activity;

	GifLoaderRunnable(GameDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final List<AppGifInfo> list = activity.loadGiftList();
		activity.uiHandler.obtainMessage(5, list).sendToTarget();
	}
}
