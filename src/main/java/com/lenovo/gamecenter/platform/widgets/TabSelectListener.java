package com.lenovo.gamecenter.platform.widgets;

import android.view.View;

/**
 * Selects the page of one badge tab when it is tapped.
 */
class TabSelectListener implements View.OnClickListener {
	final TabPageIndicator indicator;
	final int position;

	TabSelectListener(TabPageIndicator indicator, int position) {
		this.indicator = indicator;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		select(indicator, position);
	}

	/**
	 * While the pager moves to the tapped page the tab colours stay fixed; TabSwitchHandler frees
	 * them again.
	 */
	static void select(TabPageIndicator indicator, int position) {
		if (indicator.mViewPager == null) {
			return;
		}
		int oldSelected = indicator.mViewPager.getCurrentItem();
		indicator.isClickSelect = true;
		indicator.setCurrentItem(position);
		indicator.refreshTabColor();
		indicator.mHandler.removeMessages(0);
		indicator.mHandler.sendEmptyMessageDelayed(0, 500);
		if (oldSelected == position && indicator.mTabReselectedListener != null) {
			indicator.mTabReselectedListener.onTabReselected(position);
		}
	}
}
