/*
 * Passes each reply from the album service to AlbumDetailActivity's handler as a message, and
 * clears the activity's loading flag after every reply so the next page can be requested.
 */
package com.lenovo.gamecenter.phone.album.ui;

import android.os.Message;

import com.lenovo.gamecenter.platform.parsejson.model.AlbumItem;
import com.lenovo.gamecenter.platform.parsejson.model.CategoryItem;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class AlbumApiCallback extends IApiCallback.Stub {
	final AlbumDetailActivity activity;

	AlbumApiCallback(final AlbumDetailActivity allGameActivity) {
		super();
		this.activity = allGameActivity;
	}

	@Override
	public void onFailure(final Result result) {
		activity.handler.sendEmptyMessage(17825794);
		this.activity.loading = false;
	}

	@Override
	public void onSuccess(final Result result) {
		Message msg = new Message();
		msg.what = android.R.raw.nodomain;
		// A zero loadedCount marks the reply as the first page, which carries an AlbumItem; later
		// pages carry a CategoryItem.
		if (this.activity.loadedCount == 0) {

			msg.obj = (AlbumItem) result.getSerializableResult();

		} else {
			msg.obj = (CategoryItem) result.getSerializableResult();

		}
		activity.handler.sendMessage(msg);
		this.activity.loading = false;
	}

}
