/*
 * Pull-to-refresh listener that reacts to a pull on the detail comment list by calling
 * loadCommentPage(false, false, true), without resetting any paging state first.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final GameDetailActivity activity;

    PullRefreshListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override // com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.loadCommentPage(false, false, true);
    }
}
