package com.lenovo.gamecenter.phone.detail.ui;

import java.util.ArrayList;

class RelatedAppsUpdater implements Runnable {
    final RelatedAppsCallback callback;
    final ArrayList apps;

    RelatedAppsUpdater(RelatedAppsCallback relatedAppsCallback, ArrayList listExt) {
        this.callback = relatedAppsCallback;
        this.apps = listExt;
    }

    @Override
    public void run() {
        this.callback.activity.bottomBar.setVisibility(0);
        if (this.apps.size() <= 1) {
            this.callback.activity.prevButton.setVisibility(4);
            this.callback.activity.nextButton.setVisibility(4);
        } else {
            this.callback.activity.prevButton.setVisibility(0);
            this.callback.activity.nextButton.setVisibility(0);
        }
        RelatedAppsPagerAdapter adp = new RelatedAppsPagerAdapter(this.callback.activity);
        adp.setGames(this.apps);
        this.callback.activity.viewPager.setAdapter(adp);
        this.callback.activity.viewPager.setCurrentItem(this.apps.size() * 10000);
    }
}
