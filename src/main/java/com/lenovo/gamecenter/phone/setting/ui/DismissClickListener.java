/*
 * Click handler that dismisses the FeedbackDetailDialog it was built with, whatever view was
 * clicked.
 */
package com.lenovo.gamecenter.phone.setting.ui;

import android.view.View;

/**
 * 点击Dialog消失<br>
 */
class DismissClickListener implements View.OnClickListener {
    final FeedbackDetailDialog dialog;
    final FeedbackMessageListActivity activity;

    DismissClickListener(final FeedbackDetailDialog dialog, final FeedbackMessageListActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // dialog.dialog is the field FeedbackDetailDialog sets to itself, so this dismisses that
        // same dialog.
        dialog.dialog.dismiss();
    }
}
