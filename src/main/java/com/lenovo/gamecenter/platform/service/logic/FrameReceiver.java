/*
 * Forwards every received broadcast intent straight to the frame service's handler, without
 * checking whether the service's work thread is still alive.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FrameReceiver extends BroadcastReceiver {
    final FrameService frameService;

    FrameReceiver(FrameService frameService) {
        this.frameService = frameService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        frameService.mFrameServiceHandler.sendMessage(intent);
    }
}
