package com.lenovo.game.phone.introduce;

import android.view.View;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

/**
 * Removes the countdown's pending 10003 so the timeout path cannot run as well; a new 10003
 * makes the activity handler go home at once, and the skip is then tracked.
 */
class SkipClickListener implements View.OnClickListener {
	final GuideActivity activity;

	SkipClickListener(GuideActivity a) {
		super();
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.handler.removeMessages(10003);
		activity.handler.sendEmptyMessage(10003);
		//【功能】统计：点击夸过按钮
		ReaperTracker.getInstance().trackEvent("Introduce",
				"Skip", null, (int)AppUtil.getCurrentMills());
	}
}
