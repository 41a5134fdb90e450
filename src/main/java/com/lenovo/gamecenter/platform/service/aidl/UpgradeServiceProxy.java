/*
 * Proxy for IUpgradeService that maps each method to a one-way transaction code: quiteUpgrade 1,
 * autoUpgrade 2, manualUpgrade 3, confirmUpgrade 4, stopProcess 5. Every call writes the interface
 * token first and recycles its parcel in finally. None gets a reply parcel, so any answer has to
 * come through a callback such as the IUpgradeCallback that manualUpgrade passes.
 */
package com.lenovo.gamecenter.platform.service.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class UpgradeServiceProxy implements IUpgradeService {

  private IBinder binder;

  UpgradeServiceProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public IBinder asBinder() {

    return binder;
  }

  @Override
  public void autoUpgrade() throws RemoteException {

    Parcel _data = Parcel.obtain();

    try {

      _data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IUpgradeService");
      binder.transact(2, _data, null, IBinder.FLAG_ONEWAY);

    } finally {
      _data.recycle();
    }
  }

  @Override
  public void confirmUpgrade(boolean upgrade) throws RemoteException {

    Parcel _data = Parcel.obtain();

    try {

      _data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IUpgradeService");
      // The choice goes as an int: 1 to upgrade, 0 not to.
      _data.writeInt(upgrade ? 1 : 0);
      binder.transact(4, _data, null, IBinder.FLAG_ONEWAY);

    } finally {
      _data.recycle();
    }
  }

  @Override
  public void manualUpgrade(IUpgradeCallback callback) throws RemoteException {

    Parcel _data = Parcel.obtain();

    try {

      _data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IUpgradeService");
      // Sends the callback's binder so the service can call onResult back into this process; a
      // null callback goes as a null binder.
      _data.writeStrongBinder((callback != null ? callback.asBinder() : null));

      binder.transact(3, _data, null, IBinder.FLAG_ONEWAY);

    } finally {
      _data.recycle();
    }
  }

  @Override
  public void quiteUpgrade() throws RemoteException {

    Parcel _data = Parcel.obtain();

    try {

      _data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IUpgradeService");
      binder.transact(1, _data, null, IBinder.FLAG_ONEWAY);

    } finally {
      _data.recycle();
    }
  }

  @Override
  public void stopProcess() throws RemoteException {

    Parcel _data = Parcel.obtain();

    try {

      _data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IUpgradeService");
      binder.transact(5, _data, null, IBinder.FLAG_ONEWAY);

    } finally {
      _data.recycle();
    }
  }

}
