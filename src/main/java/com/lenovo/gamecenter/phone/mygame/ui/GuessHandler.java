/*
 * Dispatches messages for MyGuessActivity on the handler's thread. It holds the activity only
 * through a WeakReference, so queued messages do not keep it alive, and once the activity is
 * collected every message is dropped. Most per-game codes carry a package name under
 * key_package_name and lead to refreshGameView for that game. One code marks the game as
 * downloading, and a set of load codes reloads the guess data.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

final class GuessHandler extends Handler {

    private final WeakReference<MyGuessActivity> activityRef;

    public GuessHandler(MyGuessActivity context) {
        activityRef = new WeakReference<MyGuessActivity>(context);
    }

    @Override
    public void handleMessage(Message msg) {
        MyGuessActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Log.i("MyGuessActivity", " msg = " + msg.what);
        switch (msg.what) {
            // These two codes act on the whole screen rather than one game: one shows the refresh
            // failure, the other refreshes every download state.
            case 2147483645:
                activity.onRefreshFailed();
                break;

            case 2147483646:
                activity.refreshDownloadStates();
                break;

            case 125:
                activity.refreshGameView(msg.getData().getString("key_package_name"));
                break;
            // Code 128 is accepted but ignored, so it does not reach the default branch.
            case 128:
                break;
            case 129:
                activity.refreshGameView(msg.getData().getString("key_package_name"));
                break;
            case 152:
                activity.refreshGameView(msg.getData().getString("key_package_name"));
                break;
            case 154:
                activity.markGameDownloading(msg.getData().getString("key_package_name"));
                break;
            case 156:
                activity.refreshGameView(msg.getData().getString("key_package_name"));
                break;
            case 157:
                activity.refreshGameView(msg.getData().getString("key_package_name"));
                break;
            case 158:
                activity.refreshGameView(msg.getData().getString("key_package_name"));
                break;
            case 159:
                activity.refreshGameView(msg.getData().getString("key_package_name"));
                break;
            case 160:
                activity.refreshGameView(msg.getData().getString("key_package_name"));
                break;
            case 161:
                activity.refreshGameView(msg.getData().getString("key_package_name"));
                break;
            case 164:
                activity.refreshGameView(msg.getData().getString("key_package_name"));
                break;
            // All four codes lead to the same reload of the guess data.
            case 104:
            case 201:
            case 202:
            case 203:
                Log.i("IndexFunActivity", "get guess load sueccess :" + msg.what);
                activity.loadGuessData();
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
