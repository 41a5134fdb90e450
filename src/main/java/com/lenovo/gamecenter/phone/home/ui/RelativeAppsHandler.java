/*
 * Dispatches messages for RelativeAppsActivity on the handler's thread, holding the activity
 * weakly so queued messages do nothing once it has been collected. Codes 128 and
 * android.R.raw.nodomain redraw the games, 17825794 updates data, and eight state codes refresh
 * the game for one package.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

    final class RelativeAppsHandler extends Handler {
        final WeakReference<RelativeAppsActivity> activityRef;

        public RelativeAppsHandler(RelativeAppsActivity activity) {
            this.activityRef = new WeakReference<RelativeAppsActivity>(activity);
        }

        public void handleMessage(Message msg) {
            RelativeAppsActivity activity = this.activityRef.get();
            if (activity == null)
                return;
            switch (msg.what) {
               case 128:
               case android.R.raw.nodomain:
                   activity.showGames();
                   break;
               case 17825794:
                   // This message must carry a Boolean in obj and an int in arg1; any other obj
                   // type throws ClassCastException.
                   activity.updateData(((Boolean) msg.obj).booleanValue(), msg.arg1);
                   break;
                case 125:
                case 129:
                case 156:
                case 157:
                case 158:
                case 159:
                case 160:
                case 161:
                    activity.refreshGameState(msg.getData().getString("key_package_name"));
                    break;
                default:
                    super.handleMessage(msg);
                    break;
           }
        }
    }
