/*
 * Forwards the reply of one asynchronous request to an IApiCallback, an AIDL interface whose calls
 * can throw RemoteException. onSuccess casts the reply to a String and hands it to deliverResult.
 * When the current device config is "ph", deliverResult sends the text as parsed by
 * BaseUtils.parajsondata with code 97; otherwise it sends the GZip-compressed text. onFailure
 * wraps the error in a Result and forwards it.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;
import android.util.Log;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.platform.utils.GZipUtils;

import java.io.IOException;

class AdvertImageHandler implements AsyncResponseHandler {
    AdvertImageHandler(GCApiManager manager, IApiCallback callback)
    {
        this.manager = manager;
        this.callback = callback;
    }

    public void deliverResult(String s)
    {
        // The raw reply is logged with a fixed prefix before any conversion.
        Log.i("advert", (new StringBuilder("result 2\u6B21=")).append(s).toString());
		try {
			if (ConfigFactory.getConfig().getCurrentDev().equals("ph")) {
				callback.onSuccess(new Result(BaseUtils.parajsondata(manager.mcontext,
						97, s)));
			} else {
				try {
					// Compression runs before the callback is invoked, so an IOException from it
					// means onSuccess is not reached.
					callback.onSuccess(new Result(GZipUtils.compress(s)));
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		} catch (RemoteException e) {
			// A RemoteException from either branch is only printed; the reply is not sent again.
			e.printStackTrace();
		}
    }

    @Override
    public void onFailure(ResultError resultError)
    {
        // The error is logged and passed on to callback.onFailure.
        Log.i("", (new StringBuilder("\u9996\u9875\u5E7F\u544A\u56FE\u7247\u6570\u636E\u52A0\u8F7D\u5931\u8D25-----")).append(resultError).toString());
        try {
            callback.onFailure(new Result(resultError));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object obj)
    {
        // obj must be a String or null; any other type throws ClassCastException here.
        deliverResult((String)obj);
    }

    final GCApiManager manager;
    final IApiCallback callback;
}
