/*
 * Performs a deferred service call for the intro activity once the service manager is ready.
 * Action 1 marks the first launch through the schedule service when that service is available.
 * Action 2 fetches home data for the key in args[0] into an IntroHomeDataCallback. Other codes are
 * ignored.
 */
package com.lenovo.game.phone.introduce;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.service.aidl.ISchedualService;

class IntroServiceCallback implements ServiceManager.Callback {

	final IntroduceActivtiy activity;
	final int actionCode;
	final Object[] args;

	IntroServiceCallback(IntroduceActivtiy a, int actionCode, Object[] args) {
		this.activity = a;
		this.actionCode = actionCode;
		this.args = args;
	}

	@Override
	public void onServiceReady(ServiceManager serv) {

		switch (actionCode) {
		case 1:
			ISchedualService s = serv
					.getService(ISchedualService.class);
			if (s != null)
				try {
					// A remote failure of the first-launch call is silently dropped.
					s.initFirstLaunch();
				} catch (RemoteException e) {
				}
			break;
			
		case 2:
			IApiService service1 = serv.getService(IApiService.class);
			try {
				service1.getHomeDataNew((String) args[0], new IntroHomeDataCallback(
						activity));
			} catch (RemoteException e) {
				// A failed home-data request is only printed, and no callback runs.
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}

}
