package com.lenovo.gamecenter.platform;

import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;

/**
 * Hands the server's answer to the callback as it came.
 */
class RecByAppResultHandler extends PassThroughResultHandler {
    RecByAppResultHandler(GCApiManager m, IApiCallback callback) {
        super(m, callback);
    }
}
