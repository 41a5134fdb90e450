/*
 * Message handler for the BBS activity. For a fixed set of message codes it reads the package name
 * under key_package_name and asks the activity to refresh that game's view. It holds the activity
 * only weakly, so messages that arrive after the activity is collected are dropped.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

final class WorldBbsHandler extends Handler {
    private final WeakReference<GameWorldBbsActivity> activityRef;

    /**
     * Only the second argument is kept, and only as a weak reference.
     */
    public WorldBbsHandler(GameWorldBbsActivity activity, GameWorldBbsActivity ref) {
        this.activityRef = new WeakReference<>(ref);
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        GameWorldBbsActivity activity = this.activityRef != null ? this.activityRef.get() : null;
        if (activity != null) {
            Log.d(activity.logTag, "MessageHandler >> msg.what : " + msg.what);
            switch (msg.what) {
                case 125:
                case 129:
                case 152:
                case 156:
                case 157:
                case 158:
                case 159:
                case 160:
                case 161:
                    // A message without this key passes null to refreshGameView.
                    String packageName = msg.getData().getString("key_package_name");
                    activity.refreshGameView(packageName);
                    return;
                default:
                    // Codes outside the list go to the base Handler.
                    super.handleMessage(msg);
                    return;
            }
        }
    }
}
