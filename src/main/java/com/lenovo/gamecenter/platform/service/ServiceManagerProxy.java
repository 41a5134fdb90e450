/*
 * Caller side of IServiceManager across processes. Each call writes the interface token and
 * arguments into a parcel, transacts with the Stub's codes, and recycles its parcels in finally.
 */
package com.lenovo.gamecenter.platform.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/* package */class ServiceManagerProxy implements IServiceManager {

	private IBinder remote;

	/* package */ServiceManagerProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public void addService(String name, IBinder service) throws RemoteException {
		Parcel _data = Parcel.obtain();
		try {
			// The class name equals the Stub's descriptor string, so the Stub's enforceInterface
			// accepts it.
			_data.writeInterfaceToken(IServiceManager.class.getName());
			_data.writeString(name);
			_data.writeStrongBinder(service);
			// FLAG_ONEWAY returns without waiting, so a failure inside the remote addService never
			// reaches this caller.
			remote.transact(
					IServiceManager.Stub.TRANSACTION_addService,
					_data,
					null,
					IBinder.FLAG_ONEWAY);
		} finally {
			_data.recycle();
		}
	}

	@Override
	public IBinder asBinder() {
		IBinder iBinder = remote;
		return iBinder;
	}

	@Override
	public IBinder getService(String name) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		IBinder _result = null;
		try {
			_data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.IServiceManager");
			_data.writeString(name);
			remote.transact(IServiceManager.Stub.TRANSACTION_getService, _data, _reply, 0);
			// Rethrows any exception written by the remote side before the binder is read.
			_reply.readException();
			_result = _reply.readStrongBinder();
			return _result;
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
