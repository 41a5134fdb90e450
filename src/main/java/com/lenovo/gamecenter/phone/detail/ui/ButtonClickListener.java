/*
 * Click handler that asks the game detail activity to show the soft keyboard for its
 * mReplyContentET field, ignoring which view was clicked.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
    final GameDetailActivity activity;

    ButtonClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.showKeyboard(this.activity.mReplyContentET);
    }
}
