/*
 * Launches a game detail page from a push intent and then reports the push. On "ph" configs, the
 * key_detail_current_page extra can swap the incoming intent for a gift, strategy or video intent
 * built by GameLogic. Otherwise the incoming intent is started with only its flags changed.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.content.Intent;

import com.lenovo.gamecenter.platform.ConfigFactory;

class DetailPageLaunchTask implements Runnable {
    final GameLogic logic;
    final Intent intent;
    final String pushId2;
    final String pushId;
    final String pushType;

    DetailPageLaunchTask(GameLogic gameLogic, Intent in, String id, String id2, String pushCateGame) {
        logic = gameLogic;
        intent = in;
        pushId = id;
        pushId2 = id2;
        pushType = pushCateGame;
    }

    @Override
    public void run() {
        // The flags go on the incoming intent only. Replacement intents built below carry whatever
        // flags GameLogic gives them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (ConfigFactory.getConfig().getCurrentDev()
                .equals("ph")) {
            // A missing extra defaults to 0. Like any value other than 3, 4 or 5, it keeps the
            // incoming intent.
            int detailCurrentPage = intent.getIntExtra(
                    "key_detail_current_page",
                    0);
            String pkgName = intent.getStringExtra("key_package_name");
            Intent i = intent;
            // 5: gift page, 4: strategy page, 3: video page
            if (detailCurrentPage == 5) {
                i = logic.getGiftIntent(pkgName, pushId);
            } else if (detailCurrentPage == 4) {
                i = logic.getStrategyIntent(pkgName, pushId);
            } else if (detailCurrentPage == 3) {
                i = logic.getVideoIntent(pkgName, pushId);
            }
            try {
                logic.mContext.startActivity(i);
            } catch (Exception e) {
            }
        } else {
            try {
                logic.mContext.startActivity(intent);
            } catch (Exception e) {
            }
        }
        // Reported with pushId2, while pushId only feeds the page intents. This runs even if the
        // launch threw.
        logic.reportPushMsg(logic.mContext, pushId2, pushType);
    }

}
