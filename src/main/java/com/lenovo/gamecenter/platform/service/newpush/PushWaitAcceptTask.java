/*
 * Runnable that PushService posts when push is not yet allowed. After a one-minute delay it sends
 * wait_accept to GCService, which makes PushService recheck the switches and register.
 */
package com.lenovo.gamecenter.platform.service.newpush;

import android.content.Intent;

import com.lenovo.gamecenter.platform.service.GCService;

class PushWaitAcceptTask implements Runnable {

    PushWaitAcceptTask(PushService pushService) {
        super();
        this.service = pushService;
    }

    public void run() {
        // Nothing is sent if the host service reference is null.
        if (service.mService != null) {
            Intent i = new Intent(service.mService.getApplicationContext(),
                    GCService.class);
            i.setAction("wait_accept");
            service.mService.startService(i);
        } 

    }

    final PushService service;

}
