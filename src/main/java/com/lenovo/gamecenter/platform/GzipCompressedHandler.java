/*
 * Forwards the reply of one asynchronous request to an IApiCallback. When the current device
 * config is "ph", deliverResult sends the text as parsed by BaseUtils.parajsondata with code 92.
 * Otherwise it sends the GZip-compressed text. onFailure wraps the error in a Result and forwards
 * it.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.platform.utils.GZipUtils;

import java.io.IOException;

class GzipCompressedHandler implements AsyncResponseHandler {
    GzipCompressedHandler(GCApiManager manager, IApiCallback callback)
    {
        this.manager = manager;
        this.callback = callback;
    }

    public void deliverResult(String s)
    {
		try {
			if (ConfigFactory.getConfig().getCurrentDev().equals("ph")) {
				callback.onSuccess(new Result(BaseUtils.parajsondata(manager.mcontext,
						92, s)));
			} else {
				try {
					// The text is compressed before the callback is invoked; if compression throws
					// IOException, the exception is printed and onSuccess is not reached.
					callback.onSuccess(new Result(GZipUtils.compress(s)));
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		} catch (RemoteException e) {
			// A RemoteException from the callback is only printed.
			e.printStackTrace();
		}
    }

    @Override
    public void onFailure(ResultError resultError)
    {
		try {
			callback.onFailure(new Result(resultError));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
    }

    @Override
    public void onSuccess(Object obj)
    {
        // obj must be a String or null, or the cast throws ClassCastException.
        deliverResult((String)obj);
    }

    final GCApiManager manager;
    final IApiCallback callback;
}
