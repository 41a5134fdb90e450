/*
 * Handles a click on the coin entry. A signed-out user is sent to add an account; a signed-in user
 * gets this app's own web-view activity opened on the gift card page. Either way, a "VcoinClick"
 * tracker event is logged with the device MAC address, the SIM-based id and the account name,
 * which is empty when the user is signed out.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.SimCard;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

class VcoinClickListener implements View.OnClickListener {
	final MyGameFragment activity;

	VcoinClickListener(MyGameFragment activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ReaperTracker tracker = ReaperTracker.getInstance();
		String mac = GameWorld.getApplication().getDeviceMacAddress();
		Context context = activity.activity.getApplicationContext();
		String imei = SimCard.getInstance(context).getNormalUID(context);
		Log.i("tag", " get imei=" + imei);
		if (!GameWorld.getApplication().isLogined()) {
			AppUtil.addAccount(activity.activity, null, null);

			tracker.setParam(1, "mac", mac);
			// No account is signed in on this branch, so the id is sent empty.
			tracker.setParam(2, "lenovoID", "");
			tracker.setParam(3, "imei", imei);
			tracker.trackEvent("Mine",
					"VcoinClick", null,
					(int) AppUtil.getCurrentMills());
		} else {

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			// Limiting the intent to this app's package means the custom action resolves only
			// inside this app.
			intent.setPackage(AppUtil.getOwnPkgname(activity.activity));
			intent.setAction("com.lenovo.gamecenter.phone.action.ACTION_START_WEB_VIEW");
			intent.putExtra("key_html_content_url",
					"http://www.portal.example/fanli/gift_card.xhtml");
			intent.putExtra("showBrowser", false);
			// A failure to start the activity is ignored, so the tracking below still runs.
			try {
				activity.startActivity(intent);
			} catch (Exception e) {
			}
			String username = AppUtil.getAccountUserName(activity.activity);
			tracker.setParam(1, "mac", mac);
			tracker.setParam(2, "lenovoID", username);
			tracker.setParam(3, "imei", imei);
			tracker.trackEvent("Mine", "VcoinClick", null, (int) AppUtil.getCurrentMills());
		}
	}
}
