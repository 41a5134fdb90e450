/*
 * Defers a getGameAssistantInfo call until the ServiceManager reports that its service is ready.
 * The constructor captures all of the arguments. onServiceReady then fetches the IApiService and
 * forwards those arguments unchanged, together with the caller's callback.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;

final class GameAssistantInfoRequest implements ServiceManager.Callback {
	final String visitorId;
	final String sessionId;
	final String key;
	final long flag;
	final String version;
	final IApiCallback callback;

	GameAssistantInfoRequest(String visitorId, String sessionId, String key, long flag, String version,
                             IApiCallback callback) {
		this.visitorId = visitorId;
		this.sessionId = sessionId;
		this.key = key;
		this.flag = flag;
		this.version = version;
		this.callback = callback;
	}

	@Override
	public void onServiceReady(ServiceManager serviceManager) {
		IApiService service = serviceManager.getService(IApiService.class);
		// If no IApiService is available, the request is silently dropped and the callback is
		// never invoked.
		if (service != null) {
			try {
                service.getGameAssistantInfo(visitorId, sessionId, key,
                        flag, version, callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
		}

	}

}
