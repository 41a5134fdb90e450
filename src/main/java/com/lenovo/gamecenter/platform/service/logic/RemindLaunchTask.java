package com.lenovo.gamecenter.platform.service.logic;

import android.content.Intent;

class RemindLaunchTask implements Runnable {
    final GameLogic logic;
    final Intent intent;
    final String pushId;
    final String pushType;

    /**
     * Launches the received intent with NEW_TASK and CLEAR_TOP, then reports the push.
     */
    RemindLaunchTask(GameLogic gameLogic, Intent in, String id, String pushCateGame) {
        logic = gameLogic;
        intent = in;
        pushId = id;
        pushType = pushCateGame;
    }

    @Override
    public void run() {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A launch failure is ignored. The report below still runs.
        try {
            logic.mContext.startActivity(intent);
        } catch (Exception e) {
        }
        logic.reportPushMsg(logic.mContext, pushId, pushType);
    }

}
