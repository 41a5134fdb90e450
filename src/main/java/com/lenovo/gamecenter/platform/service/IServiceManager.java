/*
 * Binder contract for a registry that maps names to IBinder objects: getService looks a binder up
 * by name and addService stores one. Stub is the receiving side and unpacks incoming transactions
 * into those two calls. asInterface gives callers either the local Stub or a ServiceManagerProxy,
 * which packs the same calls into parcels.
 */
package com.lenovo.gamecenter.platform.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import android.os.Binder;
import android.os.Parcel;
public interface IServiceManager extends IInterface {
	public IBinder getService(String name) throws RemoteException;

	public void addService(String name, IBinder service) throws RemoteException;

    public abstract static class Stub extends Binder implements
    		IServiceManager {

    	private static final String DESCRIPTOR = "com.lenovo.gamecenter.platform.service.IServiceManager";
    	/**
    	 * These codes and the descriptor must match what ServiceManagerProxy writes, or onTransact
    	 * falls through to the default Binder handling.
    	 */
    	static final int TRANSACTION_getService = (IBinder.FIRST_CALL_TRANSACTION);
    	static final int TRANSACTION_addService = (IBinder.FIRST_CALL_TRANSACTION + 1);

    	public Stub() {
    		this.attachInterface(this, DESCRIPTOR);
    	}

    	/**
    	 * Returns the object itself when it lives in this process, because queryLocalInterface
    	 * finds it, and otherwise wraps the remote binder in a proxy; a null binder gives null.
    	 */
    	public static IServiceManager asInterface(IBinder obj) {
    		if (obj == null)
    			return null;
    		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
    		if (iin != null && iin instanceof IServiceManager)
    			return (IServiceManager) iin;
    		return new ServiceManagerProxy(obj);
    	}

    	@Override
    	public IBinder asBinder() {
    		return this;
    	}

    	@Override
    	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    			throws RemoteException {
    		switch (code) {
    		case INTERFACE_TRANSACTION:
    			reply.writeString(DESCRIPTOR);
    			return true;
    		case TRANSACTION_getService:
    			data.enforceInterface(DESCRIPTOR);
    			String serviceName = data.readString();
    			IBinder binder = this.getService(serviceName);
    			reply.writeNoException();
    			reply.writeStrongBinder(binder);
    			return true;
    		// No reply is written here, because the proxy sends this call one-way with no reply
    		// parcel.
    		case TRANSACTION_addService:
    			data.enforceInterface(DESCRIPTOR);
    			String name = data.readString();
    			IBinder service = data.readStrongBinder();
    			this.addService(name, service);
    			return true;
    		}
    		return super.onTransact(code, data, reply, flags);
    	}

    }
}
