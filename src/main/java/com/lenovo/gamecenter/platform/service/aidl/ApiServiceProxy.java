package com.lenovo.gamecenter.platform.service.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side binder proxy for IApiService. Every call packs its arguments into a Parcel and sends
 * them as a one-way transaction. Results come back only through the IApiCallback binder sent with
 * the call, never as a return value.
 */
class ApiServiceProxy
  implements IApiService
{
  /**
   * The binder every transaction goes through. The constructor does not check it for null, so a
   * null here fails with a NullPointerException on the first call, not at construction.
   */
  private IBinder remote;

  /**
   * Wraps an already obtained service binder. The parcel layouts and codes below must match the
   * receiving stub exactly.
   */
  ApiServiceProxy(IBinder paramIBinder)
  {
    this.remote = paramIBinder;
  }

  /**
   * Code 49. The wire layout is six strings, an int, four more strings, a second int, then the
   * callback binder, in this exact order.
   */
  public void addAppComment(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, int paramInt1, String paramString7, String paramString8, String paramString9, String paramString10, int paramInt2, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    // Parcel.obtain hands out a pooled parcel. The finally block below returns it on every path.
    Parcel localParcel = Parcel.obtain();
    try
    {
      // The receiving side checks this descriptor before reading anything. Changing the string,
      // even by one character, makes every call in this class fail that check.
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      // Parcels are positional, with no field names. The stub must read back the same types in the
      // same order, or every later field is misread.
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      localParcel.writeString(paramString3);
      localParcel.writeString(paramString4);
      localParcel.writeString(paramString5);
      localParcel.writeString(paramString6);
      // An int in the middle of the strings takes exactly one int slot. Turning it into a string
      // or a long here without the same change on the reading side shifts every field after it.
      localParcel.writeInt(paramInt1);
      localParcel.writeString(paramString7);
      localParcel.writeString(paramString8);
      localParcel.writeString(paramString9);
      localParcel.writeString(paramString10);
      localParcel.writeInt(paramInt2);
      IBinder localIBinder = null;
      // A null callback is allowed. The check keeps asBinder from being called on null, and
      // writeStrongBinder(null) sends an empty binder slot that the other side reads back as null.
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      // The callback travels as a live binder reference, not a copy, so the service can call back
      // into this process after the call has returned.
      localParcel.writeStrongBinder(localIBinder);
      // FLAG_ONEWAY: the call returns as soon as the parcel is handed off, no
      // reply parcel is used (hence null), and errors raised inside the service are not reported
      // back to the caller. Failures of the binder itself, such as a dead remote, still surface
      // here as RemoteException.
      this.remote.transact(IApiService.Stub.TRANSACTION_addAppComment, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      // Runs even when transact throws, so a dead service does not leak pooled parcels. The parcel
      // must not be touched after this.
      localParcel.recycle();
    }
  }

  /**
   * Code 80. Eight strings, then two ints, then the callback. The ints come last here, unlike
   * addAppComment.
   */
  public void addReview(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8, int paramInt1, int paramInt2, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      localParcel.writeString(paramString3);
      localParcel.writeString(paramString4);
      localParcel.writeString(paramString5);
      localParcel.writeString(paramString6);
      localParcel.writeString(paramString7);
      localParcel.writeString(paramString8);
      localParcel.writeInt(paramInt1);
      localParcel.writeInt(paramInt2);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_addReview, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Returns the wrapped binder itself, so the proxy can be passed across processes or compared by
   * identity.
   */
  public IBinder asBinder()
  {
    return this.remote;
  }

  /**
   * Code 39. One string, then the callback.
   */
  public void cancelStrategy(String paramString, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_cancelStrategy, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 21. Seven strings, then the callback.
   */
  public void checkAppsUpgrade(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      localParcel.writeString(paramString3);
      localParcel.writeString(paramString4);
      localParcel.writeString(paramString5);
      localParcel.writeString(paramString6);
      localParcel.writeString(paramString7);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_checkAppsUpgrade, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 46. Carries only the descriptor and the callback binder.
   */
  public void checkVersion(IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_checkVersion, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 57. Three strings, then the callback.
   */
  public void feedback(String paramString1, String paramString2, String paramString3, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      localParcel.writeString(paramString3);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_feedback, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 33. Carries only the descriptor and the callback binder.
   */
  public void geServerConfig(IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_geServerConfig, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 29. A string, then two ints. The layout is the same as codes 3, 4 and 70, so only the
   * code tells these requests apart.
   */
  public void getAlbumAppsByCategoryId(String paramString, int paramInt1, int paramInt2, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      localParcel.writeInt(paramInt1);
      localParcel.writeInt(paramInt2);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAlbumAppsByCategoryId, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 71. Carries only the descriptor and the callback binder.
   */
  public void getAllActivities(IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAllActivities, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 72. One string, then the callback.
   */
  public void getAllAppActivities(String paramString, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAllAppActivities, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 68. Two strings, then the callback.
   */
  public void getAppActivityList5(String paramString1, String paramString2, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppActivityList5, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 19. Two strings, then an int.
   */
  public void getAppArticleGetStrategyList(String paramString1, String paramString2, int paramInt, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      localParcel.writeInt(paramInt);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppArticleGetStrategyList, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 67. The layout is the same as code 19; only the transaction code differs.
   */
  public void getAppArticleGetStrategyList5(String paramString1, String paramString2, int paramInt, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      localParcel.writeInt(paramInt);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppArticleGetStrategyList5, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 18. Two strings, then an int.
   */
  public void getAppArticleGetVideoList(String paramString1, String paramString2, int paramInt, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      localParcel.writeInt(paramInt);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppArticleGetVideoList, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 66. The layout is the same as code 18; only the transaction code differs.
   */
  public void getAppArticleGetVideoList5(String paramString1, String paramString2, int paramInt, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      localParcel.writeInt(paramInt);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppArticleGetVideoList5, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 24. Eight strings, then the callback.
   */
  public void getAppComment(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      localParcel.writeString(paramString3);
      localParcel.writeString(paramString4);
      localParcel.writeString(paramString5);
      localParcel.writeString(paramString6);
      localParcel.writeString(paramString7);
      localParcel.writeString(paramString8);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppComment, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 13. Two strings, then the callback.
   */
  public void getAppDetail(String paramString1, String paramString2, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppDetail, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 69. Two strings, an int, then a third string. This differs from code 13 in both layout
   * and code.
   */
  public void getAppDetail5(String paramString1, String paramString2, int paramInt, String paramString3, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      localParcel.writeInt(paramInt);
      localParcel.writeString(paramString3);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppDetail5, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 15. Three strings, then the callback.
   */
  public void getAppGift(String paramString1, String paramString2, String paramString3, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      localParcel.writeString(paramString3);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppGift, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 65. The same three strings as code 15, followed by an extra int.
   */
  public void getAppGift5(String paramString1, String paramString2, String paramString3, int paramInt, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      localParcel.writeString(paramString3);
      localParcel.writeInt(paramInt);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppGift5, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 83. A string, two ints, a string, two ints, then the callback.
   */
  public void getAppsByCard(String paramString1, int paramInt1, int paramInt2, String paramString2, int paramInt3, int paramInt4, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeInt(paramInt1);
      localParcel.writeInt(paramInt2);
      localParcel.writeString(paramString2);
      localParcel.writeInt(paramInt3);
      localParcel.writeInt(paramInt4);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppsByCard, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 3. A string, then two ints.
   */
  public void getAppsByCategory(String paramString, int paramInt1, int paramInt2, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      localParcel.writeInt(paramInt1);
      localParcel.writeInt(paramInt2);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppsByCategory, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 4. A string, then two ints. This matches code 3 byte for byte apart from the code.
   */
  public void getAppsByCategoryId(String paramString, int paramInt1, int paramInt2, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      localParcel.writeInt(paramInt1);
      localParcel.writeInt(paramInt2);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppsByCategoryId, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 28. A string, then three ints.
   */
  public void getAppsByCategoryTagId(String paramString, int paramInt1, int paramInt2, int paramInt3, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      localParcel.writeInt(paramInt1);
      localParcel.writeInt(paramInt2);
      localParcel.writeInt(paramInt3);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppsByCategoryTagId, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 60. One string, then the callback.
   */
  public void getAppsDetail(String paramString, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppsDetail, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 14. Two strings, then the callback.
   */
  public void getAppsRelated(String paramString1, String paramString2, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppsRelated, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 11. Carries only the descriptor and the callback binder.
   */
  public void getBestAlbum(IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getBestAlbum, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 5. A string, then three ints. This has the same layout as code 28.
   */
  public void getCategoryApps(String paramString, int paramInt1, int paramInt2, int paramInt3, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      localParcel.writeInt(paramInt1);
      localParcel.writeInt(paramInt2);
      localParcel.writeInt(paramInt3);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getCategoryApps, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 59. Carries only the descriptor and the callback binder.
   */
  public void getClientConfig(IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getClientConfig, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 1. Carries only the descriptor and the callback binder.
   */
  public void getCommonCategory(IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getCommonCategory, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 42. Carries only the descriptor and the callback binder.
   */
  public void getDesktopFolder(IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getDesktopFolder, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 70. A string, then two ints.
   */
  public void getDetailAppsByTag(String paramString, int paramInt1, int paramInt2, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      localParcel.writeInt(paramInt1);
      localParcel.writeInt(paramInt2);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getDetailAppsByTag, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 77. Two strings, then the callback.
   */
  public void getFeedbacks(String paramString1, String paramString2, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getFeedbacks, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 35. One string, then the callback.
   */
  public void getFromLestore(String paramString, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getFromLestore, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 17. Three ints, then the callback.
   */
  public void getFunAppsByType(int paramInt1, int paramInt2, int paramInt3, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeInt(paramInt1);
      localParcel.writeInt(paramInt2);
      localParcel.writeInt(paramInt3);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getFunAppsByType, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 55. Three strings, a long, then a string.
   */
  public void getGameAssistantInfo(String paramString1, String paramString2, String paramString3, long paramLong, String paramString4, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      localParcel.writeString(paramString3);
      // writeLong takes eight bytes, not four, so the reading side must use readLong here or every
      // later field is misaligned.
      localParcel.writeLong(paramLong);
      localParcel.writeString(paramString4);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getGameAssistantInfo, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 27. One string, then the callback.
   */
  public void getGames(String paramString, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getGames, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 16. One string, then the callback.
   */
  public void getGiftArea(String paramString, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getGiftArea, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 53. A string, then a long.
   */
  public void getGiftInfo(String paramString, long paramLong, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      localParcel.writeLong(paramLong);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getGiftInfo, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 62. Carries only the descriptor and the callback binder.
   */
  public void getHome5Data(IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getHome5Data, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 63. One string, then the callback.
   */
  public void getHome5DataBychannel(String paramString, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getHome5DataBychannel, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 8. Carries only the descriptor and the callback binder.
   */
  public void getHomeData(IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getHomeData, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 7. One string, then the callback.
   */
  public void getHomeDataBychannel(String paramString, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getHomeDataBychannel, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 64. Carries only the descriptor and the callback binder.
   */
  public void getHomeDataEx(IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getHomeDataEx, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 82. One string, then the callback.
   */
  public void getHomeDataNew(String paramString, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getHomeDataNew, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 86. Carries only the descriptor and the callback binder.
   */
  public void getHomePageAdvert(IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getHomePageAdvert, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 47. Two strings, then the callback.
   */
  public void getHotWords(String paramString1, String paramString2, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getHotWords, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 84. Two ints, then the callback.
   */
  public void getHtmlAppList(int paramInt1, int paramInt2, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeInt(paramInt1);
      localParcel.writeInt(paramInt2);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getHtmlAppList, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 38. Carries only the descriptor and the callback binder.
   */
  public void getInfoByEndpage(IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getInfoByEndpage, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 73. Two ints, then the callback.
   */
  public void getLargeApps(int paramInt1, int paramInt2, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeInt(paramInt1);
      localParcel.writeInt(paramInt2);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getLargeApps, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 31. Two ints, then the callback.
   */
  public void getNewArrival(int paramInt1, int paramInt2, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeInt(paramInt1);
      localParcel.writeInt(paramInt2);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getNewArrival, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 58. One int, then the callback.
   */
  public void getNewCategory(int paramInt, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeInt(paramInt);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getNewCategory, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 10. Three ints, then the callback. This has the same layout as codes 9 and 17.
   */
  public void getNewRankData(int paramInt1, int paramInt2, int paramInt3, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeInt(paramInt1);
      localParcel.writeInt(paramInt2);
      localParcel.writeInt(paramInt3);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getNewRankData, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 81. Two ints, then the callback.
   */
  public void getNewestGameList(int paramInt1, int paramInt2, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeInt(paramInt1);
      localParcel.writeInt(paramInt2);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getNewestGameList, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 30. Carries only the descriptor and the callback binder.
   */
  public void getOnekeyDown(IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getOnekeyDown, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 34. Three strings, then the callback.
   */
  public void getPerformance(String paramString1, String paramString2, String paramString3, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      localParcel.writeString(paramString3);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getPerformance, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 26. Carries only the descriptor and the callback binder.
   */
  public void getPhoneType(IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getPhoneType, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 37. Carries only the descriptor and the callback binder.
   */
  public void getPropertyByDesktop(IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getPropertyByDesktop, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 22. Three strings, a long, four strings, then an int. The long sits fourth, so it must be
   * read with readLong at that position.
   */
  public void getPushMessage(String paramString1, String paramString2, String paramString3, long paramLong, String paramString4, String paramString5, String paramString6, String paramString7, int paramInt, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      localParcel.writeString(paramString3);
      localParcel.writeLong(paramLong);
      localParcel.writeString(paramString4);
      localParcel.writeString(paramString5);
      localParcel.writeString(paramString6);
      localParcel.writeString(paramString7);
      localParcel.writeInt(paramInt);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getPushMessage, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 74. Two strings, an int, then a string.
   */
  public void getPushReminder(String paramString1, String paramString2, int paramInt, String paramString3, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      localParcel.writeInt(paramInt);
      localParcel.writeString(paramString3);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getPushReminder, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 9. Three ints, then the callback.
   */
  public void getRankAppsByType(int paramInt1, int paramInt2, int paramInt3, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeInt(paramInt1);
      localParcel.writeInt(paramInt2);
      localParcel.writeInt(paramInt3);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getRankAppsByType, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 41. Carries only the descriptor and the callback binder.
   */
  public void getRecommendByAdaption(IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getRecommendByAdaption, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 76. Two strings, a long, then a string.
   */
  public void getRemainder(String paramString1, String paramString2, long paramLong, String paramString3, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      localParcel.writeLong(paramLong);
      localParcel.writeString(paramString3);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getRemainder, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 78. One string, then the callback.
   */
  public void getSearchAssciationList(String paramString, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getSearchAssciationList, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 75. Carries only the descriptor and the callback binder.
   */
  public void getSearchHotWords(IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getSearchHotWords, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 2. Carries only the descriptor and the callback binder.
   */
  public void getSpecialCategory(IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getSpecialCategory, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 54. A string, then a long. This has the same layout as code 53.
   */
  public void getStrategyAndBbsInfo(String paramString, long paramLong, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      localParcel.writeLong(paramLong);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getStrategyAndBbsInfo, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 45. Carries only the descriptor and the callback binder.
   */
  public void getSuperScripts(IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getSuperScripts, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 25. Two strings, then two ints.
   */
  public void getTagAppsByCategoryId(String paramString1, String paramString2, int paramInt1, int paramInt2, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      localParcel.writeInt(paramInt1);
      localParcel.writeInt(paramInt2);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getTagAppsByCategoryId, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 6. Two ints, then the callback.
   */
  public void getTestCategory(int paramInt1, int paramInt2, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeInt(paramInt1);
      localParcel.writeInt(paramInt2);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getTestCategory, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 61. Carries only the descriptor and the callback binder.
   */
  public void getThirdPhoneType(IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getThirdPhoneType, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 12. Carries only the descriptor and the callback binder.
   */
  public void getTopDeveloper(IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getTopDeveloper, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 43. One string, then the callback.
   */
  public void getVersionCodes(String paramString, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getVersionCodes, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 32. One string, then the callback.
   */
  public void getWebAppsByCategory(String paramString, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getWebAppsByCategory, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 44. Carries only the descriptor and the callback binder.
   */
  public void getmyGames(IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getmyGames, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 48. Three ints, then a string. The ints come first here, the reverse of most methods in
   * this class.
   */
  public void guessULove(int paramInt1, int paramInt2, int paramInt3, String paramString, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeInt(paramInt1);
      localParcel.writeInt(paramInt2);
      localParcel.writeInt(paramInt3);
      localParcel.writeString(paramString);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_guessULove, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 36. One string, then the callback.
   */
  public void isUpdate(String paramString, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_isUpdate, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 56. Two strings, then the callback.
   */
  public void leaveMessage(String paramString1, String paramString2, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_leaveMessage, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 85. One string, then the callback.
   */
  public void postHtmlAppClick(String paramString, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_postHtmlAppClick, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 79. Four strings, then the callback.
   */
  public void pushPTtoServer(String paramString1, String paramString2, String paramString3, String paramString4, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      localParcel.writeString(paramString3);
      localParcel.writeString(paramString4);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_pushPTtoServer, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 40. One string, then the callback.
   */
  public void recByApp(String paramString, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_recByApp, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 52. Three strings, then the callback.
   */
  public void saveAskStrategy(String paramString1, String paramString2, String paramString3, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      localParcel.writeString(paramString3);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_saveAskStrategy, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 50. Three strings. This has the same layout as code 51, so only the code separates the
   * two requests.
   */
  public void saveDisenjoy(String paramString1, String paramString2, String paramString3, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      localParcel.writeString(paramString3);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_saveDisenjoy, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 51. Three strings, then the callback.
   */
  public void saveEnjoy(String paramString1, String paramString2, String paramString3, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      localParcel.writeString(paramString3);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_saveEnjoy, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 23. Two strings, then the callback.
   */
  public void saveMsgRecord(String paramString1, String paramString2, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString1);
      localParcel.writeString(paramString2);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_saveMsgRecord, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Code 20. A string, then two ints.
   */
  public void searchAppsByKeyword(String paramString, int paramInt1, int paramInt2, IApiCallback paramIApiCallback)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      localParcel.writeString(paramString);
      localParcel.writeInt(paramInt1);
      localParcel.writeInt(paramInt2);
      IBinder localIBinder = null;
      if (paramIApiCallback != null)
        localIBinder = paramIApiCallback.asBinder();
      localParcel.writeStrongBinder(localIBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_searchAppsByKeyword, localParcel, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      localParcel.recycle();
    }
  }
}
