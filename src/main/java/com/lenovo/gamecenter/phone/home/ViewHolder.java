/*
 * Caches one game_list_item row's child views, kept as the row's tag. CategoryListAdapter and its
 * listeners use it to update a row without calling findViewById again. The same holder serves
 * different games as the row is recycled.
 */
package com.lenovo.gamecenter.phone.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

final class ViewHolder {
    TextView categoryText;
    ImageView icon;
    TextView nameText;
    // Button is also a TextView
    Button downloadButton;
    ProgressBar progressBar;
    TextView descText;
    TextView tagText0;
    TextView tagText1;
    TextView tagText2;
    TextView rankText;
    View divider;
    RatingBar ratingBar;
    TextView sizeText;
    TextView spanDescText;
    LinearLayout snapshotLayout;
    LinearLayout innerLayout;
    TextView aladdinDescText;
}
