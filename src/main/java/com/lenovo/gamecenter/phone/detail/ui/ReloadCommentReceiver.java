/*
 * Reloads the detail page's comments whenever a broadcast reaches this receiver, by calling
 * reloadComments on the activity it was created with. The intent's action and extras are not read.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class ReloadCommentReceiver extends BroadcastReceiver {
    final GameDetailActivity activity;
    
    ReloadCommentReceiver(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("GameDetailActivity", " ReloadCommentMonitor");
        activity.reloadComments();
    }
}
