/*
 * Receives the result of a click report sent through the API service and only logs it: success as
 * a plain log line, failure with its message and error code.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.util.Log;

import com.lenovo.gamecenter.platform.parsejson.model.details.CommentResult;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class AddClickCallback extends IApiCallback.Stub {
    final HomeUndownloadFragment fragment;

    AddClickCallback(HomeUndownloadFragment fragment) {
        this.fragment = fragment;
    }

    public void onFailure(Result result) {
        // Failure results carry a CommentResult, whose message and errorCode go into the log.
        CommentResult commentResult = (CommentResult) result.getSerializableResult();
        Log.v("HomeUndownloadFragment", "AddClickApiCallback onFailure>>>" + commentResult.message + ">>" + commentResult.errorCode);
    }

    public void onSuccess(Result result) {
        Log.v("HomeUndownloadFragment", "AddClickApiCallback onSuccess");
    }
}
