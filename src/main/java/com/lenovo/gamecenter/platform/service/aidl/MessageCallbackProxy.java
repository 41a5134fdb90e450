/*
 * Proxy for IMessageCallback: onSendMessage flattens a MessageResult, which may be null, into a
 * 1/0 flag plus its Bundle and sends transaction 1 without waiting.
 */
package com.lenovo.gamecenter.platform.service.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class MessageCallbackProxy implements IMessageCallback {
  private IBinder binder;

  MessageCallbackProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public IBinder asBinder() {

    return binder;
  }

  @Override
  public void onSendMessage(MessageResult result) throws RemoteException {

    Parcel _data = Parcel.obtain();

    try {

      _data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IMessageCallback");
      // The receiver must read this flag before deciding whether to unparcel a MessageResult.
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
