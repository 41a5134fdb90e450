package com.lenovo.gamecenter.platform.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The schedule service; initFirstLaunch is code 1. Calls are one-way; SchedualServiceProxy sends them, Stub receives them.
 */
public interface ISchedualService extends IInterface {

	public void initFirstLaunch() throws RemoteException;

	public abstract static class Stub extends Binder implements ISchedualService {

		private static final String DESCRIPTOR = "com.lenovo.gamecenter.platform.service.aidl.ISchedualService";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static ISchedualService asInterface(IBinder binder) {
			if (binder == null)
				return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof ISchedualService)
				return (ISchedualService) local;
			return new SchedualServiceProxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			case 1:
				data.enforceInterface(DESCRIPTOR);
				initFirstLaunch();
				return true;
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
			default:
				return super.onTransact(code, data, reply, flags);
			}
		}
	}
}
