package com.lenovo.gamecenter.platform;

import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;

/**
 * Hands the server's answer to the callback as it came.
 */
class PushPtResultHandler extends PassThroughResultHandler {
    PushPtResultHandler(GCApiManager m, IApiCallback callback) {
        super(m, callback);
    }
}
