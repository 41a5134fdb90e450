package com.lenovo.gamecenter.platform.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The message service: a client registers (code 1) or drops (code 2) its IMessageCallback. Calls are one-way; GCMessageServiceProxy sends them, Stub receives them.
 */
public interface IGCMessageService extends IInterface {

	public void registerCallback(IMessageCallback callback) throws RemoteException;

	public void unregisterCallback() throws RemoteException;

	public abstract static class Stub extends Binder implements IGCMessageService {

		private static final String DESCRIPTOR = "com.lenovo.gamecenter.platform.service.aidl.IGCMessageService";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IGCMessageService asInterface(IBinder binder) {
			if (binder == null)
				return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof IGCMessageService)
				return (IGCMessageService) local;
			return new GCMessageServiceProxy(binder);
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
				registerCallback(IMessageCallback.Stub.asInterface(data.readStrongBinder()));
				return true;
			case 2:
				data.enforceInterface(DESCRIPTOR);
				unregisterCallback();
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
