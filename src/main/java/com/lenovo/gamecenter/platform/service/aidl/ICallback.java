package com.lenovo.gamecenter.platform.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A one-call callback: done (code 1) hands back a Result. Calls are one-way; CallbackProxy sends them, Stub receives them.
 */
public interface ICallback extends IInterface {

	public void done(Result result) throws RemoteException;

	public abstract static class Stub extends Binder implements ICallback {

		private static final String DESCRIPTOR = "com.lenovo.gamecenter.platform.service.aidl.ICallback";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static ICallback asInterface(IBinder binder) {
			if (binder == null)
				return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof ICallback)
				return (ICallback) local;
			return new CallbackProxy(binder);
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
				done((data.readInt() != 0) ? Result.CREATOR.createFromParcel(data) : null);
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
