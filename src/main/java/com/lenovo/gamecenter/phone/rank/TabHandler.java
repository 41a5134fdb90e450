/*
 * Handler bound to a ranking screen. It re-runs the screen's tab loading when it receives
 * MESSAGE_TAB_LOAD and ignores every other message code.
 */
package com.lenovo.gamecenter.phone.rank;

import android.os.Handler;
import android.os.Message;

class TabHandler extends Handler {
    final RankFragment fragment;

    TabHandler(RankFragment ref) {
        fragment = ref;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case RankFragment.MESSAGE_TAB_LOAD:
                fragment.loadTabs();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
