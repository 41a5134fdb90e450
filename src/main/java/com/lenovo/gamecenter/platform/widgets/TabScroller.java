package com.lenovo.gamecenter.platform.widgets;

import android.view.View;

/**
 * Scrolls the indicator so that the selected tab stands in its middle.
 */
class TabScroller implements Runnable {
	final TabPageIndicator indicator;
	final View tabView;

	TabScroller(TabPageIndicator indicator, View tabView) {
		this.indicator = indicator;
		this.tabView = tabView;
	}

	@Override
	public void run() {
		if (tabView != null) {
			int scrollPos = tabView.getLeft() - (indicator.getWidth() - tabView.getWidth()) / 2;
			indicator.smoothScrollTo(scrollPos, 0);
		}
		indicator.mTabSelector = null;
	}
}
