package com.lenovo.gamecenter.phone.home.ui;

import android.util.Log;

import com.lenovo.gamecenter.platform.parsejson.model.details.CommentResult;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class AddClickCallback extends IApiCallback.Stub {
    final HomeUndownloadFragment fragment;

    AddClickCallback(HomeUndownloadFragment paramHomeFragment) {
        this.fragment = paramHomeFragment;
    }

    /**
     * The failure payload is cast to CommentResult. A failed click report is only logged and never
     * retried.
     */
    public void onFailure(Result paramResult) {
        CommentResult localCommentResult = (CommentResult) paramResult.getSerializableResult();
        Log.v("HomeUndownloadFragment", "AddClickApiCallback onFailure>>>" + localCommentResult.message + ">>" + localCommentResult.errorCode);
    }

    public void onSuccess(Result paramResult) {
        Log.v("HomeUndownloadFragment", "AddClickApiCallback onSuccess");
    }
}
