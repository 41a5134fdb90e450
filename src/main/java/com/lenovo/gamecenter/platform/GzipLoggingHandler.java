/*
 * Forwards the reply of one asynchronous request to an IApiCallback and logs both outcomes under
 * the tag "Tag". When the current device config is "ph", deliverResult sends the text as parsed by
 * BaseUtils.parajsondata with code 96; otherwise it sends the GZip-compressed text. onFailure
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

class GzipLoggingHandler implements AsyncResponseHandler {
    GzipLoggingHandler(GCApiManager manager, IApiCallback callback)
    {
        this.manager = manager;
        this.callback = callback;
    }

    public void deliverResult(String s)
    {
        // The raw reply is logged before it is parsed or compressed, so the log shows the text as
        // received.
        Log.i("Tag", (new StringBuilder("result=")).append(s).toString());
		try {
			if (ConfigFactory.getConfig().getCurrentDev().equals("ph")) {
				callback.onSuccess(new Result(BaseUtils
						.parajsondata(manager.mcontext,
								96,
								s)));
			} else {
				try {
					// An IOException from compression stops delivery before onSuccess; the
					// exception is printed only.
					callback.onSuccess(new Result(GZipUtils.compress(s)));
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		} catch (RemoteException e) {
			// A RemoteException from the cross-process callback is printed only.
			e.printStackTrace();
		}
    }

    @Override
    public void onFailure(ResultError resultError)
    {
        // Failures are logged and passed on to callback.onFailure.
        Log.i("Tag", (new StringBuilder("resultError=")).append(resultError).toString());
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
