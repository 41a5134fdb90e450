/*
 * Runs one cycle of the upgrade push loop, the 8910 counterpart of the gift task. When pulling is
 * allowed and the pool should be checked, it shows a saved upgrade message that is not dated
 * before today. A message dated earlier is replaced by pulling fresh data, and when none is saved
 * it pulls. It then reschedules itself through the logic's handler.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.content.Intent;
import android.util.Log;

import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.service.push.NotificationMsg;

class PushUpgradeTask implements Runnable {
    
    final PushLogic logic;
    final boolean allowPull;
    final boolean checkPool;
    final Intent intent;

    PushUpgradeTask(PushLogic pushLogic, boolean dataAlabePull, boolean poolCallBack, Intent in) {
        logic = pushLogic;
        allowPull = dataAlabePull;
        checkPool = poolCallBack;
        intent = in;
    }


    @Override
    public void run() {
        // upgradPool
        if (allowPull && checkPool) {
            if (logic.mGiftMsgPool.hasSavedMsg(8910)) {
                Log.i("push", "=Pushreceiver upgradePool.getMsgCount()>0==");
                NotificationMsg msg = logic.mGiftMsgPool.get(logic.mContext,
                        8910);
                if (logic.mPushManager.isBeforeToday(msg)) {
                    // saved message is outdated: drop it and pull again
                    logic.mGiftMsgPool.remove(msg);
                    logic.mPushManager.pulldata(logic.mContext,
                            8910, true);
                } else {
                    // The message is fetched from the pool a second time rather than reusing msg.
                    NotificationMsg.effectMsg(logic.mContext,
                            logic.mGiftMsgPool.get(logic.mContext,
                                    8910), true);
                }
            } else {
                logic.mPushManager.pulldata(logic.mContext,
                        8910, true);
            }
        }
        // The gap is in minutes, default 60, forced to 1 under LOG_DEBUG. For example, 30 gives
        // 1000*60*30 = 1,800,000 ms before the next 8910 message.
        long gap_time = logic.mPrefs.getInt("pushUpgradeGapTime",
                60);
        if (Constants.LOG_DEBUG) {
            gap_time = 1;
        }
        Log.i("push", "==push_upragde_gap_time==" + gap_time);
        logic.mHandler
                .sendMessageDelayed(
                        intent,
                        8910,
                        1000L * 60 * gap_time,
                        PushLogic.class.getName());
    }
}
