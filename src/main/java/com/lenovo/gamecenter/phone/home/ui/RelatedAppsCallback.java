/*
 * Stores the related-apps result on RelativeAppsActivity, clears its requesting flag and posts
 * android.R.raw.nodomain, which RelativeAppsHandler turns into showGames.
 */
package com.lenovo.gamecenter.phone.home.ui;

import com.lenovo.gamecenter.platform.parsejson.model.details.RelatedApps;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class RelatedAppsCallback extends IApiCallback.Stub{
    final RelativeAppsActivity activity;

    RelatedAppsCallback(RelativeAppsActivity activity) {
        this.activity = activity;
    }

    public void onFailure(Result result) {
        // On failure relatedApps keeps its previous value, so showGames redraws whatever was
        // loaded before.
        this.activity.uiHandler.sendEmptyMessage(android.R.raw.nodomain);
        this.activity.requesting = false;
    }

    public void onSuccess(Result result) {
        this.activity.relatedApps = ((RelatedApps) result.getSerializableResult());
        this.activity.requesting = false;
        this.activity.uiHandler.sendEmptyMessage(android.R.raw.nodomain);
    }
}
