/*
 * Holds the name and icon views of one grid cell, which HomeIconAdapter.getView stores as that
 * cell's view tag.
 */
package com.lenovo.gamecenter.phone.home;

import android.widget.ImageView;
import android.widget.TextView;

class GameViewHolder {
	final HomeIconAdapter adapter;
	GameViewHolder(HomeIconAdapter htmlAppAdapter){
		this.adapter = htmlAppAdapter;
	}
	public ImageView icon;
	public TextView name;
	
}
