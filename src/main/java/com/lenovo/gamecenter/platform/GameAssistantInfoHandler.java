/*
 * Handles the game-assistant-info response. notifySuccess first hands the JSON and infoKey to
 * ApiResultUtils.parseGameAssistantInfo, then forwards the same raw JSON to the callback if one
 * was supplied. onFailure forwards errors the same way.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.platform.utils.ApiResultUtils;

class GameAssistantInfoHandler implements AsyncResponseHandler {
	 final IApiCallback	callback;
	 final String infoKey;
	 final GCApiManager manager;

	GameAssistantInfoHandler(GCApiManager m, String infoKey, IApiCallback callback) {
		this.manager = m;
		this.infoKey = infoKey;
		this.callback = callback;
	}

    public void notifySuccess(String resultJson) {
        try {
            // Parsing runs before the callback and regardless of it, so a null callback still gets
            // the result processed locally.
            ApiResultUtils.getInstance(manager.mcontext).parseGameAssistantInfo(resultJson, infoKey);

            // A null callback is accepted, and both the success path and the failure path check
            // for it before calling.
            if (callback != null) {
                callback.onSuccess(new Result(resultJson));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ResultError error) {
        try {
            if (callback != null) {
                callback.onFailure(new Result(error));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object content) {
        notifySuccess((String) content);
    }
}
