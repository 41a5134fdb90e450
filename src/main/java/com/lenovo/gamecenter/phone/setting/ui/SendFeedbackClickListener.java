/*
 * Click handler that acts only when the network check passes: it calls callAfterReady(88),
 * switches the screen to the loading view and hides the empty view. Without a network it does
 * nothing.
 */
package com.lenovo.gamecenter.phone.setting.ui;

import android.view.View;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;

class SendFeedbackClickListener implements View.OnClickListener{
    final FeedbackMessageListActivity activity;

    SendFeedbackClickListener(final FeedbackMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtil.checkNetwork(GameWorld.getApplication().getApplicationContext())) {
            activity.callAfterReady(88);
            activity.setLoadingView(true);
            activity.setEmptyView(false, false);
        }
    }
}
