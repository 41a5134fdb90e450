/*
 * Caches a guide row's icon, title and subtitle views, so GuideListAdapter can rebind recycled
 * rows without repeated lookups.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class GuideViewHolder {

    ImageView icon;
    TextView subtitleView;
    TextView titleView;

    final GuideListAdapter owner;

    GuideViewHolder(GuideListAdapter guideListAdapter) {
        this.owner = guideListAdapter;
    }

}
