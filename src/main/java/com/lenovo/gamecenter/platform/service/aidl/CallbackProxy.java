/*
 * Proxy for ICallback whose done call writes the interface token, a 1/0 presence flag and, when
 * present, the Result's Bundle, then fires transaction 1 one-way; with no reply parcel, failures
 * on the receiving side never come back to the caller.
 */
package com.lenovo.gamecenter.platform.service.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class CallbackProxy implements ICallback {
  private IBinder binder;

  CallbackProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public IBinder asBinder() {

    return binder;
  }

  @Override
  public void done(Result result) throws RemoteException {

    Parcel _data = Parcel.obtain();

    try {

      _data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.ICallback");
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
