/*
 * Proxy for IDownloadService: log sends a callback's binder rather than data, so the service can
 * later answer through that ICallback, while the one-way call itself returns before the service
 * acts.
 */
package com.lenovo.gamecenter.platform.service.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class DownloadServiceProxy implements IDownloadService {

  private IBinder binder;

  DownloadServiceProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public IBinder asBinder() {

    return binder;
  }

  @Override
  public void log(ICallback callback) throws RemoteException {

    Parcel _data = Parcel.obtain();

    try {

      _data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IDownloadService");
      _data.writeStrongBinder((callback != null ? callback.asBinder() : null));

      binder.transact(1, _data, null, IBinder.FLAG_ONEWAY);

    } finally {
      _data.recycle();
    }

  }

}
