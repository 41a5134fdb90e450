/*
 * Bridges the app-list request back to HomeUndownloadFragment: failure posts message 105, which
 * ends the load through onLoadFinished, and success passes the parsed data to onDataLoaded.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.util.Log;

import com.lenovo.gamecenter.platform.parsejson.model.home.HtmlAppsData;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class HtmlAppsCallback extends IApiCallback.Stub {
    final HomeUndownloadFragment fragment;

    HtmlAppsCallback(HomeUndownloadFragment fragment) {
        this.fragment = fragment;
    }

    public void onFailure(Result result) {
        fragment.handler.sendEmptyMessage(105);
    }

    public void onSuccess(Result result) {
        Log.v("HomeUndownloadFragment", "onSuccess");
        // onDataLoaded appends or replaces apps and then posts the view refresh itself.
        HtmlAppsData data = (HtmlAppsData) result.getSerializableResult();
        fragment.onDataLoaded(data);
    }
}
