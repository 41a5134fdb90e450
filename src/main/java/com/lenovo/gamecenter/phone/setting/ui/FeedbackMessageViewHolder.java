/*
 * Holds the content, time and title text views of one feedback message entry, along with the
 * activity that created it.
 */
package com.lenovo.gamecenter.phone.setting.ui;

import android.widget.TextView;

class FeedbackMessageViewHolder {
    final FeedbackMessageListActivity activity;
    TextView contentView;
    TextView timeView;
    TextView titleView;

    FeedbackMessageViewHolder(FeedbackMessageListActivity activity) {
        this.activity = activity;
    }
}
