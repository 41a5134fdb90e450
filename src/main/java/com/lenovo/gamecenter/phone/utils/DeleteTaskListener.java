/*
 * Dialog click handler that deletes a game's download task and then restarts the download from a
 * holder built by the caller. Unlike DeleteAndRetryListener, it builds no extras and leaves the
 * status text alone.
 */
package com.lenovo.gamecenter.phone.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.service.DownloadManager;

class DeleteTaskListener   implements DialogInterface.OnClickListener{
  
  final UiUtils owner;
  final DownloadManager downloadManager;
  final Game game;
  final Context context;
  final GameHolder holder;
  DeleteTaskListener(UiUtils owner,
      DownloadManager downloadManager,
      Game game,
      Context context,
      GameHolder holder){
    this.owner = owner;
    this.downloadManager = downloadManager;
    this.game = game;
    this.context = context;
    this.holder = holder;               
  }

  @Override
  public void onClick(DialogInterface dlg, int which) {
    // Deletion comes first, so startGameDownload runs only after the old task is gone.
    downloadManager.deleteTask(
        game.mPackageName,
        game.mVersionCode);
    UiUtils.startGameDownload(context, holder);
  }
}
