package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

/**
 * Under the "ph" config the answer reaches the callback parsed by parajsondata with code 2;
 * otherwise as it came.
 */
class CommonCategoryResultHandler extends PassThroughResultHandler {
    CommonCategoryResultHandler(GCApiManager m, IApiCallback callback) {
        super(m, callback);
    }

    @Override
    public void notifySuccess(String resultJson) {
        if (!ConfigFactory.getConfig().getCurrentDev().equals("ph")) {
            super.notifySuccess(resultJson);
            return;
        }
        try {
            callback.onSuccess(new Result(BaseUtils.parajsondata(manager.mcontext, 2, resultJson)));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
