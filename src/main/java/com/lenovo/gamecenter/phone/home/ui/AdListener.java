/*
 * Reports each ad SDK callback as a tracker event in the "LpAd" category, using one action name
 * per callback. Each event passes the current time from AppUtil, cast to int, as its value.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.util.Log;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.lps.reaper.sdk.params.EventParams;
import com.lestore.lpsdk.LpsdkListener;

class AdListener implements LpsdkListener {
    final HomeActivity activity;

    AdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickedAd() {
        ReaperTracker.getInstance().trackEvent("LpAd", "clickAd", null, (int) AppUtil.getCurrentMills());
    }

    @Override
    public void onFailedAd() {
        ReaperTracker.getInstance().trackEvent("LpAd", "FailedAd", null, (int) AppUtil.getCurrentMills());
    }

    @Override
    public void onRequestAd() {
        Log.i("TestLog", " Listener RequsetAd");
        ReaperTracker.getInstance().trackEvent("LpAd", "requestAd", null, (int) AppUtil.getCurrentMills());
    }

    @Override
    public void onServiceFailed() {
        // Registration results are recorded as registerFailed here and registerOk below, so these
        // action names differ from the callback names.
        ReaperTracker.getInstance().trackEvent("LpAd", "registerFailed", null, (int) AppUtil.getCurrentMills());
    }

    @Override
    public void onServiceSuccess() {
        ReaperTracker.getInstance().trackEvent("LpAd", "registerOk", null, (int) AppUtil.getCurrentMills());
    }

    @Override
    public void onShowAd(String packageName) {
        EventParams businessId = new EventParams();
        // A null package name still records showAd, but with empty params instead of a packageName
        // entry at index 1.
        if (packageName != null) {
            businessId.put(1, "packageName", packageName);
        }
        ReaperTracker.getInstance().trackEvent("LpAd", "showAd", null, (int) AppUtil.getCurrentMills(), businessId);
    }
}
