package com.lenovo.gamecenter.platform.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The game assistant service; codes as in AssistantServiceProxy. Calls are one-way; AssistantServiceProxy sends them, Stub receives them.
 */
public interface IAssistantService extends IInterface {

	public void notifySwitchChanged(boolean checked) throws RemoteException;

	public void startService() throws RemoteException;

	public void stopService() throws RemoteException;

	public abstract static class Stub extends Binder implements IAssistantService {

		private static final String DESCRIPTOR = "com.lenovo.gamecenter.platform.service.aidl.IAssistantService";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IAssistantService asInterface(IBinder binder) {
			if (binder == null)
				return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof IAssistantService)
				return (IAssistantService) local;
			return new AssistantServiceProxy(binder);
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
				notifySwitchChanged(data.readInt() != 0);
				return true;
			case 2:
				data.enforceInterface(DESCRIPTOR);
				startService();
				return true;
			case 3:
				data.enforceInterface(DESCRIPTOR);
				stopService();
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
