package com.lenovo.gamecenter.phone.push;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Row views of the push GameListAdapter, kept as the row view's tag.
 */
final class ViewHolder {
	ImageView icon;
	TextView nameText;
	Button actionButton;
	ProgressBar progressBar;
	TextView descText;
	TextView shortDescText;
	TextView rankText;
	TextView tagText1;
	TextView tagText2;
	TextView tagText3;
	View container;
	RatingBar ratingBar;
	TextView progressText;
	TextView sizeText;
	LinearLayout layout;
}
