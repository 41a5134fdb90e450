/*
 * Sends each DialogInfo back to the same ManualModel's startUpgradeActivity, using the Context
 * captured when UpgradeModeFactory created this listener.
 */
package com.lenovo.gamecenter.platform.upgrade.model;

import android.content.Context;

final class ManualUpgradeInfoListener implements UpgradeModel.UpgradeInfoListener {
    final ManualModel manualModel;
    final Context context;

    ManualUpgradeInfoListener(ManualModel manualModel, Context context) {
        this.manualModel = manualModel;
        this.context = context;
    }

    @Override
    public void handler(UpgradeModel.DialogInfo info) {
        this.manualModel.startUpgradeActivity(this.context, info);
    }
}
