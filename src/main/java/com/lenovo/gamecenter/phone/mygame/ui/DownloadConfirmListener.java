/*
 * Handles the positive button of the redownload dialog by starting the game's download again,
 * tagged with the given source and index. The index is stored as the task's status and reused as
 * the index in the favorite click report. That report and the list refresh happen only when the
 * download starts. The dialog is dismissed whether or not the start succeeds.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.content.DialogInterface;

import com.lenovo.gamecenter.phone.utils.DownloadTaskInfo;
import com.lenovo.gamecenter.phone.utils.GameHolder;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.model.Game;

class DownloadConfirmListener implements DialogInterface.OnClickListener {

    final FavoriteExpandableAdapter adapter;

    final String source;

    final int index;

    final Game game;

    DownloadConfirmListener(FavoriteExpandableAdapter favoriteExpandableAdapter, String source, int status, Game game) {
        this.adapter = favoriteExpandableAdapter;
        this.source = source;
        this.index = status;
        this.game = game;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GameHolder holder = new GameHolder();
        DownloadTaskInfo extras = new DownloadTaskInfo();
        extras.tag = source;
        extras.status = index;
        holder.game = game;
        holder.extras = extras;
        if (UiUtils.startGameDownload(GameWorld.getApplication()
            .getApplicationContext(), holder)) {
            adapter.notifyDataSetChanged();
            FavoriteFragment.reportFavoriteClick(game, index, "download");
        }
        dialog.dismiss();
    }

}
