/*
 * Opens the detail screen for the game shown on the pager's current page when that page is
 * clicked.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.util.Log;
import android.view.View;

class RelatedAppsPageClickListener implements View.OnClickListener {
    final RelatedAppsPagerAdapter adapter;

    RelatedAppsPageClickListener(RelatedAppsPagerAdapter relatedAppsPagerAdapter) {
        this.adapter = relatedAppsPagerAdapter;
    }

    public void onClick(View v) {
        int mGameIndex = this.adapter.activity.viewPager.getCurrentItem();
        Log.d(this.adapter.activity.logTag, "currentIndex : " + mGameIndex);
        RelatedAppsPagerAdapter adapter2 = (RelatedAppsPagerAdapter) this.adapter.activity.viewPager.getAdapter();
        // The pager position is virtual, so it is reduced modulo the game count: with 3 games,
        // item 30002 maps to index 2.
        adapter2.startDetailActivity(mGameIndex % adapter2.getGameCount());
    }
}
