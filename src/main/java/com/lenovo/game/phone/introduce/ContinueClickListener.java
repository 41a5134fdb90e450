/*
 * Passes a click on to the activity's ad-click handling, but only while an ad is shown.
 */
package com.lenovo.game.phone.introduce;

import android.view.View;

class ContinueClickListener implements View.OnClickListener {
	final GuideActivity activity;

	ContinueClickListener(GuideActivity a) {
		super();
		activity = a;
	}

	@Override
	public void onClick(View v) {
		if (activity.adShown) {
			activity.onAdClicked();
		}

	}
}
