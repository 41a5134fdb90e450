/*
 * Dialog button handler that deletes one download task, named by the game name and status code of
 * a GameStatus, and then starts a new download from a GameHolder the caller has already built.
 */
package com.lenovo.gamecenter.phone.detail;

import android.content.Context;
import android.content.DialogInterface;

import com.lenovo.gamecenter.phone.detail.widget.GameStatus;
import com.lenovo.gamecenter.phone.utils.GameHolder;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.service.DownloadManager;

class DeleteTaskClickListener implements DialogInterface.OnClickListener {

    final GameStatus task;
    final GameHolder gameInfo;
    final DetailActionHelper host;
    final DownloadManager manager;
    final Context context;

    DeleteTaskClickListener(DetailActionHelper host, DownloadManager manager, GameStatus task, Context context,
                            GameHolder gameInfo) {
        this.host = host;
        this.manager = manager;
        this.task = task;
        this.context = context;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The old task is deleted first and the download then restarts from the holder; the
        // boolean result of startGameDownload is not checked here.
        manager.deleteTask(task.gameName, task.statusCode);
        UiUtils.startGameDownload(context, gameInfo);
    }
}
