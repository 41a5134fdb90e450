package com.lenovo.gamecenter.platform.service;

import android.content.Context;
import android.os.IBinder;

import java.util.HashMap;

/**
 * In-process registry backed by a HashMap; adding an existing name replaces the earlier binder.
 */
public class ServiceManagerNative extends IServiceManager.Stub {

	private HashMap<String, IBinder> mServices = new HashMap<String, IBinder>();

	public ServiceManagerNative(Context context) {
	}

	@Override
	public IBinder getService(String name) {
		// Returns null for unknown names.
		return mServices.get(name);
	}

	@Override
	public void addService(String name, IBinder service) {
		mServices.put(name, service);
	}

	public void removeService(String name) {
		mServices.remove(name);
	}

	public void clearAll() {
		mServices.clear();
	}
}
