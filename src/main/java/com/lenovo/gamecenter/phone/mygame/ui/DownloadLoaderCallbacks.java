/*
 * Builds a cursor loader from query parts carried in a Bundle. When the load finishes, it reads
 * the first column of the first row as a count and posts that count to the host fragment's message
 * handler, where MyGameHandler applies it as the badge number of tab 1.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.Log;

// 回调接口,用于异步加载数据
class DownloadLoaderCallbacks implements LoaderManager.LoaderCallbacks {
	final MyGameFragment activity;
	private int loadedCount;

	DownloadLoaderCallbacks(MyGameFragment activity) {
		this.activity = activity;
		loadedCount = 0;
	}

	/**
	 * A null or empty cursor leaves count at 0, so a zero is still posted and the badge is updated
	 * rather than left unchanged.
	 */
	public void onDownloadLoaded(Loader<Cursor> loader, Cursor data) {
		Log.i("777", " DownloadLoader finished");

		int count = 0;
		if (data != null && data.moveToFirst()) {
			count = data.getInt(0);
		}

		// Drops any count of the same kind still waiting in the queue, so only the newest result
		// reaches the handler.
		activity.messageHandler
				.removeMessages(2147482624);

		Message message = activity.messageHandler
				.obtainMessage(2147482624);
		message.arg1 = count;
		message.sendToTarget();
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// args is required; each query part is read from it by its "installed_data_*" key, the
		// same keys InstalledLoaderCallbacks uses.
		CursorLoader loader = new CursorLoader(activity.activity,
				(Uri) args.getParcelable("installed_data_uri"),
				args.getStringArray("installed_data_projection"),
				args.getString("installed_data_selection"),
				args.getStringArray("installed_data_selection_args"),
				args.getString("installed_data_order"));
		return loader;
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {

		onDownloadLoaded((Loader<Cursor>) loader, (Cursor) data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
	}
}
