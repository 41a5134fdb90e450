/*
 * Client-side binder proxy for IApiCallback: each callback writes the interface token and an
 * optional Result into a parcel, then sends it one-way, so the sender never waits for or gets a
 * reply. onSuccess and onFailure differ only in the transaction code (1 or 2) that the receiving
 * side dispatches on.
 */
package com.lenovo.gamecenter.platform.service.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ApiCallbackProxy implements IApiCallback {
  private IBinder binder;

  ApiCallbackProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public IBinder asBinder() {

    return binder;
  }

  @Override
  public void onFailure(Result result) throws RemoteException {

    Parcel _data = Parcel.obtain();

    try {

      _data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiCallback");
      // The 1/0 flag lets the receiver tell a null Result from a present one before it tries to
      // read any Bundle data.
      if (result != null) {
        _data.writeInt(1);
        result.writeToParcel(_data, 0);
      } else {
        _data.writeInt(0);
      }
      binder.transact(2, _data, null, IBinder.FLAG_ONEWAY);

    } finally {
      _data.recycle();
    }
  }

  @Override
  public void onSuccess(Result result) throws RemoteException {

    Parcel _data = Parcel.obtain();

    try {

      _data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiCallback");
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
