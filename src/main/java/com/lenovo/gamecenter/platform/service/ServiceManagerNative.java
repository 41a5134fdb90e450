/*
 * In-process registry backed by a map from name to binder, with every access synchronized on this
 * object. Adding a name that already exists replaces its binder, and a missing name gives null.
 * The context argument is not kept.
 */
package com.lenovo.gamecenter.platform.service;

import android.content.Context;
import android.os.IBinder;

import java.util.HashMap;

public class ServiceManagerNative extends IServiceManager.Stub {

	private HashMap<String, IBinder> mServices = new HashMap<String, IBinder>();

	public ServiceManagerNative(Context context) {
	}

	@Override
	public synchronized IBinder getService(String name) {
		return mServices.get(name);
	}

	@Override
	public synchronized void addService(String name, IBinder service) {
		mServices.put(name, service);
	}

	public synchronized void removeService(String name) {
		mServices.remove(name);
	}

	public synchronized void clearAll() {
		mServices.clear();
	}
}
