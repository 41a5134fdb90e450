/*
 * Close-button listener that always finishes HomeLargeActivity, and also opens home tab 1 with the
 * same source when viewSource contains "Push" or equals "Assistant" or "native-game-assistant".
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.view.View;

import com.lenovo.gamecenter.phone.utils.HomeLauncher;

class HomeLargeCloseClickListener implements View.OnClickListener {
	final HomeLargeActivity activity;

	HomeLargeCloseClickListener(HomeLargeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// Only null is tested here, so an empty source fails the contains and equals tests and the
		// activity just finishes.
		if (activity.viewSource!=null
				&& (activity.viewSource.contains("Push") || "Assistant"
						.equals(activity.viewSource) || "native-game-assistant"
						.equals(activity.viewSource))) {// 如果来自推送或助手
			activity.finish();
			HomeLauncher.openHomeTab(activity,
					1,
					activity.viewSource);
		} else {
			activity.finish();
		}
	}
}
