package com.lenovo.gamecenter.platform.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The download service; log (code 1) answers through an ICallback. Calls are one-way; DownloadServiceProxy sends them, Stub receives them.
 */
public interface IDownloadService extends IInterface {

	public void log(ICallback callback) throws RemoteException;

	public abstract static class Stub extends Binder implements IDownloadService {

		private static final String DESCRIPTOR = "com.lenovo.gamecenter.platform.service.aidl.IDownloadService";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IDownloadService asInterface(IBinder binder) {
			if (binder == null)
				return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof IDownloadService)
				return (IDownloadService) local;
			return new DownloadServiceProxy(binder);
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
				log(ICallback.Stub.asInterface(data.readStrongBinder()));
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
