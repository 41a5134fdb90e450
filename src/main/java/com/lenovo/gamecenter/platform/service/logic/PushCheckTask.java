/*
 * Checks the two saved push pools once. It shows a saved gift message (8911) when the time window
 * allows. It pulls upgrade data (8910) only when the push manager allows a next check and no
 * upgrade message is saved.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.util.Log;

import com.lenovo.gamecenter.platform.service.newpush.PushUtils;
import com.lenovo.gamecenter.platform.service.push.NotificationMsg;

class PushCheckTask implements Runnable {
   
    final PushLogic logic;

    PushCheckTask(PushLogic pushLogic) {
        logic = pushLogic;
    }

    @Override
    public void run() {
        if (logic.mGiftMsgPool.hasSavedMsg(8911) && PushUtils.checkTimeAvalibleForShow(logic.mPrefs)) {
            Log.i("push", "=Pushreceiver giftPool.getMsgCount()>0==");
            NotificationMsg.effectMsg(logic.mContext, logic.mGiftMsgPool.get(
                    logic.mContext, 8911), true);
        }
        // upgradPool check
        if (!logic.mPushManager.checkUpgradAvalidForNext(
                8910, logic.mContext)) {
            // When the check fails, nothing is pulled, even if the pool holds no upgrade message.
            Log.i("push", "== no need check upgrad");
        } else if (!logic.mGiftMsgPool
                .hasSavedMsg(8910)) {
            // This pull passes false, unlike the true passed by the gift and upgrade loop tasks. A
            // saved upgrade message leads to neither a pull nor a show here.
            Log.i("push", "=Pushreceiver PULL UPGDRAD==");
            logic.mPushManager.pulldata(logic.mContext,
                    8910, false);
        }
    }
}
