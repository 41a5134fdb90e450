/*
 * Positive-button handler for the missing-APK dialog. It removes the game's existing download
 * task, then adds a new one for the same package, name and version code.
 */
package com.lenovo.gamecenter.phone.mygame;

import android.content.DialogInterface;

import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.service.DownloadManager;

class RetryDownloadListener implements DialogInterface.OnClickListener {
	
	final RecommendAdapter adapter;
	final DownloadManager manager;
	final Game game;
	RetryDownloadListener(RecommendAdapter pAdapter, DownloadManager pDownloadManager, Game pGame){
		adapter = pAdapter;
		manager = pDownloadManager;
		game = pGame;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Uses the listed mVersionCode, even where the resume path in handleStatusClick would pick
		// the installed copy's new version code.
		manager.deleteTask(game.mPackageName, game.mVersionCode);
        manager.addTask(game.mPackageName, game.mGameName, game.mVersionCode,
                0, null, null,
                1);
	}

}
