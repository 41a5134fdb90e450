package com.lenovo.gamecenter.phone.custom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Row views of GameListAdapter2, kept as the row view's tag.
 */
final class ItemViewHolder {
	TextView firstTag;
	TextView secondTag;
	TextView thirdTag;
	View bottomDivider;
	RatingBar ratingBar;
	TextView gameDesc;
	ImageView gameIcon;
	TextView gameName;
	Button rankIcon;
	TextView rankText;
	MyProgressBar progressButton;
}
