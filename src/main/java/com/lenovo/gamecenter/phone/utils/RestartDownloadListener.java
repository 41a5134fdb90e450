/*
 * Dialog click handler that swaps a game's download task for a newly added one and shows the
 * button and label as pending. The new task is added straight through DownloadManager.addTask, not
 * through UiUtils.startGameDownload.
 */
package com.lenovo.gamecenter.phone.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.service.DownloadManager;

class RestartDownloadListener implements DialogInterface.OnClickListener {
  final UiUtils owner;
  final DownloadManager downloadManager;
  final Game game;
  final Button button;
  final TextView textView;
  final Context context;
  RestartDownloadListener(UiUtils owner,
      DownloadManager downloadManager,
      Game game,
      Button button,
      TextView textView,
      Context context){
    this.owner = owner;
    this.downloadManager = downloadManager;
    this.game = game;
    this.button = button;
    this.textView = textView;
    this.context = context;
  }

  @Override
  public void onClick(DialogInterface dlg, int which) {
    downloadManager.deleteTask(game.mPackageName,
        game.mVersionCode);
    // The task is deleted and then re-added under the same package name and version code, so a
    // fresh task replaces the old one.
    downloadManager.addTask(game.mPackageName, 
        game.mGameName, 
        game.mVersionCode,
        0,
        null,
        null,
        1);
    
    // This is the same pending update, status 3 with the pending text, that DeleteAndRetryListener
    // makes.
    owner.updateStatusText(button,
        textView,
        3,
        context.getText(R.string.task_pending_text));
  }
}
