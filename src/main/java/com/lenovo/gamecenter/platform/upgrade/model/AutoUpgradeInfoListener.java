/*
 * Adapts the upgrade-info callback to an AutoModel: when a DialogInfo arrives, it launches the
 * upgrade activity through that model, using the Context stored at construction.
 */
package com.lenovo.gamecenter.platform.upgrade.model;

import android.content.Context;

final class AutoUpgradeInfoListener implements UpgradeModel.UpgradeInfoListener {
    final AutoModel autoModel;
    final Context context;

    AutoUpgradeInfoListener(AutoModel autoModel, Context context) {
        this.autoModel = autoModel;
        this.context = context;
    }

    @Override
    public void handler(UpgradeModel.DialogInfo info) {
        this.autoModel.startUpgradeActivity(this.context, info);
    }
}
