/*
 * Fetches a user id with no input from the page. It first obtains a token from PsAuthenServiceL,
 * then asks for the user id with it, recording both steps. The id goes to mainHandler as message
 * 101, and the thread is quit afterwards.
 */
package com.lenovo.gamecenter.phone.home.view;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.lsf.account.PsAuthenServiceL;

class UserIdTask implements Runnable {
    final HomeJsInterface jsInterface;
    final HandlerThread thread;
    UserIdTask(HomeJsInterface homeJsInterface, HandlerThread thread) {
        this.jsInterface = homeJsInterface;
        this.thread = thread;
    }

    @Override
    public void run() {
        Context ctx = GameWorld.getApplication();
        String token = PsAuthenServiceL.getStData(ctx, "portal.example", true);
        jsInterface.trackerGetSt();
        Log.d(jsInterface.TAG, "get start Lenovo Id User Id task no token  : " + (token == null ? "null" : "***"));

        // The token is not checked before this call; whatever was returned, null included, goes to
        // getUserId as is.
        String target = PsAuthenServiceL.getUserId(ctx, token, "portal.example");

        jsInterface.trackerGetUserId();
        Log.d(jsInterface.TAG, "get start Lenovo Id User Id task no token , userId : " + target);

        Message msg = jsInterface.mainHandler.obtainMessage(101);
        msg.obj = target;
        msg.sendToTarget();

        thread.quit();
    }
}
