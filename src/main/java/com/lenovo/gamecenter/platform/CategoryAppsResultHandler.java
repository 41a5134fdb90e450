/*
 * Forwards a category-apps response unchanged to a remote IApiCallback. onSuccess casts the
 * payload to a String and notifySuccess wraps it in a Result, while onFailure wraps the
 * ResultError.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;
import android.util.Log;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class CategoryAppsResultHandler implements AsyncResponseHandler {
	 final IApiCallback	 callback;
	 final GCApiManager manager;

	CategoryAppsResultHandler(GCApiManager m, IApiCallback callback) {
		super();
		this.manager = m;
		this.callback = callback;
	}

    public void notifySuccess(String resultJson) {
        try {
            callback.onSuccess(new Result(resultJson));
        } catch (RemoteException e) {
            // A RemoteException, such as from a dead client process, is logged under the "gw" tag
            // and swallowed, so the caller never learns that delivery failed.
            Log.w("gw", "getCategoryApps", e);
        }
    }

    @Override
    public void onFailure(ResultError error) {
        try {
            callback.onFailure(new Result(error));
        } catch (RemoteException e) {
            Log.w("gw", "getCategoryApps", e);
        }
    }

    @Override
    public void onSuccess(Object content) {
        notifySuccess((String) content);
    }
}
