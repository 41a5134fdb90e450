/*
 * Handles the two buttons of the one-key download screen. Download logs each selected package and
 * the total size, and drops games that are already installed from the selection. It then asks
 * UiUtils for a mobile-data confirmation and a storage choice before starting the downloads and
 * returning to the main screen. Cancel logs the event and closes the screen without returning to
 * main.
 */
package com.lenovo.game.phone.introduce;

import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

import java.util.ArrayList;
import java.util.Iterator;

class DownloadButtonListener implements View.OnClickListener {
	final OneKeyDownloadActivity activity;

	DownloadButtonListener(OneKeyDownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.equals(activity.downloadButton)) {
			Log.d("TAG", "on click mSelectedGames.size() ="
					+ activity.selectedTasks.size());

			activity.returnToMain = true;
			a_2 tracker = a_2.a();
			tracker.a("OneKeyDownload", "OneKeyDownloadClick", null, (int) AppUtil.getCurrentMills());
			ArrayList<GameBrief> itemsNeedToRemove = new ArrayList<GameBrief>();
			long totalsize = 0;
			Iterator<GameBrief> iter = activity.selectedTasks.iterator();
			while (iter.hasNext()) {
				GameBrief game = iter.next();
				// Installed games are only collected here and removed after the loop, so
				// selectedTasks is not changed while iter is walking it.
				if (AppUtil.isPackageInstall(activity, game.packageName)) {
					itemsNeedToRemove.add(game);
				}
				tracker.a("OneKeyDownload", "OneKeyDownloadPackages", game.packageName, (int) AppUtil.getCurrentMills());
				// The logged total still counts installed games: with sizes 10 and 20, where the
				// 20 one is installed, the log shows 30.
				totalsize += game.size;
			}
			tracker.a("OneKeyDownload", "OneKeyDownloadPackagesTotalSize", totalsize + "", (int) AppUtil.getCurrentMills());

			int itemCount = itemsNeedToRemove.size();
			if (itemCount > 0) {
				iter = itemsNeedToRemove.iterator();
				while (iter.hasNext()) {
					GameBrief game = iter.next();
					activity.selectedTasks.remove(game);
				}
			}

			// When nothing is left selected, the size passed to both dialogs becomes zero.
			if (activity.selectedTasks.size() == 0) {
				activity.totalSize = 0;
			}
			// A result of 1 moves on to storage selection, 2 leaves the screen open, and any other
			// value goes straight back to the main screen.
			int nResult = UiUtils.requestMobileDownloadConfirm(activity,
					activity.requestCodeCheck, activity.totalSize);
			Log.i("OneKeyDownloadActivity", " nResult=" + nResult);
			if (nResult == 1) {
				nResult = UiUtils.selectStorageForDownload(activity,
						activity.requestCodeDownload, activity.totalSize);
				// After storage selection, 1 starts the downloads and leaves, 0 leaves without
				// downloading, and any other value keeps the screen open.
				if (nResult == 1) {
					activity.downloadSelected();
					activity.startMainActivity();
					activity.finish();
				} else if (nResult == 0) {
					activity.startMainActivity();
					activity.finish();
				}
			} else if (nResult != 2) {
				activity.startMainActivity();
				activity.finish();
			}
		} else if (v.equals(activity.cancelButton)) {
			a_2 tracker = a_2.a();
			tracker.a("OneKeyDownload", "OneKeyDownloadCancel", null, (int) AppUtil.getCurrentMills());
			activity.returnToMain = false;
			activity.finish();
		}
	}
}
