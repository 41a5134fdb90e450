/*
 * Proxy for ISchedualService with one call, initFirstLaunch, sent as one-way transaction 1 that
 * carries only the interface token, so the caller gets back neither a result nor a remote error.
 */
package com.lenovo.gamecenter.platform.service.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class SchedualServiceProxy implements ISchedualService {

  private IBinder binder;

  SchedualServiceProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public IBinder asBinder() {

    return binder;
  }

  @Override
  public void initFirstLaunch() throws RemoteException {

    Parcel _data = Parcel.obtain();

    try {
      _data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.ISchedualService");
      binder.transact(1, _data, null, IBinder.FLAG_ONEWAY);

    } finally {
      _data.recycle();
    }
  }

}
