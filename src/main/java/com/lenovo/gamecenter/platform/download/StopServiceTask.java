/*
 * Timer task that stops the owning MagicDownloadService when it fires, calling stopSelf from the
 * timer's thread.
 */
package com.lenovo.gamecenter.platform.download;

import java.util.TimerTask;

class StopServiceTask extends TimerTask {

    final MagicDownloadService service;

    StopServiceTask(MagicDownloadService service) {
        super();
        this.service = service;
    }

    @Override
    public void run() {
        service.stopSelf();
    }
}
