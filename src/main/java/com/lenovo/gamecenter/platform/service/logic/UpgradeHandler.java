/*
 * Handles upgrade commands on the upgrade thread's looper, running each action through the
 * SelfUpgradeLogic singleton built with the frame service's context. Code 1 starts an automatic
 * upgrade. Code 2 starts a manual one with the IUpgradeCallback taken from msg.obj. Code 3 starts
 * a quiet one. Code 4 passes the Boolean in msg.obj as the confirmation. Code 5 stops the process.
 * Other codes are ignored.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lenovo.gamecenter.platform.service.aidl.IUpgradeCallback;

class UpgradeHandler extends Handler {
    final UpgradeThread upgradeThread;

    UpgradeHandler(UpgradeThread upgradeThread) {
        this.upgradeThread = upgradeThread;
    }

    // 接收到消息，主动检测
    @Override
    public void handleMessage(Message msg) {
        Log.d(upgradeThread.frameService.TAG, "handleMessage >> msg : "
                + msg.what);

        switch (msg.what) {

        // autoupgrade
        case 1:
            SelfUpgradeLogic upgradeLogic = SelfUpgradeLogic
                    .getInstance(upgradeThread.frameService.mService);
            upgradeLogic.autoUpgrade();
            break;

        // manualupgrade
        case 2:
            IUpgradeCallback callback = (IUpgradeCallback) msg.obj;
            upgradeLogic = SelfUpgradeLogic
                    .getInstance(upgradeThread.frameService.mService);
            upgradeLogic.manualUpgrade(callback);
            break;

        case 3:
            upgradeLogic = SelfUpgradeLogic
                    .getInstance(upgradeThread.frameService.mService);
            Log.d(upgradeThread.frameService.TAG, "quiteUpgrade >> upgradeLogic : "
                    + upgradeLogic);
            upgradeLogic.quiteUpgrade();
            break;

        case 4:
            // msg.obj must be a non-null Boolean; anything else throws when it is cast or unboxed.
            boolean isConfirm = (Boolean) msg.obj;
            upgradeLogic = SelfUpgradeLogic
                    .getInstance(upgradeThread.frameService.mService);
            upgradeLogic.confirmUpgrade(isConfirm);
            break;
            
        case 5:
            upgradeLogic = SelfUpgradeLogic
            .getInstance(upgradeThread.frameService.mService);
            upgradeLogic.stopProcess();
            
            break;
        default:
            break;
        }
    }

}
