/*
 * Runs once on its own HandlerThread. It fetches an account token through PsAuthenServiceL,
 * records the fetch, posts the token as message 100 to the interface's mainHandler, then quits its
 * own thread. The log shows only whether the token is null.
 */
package com.lenovo.gamecenter.phone.home.view;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.lsf.account.PsAuthenServiceL;

class TokenFetchTask implements Runnable {
    final HomeJsInterface jsInterface;
    final HandlerThread thread;
    TokenFetchTask(HomeJsInterface homeJsInterface, HandlerThread thread) {
        this.jsInterface = homeJsInterface;
        this.thread = thread;
    }

    @Override
    public void run() {
        Context ctx = GameWorld.getApplication();
        String target = PsAuthenServiceL.getStData(ctx, "portal.example", true);
        Log.i("777", " token=" + (target == null ? "null" : "***"));

        jsInterface.trackerGetSt();

        Message msg = jsInterface.mainHandler.obtainMessage(100);
        msg.obj = target;
        msg.sendToTarget();

        // Quitting after the post is harmless because the message sits on mainHandler's looper,
        // not this thread's.
        thread.quit();
    }
}
