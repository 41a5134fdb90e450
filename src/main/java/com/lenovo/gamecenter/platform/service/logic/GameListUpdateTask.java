/*
 * Refreshes the game list when the task was created as allowed and a network is available.
 * Otherwise it reschedules itself through the logic's handler. The updater's status flag marks a
 * run in progress, so an overlapping run only logs and skips the work. The flag is set before the
 * update check and cleared after the sync check.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.content.Intent;
import android.util.Log;

import com.lenovo.gamecenter.platform.gamemanager.LocalGameManager;
import com.lenovo.gamecenter.platform.gamemanager.base.GameClassification;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;

class GameListUpdateTask implements Runnable {
    final GameListLogic logic;
    final boolean       allowed;
    final Intent        intent;

    GameListUpdateTask(GameListLogic logic, boolean allowed, Intent intent) {
        this.logic = logic;
        this.allowed = allowed;
        this.intent = intent;
    }

    @Override
    public void run() {
        if (allowed && NetworkUtil.checkNetwork(logic.mContext)) {

            if (logic.mUpdater.getUpdateStatus()) {
                Log.i("GameListLogic", "===Gamelist update has started");
            } else {
                logic.mUpdater.setUpdateStatus(true);
                // 0 means no request is needed and 1 downloads a new list. Any other value does
                // nothing here, but the sync check below still runs.
                switch (logic.mUpdater.isNeedUpdate()) {
                    case 0: {
                        Log.i("GameListLogic", "===Gamelist do not need request again ");
                        break;
                    }

                    case 1: {
                        Log.i("GameListLogic", "===Gamelist begin to download ");

                        if (logic.mUpdater.beginToUpdate()) {
                            // On first boot the downloaded list is not written to the database,
                            // but the sync time is still saved.
                            if (!AppUtil.isFirstBoot()) {
                                logic.mUpdater.updateDBAfterDownloadNewGameList();
                            }
                            
                            LocalGameManager.saveSyncTimeFromNet(logic.mContext);
                        }

                        break;
                    }
                }

                if (LocalGameManager.needCheckSyncGamesFromNet(logic.mContext)) {
                    GameClassification mGameClassification = GameClassification.getInstance(logic.mContext);
                    mGameClassification.callApiFromService(logic.mContext);
                }
                logic.mUpdater.setUpdateStatus(false);
            }
        } else {
            Log.i("GameListLogic", "===Gamelist need request again, network not allowed right now");
            // Uses what 1000, so any earlier pending retry queued with that code is removed first.
            // The delay is 5 × 60 × 1000 = 300000 ms.
            logic.mHandler.sendMessageDelayed(intent, 1000, 5 * 60 * 1000, GameListLogic.class.getName());
        }
    }
}
