/*
 * Retries the home data request when a network is available by hiding the empty view, showing
 * loading and calling requestHomeData. Without a network connection the click is ignored and the
 * empty view stays visible.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.view.View;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;

class ReloadClickListener implements View.OnClickListener {

    final HomeActivity activity;

    ReloadClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtil.checkNetwork(GameWorld.getApplication().getApplicationContext())) {
            activity.setEmptyViewVisible(false);
            activity.setLoadingVisible(true);
            activity.requestHomeData();
        }
    }
}
