/*
 * Holds a list row's title and icon views together with the SearchResultFragment that created it.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {

	final SearchResultFragment owner;

	public TextView title;

	public ImageView icon;

	ItemViewHolder (SearchResultFragment owner) {
		this.owner = owner;
	}

}
