package com.lenovo.gamecenter.platform.widgets;

/**
 * Adapter for ViewPager that supports icons in page indicator.
 */
public interface IconPagerAdapter {

	/**
	 * Drawable resource id shown by the page indicator for the page at index.
	 */
	int getIconResId(int index);

	int getCount();
}
