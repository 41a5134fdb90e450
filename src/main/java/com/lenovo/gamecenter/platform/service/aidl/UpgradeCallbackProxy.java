/*
 * Proxy for IUpgradeCallback: onResult sends a possibly null Result as a 1/0 presence flag
 * followed by its Bundle, using one-way transaction 1, so the sender goes on without waiting for
 * the callback to run.
 */
package com.lenovo.gamecenter.platform.service.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class UpgradeCallbackProxy implements IUpgradeCallback {

  private IBinder binder;

  UpgradeCallbackProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public IBinder asBinder() {

    return binder;
  }

  @Override
  public void onResult(Result result) throws RemoteException {

    Parcel _data = Parcel.obtain();

    try {

      _data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IUpgradeCallback");
      if (result != null) {
        _data.writeInt(1);
        result.writeToParcel(_data, 0);
      } else {
        _data.writeInt(0);
      }
      binder.transact(1, _data, null, IBinder.FLAG_ONEWAY);

    } finally {
      _data.recycle();
    }
  }

}
