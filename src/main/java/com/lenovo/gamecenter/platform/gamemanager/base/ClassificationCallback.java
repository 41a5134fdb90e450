/*
 * Handles the network reply to a game-classification request. It parses the reply as JSON, merges
 * its "app" and "largeApp" lists, and reconciles them with the locally known installed games and
 * with the classification's filtered normal apps. It refreshes the database only when the network
 * reports a game that the local list lacks. On a parsed reply it may then ask the push manager to
 * pull data, and it records the sync time.
 */
package com.lenovo.gamecenter.platform.gamemanager.base;

import android.util.Log;

import com.lenovo.gamecenter.platform.gamemanager.LocalGameManager;
import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.platform.service.push.PushManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class ClassificationCallback extends IApiCallback.Stub {
    private static final String TAG = "GameClassification";

    final GameClassification classification;

    ClassificationCallback(GameClassification classification) {
        this.classification = classification;
    }

    @Override
    public void onSuccess(Result result) {
        Log.i(TAG, " ApiCallback onSuccess");
        ArrayList<String> gameList = null;
        ArrayList<String> largeGameList = null;
        try {
            JSONObject json = new JSONObject((String) result.getResult());
            gameList = classification.getGameType(json, "app");
            largeGameList = classification.getGameType(json,"largeApp");
        } catch (JSONException e) {
            Log.e(TAG, "parse json failed", e);
            // A parse failure returns here, so the sync time is not saved and no pull is
            // requested.
            return ;
        }
        ArrayList<String> mInstalledGamesFromNet = new ArrayList<String>(gameList);
        mInstalledGamesFromNet.addAll(largeGameList);
        // An empty merged list skips reconciliation but still reaches the push check and the
        // sync-time save.
        if (mInstalledGamesFromNet != null && mInstalledGamesFromNet.size() > 0) {
            ArrayList<String> normalApps = classification.getFilterApps();
            ArrayList<String> defautGameList = LocalGameManager.getInstalledGames(classification.mContext);
            boolean needRefreshDB = false;
            for (String gameName : mInstalledGamesFromNet) {
                // Example: network ["a","b"] and local ["a"] adds "b" to mInstalledGames and sets
                // the refresh flag, while both names leave normalApps.
                if (!defautGameList.contains(gameName)) {
                    needRefreshDB = true;
                    classification.mInstalledGames.add(gameName);
                }
                normalApps.remove(gameName);
            }
            classification.mNormalApps.clear();
            classification.mNormalApps.addAll(normalApps);
            if (needRefreshDB) {
                Log.i(TAG, "network callback, refresh DB");
                // Passes a fresh copy of the merged list, the large-game list and the updated
                // normal apps.
                LocalGameManager.getInstance(classification.mContext).refreshDB(
                        new ArrayList<String>(mInstalledGamesFromNet), largeGameList, classification.mNormalApps);
            }
        } else {
            Log.i(TAG, "result is null");
        }
        // The GCService check guards the cast below, and the pull also needs the sync check and
        // the screen to be on.
        if (LocalGameManager.needCheckSyncGamesFromNet(classification.mContext)
                && classification.mContext instanceof GCService && AppUtil.getScreenOnStatus(classification.mContext)) {
            Log.i(TAG, " after checking games to check upgraded games");
            PushManager.getInstance((GCService) classification.mContext).PullData(8910, true, true);
        }
        LocalGameManager.saveSyncGamesTimeFromNet(classification.mContext);
    }

    /**
     * Failures are ignored, and no sync time is recorded.
     */
    @Override
    public void onFailure(Result result) {
    }
}
