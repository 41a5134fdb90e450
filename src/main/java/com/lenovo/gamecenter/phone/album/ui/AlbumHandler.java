/*
 * Routes messages for AlbumDetailActivity. Package-state codes refresh one game row, reply codes
 * bind a page or update the view state, and code 17825795 runs loadData. It holds the activity
 * only through a weak reference, so once the activity is collected or the reference is cleared,
 * every message is dropped.
 */
package com.lenovo.gamecenter.phone.album.ui;

import android.os.Handler;
import android.os.Message;

import com.lenovo.gamecenter.platform.parsejson.model.AlbumItem;
import com.lenovo.gamecenter.platform.parsejson.model.CategoryItem;

import java.lang.ref.WeakReference;

final class AlbumHandler extends Handler {

	/**
	 * Cleared by the activity's onDestroy.
	 */
	final WeakReference<AlbumDetailActivity> activityRef;

	/**
	 * Only the second argument is kept; the activity passes itself as both.
	 */
	public AlbumHandler(final AlbumDetailActivity activity,
			final AlbumDetailActivity activityRef) {
		this.activityRef = new WeakReference<AlbumDetailActivity>(activityRef);
	}

	@Override
	public void handleMessage(Message msg) {

		final AlbumDetailActivity activity2 = activityRef.get();
		if (activity2 != null) {
			switch (msg.what) {
			// Codes 125, 129 and 156 to 161 all carry key_package_name in their Bundle and refresh
			// that game.
			case 125:
				String packageName = msg.getData().getString(
						"key_package_name");
				activity2.updateGameStatus(packageName);
				break;
			case 128:
				activity2.updateViewState();
				break;
			case 129:
				packageName = msg.getData().getString(
						"key_package_name");
				activity2.updateGameStatus(packageName);
				break;
			case 156:
				packageName = msg.getData().getString(
						"key_package_name");
				activity2.updateGameStatus(packageName);
				break;
			case 157:
				packageName = msg.getData().getString(
						"key_package_name");
				activity2.updateGameStatus(packageName);
				break;
			case 158:
				packageName = msg.getData().getString(
						"key_package_name");
				activity2.updateGameStatus(packageName);
				break;
			case 159:
				packageName = msg.getData().getString(
						"key_package_name");
				activity2.updateGameStatus(packageName);
				break;
			case 160:
				packageName = msg.getData().getString(
						"key_package_name");
				activity2.updateGameStatus(packageName);
				break;
			case 161:
				packageName = msg.getData().getString(
						"key_package_name");
				activity2.updateGameStatus(packageName);
				break;
			// The cast follows loadedCount, which matches the type AlbumApiCallback chose when it
			// sent the message.
			case android.R.raw.nodomain:
				if (activity2.loadedCount == 0) {
					activity2.bindData((AlbumItem) msg.obj);
				} else {
					activity2.bindData((CategoryItem) msg.obj);
				}

				break;
			case 17825794:
				activity2.updateViewState();
				break;
			// obj holds the show flag and arg1 holds the load flag.
			case 17825795:

				activity2.loadData(((Boolean) msg.obj).booleanValue(),
						msg.arg1);
				break;
			default:
				super.handleMessage(msg);
				break;
			}
		}
	}

}
