package com.lenovo.gamecenter.platform.widgets;

import android.os.Handler;
import android.os.Message;

/**
 * Ends a tab switch started by a tap: once the pager has moved, tab colours follow scrolling again
 * and are redrawn for the selected page.
 */
class TabSwitchHandler extends Handler {
	final TabPageIndicator indicator;

	TabSwitchHandler(TabPageIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			indicator.isClickSelect = false;
			if (indicator.mViewPager != null && indicator.mViewPager.getAdapter() != null) {
				indicator.refreshTabColor();
			}
		}
	}
}
