/*
 * Handles game clicks from HtmlAppAdapter for HomeUndownloadFragment: after 300 ms the show count
 * at position is incremented through message Integer.MAX_VALUE-8, and the game id is reported as a
 * click through callAfterReady case 2.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.os.Message;

import com.lenovo.gamecenter.phone.home.GameClickListener;

class ItemClickHandler implements GameClickListener {
    final HomeUndownloadFragment activity;

    ItemClickHandler(HomeUndownloadFragment fragment) {
        this.activity = fragment;
    }

    public void onGameClick(int position, String gameId) {
        Message msg = new Message();
        msg.what = Integer.MAX_VALUE-8;
        msg.arg1 = position;
        activity.handler.sendMessageDelayed(msg, 300L);
        activity.callAfterReady(2, gameId);
    }
}
