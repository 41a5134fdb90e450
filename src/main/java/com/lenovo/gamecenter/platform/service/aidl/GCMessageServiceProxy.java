/*
 * Proxy for IGCMessageService that registers and unregisters a message callback through one-way
 * transactions 1 and 2. registerCallback sends the callback's binder, while unregisterCallback
 * sends only the token and so names no particular callback.
 */
package com.lenovo.gamecenter.platform.service.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class GCMessageServiceProxy implements IGCMessageService {

  private IBinder binder;

  GCMessageServiceProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public IBinder asBinder() {

    return binder;
  }

  @Override
  public void registerCallback(IMessageCallback callback) throws RemoteException {

    Parcel _data = Parcel.obtain();

    try {

      _data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IGCMessageService");
      // A null callback is sent as a null binder rather than being rejected here.
      _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
      binder.transact(1, _data, null, IBinder.FLAG_ONEWAY);

    } finally {
      _data.recycle();
    }

  }

  @Override
  public void unregisterCallback() throws RemoteException {

    Parcel _data = Parcel.obtain();

    try {

      _data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IGCMessageService");
      binder.transact(2, _data, null, IBinder.FLAG_ONEWAY);

    } finally {
      _data.recycle();
    }

  }

}
