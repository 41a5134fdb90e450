/*
 * Builds a cursor loader from query parts carried in a Bundle. When the load finishes, it reads
 * the first column of the first row as a count and sends it to the host fragment's handler, where
 * MyGameHandler applies it as the badge number of tab 0.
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
class InstalledLoaderCallbacks implements LoaderManager.LoaderCallbacks {
	final MyGameFragment activity;
	private int installedCount;

	InstalledLoaderCallbacks(MyGameFragment activity) {
		this.activity = activity;
		installedCount = 0;
	}

	public void onInstalledLoaded(Loader<Cursor> loader, Cursor data) {
		Log.i("777", " InstalledLoader finished");

		// Reset on every finished load, so a null or empty cursor sends 0 instead of repeating the
		// previous count.
		installedCount = 0;

		if (data != null && data.moveToFirst()) {
			installedCount = data.getInt(0);
		}

		// Unlike the download callbacks, earlier queued counts are not removed first. The handler
		// applies each one in order, and the last count sent wins.
		Message message = new Message();
		message.what = 2147482623;
		message.arg1 = installedCount;

		activity.messageHandler.sendMessage(message);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {

		// args is required and must hold the same "installed_data_*" keys that
		// DownloadLoaderCallbacks reads.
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
		onInstalledLoaded((Loader<Cursor>) loader, (Cursor) data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
	}
}
