/*
 * Serves a fixed list of prebuilt page views to a ViewPager. It adds a page's view when the page
 * is created and removes it when destroyed, and uses each view itself as the page's key object.
 */
package com.lenovo.gamecenter.phone.custom;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	/** Pages in ViewPager */
	private final List<View> pageViews;

	/** Page titles */
	private final String[] pageTitles;

	public ViewPagerAdapter(List<View> pageViews, String[] pageTitles) {
		this.pageViews = pageViews;

		this.pageTitles = pageTitles;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	/**
	 * 返回POSITION_NONE，使notifyDataSetChanged后所有页面都被重新创建。
	 */
	@Override
	public int getItemPosition(Object object) {
		return PagerAdapter.POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int position) {

		// With null titles every page gets a null title; otherwise the array needs an entry for
		// each position.
		return (pageTitles == null) ? null : pageTitles[position];
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pageViews.get(position), 0);

		return pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		// An identity check is enough because instantiateItem returns the page view itself as the
		// key.
		return (view == (View) object);
	}
}
