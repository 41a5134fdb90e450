package com.lenovo.gamecenter.phone.home.ui;

import android.util.Log;

import com.lenovo.gamecenter.platform.parsejson.model.home.HtmlAppsData;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class HtmlAppsCallback extends IApiCallback.Stub {
    final HomeUndownloadFragment fragment;

    HtmlAppsCallback(HomeUndownloadFragment paramHomeFragment) {
        this.fragment = paramHomeFragment;
    }

    /**
     * Message 105 makes UiHandler call onLoadFinished. That hides the loading view and shows the
     * empty view if the list is empty.
     */
    public void onFailure(Result paramResult) {
        fragment.handler.sendEmptyMessage(105);
    }

    /**
     * Hands the page to onDataLoaded, which posts the UI update instead of changing views here.
     */
    public void onSuccess(Result paramResult) {
        Log.v("HomeUndownloadFragment", "onSuccess");
        HtmlAppsData localGameSearchResult = (HtmlAppsData) paramResult.getSerializableResult();
        fragment.onDataLoaded(localGameSearchResult);
    }
}
