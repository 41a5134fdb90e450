/*
 * Caches a grid cell's name, rank icon and rank text views; HotWordAdapter.getView stores it as
 * the cell's tag.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.widget.ImageView;
import android.widget.TextView;

class HotWordViewHolder {
	TextView nameText;
	ImageView rankIcon;
	TextView rankText;
	
	final HotWordFragment fragment;
	
	HotWordViewHolder(HotWordFragment _hotWordFragment){
		fragment = _hotWordFragment;
	}

}
