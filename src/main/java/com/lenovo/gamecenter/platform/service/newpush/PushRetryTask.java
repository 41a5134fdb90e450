/*
 * Runnable that PushService posts one minute after each push SDK registration attempt. When it
 * runs, it sends push_retry_register to GCService, which triggers another registration until one
 * succeeds or the retry limit is reached.
 */
package com.lenovo.gamecenter.platform.service.newpush;

import android.content.Intent;

import com.lenovo.gamecenter.platform.service.GCService;

class PushRetryTask implements Runnable {

    PushRetryTask(PushService pushService) {
        super();
        this.service = pushService;
    }

    public void run() {
        // Nothing is sent if the host service reference is null.
        if (service.mService != null) {
            Intent i = new Intent(service.mService.getApplicationContext(),
                    GCService.class);
            i.setAction("push_retry_register");
            service.mService.startService(i);
        }

    }

    final PushService service;

}
