/*
 * Handler that routes CategoryDetailActivity's messages while holding the activity only through a
 * WeakReference, so queued messages do not keep it alive; once the activity is collected, every
 * message is dropped.
 */
package com.lenovo.gamecenter.phone.category.ui;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class DetailHandler extends Handler {
	final WeakReference<CategoryDetailActivity> activityRef;
	
	public DetailHandler(CategoryDetailActivity activity, CategoryDetailActivity ref) {
		this.activityRef = new WeakReference<CategoryDetailActivity>(ref);
	}

	@Override
	public void handleMessage(Message message) {
		CategoryDetailActivity ref = this.activityRef
				.get();
		if (ref != null)
			switch (message.what) {
			default:
				super.handleMessage(message);
				break;
			case 128:
				break;
			// Package events: the row for key_package_name is redrawn.
			case 129:
			case 125:
			case 157:
			case 158:
			case 161:
			case 160:
			case 156:
			case 159:
			case 152:
				ref.refreshPackageView(message.getData().getString("key_package_name"));
				break;
			// Full reload from page 0, sent by RefreshClickListener.
			case Integer.MAX_VALUE:
				ref.loadCount = 0;
				ref.pageIndex = 0;
				ref.startIndex = 0;
				ref.startLoad(true);
				break;
			case Integer.MAX_VALUE - 1:
				ref.onLoadFinished2();
				break;
			case Integer.MAX_VALUE - 2:
				ref.onLoadError();
				break;
			}
	}
}
