/*
 * Callbacks for a pager's scroll progress, page selection and scroll state changes.
 */
package com.lenovo.game.phone.introduce;

public interface PageChangeListener {

	void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

	void onPageSelected(int position);

	void onPageScrollStateChanged(int state);
}
