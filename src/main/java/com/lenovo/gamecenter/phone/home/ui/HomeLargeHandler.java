/*
 * Handler for HomeLargeActivity that holds the activity weakly, so messages arriving after it is
 * collected are ignored. Message 1048576 hands its Result to onDataReceived, and Integer.MAX_VALUE
 * calls refresh(true). Codes 125, 152, 156 to 161, 500 and 501 update the item view for the
 * bundle's key_package_name. Codes 159, 164 and 502 also read key_exception and show the install
 * prompt when it equals 1006; 164 and 502 skip the item update.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.phone.utils.UiUtils;

import java.lang.ref.WeakReference;

final class HomeLargeHandler extends Handler {
	private final WeakReference<HomeLargeActivity> activityRef;

	public HomeLargeHandler(HomeLargeActivity activity,
			HomeLargeActivity activityRef) {
		this.activityRef = new WeakReference<HomeLargeActivity>(activityRef);
	}

	public void handleMessage(Message msg) {
		HomeLargeActivity activity = activityRef.get();
		if (activity != null)
			switch (msg.what) {
			default:
				super.handleMessage(msg);
				break;
			case 1048576:
				activity.onDataReceived((Result) msg.obj);
				break;
			case Integer.MAX_VALUE:
				activity.refresh(true);
				break;
			case 152:
				activity.updateItemView(msg
						.getData().getString("key_package_name"));
				break;
			case 125:
				activity.updateItemView(msg
						.getData().getString("key_package_name"));
				break;
			case 156:
				activity.updateItemView(msg
						.getData().getString("key_package_name"));
				break;
			case 157:
				activity.updateItemView(msg
						.getData().getString("key_package_name"));
				break;
			case 158:
				activity.updateItemView(msg
						.getData().getString("key_package_name"));
				break;
			case 159:
				// Unlike the other item cases, 159 checks the bundle first and skips both the
				// update and the prompt when it is null.
				Bundle data = msg.getData();
				if (data != null) {
					activity.updateItemView(msg
							.getData().getString("key_package_name"));
					int code = data.getInt("key_exception");
					if (code	== 1006) {
						UiUtils.showInstallPrompt((Context) activity);
					}
				} 
				break;
			case 160:
				activity.updateItemView(msg
						.getData().getString("key_package_name"));
				break;
			case 161:
				activity.updateItemView(msg
						.getData().getString("key_package_name"));
				break;
			case 164:
			case 502:
				// Reuses the data variable declared under case 159, since every case of a Java
				// switch shares one scope.
				data = msg.getData();
				if (data != null) {
					int code = data.getInt("key_exception");
					if (code	== 1006) {
						UiUtils.showInstallPrompt((Context) activity);
					}
				} 
				break;
			// This is the last group of cases, so control falls out of the switch without a break.
			case 501:
			case 500:
				activity.updateItemView(msg
						.getData().getString("key_package_name"));
			}
	}
}
