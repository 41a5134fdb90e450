/*
 * Sets the home activity's feedback badge to 0 each time the registered broadcast arrives,
 * whatever the intent holds.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class DismissFeedbackReceiver extends BroadcastReceiver {
    final HomeActivity activity;

    DismissFeedbackReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(activity.logTag, " DismissFeedbackReceiver");
        activity.setFeedbackBadge(0);
    }
}
