/*
 * Closes the category screen when back is pressed. If the screen was opened from a source
 * containing "Push", or equal to "Assistant" or "native-game-assistant", it also opens home tab 1
 * and passes that source on.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.view.View;

import com.lenovo.gamecenter.phone.utils.HomeLauncher;

class BackClickListener implements View.OnClickListener {

    final CategoryServerActivity activity;

    BackClickListener(CategoryServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null source takes the plain finish path.
        if (activity.viewSource != null && (activity.viewSource.contains("Push") ||
                                                    "Assistant".equals(activity.viewSource) ||
                                                    "native-game-assistant".equals(activity.viewSource))) {
            activity.finish();
            HomeLauncher.openHomeTab(activity, 1, activity.viewSource);
        } else
            activity.finish();
    }
}
