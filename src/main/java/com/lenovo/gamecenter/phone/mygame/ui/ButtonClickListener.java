/*
 * Opens search in MyGuessActivity each time the view this listener is attached to is clicked.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {

    final MyGuessActivity activity;

    ButtonClickListener(MyGuessActivity myGuessActivity) {
        this.activity = myGuessActivity;
    }

    @Override
    public void onClick(View view) {
        activity.openSearch();
    }

}
