/*
 * Same flow as UserIdTask but uses the token supplied by the page instead of fetching one. It asks
 * PsAuthenServiceL for the user id, records the step, sends the id to mainHandler as message 101
 * and quits its thread.
 */
package com.lenovo.gamecenter.phone.home.view;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.lsf.account.PsAuthenServiceL;

class UserIdWithTokenTask implements Runnable {
    /**
     * Kept exactly as the page passed it; null or empty values reach getUserId unchanged.
     */
    final String token;
    final HomeJsInterface jsInterface;
    final HandlerThread thread;
    UserIdWithTokenTask(HomeJsInterface homeJsInterface, String toke, HandlerThread thread) {
        this.jsInterface = homeJsInterface;
        this.token = toke;
        this.thread = thread;
    }

    @Override
    public void run() {
        Context ctx = GameWorld.getApplication();
        // Only the token's presence is logged, while the user id below is logged in full.
        Log.d(jsInterface.TAG, "get start Lenovo Id User Id task with token  : " + (token == null ? "null" : "***"));
        String target = PsAuthenServiceL.getUserId(ctx, token, "portal.example");

        jsInterface.trackerGetUserId();

        Log.d(jsInterface.TAG, "get start Lenovo Id User Id task with token,user Id   : " + target);

        Message msg = jsInterface.mainHandler.obtainMessage(101);
        msg.obj = target;
        msg.sendToTarget();

        thread.quit();
    }
}
