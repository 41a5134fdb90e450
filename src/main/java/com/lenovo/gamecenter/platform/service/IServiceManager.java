package com.lenovo.gamecenter.platform.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Registry that maps an interface descriptor name to the binder implementing it.
 */
public interface IServiceManager extends IInterface {
	public IBinder getService(String name) throws RemoteException;

	public void addService(String name, IBinder service) throws RemoteException;
}
