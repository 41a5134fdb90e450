package com.lenovo.gamecenter.phone.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the child views of one row so a recycled row can reuse them.
 */
class HomeViewHolder {
	final HtmlAppAdapter adapter;
	HomeViewHolder(HtmlAppAdapter htmlAppAdapter){
		this.adapter = htmlAppAdapter;
	}
	public View container;
	public ImageView icon;
	public TextView title;
	public TextView description;
	public TextView downloads;
	public TextView rating;
	

}
