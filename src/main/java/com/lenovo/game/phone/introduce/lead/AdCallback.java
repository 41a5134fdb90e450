/*
 * Receives the outcome of an ad request: a wrapped result, or an error code and message.
 */
package com.lenovo.game.phone.introduce.lead;

import com.lenovo.gamecenter.platform.service.aidl.Result;

/**
 * 广告请求的Callback
 */
public interface AdCallback {
    public void onFailure(int error, String message);

    public void onSuccess(Result result);
}
