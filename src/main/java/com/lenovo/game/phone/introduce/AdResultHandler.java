/*
 * Turns the ad loader's callbacks into messages on the guide activity's handler. A failure or an
 * empty result posts 10002 with a text detail. A non-empty ad list stores its first ad on the
 * activity, posts 10001 to show it and reports the load with the ad's key.
 */
package com.lenovo.game.phone.introduce;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.lenovo.game.phone.introduce.lead.AdCallback;
import com.lenovo.game.phone.introduce.lead.Ads;
import com.lenovo.game.phone.introduce.lead.leResult;
import com.lenovo.gamecenter.platform.service.aidl.Result;

import java.util.List;

class AdResultHandler implements AdCallback {

	final GuideActivity activity;

	AdResultHandler(GuideActivity a) {
		super();
		activity = a;
	}

	@Override
	public void onFailure(int failCode, String failMessage) {
		Message msg = new Message();
		msg.what = 10002;
		Bundle data = new Bundle();
		// The message text wins over the code. A null message sends the code as text, e.g. code 5
		// gives "5".
		data.putString("failedString", (failMessage != null) ? failMessage
				: String.valueOf(failCode));
		msg.setData(data);
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onSuccess(Result result) {
		Log.i("TestLog", " get Ad result param:" + result);
		// This default detail is sent when the result or its payload is null.
		String failInfo = "no data";
		if (result != null) {
			leResult lres = (leResult) result.getSerializableResult();
			Log.i("TestLog", " get Ad result lres:" + lres);
			if (lres != null) {
				List<Ads> ads1 = lres.getAds();
				// Only the first ad is used. An empty list falls through and sends the result's
				// own fail info instead.
				if (ads1.size() > 0) {
					// The ad is stored before 10001 is posted, so the handler's showAd finds it
					// set.
					activity.ad = ads1.get(0);
					activity.handler.sendEmptyMessage(10001);
					activity.reportEvent("AdLoaded", activity.ad.getAdKey());
					return;
				}
				failInfo = lres.getFailInfo();
			}
		}
		Message msg = new Message();
		msg.what = 10002;
		Bundle data = new Bundle();
		data.putString("failedString", failInfo);
		msg.setData(data);
		activity.handler.sendMessage(msg);
	}
}
