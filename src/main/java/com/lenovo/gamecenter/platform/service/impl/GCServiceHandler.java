/*
 * Handler that keeps only a weak reference to the service, so queued messages never keep it from
 * being collected; messages run on the looper of the thread that built the handler.
 */
package com.lenovo.gamecenter.platform.service.impl;

import android.os.Handler;
import android.os.Message;

import com.lenovo.gamecenter.platform.service.GCService;

import java.lang.ref.WeakReference;

final class GCServiceHandler extends Handler {

    private final WeakReference<GCService> serviceRef;

    public GCServiceHandler(GCService mService) {
        super();
        serviceRef = new WeakReference<GCService>(mService);
    }

    @Override
    public void handleMessage(Message msg) {
        // A null result means the service is gone, and the message is then dropped.
        GCService s = serviceRef.get();
        if (s != null) {
            switch (msg.what) {

                case 164:
                    if(msg.getData().getString("key_game_name") == null){
                        break;
                    }
                    break;
                case 122:
                    break;

                default:
                    super.handleMessage(msg);
                    break;

            }

        }

    }

}
