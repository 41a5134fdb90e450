/*
 * Binding callbacks for a ServiceManager in a client process, which update its fields under the
 * manager's lock. On connect it either rebinds because the binder is already dead, or installs the
 * proxy and runs the waiting callbacks. On disconnect it clears the proxy and the cache, so the
 * next callAfterReady binds again.
 */
package com.lenovo.gamecenter.platform.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

class ManagerServiceConnection implements ServiceConnection {

	final ServiceManager manager;

	ManagerServiceConnection(ServiceManager manager) {
		this.manager = manager;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {

		Log.d("SM", "ServiceManager connected  >> service : " + service);

		// Holding the manager lock means callAfterReady either sees the installed proxy or has
		// already queued its callback for the drain below.
		synchronized (manager) {
			manager.connectedBinder = service;
			Log.d("ServiceManager",
					"ServiceManager connected >> service.isBinderAlive() : "
							+ service.isBinderAlive() + " ; bindNum : "
							+ manager.bindNum);
			/* bindService(service)后，service有可能被杀 */
			if (!service.isBinderAlive() && manager.bindNum <= 3) {
				// Rebinds are tried while bindNum is 0 to 3, so there are at most four; after that
				// a dead binder is accepted as connected.
				manager.bindNum++;
				manager.release();

				Intent intent = new Intent(manager.mContext, GCService.class)
						.setAction(ServiceManager.ACTION_BIND_SERVICE);

				manager.mContext.bindService(intent,
						manager.mServiceConnection, Context.BIND_AUTO_CREATE);

			} else {
				// Binders cached from an earlier connection are dropped before the new registry is
				// used.
				manager.mCache.clear();

				manager.mIServiceManager = IServiceManager.Stub
						.asInterface(service);

				if (manager.mCallback != null) {
					manager.mCallback.onServiceConnected();
				}

				// Queued callbacks run in the order they were added, on this callback's thread,
				// while the lock is still held.
				while (!manager.mFunCallbacks.isEmpty()) {
					ServiceManager.Callback callback = manager.mFunCallbacks.removeFirst();
					callback.onServiceReady(manager);
				}
			}
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {

		Log.d("ServiceManager", "ServiceManager disconnected");

		synchronized (manager) {
			manager.mDisconnected = true;
			manager.mIServiceManager = null;
			manager.mCache.clear();
		}
		// The disconnect callback runs outside the lock.
		if (manager.mCallback != null) {
			manager.mCallback.onServiceDisconnected();
		}
	}
}
