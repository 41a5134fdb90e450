/*
 * Advances the intro pager to the next page on click; at position 2, the last page handled, it
 * ends the intro instead.
 */
package com.lenovo.game.phone.introduce;

import android.view.View;

class PageNextListener implements View.OnClickListener {
	final IntroPagerAdapter host;
	final int position;
	
	PageNextListener(IntroPagerAdapter host,	int position) {
		this.host = host;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (position != 2) {
			host.viewPager.setCurrentItem(position + 1);
		} else {
			host.activity.finishIntro();
		}
	}
}
