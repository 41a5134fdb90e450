/*
 * When the network check passes, sends Integer.MAX_VALUE, the reload code in
 * CategoryServerHandler. It then hides the empty view and shows loading. Without a network
 * connection the click does nothing.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.platform.utils.NetworkUtil;

class RefreshClickListener2 implements View.OnClickListener {

    final CategoryServerActivity activity;

    RefreshClickListener2(CategoryServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(activity.logTag, "mReFreshButton >> onClick.....");
        if (NetworkUtil.checkNetwork(activity)) {
            activity.handler.sendEmptyMessage(Integer.MAX_VALUE);
            activity.showEmptyView(false, true);
            activity.showLoading(true);
        }
    }
}
