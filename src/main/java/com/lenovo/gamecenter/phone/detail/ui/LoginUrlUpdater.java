/*
 * Runnable that builds the forum login URL for the BBS activity, stores it in pendingData and
 * signals the UI handler with message 100. extraTitle is fetched through registerListener only
 * while still null, and it is added as an lpsust parameter only when non-null.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.os.Message;

class LoginUrlUpdater implements Runnable {
    final GameWorldBbsActivity activity;
    boolean refresh;

    LoginUrlUpdater(GameWorldBbsActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.activity.extraTitle == null) {
            this.activity.extraTitle = this.activity.registerListener();
        }
        String targetUrl = "https://forum.example/portal.php?mod=third_partner_login&from=gameworld" + (this.activity.extraTitle != null ? "&lpsust=" + this.activity.extraTitle : "");
        this.activity.pendingData = targetUrl;
        // Dropping queued 100 messages first means earlier undelivered signals are discarded, and
        // the handler acts once on the latest pendingData.
        this.activity.uiHandler.removeMessages(100);
        Message msg = this.activity.uiHandler.obtainMessage();
        msg.what = 100;
        this.activity.uiHandler.sendMessage(msg);
    }
}
