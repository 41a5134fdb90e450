/*
 * Holds view references for one list row, together with the HtmlAppAdapter passed to its
 * constructor; the fields start null until the row is built.
 */
package com.lenovo.gamecenter.phone.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class HomeViewHolder {
	final HtmlAppAdapter adapter;
	HomeViewHolder(HtmlAppAdapter htmlAppAdapter){
		this.adapter = htmlAppAdapter;
	}
	public View divider;
	public ImageView icon;
	public TextView nameText;
	public TextView descText;
	public TextView playCountText;
	public TextView bbsText;
	

}
