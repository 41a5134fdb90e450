/*
 * Builds the login URL into activity.pendingUrl and caches the lpsUst token on the activity the
 * first time. It then asks messageHandler to load that URL with message 100.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.os.Message;

class LoginUrlRunnable implements Runnable {
	final GameDetailActivity activity;
	final String token;
	LoginUrlRunnable(GameDetailActivity activity, String token) {
		this.activity = activity;
		this.token = token;
	}

	@Override
	public void run() {
		if (activity.lpsUst == null) {
			activity.lpsUst = activity.getStToken();
		}
		// A non-empty token goes to rewriteThirdPartyUrl. Otherwise the fixed URL gets &lpsust=
		// appended only when lpsUst is known.
		if (token != null && token.length() > 0) {
			activity.pendingUrl = activity.rewriteThirdPartyUrl(activity.lpsUst, token);
		} else {
			activity.pendingUrl = "https://forum.example/portal.php?mod=third_partner_login&from=gameworld"
					+ ((activity.lpsUst != null) ? ("&lpsust=" + activity.lpsUst) : "");
		}
		if (activity.messageHandler != null && activity.uiHandler != null) {
			// Removing queued 100 messages first means repeated runs load the page once, using the
			// latest pendingUrl. The message is obtained from uiHandler, but sendMessage retargets
			// it to messageHandler.
			activity.messageHandler.removeMessages(100);
			Message msg = activity.uiHandler.obtainMessage();
			msg.what = 100;
			activity.messageHandler.sendMessage(msg);
		}
	}
}
