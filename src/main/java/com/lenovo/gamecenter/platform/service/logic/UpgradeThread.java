/*
 * Named worker thread that creates its own looper and builds the upgrade handler on it. The
 * handler field stays null until run has prepared the looper, so senders must wait for it to be
 * set.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.os.Handler;
import android.os.Looper;

class UpgradeThread extends Thread {
    public Handler          handler;
    final FrameService      frameService;

    public UpgradeThread(FrameService frameService) {
        super("Upgrade Thread");
        this.frameService = frameService;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new UpgradeHandler(this);
        Looper.loop();
    }
}
