/*
 * Builds the partner login URL with the activity's ST token, fetching the token only when none is
 * cached yet. It then queues message 100 on messageHandler after removing any pending one, so at
 * most one of them waits.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.os.Message;

class LoginUrlRunnable2 implements Runnable {

	final GameDetailActivity activity;
	boolean reload;
	
	LoginUrlRunnable2(GameDetailActivity activity, boolean reload) {
		this.activity = activity;
		this.reload = reload;
	}

	public void run() {
		if (activity.lpsUst == null) {
			activity.lpsUst = activity.getStToken();
		}
		activity.pendingUrl = "https://portal.example/portal.php?mod=third_partner_login&from=gameworld" + (activity.lpsUst != null ? "&lpsust=" + activity.lpsUst : "");
		activity.messageHandler.removeMessages(100);
		Message msg1 = activity.uiHandler.obtainMessage();
		msg1.what = 100;
		activity.messageHandler.sendMessage(msg1);
	}
}
