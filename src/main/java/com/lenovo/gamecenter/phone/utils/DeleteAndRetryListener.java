/*
 * Dialog click handler that throws away a game's download task and starts a new download, then
 * shows the button and label as pending. The constructor stores everything onClick needs, so the
 * dialog can fire later without any lookups.
 */
package com.lenovo.gamecenter.phone.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.service.DownloadManager;

class DeleteAndRetryListener  implements
                DialogInterface.OnClickListener {
  final UiUtils owner;
  final DownloadManager downloadManager;
  final Game game;
  final String taskName;
  final int versionCode;
  final Context context;
  final Button button;
  final TextView textView;
  DeleteAndRetryListener(UiUtils owner,
        DownloadManager downloadManager,
        Game game,
        String taskName,
        int versionCode,
        Context context,
        Button button,
        TextView textView){
    this.owner = owner;
    this.downloadManager = downloadManager;
    this.game = game;
    this.taskName = taskName;
    this.versionCode = versionCode;
    this.context = context;
    this.button = button;
    this.textView = textView;
  }

  @Override
  public void onClick(DialogInterface dlg, int which) {
    // The existing task is removed first, keyed by package name plus the game's own version code,
    // before a new download is started.
    downloadManager.deleteTask(game.mPackageName,
        game.mVersionCode);
    GameHolder holder = new GameHolder();
    DownloadTaskInfo extras = new DownloadTaskInfo();
    extras.tag = taskName;
    // The versionCode given to the constructor goes into the extras' status field, and taskName
    // goes into its tag.
    extras.status = versionCode;
    holder.game = game;
    holder.extras = extras;
    UiUtils.startGameDownload(context, holder);
    
    // Status 3 with the pending text updates the button and label right away, without waiting for
    // the download to report.
    owner.updateStatusText(button, textView, 
        3, 
        context.getText(R.string.task_pending_text));
  }
}
