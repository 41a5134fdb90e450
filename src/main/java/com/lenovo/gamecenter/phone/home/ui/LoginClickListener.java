/*
 * Opens the account page when the application reports a logged-in user. Otherwise it starts the
 * add-account flow through AppUtil, passing null for both extra arguments.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.view.View;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lsf.account.PsAuthenServiceL;

class LoginClickListener implements View.OnClickListener {

    final HomeActivity activity;

    LoginClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (GameWorld.getApplication().isLogined()) {
            PsAuthenServiceL.showAccountPage(activity.context, "appstore.example");
        } else {
            AppUtil.addAccount(activity, null, null);
        }
    }
}
