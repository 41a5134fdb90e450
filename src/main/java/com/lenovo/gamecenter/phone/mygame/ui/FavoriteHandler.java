/*
 * Dispatches messages on this handler's thread to a favorites fragment that it holds only weakly,
 * so a queued message never keeps the fragment alive. Codes are grouped by action: some refresh
 * one package's state, others reload installed or download data, add one game, or refresh every
 * game.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

final class FavoriteHandler extends Handler {
    final WeakReference<FavoriteFragment> fragmentRef;

    public FavoriteHandler(final FavoriteFragment fragment) {
        this.fragmentRef = new WeakReference<FavoriteFragment>(fragment);
    }

    @Override
    public void handleMessage(final Message msg) {
        // Null here means the fragment was garbage collected, and the message is then dropped
        // without logging or calling super.
        final FavoriteFragment fragment = this.fragmentRef.get();
        if (fragment != null) {
            Log.i("FavoriteFragment", " msg=" + msg.what);
            switch (msg.what) {
                case 125:
                case 129:
                case 156:
                case 157:
                case 158:
                case 159:
                case 160:
                case 161:
                case 164:
                    // These codes carry the package name in the message's data bundle under
                    // "key_package_name", and the string is null if the sender left it out.
                    fragment.refreshGameState(msg.getData().getString("key_package_name"));
                    break;

                case 111:
                    fragment.loadInstalled();
                    break;

                case 154:
                    Log.i("FavoriteFragment", " get MSG_DOWNLOAD_ADD=");
                    fragment.updateAddedGame(msg.getData().getString("key_package_name"));
                    break;

                case 128:
                    fragment.loadDownloads();
                    break;

                case 2147483646:
                    fragment.refreshAllGames();
                    break;

                default:
                    super.handleMessage(msg);
                    break;
            }

        }
    }
}
