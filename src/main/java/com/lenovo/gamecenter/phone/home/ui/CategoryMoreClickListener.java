/*
 * Click handler for the back control of CategoryMoreActivity: it always finishes the activity, and
 * for some launch sources it also reopens the home screen.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.view.View;

import com.lenovo.gamecenter.phone.utils.HomeLauncher;

class CategoryMoreClickListener implements View.OnClickListener {


    final CategoryMoreActivity activity;

    CategoryMoreClickListener(CategoryMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Home tab 1 is opened, with the source passed on, when viewSource contains "Push", equals
        // "Assistant" or equals "native-game-assistant". A null source only finishes the activity.
        if (activity.viewSource!=null
                &&(activity.viewSource.contains("Push") || "Assistant".equals(activity.viewSource))|| "native-game-assistant".equals(activity.viewSource)) {
            activity.finish();
            HomeLauncher.openHomeTab(activity, 1,activity.viewSource);
        } else {
            activity.finish();
        }
    }
}
