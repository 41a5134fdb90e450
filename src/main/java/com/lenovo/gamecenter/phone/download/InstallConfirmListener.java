/*
 * Handles the positive button of the dialog that handleInstallTask shows when a download's APK
 * file is missing. It rebuilds a Game from the stored download record and starts a fresh download
 * through UiUtils, tagged with the adapter's source label and the row position captured when the
 * dialog was built. Only a successful start marks the row with status 1, refreshes the list and
 * reports the click event.
 */
package com.lenovo.gamecenter.phone.download;

import android.content.DialogInterface;

import com.lenovo.gamecenter.phone.utils.DownloadTaskInfo;
import com.lenovo.gamecenter.phone.utils.GameHolder;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.download.MagicDownloadInfo;
import com.lenovo.gamecenter.platform.model.Game;

class InstallConfirmListener implements DialogInterface.OnClickListener {
	
	final private DownloadAdapter adapter;
	final private MagicDownloadInfo downloadInfo;
	final private int position;
	
	InstallConfirmListener(DownloadAdapter adapter, MagicDownloadInfo downloadInfo, int position){
		this.adapter = adapter;
		this.downloadInfo = downloadInfo;
		this.position = position;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		adapter.logWriter.write("DownloadAdapter",
				"handleInstallTask mPackageName="
						+ downloadInfo.mPackageName
						+ "   mVersionCode=" + downloadInfo.mVersionCode);
		// download the game again
		Game game = new Game();
		game.mPackageName = downloadInfo.mPackageName;
		game.mGameName = downloadInfo.mGameName;
		game.mVersionCode = downloadInfo.mVersionCode;
		game.mInstalled = downloadInfo.mInstalled;
		// judge the type of the game
		if (downloadInfo.mType == 10) {
			game.gameType = 2;
		}
		GameHolder holder = new GameHolder();
		DownloadTaskInfo info = new DownloadTaskInfo();
		info.tag = adapter.sourceLabel;
		info.status = position;
		holder.game = game;
		holder.extras = info;
		// The status changes only after startGameDownload succeeds, unlike handleAddTask, which
		// sets it before starting, so a refused start leaves the row as it was.
		if (UiUtils.startGameDownload(adapter.context, holder)) {
			downloadInfo.mStatus = 1;
			this.adapter.notifyDataSetChanged();
			this.adapter.reportDownloadEvent("DownMngr", "DownloadClick", downloadInfo.mPackageName, String.valueOf(downloadInfo.mVersionCode),
					"download", String.valueOf(position), adapter.sourceLabel);
		}
	}
	
}
