/*
 * Opens a home-screen position from a push, chosen by the string extra "pos". A value of 2 opens
 * the magic download screen, 3 opens the home fun activity, and any other value launches the
 * incoming intent with category extras. The push is reported at the end whichever branch ran.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.content.Intent;

import com.lenovo.gamecenter.platform.utils.LauncherActivityUtil;

class HomePosLaunchTask implements Runnable {
    final GameLogic logic;
    final Intent intent;
    final String pushId;
    final String pushType;
    final String pushExtra;

    HomePosLaunchTask(GameLogic gameLogic, Intent in, String id, String pushCateGame, String pushGame) {
        logic = gameLogic;
        intent = in;
        pushId = id;
        pushType = pushCateGame;
        pushExtra = pushGame;
    }

    @Override
    public void run() {
        // A missing pos leaves positions at 0. The incoming intent is then launched without any
        // category extras.
        String pos = intent.getStringExtra("pos");
        int positions = 0;
        if (pos != null) {
            positions = Integer.valueOf(pos);
        }

        if (positions == 2) {
            String source = intent.getStringExtra("key_view_source1");
            try {
                logic.mContext.startActivity(logic
                        .getMagicDownloadIntent(source));
            } catch (Exception e) {
            }
        } else if (positions == 3) {
            try {
                LauncherActivityUtil.startHomeFunActivity(pushId);
            } catch (Exception e) {
            }
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (pos != null) {
                // The string pos extra is replaced by its int value. For example, pos "1" yields
                // pos=1, category_index=1 and category_id_type 1, while "0" gives category_id_type
                // 2.
                intent.putExtra("pos", positions);
                intent.putExtra("category_index", positions);
                intent.putExtra("category_source",
                        "category_from_home");
                if (positions == 0) {
                    intent.putExtra("category_id_type",
                            2);
                } else if (positions == 1) {
                    intent.putExtra("category_id_type",
                            1);
                } else if (positions == 2) {
                    intent.putExtra("category_id_type",
                            2);
                }
            }
            try {
                logic.mContext.startActivity(intent);
            } catch (Exception e) {
            }
        }
        // This passes pushType and pushExtra to reportPushMsg. pushId is used only by
        // startHomeFunActivity.
        logic.reportPushMsg(logic.mContext, pushType, pushExtra);
    }

}
