/*
 * Load-more listener that, when the list reaches its trigger position, puts the refresh list into
 * its refreshing state unless the activity's limitToastShown flag is already set; the reached
 * position is ignored.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.util.Log;

import com.lenovo.gamecenter.phone.detail.OnLoadMoreListener;

class LoadStateListener implements OnLoadMoreListener {
    final GameDetailActivity activity;

    LoadStateListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override // com.lenovo.gamecenter.phone.detail.OnLoadMoreListener
    public void onPositionReached(Integer pos) {
        Log.i("GameDetailActivity", " get last mLoadFinished=" + this.activity.limitToastShown);
        if (!this.activity.limitToastShown) {
            this.activity.mRefreshList.setRefreshing();
        }
    }
}
