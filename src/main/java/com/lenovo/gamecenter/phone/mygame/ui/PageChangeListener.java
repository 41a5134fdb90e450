/*
 * Keeps MyGameFragment in step with the selected pager page. It records the tab, syncs the pager,
 * tab state and tracking, then sets the sliding panel's list-at-top flag from the scroll position
 * of the selected page's list.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final MyGameFragment activity;

	PageChangeListener(MyGameFragment activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		activity.currentTab = position;
		activity.viewPager.setCurrentItem(activity.currentTab);
		activity.updateHomeTabState(activity.currentTab);
		activity.trackEnterEvent(activity.currentTab);

		switch (position) {
		case 0:
			if (activity.tabSwitchListener != null) {
				activity.tabSwitchListener.refreshUpgrade();

				// A selected index of 0 or below counts as at the top, and 1 or more as scrolled;
				// for example, index 3 passes false.
				if (activity.tabSwitchListener.getSelectedIndex() <= 0) {
					if (activity.slidingPanel != null) {
						activity.slidingPanel.setListAtTop(true);
					}
				} else if (activity.tabSwitchListener.getSelectedIndex() >= 1) {
					if (activity.slidingPanel != null) {
						activity.slidingPanel.setListAtTop(false);
					}
				}
			}
			break;

		case 1:
			if (activity.downloadManager != null) {
				// Same rule for the download list, using its first visible position.
				if (activity.downloadManager.getFirstVisiblePosition() <= 0) {
					if (activity.slidingPanel != null) {
						activity.slidingPanel.setListAtTop(true);
					}
				} else if (activity.downloadManager.getFirstVisiblePosition() >= 1) {
					if (activity.slidingPanel != null) {
						activity.slidingPanel.setListAtTop(false);
					}
				}
			}
			break;
		case 2:
			// Page 2 has no list to check, so it always counts as at the top.
			if(activity.slidingPanel != null){
				activity.slidingPanel.setListAtTop(true);
			}
			break;

		default:
			break;
		}
	}
}
