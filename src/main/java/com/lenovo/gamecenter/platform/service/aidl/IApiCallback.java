package com.lenovo.gamecenter.platform.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receives the result of one IApiService call: onSuccess (code 1) or onFailure (code 2). Calls are one-way; ApiCallbackProxy sends them, Stub receives them.
 */
public interface IApiCallback extends IInterface {

	public void onSuccess(Result result) throws RemoteException;

	public void onFailure(Result result) throws RemoteException;

	public abstract static class Stub extends Binder implements IApiCallback {

		private static final String DESCRIPTOR = "com.lenovo.gamecenter.platform.service.aidl.IApiCallback";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IApiCallback asInterface(IBinder binder) {
			if (binder == null)
				return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof IApiCallback)
				return (IApiCallback) local;
			return new ApiCallbackProxy(binder);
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
				onSuccess((data.readInt() != 0) ? Result.CREATOR.createFromParcel(data) : null);
				return true;
			case 2:
				data.enforceInterface(DESCRIPTOR);
				onFailure((data.readInt() != 0) ? Result.CREATOR.createFromParcel(data) : null);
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
