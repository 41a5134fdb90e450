/*
 * Launches the incoming intent as a new, cleared task after turning its string index_tab_id extra
 * into an int, then reports the push.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.content.Intent;

class IndexTabLaunchTask implements Runnable {
    final GameLogic logic;
    final Intent intent;
    final String pushId;
    final String pushType;

    IndexTabLaunchTask(GameLogic gameLogic, Intent in, String id, String pushCateGame) {
        logic = gameLogic;
        intent = in;
        pushId = id;
        pushType = pushCateGame;
    }

    @Override
    public void run() {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String index_tab_id = intent.getStringExtra("index_tab_id");
        if (index_tab_id != null) {
            // The key is the same, so the int replaces the string: "2" becomes 2. A missing extra
            // stays absent.
            intent.putExtra("index_tab_id", Integer.valueOf(index_tab_id));
        }
        try {
            logic.mContext.startActivity(intent);
        } catch (Exception e) {
        }
        logic.reportPushMsg(logic.mContext, pushId, pushType);
    }

}
