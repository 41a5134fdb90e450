package com.lenovo.gamecenter.platform.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receives the messages the message service sends to the UI (code 1). Calls are one-way; MessageCallbackProxy sends them, Stub receives them.
 */
public interface IMessageCallback extends IInterface {

	public void onSendMessage(MessageResult result) throws RemoteException;

	public abstract static class Stub extends Binder implements IMessageCallback {

		private static final String DESCRIPTOR = "com.lenovo.gamecenter.platform.service.aidl.IMessageCallback";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IMessageCallback asInterface(IBinder binder) {
			if (binder == null)
				return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof IMessageCallback)
				return (IMessageCallback) local;
			return new MessageCallbackProxy(binder);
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
				onSendMessage((data.readInt() != 0) ? MessageResult.CREATOR.createFromParcel(data) : null);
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
