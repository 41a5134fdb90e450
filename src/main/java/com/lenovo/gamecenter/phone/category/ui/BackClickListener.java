/*
 * Back-button handler for CategoryDetailActivity that always finishes the activity; when its
 * source contains "Push" or equals one of the two assistant names, it also calls
 * HomeLauncher.openHomeTab with tab 1 and that source.
 */
package com.lenovo.gamecenter.phone.category.ui;

import android.view.View;

import com.lenovo.gamecenter.phone.utils.HomeLauncher;

class BackClickListener implements View.OnClickListener{
	final CategoryDetailActivity activity;

	BackClickListener(CategoryDetailActivity activity) {
		this.activity = activity;
	}
 
	@Override
	public void onClick(View v) {
		
		if (activity.source != null && (activity.source.contains("Push") || "Assistant".equals(activity.source) || "native-game-assistant".equals(activity.source))) {

			activity.finish();
			HomeLauncher.openHomeTab(activity, 1, activity.source);
		} else {
			activity.finish();
		}
	}
}
