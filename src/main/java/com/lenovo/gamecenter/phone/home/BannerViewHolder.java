/*
 * Holds a banner cell's ImageView and is stored as that view's tag for reuse.
 */
package com.lenovo.gamecenter.phone.home;

import android.widget.ImageView;

class BannerViewHolder {

	BannerViewHolder(BannerAdapter adapter) {
		this.owner = adapter;
	}

	ImageView imageView;
	final BannerAdapter owner;

}
