/*
 * Runs on the UI thread to show the related-games bar. It shows or hides the arrows, installs a
 * fresh adapter with the new list and jumps into the middle of the virtual range.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import java.util.ArrayList;
import android.view.View;

class RelatedAppsUpdater implements Runnable {
    final RelatedAppsCallback callback;
    final ArrayList apps;

    RelatedAppsUpdater(RelatedAppsCallback relatedAppsCallback, ArrayList listExt) {
        this.callback = relatedAppsCallback;
        this.apps = listExt;
    }

    @Override
    public void run() {
        this.callback.activity.bottomBar.setVisibility(View.VISIBLE);
        // With at most one game the arrows are made invisible but still take their space.
        if (this.apps.size() <= 1) {
            this.callback.activity.prevButton.setVisibility(View.INVISIBLE);
            this.callback.activity.nextButton.setVisibility(View.INVISIBLE);
        } else {
            this.callback.activity.prevButton.setVisibility(View.VISIBLE);
            this.callback.activity.nextButton.setVisibility(View.VISIBLE);
        }
        RelatedAppsPagerAdapter adp = new RelatedAppsPagerAdapter(this.callback.activity);
        adp.setGames(this.apps);
        this.callback.activity.viewPager.setAdapter(adp);
        // size × 10000 lets the user swipe both ways, and being a multiple of size it lands on the
        // first game: 3 games give item 30000, index 0.
        this.callback.activity.viewPager.setCurrentItem(this.apps.size() * 10000);
    }
}
