/*
 * Forwards each received broadcast intent to the frame service's handler, but only while the
 * service's work thread exists and is alive. Otherwise it logs that the service has finished and
 * drops the intent.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class AliveFrameReceiver extends BroadcastReceiver {
    final FrameService frameService;

    AliveFrameReceiver(FrameService frameService) {
        this.frameService = frameService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (frameService.mWorkThread != null
                && frameService.mWorkThread.isAlive()) {
            frameService.mFrameServiceHandler.sendMessage(intent);
        } else {
            Log.v(frameService.TAG, "frame service is finished");
        }
    }
}
