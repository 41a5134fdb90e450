/*
 * Fragment pager adapter that sizes and labels its pages from the name array it is given. It
 * builds each page from HomeFirstFragment's static titles list at the same index, so the array and
 * the list must stay in the same order and length. getItem picks the page fragment by the title's
 * type: the list type gives HomeListFragment, the undownload type gives HomeUndownloadFragment,
 * and any other type gives HomeCommonFragment. Each fragment is then handed that Title.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.lenovo.gamecenter.platform.parsejson.model.home.Title;
import com.lenovo.gamecenter.platform.ui.fragment.BaseFragment;

class TitlePagerAdapter extends FragmentPagerAdapter {
	final HomeFirstFragment homeFragment;

	private final String[] CONTENT;
	private String tag;
	private BaseFragment parentFragment;

	public TitlePagerAdapter(HomeFirstFragment homeFragment, BaseFragment fragment, FragmentManager fm,
			String tag, String[] conttent) {
		super(fm);
		this.homeFragment = homeFragment;
		this.tag = tag;
		this.CONTENT = conttent;
		this.parentFragment = fragment;
	}

	@Override
	public Fragment getItem(int position) {
		BaseFragment df;
		// Reads the title from the static list rather than the names array, so the index must be
		// valid in both.
		Title title = HomeFirstFragment.titles.get(position);
		Log.i("HomeFirstFragment", "item type=" + title.getType() + "==id=="+title.getId());
		// use 'type' to determine the data source
		if (title.getType() == Title.TITLE_TYPE_LIST) {
			df = new HomeListFragment();
			((HomeListFragment) df).setCurrentTab(title);
		} else if (title.getType() == Title.TITLE_TYPE_UNDOWNLOAD) {
			df = new HomeUndownloadFragment();
			((HomeUndownloadFragment) df).setCategory(title);
		} else {
			df = new HomeCommonFragment();
			((HomeCommonFragment) df).setTitle(title);
		}
		return df;
	}

	@Override
	public int getCount() {
		// The page count comes from the names array, not from the titles list.
		return CONTENT.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return CONTENT[position];
	}
}
