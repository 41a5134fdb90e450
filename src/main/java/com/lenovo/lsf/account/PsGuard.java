package com.lenovo.lsf.account;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * Keeps the ticket that an account web page hands back as the cookie of the account server, so
 * the following pages are opened signed in.
 */
class PsGuard {
	static void setCookie(Context context, String token) {
		CookieManager cookies = CookieManager.getInstance();
		cookies.setAcceptCookie(true);
		cookies.setCookie(PsServerInfo.queryServerUrl(context, "uss"), "lpsust=" + token);
		cookies.flush();
	}
}
