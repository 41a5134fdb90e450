/*
 * Sends IAssistantService commands over a binder as one-way transactions that carry only the
 * interface token, plus one int for the switch state. Codes 1, 2 and 3 select notifySwitchChanged,
 * startService and stopService on the receiving side, so a code changed here alone breaks the
 * call. Each parcel is recycled in finally, even when transact throws a RemoteException.
 */
package com.lenovo.gamecenter.platform.service.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class AssistantServiceProxy implements IAssistantService {

  private IBinder binder;

  AssistantServiceProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public IBinder asBinder() {

    return binder;
  }

  @Override
  public void startService() throws RemoteException {

    Parcel _data = Parcel.obtain();

    try {

      _data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IAssistantService");
      binder.transact(2, _data, null, IBinder.FLAG_ONEWAY);

    } finally {
      _data.recycle();
    }
  }

  @Override
  public void notifySwitchChanged(boolean checked) throws RemoteException {

    Parcel _data = Parcel.obtain();

    try {

      _data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IAssistantService");
      // The boolean goes as an int: 1 when checked, 0 otherwise.
      _data.writeInt(checked ? 1 : 0);
      binder.transact(1, _data, null, IBinder.FLAG_ONEWAY);

    } finally {
      _data.recycle();
    }
  }

  @Override
  public void stopService() throws RemoteException {

    Parcel _data = Parcel.obtain();

    try {

      _data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IAssistantService");
      binder.transact(3, _data, null, IBinder.FLAG_ONEWAY);
    } finally {
      _data.recycle();
    }
  }

}
