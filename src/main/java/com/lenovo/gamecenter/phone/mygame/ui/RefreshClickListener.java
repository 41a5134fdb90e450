/*
 * Retries loading in MyGuessActivity when the refresh button is clicked, but only while a network
 * is available. It then queues an Integer.MAX_VALUE message, hides the empty view and shows
 * loading. Without a network the click does nothing.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.platform.utils.NetworkUtil;

class RefreshClickListener implements View.OnClickListener {

    final MyGuessActivity activity;

    RefreshClickListener(MyGuessActivity myGuessActivity) {
        this.activity = myGuessActivity;
    }

    @Override
    public void onClick(View v) {
        Log.d(activity.logTag, "mReFreshButton >> onClick.....");
        if (NetworkUtil.checkNetwork(activity)) {
            activity.messageHandler.sendEmptyMessage(Integer.MAX_VALUE);
            activity.showEmptyView(false, true);
            activity.showLoading(true);
        }
    }

}
