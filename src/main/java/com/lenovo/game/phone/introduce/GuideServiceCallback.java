/*
 * Runs a deferred request once the service manager is ready, chosen by the action code given at
 * construction. Code 1 fetches home data for the key in args[0] into a HomeDataCallback. Code 97
 * fetches the home-page advert into an AdvertCallback. Other codes do nothing.
 */
package com.lenovo.game.phone.introduce;

import android.os.RemoteException;
import android.util.Log;

import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;

class GuideServiceCallback implements ServiceManager.Callback {

	final GuideActivity activity;
	final int actionCode;
	final Object[] args;

	GuideServiceCallback(GuideActivity a, int actionCode, Object[] args) {
		this.activity = a;
		this.actionCode = actionCode;
		this.args = args;
	}

	@Override
	public void onServiceReady(ServiceManager serv) {

		switch (actionCode) {
		case 1:
			IApiService service1 = serv.getService(IApiService.class);
			try {
				service1.getHomeDataNew((String) args[0], new HomeDataCallback(
						activity));
			} catch (RemoteException e) {
				// A remote failure is only printed, and no result callback follows.
				e.printStackTrace();
			}
			break;
		case 97:
			IApiService serv1 = serv.getService(IApiService.class);
			try {
				Log.i("advert", "afterServiceReady+++++++serv=" + serv1);
				serv1.getHomePageAdvert(new AdvertCallback(activity));
			} catch (RemoteException e) {
				e.printStackTrace();
			}

			break;

		default:
			break;
		}
	}

}
