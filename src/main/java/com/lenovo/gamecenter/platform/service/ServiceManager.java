/*
 * Client entry point for a registry of named binders, used to look up sub-service interfaces by
 * class. In the service process, or when localOnly is set, it holds an in-process
 * ServiceManagerNative. Elsewhere it binds GCService, and ManagerServiceConnection later installs
 * a proxy. Callers can wait for that connection through callAfterReady; direct lookups throw
 * IllegalStateException until it exists. Looked-up binders are cached per class name and fetched
 * again once their process has died.
 */
package com.lenovo.gamecenter.platform.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.utils.JavaCalls;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ServiceManager {

	public final static String ACTION_BIND_SERVICE = "bindServiceManager";
	private final static String LOG_TAG = "ServiceManager";

	final Context mContext;
	final ServiceConnection mServiceConnection = new ManagerServiceConnection(
			this);
	/**
	 * Maps class names to binders and may hold null entries; it is cleared when a connection is
	 * installed and on disconnect.
	 */
	final HashMap<String, IBinder> mCache = new HashMap<String, IBinder>();

	/**
	 * Callbacks waiting for a connection; ManagerServiceConnection drains them first in, first
	 * out.
	 */
	final LinkedList<ServiceManager.Callback> mFunCallbacks = new LinkedList<ServiceManager.Callback>();

	/**
	 * Set on disconnect so that the next callAfterReady binds again.
	 */
	boolean mDisconnected;

	volatile IServiceManager mIServiceManager;

	ServiceManager.ServiceCallback mCallback;

	IBinder connectedBinder;

	/**
	 * Counts the rebinds tried because the connected binder was already dead.
	 */
	int bindNum = 0;

	public ServiceManager(Context context, ServiceManager.ServiceCallback callback,
			boolean localOnly) {
		mContext = context;

		/*
		 * if the ServiceManager is created in the service process, use a
		 * local ServiceManagerNative
		 */
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> info = am
				.getRunningAppProcesses();
		int myPid = android.os.Process.myPid();
		boolean serviceProcess = false;

		ActivityManager.RunningAppProcessInfo pinfo = null;
		if (info != null) {
			for (ActivityManager.RunningAppProcessInfo i : info) {
				if (i.pid == myPid) {
					pinfo = i;
					break;
				}
			}
		}
		if (pinfo != null) {
			// A process whose name differs from the package name, such as one declared with a
			// ":suffix" process name, is treated as the service process.
			serviceProcess = !TextUtils.equals(pinfo.processName,
					context.getPackageName());

			Log.v(LOG_TAG,
					"Process: " + pinfo.processName
							+ ((serviceProcess) ? " started" : " started"));
		}

		// Only the bound path sets mCallback, so with a local registry it is never called.
		if (serviceProcess || localOnly) {
			mIServiceManager = new ServiceManagerNative(context);
		} else {
			mCallback = callback;
			Intent service = new Intent(context, GCService.class)
					.setAction(ACTION_BIND_SERVICE);
			context.bindService(service, mServiceConnection, Context.BIND_AUTO_CREATE);
			mDisconnected = false;
		}

	}

	/**
	 * Throws when the binder is null or its hosting process has died, and reports bindNum and the
	 * last connected binder.
	 */
	private void assertBinder(IBinder service) {
		synchronized (this) {
			if (service == null || !service.isBinderAlive()) {
				String errorMsg = "binder is " + (service == null ? "null"
						: " not alive 。" + bindNum + ";" + service + ":"
								+ connectedBinder);
				throw new IllegalStateException(errorMsg + ", "
						+ "ServiceManager has dead.");
			}

		}
	}

	/**
	 * Reads the volatile field once, so the null check and the returned value refer to the same
	 * object.
	 */
	private IServiceManager getIServiceManager() {
		IServiceManager serviceManager = mIServiceManager;
		if (serviceManager == null) {
			throw new IllegalStateException(
					"ServiceManagerService not conneceted.");
		}
		assertBinder(serviceManager.asBinder());
		return serviceManager;
	}

	/**
	 * Add service;
	 * 
	 * @param service
	 */
	public void addService(IBinder service) {
		try {
			// Entries are keyed by the interface descriptor, while lookups key by class name; they
			// match only when the descriptor equals the interface's full name, which is what
			// AIDL-generated stubs use.
			getIServiceManager().addService(service.getInterfaceDescriptor(),
					service);
		} catch (RemoteException e) {
			Log.e(LOG_TAG, "error in addService", e);
		}
	}

	/**
	 * trying to call call back when serviceManager ready.
	 * 
	 * @param callback
	 */
	public void callAfterReady(ServiceManager.Callback callback) {
		if (callback == null) {
			return;
		}

		IServiceManager local = mIServiceManager;
		synchronized (this) {
			// A live registry runs the callback at once on this thread while holding the lock; a
			// dead binder throws instead.
			if (mIServiceManager != null) {
				IBinder ib = mIServiceManager.asBinder();

				Log.d("SM", "callAfterReady>> binder : " + ib);
				assertBinder(ib);
				callback.onServiceReady(this);
			} else {
				/*
				 * If we binding service before, and current service is dead,
				 * try rebinding again
				 */
				if (mDisconnected) {
					// Rebinding only after a disconnect avoids a second bind while the first one
					// is still pending.
					Intent service = new Intent(mContext, GCService.class)
							.setAction(ACTION_BIND_SERVICE);
					mContext.bindService(service, mServiceConnection,
							Context.BIND_AUTO_CREATE);
					mDisconnected = false;
				}
				// The callback is queued even after rebinding, and ManagerServiceConnection calls
				// it once connected.
				mFunCallbacks.add(callback);
			}
		}

	}

	/**
	 * trying to stop calling when serviceManager ready。
	 * 
	 * @param callback
	 */
	public synchronized void cancalCallback(ServiceManager.Callback callback) {
		// Removing a callback that already ran or was never queued changes nothing.
		mFunCallbacks.remove(callback);
	}

	public void cleanAll() {
		IServiceManager manager = getIServiceManager();
		// Only the in-process registry can be cleared; with a proxy this throws.
		if (manager instanceof ServiceManagerNative) {
			((ServiceManagerNative) manager).clearAll();
		} else {
			throw new UnsupportedOperationException(
					"Only call this method in Service Porcess");
		}
	}

	public IServiceManager getNative() {
		return getIServiceManager();
	}

	/**
	 * get service by specific interface.
	 */
	@SuppressWarnings("unchecked")
	public <T extends IInterface> T getService(Class<T> cls) {
		T service = null;
		if (cls != null) {
			IBinder binder = getServiceBinder(cls);
			if (binder != null) {
				/*
				 * First we get interface class. Name will similar to
				 * IserviceInterface$Stub.
				 */
				service = (T) JavaCalls.callStaticMethod(cls.getName()
						+ "$Stub", "asInterface", binder);
			}
		}
		return service;
	}

	/**
	 * get service Binder by specific interface。
	 */
	public <T extends IInterface> IBinder getServiceBinder(Class<T> cls) {
		if (cls == null) {
			return null;
		}
		IBinder binder = null;
		try {
			String tag = cls.getName();
			synchronized (this) {
				binder = mCache.get(tag);
			}

			// A cached binder whose process has died is fetched again instead of being returned.
			if (binder != null && !binder.isBinderAlive()) {
				binder = null;
			}

			if (binder == null) {
				binder = getIServiceManager().getService(tag);
				synchronized (this) {
					// A null from the registry is cached too, but the null check above fetches it
					// again on the next call.
					mCache.put(tag, binder);
				}
			}
		} catch (RemoteException e) {
			// On RemoteException the method returns null.
			Log.e(LOG_TAG, "error in getService", e);
		}
		return binder;
	}

	public void release() {
		// The local registry was never bound, so only the bound case unbinds.
		if (mIServiceManager != null
				&& mIServiceManager instanceof ServiceManagerNative) {
			// do nothing
		} else {
			mContext.unbindService(mServiceConnection);
		}
	}

    /**
     * Runs once the registry is ready, either immediately or after the connection arrives.
     */
    public static interface Callback {
    	public void onServiceReady(ServiceManager sm);
    }

    public static interface ServiceCallback {

    	public void onServiceConnected();

    	public void onServiceDisconnected();

    }
}
