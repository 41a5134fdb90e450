package com.lenovo.gamecenter.platform.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The self-upgrade service; codes as in UpgradeServiceProxy. Calls are one-way; UpgradeServiceProxy sends them, Stub receives them.
 */
public interface IUpgradeService extends IInterface {

	public void quiteUpgrade() throws RemoteException;

	public void autoUpgrade() throws RemoteException;

	public void manualUpgrade(IUpgradeCallback callback) throws RemoteException;

	public void confirmUpgrade(boolean upgrade) throws RemoteException;

	public void stopProcess() throws RemoteException;

	public abstract static class Stub extends Binder implements IUpgradeService {

		private static final String DESCRIPTOR = "com.lenovo.gamecenter.platform.service.aidl.IUpgradeService";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IUpgradeService asInterface(IBinder binder) {
			if (binder == null)
				return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof IUpgradeService)
				return (IUpgradeService) local;
			return new UpgradeServiceProxy(binder);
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
				quiteUpgrade();
				return true;
			case 2:
				data.enforceInterface(DESCRIPTOR);
				autoUpgrade();
				return true;
			case 3:
				data.enforceInterface(DESCRIPTOR);
				manualUpgrade(IUpgradeCallback.Stub.asInterface(data.readStrongBinder()));
				return true;
			case 4:
				data.enforceInterface(DESCRIPTOR);
				confirmUpgrade(data.readInt() != 0);
				return true;
			case 5:
				data.enforceInterface(DESCRIPTOR);
				stopProcess();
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
