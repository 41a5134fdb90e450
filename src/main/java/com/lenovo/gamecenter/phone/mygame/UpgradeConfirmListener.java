/*
 * Runs when the user confirms the upgrade dialog built by InstalledGamesAdapter.showUpgradeDialog.
 * It starts a fresh download of the entry's game. Only if the download starts does it mark the
 * Installed record as downloading the new version, redraw the owning adapter and report the event.
 * The dialog is dismissed whether or not the start succeeded.
 */
package com.lenovo.gamecenter.phone.mygame;

import android.content.DialogInterface;

import com.lenovo.gamecenter.phone.utils.DownloadTaskInfo;
import com.lenovo.gamecenter.phone.utils.GameHolder;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;

class UpgradeConfirmListener implements DialogInterface.OnClickListener {

    final InstalledGamesAdapter owner;

    final Installed installed;

    final String source;

    final int position;

    UpgradeConfirmListener(InstalledGamesAdapter owner, Installed installed, String source,
                           int position) {
        this.owner = owner;
        this.installed = installed;
        this.source = source;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The event type follows mIsSmart: 1 gives "smartUpgrade", and any other value gives
        // "upgrade".
        String type = (installed.mIsSmart == 1) ? "smartUpgrade" : "upgrade";
        Game game = new Game();
        game.mPackageName = installed.mPackageName;
        game.mGameName = installed.getAppName(owner.packageManager);
        game.mVersionCode = installed.mUpgradable == 0 ? installed.mPkgInfo.versionCode : installed.mNewVersionCode;
        game.mInstalled = installed;
        GameHolder holder = new GameHolder();
        DownloadTaskInfo taskInfo = new DownloadTaskInfo();
        taskInfo.tag = source;
        taskInfo.status = position;
        holder.game = game;
        holder.extras = taskInfo;
        // source and position are the values captured when the dialog was built, so the task and
        // the event refer to the row that was tapped then.
        if (UiUtils.startGameDownload(GameWorld.getApplication().getApplicationContext(), holder)) {
            installed.mIsDownload = true;
            installed.mDownload.mStatus = 1;
            installed.mDownload.mVersionCode = installed.mNewVersionCode;
            owner.notifyDataSetChanged();
            InstalledGamesAdapter.trackDownloadEvent(installed, position, type);
        }
        dialog.dismiss();
    }
}
