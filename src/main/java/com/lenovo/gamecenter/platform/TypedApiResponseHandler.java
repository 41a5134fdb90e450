/*
 * Adapts an asynchronous API result to an IApiCallback like the numbered handlers, except that the
 * parse type is derived from the request type given at construction. On "ph" devices the response
 * is parsed, otherwise it is forwarded raw. Failures are wrapped in a Result and sent to
 * onFailure.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class TypedApiResponseHandler implements AsyncResponseHandler {
	final GCApiManager manager;
	final int type;
	final IApiCallback callback;

	TypedApiResponseHandler(GCApiManager mng, int type, IApiCallback callback) {
		this.manager = mng;
		this.type = type;
		this.callback = callback;
	}

	public void handleResponse(String response) {
		try {
			// Request types 0 to 5 map to parse types 11, 14, 40, 15, 17 and 45. For example, type
			// 3 parses as 15, while any other type leaves -1, which is still passed to
			// parajsondata on "ph" devices.
			int parsetype = -1;

			// 请求类型映射为解析类型
			switch (type) {
			case 0: {
				parsetype = 11;
				break;
			}
			case 1: {
				parsetype = 14;
				break;
			}
			case 2: {
				parsetype = 40;
				break;
			}
			case 3: {
				parsetype = 15;
				break;
			}
			case 4: {
				parsetype = 17;
				break;
			}
			case 5: {
				parsetype = 45;
				break;
			}
			}
			if (ConfigFactory.getConfig().getCurrentDev().equals("ph")) {
				callback.onSuccess(new Result(BaseUtils.parajsondata(
						manager.mcontext, parsetype, response)));
			} else {
				callback.onSuccess(new Result(response));
			}

		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(ResultError reason) {
		try {
			callback.onFailure(new Result(reason));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccess(Object reponse) {
		// The response must be a String, otherwise this cast throws ClassCastException.
		String r = (String) reponse;
		handleResponse(r);
	}
}
