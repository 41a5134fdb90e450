/*
 * Caches the child views of one news row, so getView doesn't look them up again when the row is
 * reused.
 */
package com.lenovo.gamecenter.phone.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class NewsViewHolder {
	public ImageView icon;
	public TextView date;
	public TextView title;
	public TextView description;
	public View divider;


	NewsViewHolder(NewsAdapter adapter) {
		this.owner = adapter;
	}

	final NewsAdapter owner;



}
