/*
 * Turns content-change notifications into message 111 on the given Handler. The Handler also
 * delivers onChange, so both run on its thread.
 */
package com.lenovo.gamecenter.platform.database;

import android.database.ContentObserver;
import android.os.Handler;

public class FavoriteObserver extends ContentObserver {
	private final Handler mHandler;

	public FavoriteObserver(Handler handler) {
		super(handler);
		mHandler = handler;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);

		mHandler.sendEmptyMessage(111);
	}
}
