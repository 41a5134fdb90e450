/*
 * Receives a recommended-games CategoryItem, rebuilds the guess data in DataCache from it, and
 * reports the outcome to mainHandler. It sends 200 when the fragment has no cache, 202 for a null,
 * failed or empty result, and 203 once the games are stored. Each GameItem is turned into a Game
 * and joined with any installed and download records the cache holds for that package.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.util.Log;

import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.parsejson.model.CategoryItem;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.phone.utils.UiUtils;

import java.util.List;

class GuessInfoCallback extends IApiCallback.Stub {
    final MyInstalledFragment fragment;

    GuessInfoCallback(MyInstalledFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(Result result) {
        CategoryItem categoryItem = (CategoryItem) result.getSerializableResult();
        Log.i("InstalledCenterFragment", " GuessApiCallback onSuccess categoryitem=" + categoryItem);
        if (categoryItem != null) {
            DataCache dataCache = this.fragment.getDataCache();
            // Without a cache the result is dropped and 200 is sent, before any old guess data is
            // touched.
            if (dataCache == null && this.fragment.mainHandler != null) {
                this.fragment.mainHandler.sendEmptyMessage(200);
                return;
            }
            // The fragment's guessGames list and the cached guess data are both emptied before the
            // new list is checked. A later null or empty list therefore leaves no stale entries
            // behind.
            if (this.fragment.guessGames.size() > 0) {
                this.fragment.guessGames.clear();
            }
            if (dataCache != null) {
                dataCache.ClearGuessData();
            }
            List datalist = categoryItem.getDatalist();
            if (datalist == null) {
                this.fragment.mainHandler.sendEmptyMessage(202);
                return;
            }
            int size = datalist.size();
            if (size == 0) {
                this.fragment.mainHandler.sendEmptyMessage(202);
                return;
            }
            Log.i("InstalledCenterFragment", " GuessApiCallback onSuccess getDatalist size=" + size);
            for (int iter = 0; iter < size; iter++) {
                Game game = UiUtils.toGame((GameItem) datalist.get(iter));
                Installed installed = dataCache.getInstalled(game.getPackageName());
                // A missing record is replaced by an empty Installed or Download object, so every
                // stored Game has non-null mInstalled and mDownload. mIsDownload records whether a
                // real download record was found.
                if (installed == null) {
                    installed = new Installed();
                }
                game.mInstalled = installed;
                Download download = dataCache.getDownload(((GameItem) datalist.get(iter)).getPackageName());
                if (download == null) {
                    game.mIsDownload = false;
                    download = new Download();
                } else {
                    game.mIsDownload = true;
                }
                game.mDownload = download;
                // Entries are keyed by package name, so a package listed twice keeps only its last
                // Game.
                dataCache.putGuess(game.mPackageName, game);
            }
            this.fragment.mainHandler.sendEmptyMessage(203);
            return;
        }
        this.fragment.mainHandler.sendEmptyMessage(202);
    }

    public void onFailure(Result autoResult) {
        Log.i("InstalledCenterFragment", " ApiCallback onFailure");
        this.fragment.mainHandler.sendEmptyMessage(202);
    }
}
