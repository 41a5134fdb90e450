/*
 * Sends requests to a remote service over binder, one method per request, with no method waiting
 * for an answer. Each call takes a pooled Parcel and writes the interface descriptor, then its
 * arguments in declared order, then the caller's IApiCallback as a binder (or null) in the last
 * slot, so any result can only come back through that callback. The parcel goes to the held
 * IBinder under the Stub's transaction code for that method, with the one-way flag, and is
 * recycled in a finally block. The methods share no state except that IBinder, and every call
 * builds and frees its own parcel. The sequence and types of writes in each method form the wire
 * contract and must match what the receiving side reads.
 */
package com.lenovo.gamecenter.platform.service.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Package-private, so code outside this package cannot construct it and reaches it only through
 * the IApiService type.
 */
class ApiServiceProxy
  implements IApiService
{
  /**
   * Written only by the constructor in the code shown; every transaction goes to this binder, and
   * asBinder hands the same object back.
   */
  private IBinder remote;

  /**
   * Stores the binder without checking it; a null argument is accepted here and only fails later,
   * as a NullPointerException, when a method calls transact on it.
   */
  ApiServiceProxy(IBinder remote)
  {
    this.remote = remote;
  }

  /**
   * Packs twelve values in declared order, then the callback binder: ten strings, with grade
   * written as an int after versionCode and commentId written as an int after from. For example,
   * grade 4 and commentId 0 go out as two 32-bit ints rather than text. Reordering any write, or
   * changing one to writeString, shifts every later read on the receiving side. writeString
   * accepts null, which arrives as null.
   */
  public void addAppComment(String headerName, String clientId, String locale, String bizCode, String packageName, String versionCode, int grade, String content, String pa, String cookie, String from, int commentId, IApiCallback callback)
    throws RemoteException
  {
    // obtain draws from the platform's parcel pool; it sits outside the try so that recycle in the
    // finally block only ever runs on a parcel that was actually obtained.
    Parcel data = Parcel.obtain();
    try
    {
      // The descriptor goes first so the receiver can check that the parcel belongs to this
      // interface before reading any argument; it must match the receiver's descriptor character
      // for character.
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(headerName);
      data.writeString(clientId);
      data.writeString(locale);
      data.writeString(bizCode);
      data.writeString(packageName);
      data.writeString(versionCode);
      data.writeInt(grade);
      data.writeString(content);
      data.writeString(pa);
      data.writeString(cookie);
      data.writeString(from);
      data.writeInt(commentId);
      // A null callback still occupies the last slot as a null binder, which keeps the layout
      // fixed; the receiver then reads null and has nowhere to send a result.
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      // writeStrongBinder passes a live reference to the caller's callback object, so the remote
      // side can call into this process through it after this method has already returned.
      data.writeStrongBinder(callbackBinder);
      // FLAG_ONEWAY: the call returns as soon as the parcel is handed off, no
      // reply parcel is used (hence null), and errors raised inside the service are not reported
      // back to the caller. Failures of the binder itself, such as a dead remote, still surface
      // here as RemoteException.
      this.remote.transact(IApiService.Stub.TRANSACTION_addAppComment, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      // Runs whether transact returned or threw, and gives the parcel back to the pool; the parcel
      // must not be used after this point because the pool may hand it to another call.
      data.recycle();
    }
  }

  /**
   * Writes eight strings, then parentId and originalCommentId as ints, then the callback. Unlike
   * addAppComment there is no headerName or locale, and packageName comes before bizCode instead
   * of after it. The two payloads are therefore not interchangeable, even though both carry
   * content, pa, cookie and from in the same relative order.
   */
  public void addReview(String clientId, String packageName, String bizCode, String versionCode, String content, String pa, String cookie, String from, int parentId, int originalCommentId, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(clientId);
      data.writeString(packageName);
      data.writeString(bizCode);
      data.writeString(versionCode);
      data.writeString(content);
      data.writeString(pa);
      data.writeString(cookie);
      data.writeString(from);
      data.writeInt(parentId);
      data.writeInt(originalCommentId);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_addReview, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Returns the held remote binder itself rather than a new object, so identity checks or death
   * links made on the result act on the service's binder; nothing is sent.
   */
  public IBinder asBinder()
  {
    return this.remote;
  }

  /**
   * Sends only packageName and the callback. The name is not checked here, so a null packageName
   * is forwarded as null and is left for the service to handle.
   */
  public void cancelStrategy(String packageName, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageName);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_cancelStrategy, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes seven strings in order (headerName, clientId, locale, patchAlgorithm, pa, packagesJson,
   * requestContentType), then the callback. packagesJson is passed through as one string that the
   * proxy neither parses nor validates.
   */
  public void checkAppsUpgrade(String headerName, String clientId, String locale, String patchAlgorithm, String pa, String packagesJson, String requestContentType, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(headerName);
      data.writeString(clientId);
      data.writeString(locale);
      data.writeString(patchAlgorithm);
      data.writeString(pa);
      data.writeString(packagesJson);
      data.writeString(requestContentType);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_checkAppsUpgrade, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Carries no arguments beyond the descriptor and the callback; the transaction code alone
   * selects the request.
   */
  public void checkVersion(IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_checkVersion, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes feedback, then contact, then the third string, then the callback; a null in any of them
   * is forwarded as null rather than rejected in the proxy.
   */
  public void feedback(String feedback, String contact, String lenovoIdName, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(feedback);
      data.writeString(contact);
      data.writeString(lenovoIdName);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_feedback, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Descriptor plus callback only. Like the other argument-free requests it differs from them
   * solely in transaction code, so pointing it at the wrong constant would silently send a
   * different request.
   */
  public void geServerConfig(IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_geServerConfig, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes categoryId, startIndex and pageSize, then the callback. The layout is identical to
   * getAppsByCategory and getAppsByCategoryId, and only the transaction code tells the three
   * requests apart. For example, categoryId "12", startIndex 0 and pageSize 20 travel as a string
   * followed by the ints 0 and 20.
   */
  public void getAlbumAppsByCategoryId(String categoryId, int startIndex, int pageSize, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(categoryId);
      data.writeInt(startIndex);
      data.writeInt(pageSize);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAlbumAppsByCategoryId, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * The callback binder is the sole payload; while the remote side holds that binder, the strong
   * reference keeps the caller's callback object reachable even if the caller drops its own
   * reference.
   */
  public void getAllActivities(IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAllActivities, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Scoped by packageName alone, written before the callback; getAppActivityList5 adds versionCode
   * and uses its own transaction code.
   */
  public void getAllAppActivities(String packageName, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageName);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAllAppActivities, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes packageName then versionCode, both as strings, then the callback. versionCode is text
   * here, so a code such as 105 goes out as the string "105", unlike getPushMessage, which writes
   * its versionCode as an int.
   */
  public void getAppActivityList5(String packageName, String versionCode, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageName);
      data.writeString(versionCode);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppActivityList5, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes packageName and versionCode, then type as an int. The strategy-list "5" variant and
   * both video-list methods share this three-field layout, and only the transaction constant
   * separates them.
   */
  public void getAppArticleGetStrategyList(String packageName, String versionCode, int type, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageName);
      data.writeString(versionCode);
      data.writeInt(type);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppArticleGetStrategyList, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Produces the same parcel as getAppArticleGetStrategyList for the same arguments; the receiver
   * tells the two apart solely by TRANSACTION_getAppArticleGetStrategyList5.
   */
  public void getAppArticleGetStrategyList5(String packageName, String versionCode, int type, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageName);
      data.writeString(versionCode);
      data.writeInt(type);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppArticleGetStrategyList5, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Uses the same packageName, versionCode, type layout as the strategy lists. For example, type 2
   * is written as a 32-bit int after the two strings, so a receiver that reads the fields in any
   * other order would misread it.
   */
  public void getAppArticleGetVideoList(String packageName, String versionCode, int type, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageName);
      data.writeString(versionCode);
      data.writeInt(type);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppArticleGetVideoList, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Video counterpart of getAppArticleGetStrategyList5, with an identical payload; the transaction
   * code is the only difference from getAppArticleGetVideoList.
   */
  public void getAppArticleGetVideoList5(String packageName, String versionCode, int type, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageName);
      data.writeString(versionCode);
      data.writeInt(type);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppArticleGetVideoList5, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes eight strings, then the callback. Here startIndex and count are strings, not ints as in
   * the paging methods elsewhere, so a page starting at 0 with 20 entries is sent as "0" and "20".
   * The receiver has to read them with readString, and any numeric parsing happens on that side.
   */
  public void getAppComment(String headerName, String clientId, String locale, String startIndex, String count, String packageName, String versionCode, String pa, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(headerName);
      data.writeString(clientId);
      data.writeString(locale);
      data.writeString(startIndex);
      data.writeString(count);
      data.writeString(packageName);
      data.writeString(versionCode);
      data.writeString(pa);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppComment, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes packageName and versionCode as strings, then the callback; getAppDetail5 extends this
   * with an int type and a uid string.
   */
  public void getAppDetail(String packageName, String versionCode, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageName);
      data.writeString(versionCode);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppDetail, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes packageName, versionCode, type as an int, uid, then the callback. The int sits between
   * the strings, whereas getAppGift5 puts its int after uid, so the two orders are not
   * interchangeable.
   */
  public void getAppDetail5(String packageName, String versionCode, int type, String uid, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageName);
      data.writeString(versionCode);
      data.writeInt(type);
      data.writeString(uid);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppDetail5, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes packageName, versionCode and uid, all as strings, then the callback. saveAskStrategy,
   * saveDisenjoy and saveEnjoy send the same three strings in the same order; only the transaction
   * codes differ.
   */
  public void getAppGift(String packageName, String versionCode, String uid, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageName);
      data.writeString(versionCode);
      data.writeString(uid);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppGift, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Sends the same three strings as getAppGift, followed by type as an int, then the callback; the
   * int comes after uid, the reverse of getAppDetail5's placement.
   */
  public void getAppGift5(String packageName, String versionCode, String uid, int type, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageName);
      data.writeString(versionCode);
      data.writeString(uid);
      data.writeInt(type);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppGift5, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes six values, then the callback: cardId as a string, chooseType and linkType as ints,
   * linkContent as a string, then startIndex and pageSize as ints. Strings and ints alternate, so
   * a reordering on either side does more than swap values: it makes a string read consume int
   * data.
   */
  public void getAppsByCard(String cardId, int chooseType, int linkType, String linkContent, int startIndex, int pageSize, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(cardId);
      data.writeInt(chooseType);
      data.writeInt(linkType);
      data.writeString(linkContent);
      data.writeInt(startIndex);
      data.writeInt(pageSize);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppsByCard, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Has the same layout as getAppsByCategoryId and getAlbumAppsByCategoryId. With categoryId "5",
   * startIndex 20 and pageSize 10, the parcel holds the descriptor, "5", 20, 10 and the callback
   * binder, in that order.
   */
  public void getAppsByCategory(String categoryId, int startIndex, int pageSize, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(categoryId);
      data.writeInt(startIndex);
      data.writeInt(pageSize);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppsByCategory, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Uses the same fields and order as getAppsByCategory. Because the parcels are identical for the
   * same arguments, the transaction constant is what decides which request the service runs.
   */
  public void getAppsByCategoryId(String categoryId, int startIndex, int pageSize, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(categoryId);
      data.writeInt(startIndex);
      data.writeInt(pageSize);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppsByCategoryId, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Extends the category paging layout with tagId as a fourth value, written as an int after
   * pageSize; categoryId is still written first, as in the other category requests.
   */
  public void getAppsByCategoryTagId(String categoryId, int startIndex, int pageSize, int tagId, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(categoryId);
      data.writeInt(startIndex);
      data.writeInt(pageSize);
      data.writeInt(tagId);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppsByCategoryTagId, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * packageNames is written as a single string with no splitting, so any multi-package format is
   * agreed between the caller and the service. getGames, getVersionCodes and recByApp send the
   * same one-string layout.
   */
  public void getAppsDetail(String packageNames, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageNames);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppsDetail, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes packageName then versionCode as strings, then the callback: the same payload as
   * getAppDetail under a different transaction code.
   */
  public void getAppsRelated(String packageName, String versionCode, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageName);
      data.writeString(versionCode);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getAppsRelated, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Argument-free request. Incoming binder calls run on the receiving process's binder threads, so
   * the callback may fire after this method returns and on a thread other than the caller's.
   */
  public void getBestAlbum(IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getBestAlbum, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes categoryId as a string, then type, startIndex and pageSize as three ints, then the
   * callback. Compared with getAppsByCategory, the int type is inserted between categoryId and the
   * paging values, so the paging ints sit one slot later.
   */
  public void getCategoryApps(String categoryId, int type, int startIndex, int pageSize, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(categoryId);
      data.writeInt(type);
      data.writeInt(startIndex);
      data.writeInt(pageSize);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getCategoryApps, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Descriptor and callback only. A RemoteException from transact propagates after the finally
   * block has recycled the parcel, so calling again simply builds a fresh parcel.
   */
  public void getClientConfig(IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getClientConfig, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * No arguments; getSpecialCategory sends the same empty layout, and getNewCategory adds an int
   * groupId.
   */
  public void getCommonCategory(IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getCommonCategory, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Argument-free request. The callback may be null, in which case the request is still sent but
   * carries no binder the service could reply through.
   */
  public void getDesktopFolder(IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getDesktopFolder, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes tag as a string, then startIndex and pageSize as ints, then the callback. This is the
   * shape of the category paging methods with tag in place of categoryId; for example, tag "rpg",
   * 0, 30 is written in exactly that order.
   */
  public void getDetailAppsByTag(String tag, int startIndex, int pageSize, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(tag);
      data.writeInt(startIndex);
      data.writeInt(pageSize);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getDetailAppsByTag, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes mac and then the second string, both as strings, then the callback; feedback sends a
   * parameter of the same name as its third string, under a different code.
   */
  public void getFeedbacks(String mac, String lenovoIdName, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(mac);
      data.writeString(lenovoIdName);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getFeedbacks, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Sends apkMd4 as one string and then the callback; the proxy forwards the value without
   * checking its length or format.
   */
  public void getFromLestore(String apkMd4, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(apkMd4);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getFromLestore, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes type, startIndex and pageSize, all as ints, then the callback; getNewRankData and
   * getRankAppsByType write the identical three-int layout.
   */
  public void getFunAppsByType(int type, int startIndex, int pageSize, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeInt(type);
      data.writeInt(startIndex);
      data.writeInt(pageSize);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getFunAppsByType, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes packageName, versionCode and uid, then lastTime with writeLong, then from, then the
   * callback. The long takes 64 bits, so a value beyond the int range such as 5_000_000_000 is
   * kept whole.
   */
  public void getGameAssistantInfo(String packageName, String versionCode, String uid, long lastTime, String from, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageName);
      data.writeString(versionCode);
      data.writeString(uid);
      data.writeLong(lastTime);
      data.writeString(from);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getGameAssistantInfo, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Sends one string of package names and the callback. It has the same wire shape as
   * getAppsDetail, getVersionCodes and recByApp, so the layout would not expose a wrong
   * transaction constant here.
   */
  public void getGames(String packageNames, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageNames);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getGames, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * uid is the only field before the callback; getAppGift additionally narrows the request by
   * packageName and versionCode.
   */
  public void getGiftArea(String uid, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(uid);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getGiftArea, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes packageName, then lastTime as a long, then the callback; getStrategyAndBbsInfo writes
   * the same string-then-long pair. The long occupies 8 bytes, so a receiver reading an int here
   * would misalign the callback binder.
   */
  public void getGiftInfo(String packageName, long lastTime, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageName);
      data.writeLong(lastTime);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getGiftInfo, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Argument-free; getHome5DataBychannel is the variant that inserts a channel string before the
   * callback.
   */
  public void getHome5Data(IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getHome5Data, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes a channel string, then the callback; the layout matches getHomeDataBychannel, and the
   * two are distinguished only by transaction code.
   */
  public void getHome5DataBychannel(String channel, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(channel);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getHome5DataBychannel, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Descriptor and callback only. The receiver separates this from getHomeDataEx and getHome5Data
   * purely by transaction code.
   */
  public void getHomeData(IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getHomeData, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes channel, then the callback; a null channel is forwarded as null rather than replaced or
   * rejected in the proxy.
   */
  public void getHomeDataBychannel(String channel, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(channel);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getHomeDataBychannel, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Argument-free. Nothing is cached: each call builds a new parcel and sends a new transaction,
   * so every repeated call reaches the binder.
   */
  public void getHomeDataEx(IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getHomeDataEx, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes a pageId string, then the callback: the same one-string layout as getHomeDataBychannel
   * under its own transaction code.
   */
  public void getHomeDataNew(String pageId, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(pageId);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getHomeDataNew, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Argument-free request. If transact throws, the exception leaves this method only after the
   * parcel is recycled, and no partial state is kept in the proxy.
   */
  public void getHomePageAdvert(IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getHomePageAdvert, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes headerName then clientId, the same two values that lead the addAppComment and
   * checkAppsUpgrade payloads; getSearchHotWords is the argument-free request.
   */
  public void getHotWords(String headerName, String clientId, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(headerName);
      data.writeString(clientId);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getHotWords, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes startIndex then pageSize as ints, with no other fields; getLargeApps, getNewArrival,
   * getNewestGameList and getTestCategory share this two-int layout. For example, 40 and 20 are
   * written as two consecutive 32-bit ints after the descriptor.
   */
  public void getHtmlAppList(int startIndex, int pageSize, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeInt(startIndex);
      data.writeInt(pageSize);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getHtmlAppList, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Argument-free; only the descriptor and the callback binder cross the process boundary.
   */
  public void getInfoByEndpage(IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getInfoByEndpage, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Two-int paging layout. Negative or zero values are written unchanged, because the proxy
   * performs no range check on startIndex or pageSize.
   */
  public void getLargeApps(int startIndex, int pageSize, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeInt(startIndex);
      data.writeInt(pageSize);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getLargeApps, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes startIndex and pageSize in that order. Both are ints, so an accidental swap of the two
   * arguments at the call site cannot be detected here.
   */
  public void getNewArrival(int startIndex, int pageSize, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeInt(startIndex);
      data.writeInt(pageSize);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getNewArrival, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes groupId as a single int before the callback. It is the only category request here whose
   * key is an int rather than a string categoryId.
   */
  public void getNewCategory(int groupId, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeInt(groupId);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getNewCategory, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes type, startIndex and pageSize as three ints, the same layout as getRankAppsByType and
   * getFunAppsByType. For example, 1, 0, 50 produces the same parcel for all three methods, with
   * only the transaction code differing.
   */
  public void getNewRankData(int type, int startIndex, int pageSize, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeInt(type);
      data.writeInt(startIndex);
      data.writeInt(pageSize);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getNewRankData, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Paging-only request; each int, including extremes such as Integer.MAX_VALUE, is written
   * verbatim as four bytes.
   */
  public void getNewestGameList(int startIndex, int pageSize, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeInt(startIndex);
      data.writeInt(pageSize);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getNewestGameList, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Argument-free; the receiver identifies this request only through TRANSACTION_getOnekeyDown.
   */
  public void getOnekeyDown(IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getOnekeyDown, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes brand, gpu and ram as three strings, then the callback; ram is text, so any numeric
   * amount is formatted by the caller before the call.
   */
  public void getPerformance(String brand, String gpu, String ram, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(brand);
      data.writeString(gpu);
      data.writeString(ram);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getPerformance, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Argument-free; getThirdPhoneType is a separate request with the same empty layout and its own
   * transaction code.
   */
  public void getPhoneType(IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getPhoneType, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Descriptor plus callback; getDesktopFolder sends a parcel of identical shape.
   */
  public void getPropertyByDesktop(IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getPropertyByDesktop, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes ten values, then the callback: uid and the two strings that follow it, msgId as a long,
   * channelId, locale, packageName, versionName, and versionCode as an int. Here versionCode is
   * numeric, while most other requests send it as a string. msgId is a long here, while
   * saveMsgRecord sends its msgId as a string.
   */
  public void getPushMessage(String uid, String lenovoId, String lenovoIdName, long msgId, String channelId, String locale, String packageName, String versionName, int versionCode, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(uid);
      data.writeString(lenovoId);
      data.writeString(lenovoIdName);
      data.writeLong(msgId);
      data.writeString(channelId);
      data.writeString(locale);
      data.writeString(packageName);
      data.writeString(versionName);
      data.writeInt(versionCode);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getPushMessage, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes packageName, versionCode, pushType as an int, uid, then the callback; the int sits
   * third, matching getAppDetail5's type-before-uid order.
   */
  public void getPushReminder(String packageName, String versionCode, int pushType, String uid, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageName);
      data.writeString(versionCode);
      data.writeInt(pushType);
      data.writeString(uid);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getPushReminder, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes type, startIndex and pageSize as ints, then the callback. Because all three are ints, a
   * call that passes them in the wrong order still compiles and sends.
   */
  public void getRankAppsByType(int type, int startIndex, int pageSize, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeInt(type);
      data.writeInt(startIndex);
      data.writeInt(pageSize);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getRankAppsByType, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Argument-free request; the proxy keeps no reference to the callback after returning, and only
   * the remote side holds the binder it received.
   */
  public void getRecommendByAdaption(IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getRecommendByAdaption, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes mac, type, lastTime, then the fourth string, then the callback. type is a String here,
   * unlike the int type of most other requests, and lastTime is written as an 8-byte long between
   * the two string pairs.
   */
  public void getRemainder(String mac, String type, long lastTime, String lenovoIdName, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(mac);
      data.writeString(type);
      data.writeLong(lastTime);
      data.writeString(lenovoIdName);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getRemainder, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes keyword, then the callback; searchAppsByKeyword sends the same keyword followed by
   * paging ints.
   */
  public void getSearchAssciationList(String keyword, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(keyword);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getSearchAssciationList, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Argument-free counterpart to getHotWords, which additionally sends headerName and clientId.
   */
  public void getSearchHotWords(IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getSearchHotWords, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Descriptor and callback only; it is separated from getCommonCategory solely by transaction
   * code.
   */
  public void getSpecialCategory(IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getSpecialCategory, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes packageName, then lastTime as a long, the same pair and order as getGiftInfo; a
   * lastTime of 0 is still written as a full 8-byte value.
   */
  public void getStrategyAndBbsInfo(String packageName, long lastTime, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageName);
      data.writeLong(lastTime);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getStrategyAndBbsInfo, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Argument-free. If transact throws, the exception goes straight to the caller, and the proxy
   * makes no retry of its own.
   */
  public void getSuperScripts(IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getSuperScripts, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes categoryId and deviceType as strings, then startIndex and pageSize as ints. Here two
   * strings precede the paging pair, unlike getAppsByCategoryTagId, which writes tagId as an int
   * after pageSize.
   */
  public void getTagAppsByCategoryId(String categoryId, String deviceType, int startIndex, int pageSize, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(categoryId);
      data.writeString(deviceType);
      data.writeInt(startIndex);
      data.writeInt(pageSize);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getTagAppsByCategoryId, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Two-int paging layout with no category key at all: startIndex, then pageSize.
   */
  public void getTestCategory(int startIndex, int pageSize, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeInt(startIndex);
      data.writeInt(pageSize);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getTestCategory, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Argument-free, with the same empty layout as getPhoneType.
   */
  public void getThirdPhoneType(IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getThirdPhoneType, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Descriptor and callback only; a call with a null callback still dispatches the request.
   */
  public void getTopDeveloper(IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getTopDeveloper, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes packageNames as one string, which the proxy never splits or inspects, then the
   * callback; the layout is the same as getAppsDetail.
   */
  public void getVersionCodes(String packageNames, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageNames);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getVersionCodes, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Sends categoryId alone with the callback and no paging values, unlike the other category
   * requests, which append startIndex and pageSize.
   */
  public void getWebAppsByCategory(String categoryId, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(categoryId);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getWebAppsByCategory, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Argument-free; getGames is the request that sends a packageNames string.
   */
  public void getmyGames(IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_getmyGames, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes apiId, startIndex and pageSize as ints, then packageNames as a string, then the
   * callback. Here the three ints precede the string, the reverse of the category methods, where
   * the string key comes first.
   */
  public void guessULove(int apiId, int startIndex, int pageSize, String packageNames, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeInt(apiId);
      data.writeInt(startIndex);
      data.writeInt(pageSize);
      data.writeString(packageNames);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_guessULove, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes a lang string, then the callback; the method returns void, so any answer arrives only
   * through the callback.
   */
  public void isUpdate(String lang, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(lang);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_isUpdate, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes message then contact, both as strings, then the callback; feedback sends a third string
   * after contact.
   */
  public void leaveMessage(String message, String contact, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(message);
      data.writeString(contact);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_leaveMessage, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Sends id as a string, so an id held as a number must be converted to text by the caller.
   */
  public void postHtmlAppClick(String id, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(id);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_postHtmlAppClick, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes pushToken, expireDate, uid and the fourth string, all as strings, then the callback;
   * expireDate is text, so the proxy imposes no date format.
   */
  public void pushPTtoServer(String pushToken, String expireDate, String uid, String lenovoIdName, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(pushToken);
      data.writeString(expireDate);
      data.writeString(uid);
      data.writeString(lenovoIdName);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_pushPTtoServer, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes packageNames as one string, then the callback: the same parcel shape as getGames and
   * getAppsDetail.
   */
  public void recByApp(String packageNames, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageNames);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_recByApp, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes packageName, versionCode and uid, then the callback; the call is one-way, so the save
   * may not have happened yet when this returns.
   */
  public void saveAskStrategy(String packageName, String versionCode, String uid, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageName);
      data.writeString(versionCode);
      data.writeString(uid);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_saveAskStrategy, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Sends the same three strings, in the same order, as saveEnjoy; only TRANSACTION_saveDisenjoy
   * versus TRANSACTION_saveEnjoy tells the receiver which of the two requests it is.
   */
  public void saveDisenjoy(String packageName, String versionCode, String uid, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageName);
      data.writeString(versionCode);
      data.writeString(uid);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_saveDisenjoy, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes packageName, versionCode and uid. Calling both saveEnjoy and saveDisenjoy sends two
   * independent one-way transactions, and the proxy does nothing to make them exclusive.
   */
  public void saveEnjoy(String packageName, String versionCode, String uid, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(packageName);
      data.writeString(versionCode);
      data.writeString(uid);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_saveEnjoy, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes msgId and the second string, both as strings. msgId is text here, whereas
   * getPushMessage writes a msgId as a long, so a value taken from one must be converted before
   * use with the other.
   */
  public void saveMsgRecord(String msgId, String lenovoIdName, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(msgId);
      data.writeString(lenovoIdName);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_saveMsgRecord, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  /**
   * Writes keyword, then startIndex and pageSize as ints, then the callback. For example, keyword
   * "chess", 0, 15 gives the descriptor, "chess", 0, 15 and the callback binder, in that order.
   */
  public void searchAppsByKeyword(String keyword, int startIndex, int pageSize, IApiCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      data.writeString(keyword);
      data.writeInt(startIndex);
      data.writeInt(pageSize);
      IBinder callbackBinder = null;
      if (callback != null)
        callbackBinder = callback.asBinder();
      data.writeStrongBinder(callbackBinder);
      this.remote.transact(IApiService.Stub.TRANSACTION_searchAppsByKeyword, data, null, IBinder.FLAG_ONEWAY);
      return;
    }
    finally
    {
      data.recycle();
    }
  }
}
