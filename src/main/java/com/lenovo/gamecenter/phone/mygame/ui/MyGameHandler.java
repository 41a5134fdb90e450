/*
 * Routes messages to MyGameFragment: a tab-title count, badge counts for tab 0 and tab 1 sent by
 * the two loader callbacks, and an account-name refresh. It holds the fragment only weakly and
 * drops every message once that fragment is gone.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class MyGameHandler extends Handler {
	final WeakReference<MyGameFragment> activityRef;

	@Override
	public void handleMessage(Message msg) {
		MyGameFragment f = activityRef.get();
		if (f != null) {
			switch (msg.what) {
			case 20000:
				f.updateTabTitle(msg.arg1);
				break;

			case 2147482623:
				f.updateBadgeNumber(0,
						msg.arg1);
				break;
				
			case 2147482624:
				f.updateBadgeNumber(1,
						msg.arg1);

				break;

			case 114:
			case 115:
				// Code 114 passes true and code 115 passes false to updateAccountName.
				final boolean ok = (msg.what == 114);

				f.updateAccountName(ok);
				break;
			default:
				super.handleMessage(msg);
			}
		}
	}

	public MyGameHandler(MyGameFragment host) {
		super();
		activityRef = new WeakReference<MyGameFragment>(host);
	}
}
