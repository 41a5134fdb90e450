/*
 * Plain field holder for one game group row. GiftExpandableAdapter.getGroupView fills it from the
 * all_down layout, and the worker runnables later update categorySizeView and downloadCountView
 * through it.
 */
package com.lenovo.gamecenter.phone.mygame;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

final class GroupViewHolder {
    TextView updateTimeView;
    TextView versionView;
    TextView ratingTextView;
    TextView statusView;
    TextView downloadCountView;
    ImageView iconView;
    TextView nameView;
    Button actionButton;
    ProgressBar progressBar;
    TextView categorySizeView;
    RatingBar ratingBar;
    View contentView;
}
