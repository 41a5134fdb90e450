/*
 * Close-button listener that always finishes HomeFunActivity, and also opens home tab 0 with the
 * same source when viewSource contains "Push" or equals "Assistant" or "native-game-assistant".
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.text.TextUtils;
import android.view.View;

import com.lenovo.gamecenter.phone.utils.HomeLauncher;

class HomeFunCloseClickListener implements View.OnClickListener {
	final HomeFunActivity  activity;

	HomeFunCloseClickListener(HomeFunActivity  activity) {
		this.activity  = activity;
	}

	public void onClick(View view) {
		// An empty or null source skips the relaunch, so the activity only finishes.
		if (!TextUtils.isEmpty(activity.viewSource)
				&& (activity.viewSource.contains("Push") || "Assistant"
						.equals(activity.viewSource) || "native-game-assistant"
						.equals(activity.viewSource))) {// 如果来自推送或助手
			activity.finish();
			HomeLauncher.openHomeTab(activity,
					0,
					activity.viewSource);
		} else {
			activity.finish();
		}
	}
}
