/*
 * Scroll listener for the game detail list that tells the sliding panel whether the list sits at
 * its top. It does this only while the pager shows page index 1 and both pager and panel exist,
 * and it logs every scroll event.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.util.Log;
import android.widget.AbsListView;

class DetailScrollListener implements AbsListView.OnScrollListener {
    final GameDetailActivity activity;

    DetailScrollListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.activity.mPager != null && this.activity.mPager.getCurrentItem() == 1 && this.activity.slidingPanel != null) {
            // Top means the first visible position is 0; for example, firstVisibleItem 3 gives
            // setListAtTop(false).
            if (firstVisibleItem == 0) {
                this.activity.slidingPanel.setListAtTop(true);
            } else {
                this.activity.slidingPanel.setListAtTop(false);
            }
        }
        Log.d("GameDetailActivity", "onScroll >> firstVisibleItem : " + firstVisibleItem + " ; visibleItemCount : " + visibleItemCount + " ; totalItemCount : " + totalItemCount);
    }

    /**
     * Scroll state changes need no action here; only positions matter.
     */
    @Override // android.widget.AbsListView.OnScrollListener
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
