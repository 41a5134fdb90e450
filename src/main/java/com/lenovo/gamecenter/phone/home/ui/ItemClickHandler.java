package com.lenovo.gamecenter.phone.home.ui;

import android.os.Message;

import com.lenovo.gamecenter.phone.home.GameClickListener;

class ItemClickHandler implements GameClickListener {
    final HomeUndownloadFragment activity;

    ItemClickHandler(HomeUndownloadFragment paramHomeFragment) {
        this.activity = paramHomeFragment;
    }

    /**
     * The show count of the clicked item is incremented after 300 ms on the UI handler. The click
     * is then reported through the API service.
     */
    public void onGameClick(int paramInt, String paramString) {
        Message localMessage = new Message();
        localMessage.what = Integer.MAX_VALUE-8;
        localMessage.arg1 = paramInt;
        activity.handler.sendMessageDelayed(localMessage, 300L);
        activity.callAfterReady(2, paramString);
    }
}
