/*
 * Supplies the pages of MyGameFragment's view pager. The page count and titles come from the
 * titles array; position 0 is the installed-games fragment and position 1 is the download
 * fragment. Each fragment is created once and cached on the host, so later requests for the same
 * position return that same instance.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lenovo.gamecenter.phone.download.DownloadFragment;
import com.lenovo.gamecenter.platform.ui.fragment.BaseFragment;

class MyGamePagerAdapter extends FragmentPagerAdapter {
	final MyGameFragment activity;

	private final String[] titles;
	private String category;
	private BaseFragment rootFragment;

	public MyGamePagerAdapter(MyGameFragment activity, BaseFragment fragment, FragmentManager fm,
			String category, String[] titles) {
		super(fm);

		this.activity = activity;
		this.category = category;
		this.titles = titles;
		this.rootFragment = fragment;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Fragment getItem(int position) {
		// Any position other than 0 or 1 returns null.
		Fragment fragment = null;

		if (position == 0) {
			// The source, scroll listener and callback handler are set only when the fragment is
			// first created.
			if (activity.tabSwitchListener == null) {
				activity.tabSwitchListener = MyInstalledFragment.newInstance();
				activity.tabSwitchListener.setSource(this.category);
				activity.tabSwitchListener.setScrollListener(activity.scrollListener);
				activity.tabSwitchListener.setCallbackHandler(activity.messageHandler);
			}

			// The pending tab switch is consumed here: the flag is reset and the installed
			// fragment is told to force a refresh, so one request triggers one refresh.
			if (activity.pendingTabSwitch) {
				activity.pendingTabSwitch = false;
				activity.tabSwitchListener.setForceRefresh(true);
			}

			fragment = activity.tabSwitchListener;
		} else if (position == 1) {
			if (activity.downloadManager == null) {
				activity.downloadManager = DownloadFragment.newInstance();
				activity.downloadManager.setScrollListener(activity.scrollListener);
			}

			fragment = activity.downloadManager;
		}
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
