/*
 * Runs one cycle of the gift push loop. When pulling is allowed and the pool should be checked, it
 * shows a saved gift message or pulls new gift data. It then always schedules the next cycle
 * through the logic's handler with code 8911.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.content.Intent;
import android.util.Log;

import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.service.push.NotificationMsg;

class PushGiftTask implements Runnable {
  
    final PushLogic logic;
    final boolean allowPull;
    final boolean checkPool;
    final Intent intent;

    PushGiftTask(PushLogic pushLogic, boolean dataAlabePull, boolean poolCallBack,
            Intent in) {
        logic = pushLogic;
        allowPull = dataAlabePull;
        checkPool = poolCallBack;
        intent = in;
    }

    @Override
    public void run() {
        // giftPool
        if (allowPull && checkPool) {
            if (logic.mGiftMsgPool.hasSavedMsg(8911)) {
                Log.i("push", "=Pushreceiver giftPool.getMsgCount()>0==");
                NotificationMsg.effectMsg(logic.mContext, logic.mGiftMsgPool.get(logic.mContext,
                        8911), true);
            } else {
                logic.mPushManager.pulldata(logic.mContext, 8911,
                        true);
            }
        }
        // The gap is in minutes, default 60, forced to 1 under LOG_DEBUG. For 60 the delay is
        // 1000*60*60 = 3,600,000 ms, and the 1000L literal makes the product long arithmetic.
        long gap_time = logic.mPrefs.getInt(
                "pushGiftGapTime", 60);
        if (Constants.LOG_DEBUG) {
            gap_time = 1;
        }
        Log.i("push", "==push_gift_gap_time==" + gap_time);
        // The intent and PushLogic's class name travel with the message. The next cycle is
        // scheduled even when nothing was shown or pulled.
        logic.mHandler.sendMessageDelayed(
                intent, 8911, 1000L * 60 * gap_time,
                PushLogic.class.getName());

    }

}
