package com.lenovo.gamecenter.platform.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receives the result of a manual upgrade check (code 1). Calls are one-way; UpgradeCallbackProxy sends them, Stub receives them.
 */
public interface IUpgradeCallback extends IInterface {

	public void onResult(Result result) throws RemoteException;

	public abstract static class Stub extends Binder implements IUpgradeCallback {

		private static final String DESCRIPTOR = "com.lenovo.gamecenter.platform.service.aidl.IUpgradeCallback";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IUpgradeCallback asInterface(IBinder binder) {
			if (binder == null)
				return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof IUpgradeCallback)
				return (IUpgradeCallback) local;
			return new UpgradeCallbackProxy(binder);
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
				onResult((data.readInt() != 0) ? Result.CREATOR.createFromParcel(data) : null);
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
