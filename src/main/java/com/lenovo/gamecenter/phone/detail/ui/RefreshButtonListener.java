/*
 * Click handler for the detail page's refresh button. When the network check passes, it cancels
 * any running comment task, resets paging to the first page and reloads comments from scratch.
 * Without a network nothing happens.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.platform.utils.NetworkUtil;

import java.util.ArrayList;

class RefreshButtonListener implements View.OnClickListener {
    final GameDetailActivity activity;

    RefreshButtonListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Log.d("GameDetailActivity", "mReFreshButton >> onClick.....");
        if (NetworkUtil.checkNetwork(this.activity)) {
            if (this.activity.commentTask != null) {
                // cancel(true) may interrupt a load still in progress before the state it reads is
                // reset below.
                this.activity.commentTask.cancel(true);
            }
            // Offsets go to 0, the page number to 1 and the list is replaced by an empty one, so
            // the reload starts as a first page and does not append to old results.
            this.activity.isFirstPage = true;
            this.activity.scrollToTop = false;
            this.activity.commentOffset = 0;
            this.activity.childOffset = 0;
            this.activity.pageNumber = 1;
            this.activity.limitToastShown = false;
            this.activity.commentList = new ArrayList<>();
            this.activity.loadCommentPage(true, false, false);
        }
    }
}
