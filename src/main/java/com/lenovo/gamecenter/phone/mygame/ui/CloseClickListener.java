/*
 * Finishes MyGuessActivity when the attached view is clicked, which closes that screen.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final MyGuessActivity activity;

    CloseClickListener(MyGuessActivity myGuessActivity) {
        this.activity = myGuessActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
