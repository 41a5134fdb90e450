package com.lenovo.gamecenter.platform.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server side of IApiService. A service subclasses this and implements the interface methods.
 * Incoming Binder calls land in onTransact, which unpacks the arguments and calls the matching
 * method on this object. Codes 1 to 86 map one to one onto the interface methods.
 */
public abstract class IApiService$Stub extends Binder implements IApiService
{
  /**
   * Interface token. onTransact checks it with enforceInterface, so it must equal the token the
   * sending side writes. The constructor and the switch repeat the same text as literals, so a
   * change here has to be made in every one of those places.
   */
  private static final String DESCRIPTOR = "com.lenovo.gamecenter.platform.service.aidl.IApiService";
  /**
   * Transaction codes. The switch in onTransact uses the bare numbers, not these constants, so
   * renumbering here changes nothing unless the case labels change with it. Clients already built
   * against these numbers keep sending them, so reusing or shifting a number routes their calls to
   * a different method. Codes start at 1, which equals IBinder.FIRST_CALL_TRANSACTION.
   */
  static final int TRANSACTION_addAppComment = 49;
  static final int TRANSACTION_addReview = 80;
  static final int TRANSACTION_cancelStrategy = 39;
  static final int TRANSACTION_checkAppsUpgrade = 21;
  static final int TRANSACTION_checkVersion = 46;
  static final int TRANSACTION_feedback = 57;
  static final int TRANSACTION_geServerConfig = 33;
  static final int TRANSACTION_getAlbumAppsByCategoryId = 29;
  static final int TRANSACTION_getAllActivities = 71;
  static final int TRANSACTION_getAllAppActivities = 72;
  static final int TRANSACTION_getAppActivityList5 = 68;
  static final int TRANSACTION_getAppArticleGetStrategyList = 19;
  static final int TRANSACTION_getAppArticleGetStrategyList5 = 67;
  static final int TRANSACTION_getAppArticleGetVideoList = 18;
  static final int TRANSACTION_getAppArticleGetVideoList5 = 66;
  static final int TRANSACTION_getAppComment = 24;
  static final int TRANSACTION_getAppDetail = 13;
  static final int TRANSACTION_getAppDetail5 = 69;
  static final int TRANSACTION_getAppGift = 15;
  static final int TRANSACTION_getAppGift5 = 65;
  static final int TRANSACTION_getAppsByCard = 83;
  static final int TRANSACTION_getAppsByCategory = 3;
  static final int TRANSACTION_getAppsByCategoryId = 4;
  static final int TRANSACTION_getAppsByCategoryTagId = 28;
  static final int TRANSACTION_getAppsDetail = 60;
  static final int TRANSACTION_getAppsRelated = 14;
  static final int TRANSACTION_getBestAlbum = 11;
  static final int TRANSACTION_getCategoryApps = 5;
  static final int TRANSACTION_getClientConfig = 59;
  static final int TRANSACTION_getCommonCategory = 1;
  static final int TRANSACTION_getDesktopFolder = 42;
  static final int TRANSACTION_getDetailAppsByTag = 70;
  static final int TRANSACTION_getFeedbacks = 77;
  static final int TRANSACTION_getFromLestore = 35;
  static final int TRANSACTION_getFunAppsByType = 17;
  static final int TRANSACTION_getGameAssistantInfo = 55;
  static final int TRANSACTION_getGames = 27;
  static final int TRANSACTION_getGiftArea = 16;
  static final int TRANSACTION_getGiftInfo = 53;
  static final int TRANSACTION_getHome5Data = 62;
  static final int TRANSACTION_getHome5DataBychannel = 63;
  static final int TRANSACTION_getHomeData = 8;
  static final int TRANSACTION_getHomeDataBychannel = 7;
  static final int TRANSACTION_getHomeDataEx = 64;
  static final int TRANSACTION_getHomeDataNew = 82;
  static final int TRANSACTION_getHomePageAdvert = 86;
  static final int TRANSACTION_getHotWords = 47;
  static final int TRANSACTION_getHtmlAppList = 84;
  static final int TRANSACTION_getInfoByEndpage = 38;
  static final int TRANSACTION_getLargeApps = 73;
  static final int TRANSACTION_getNewArrival = 31;
  static final int TRANSACTION_getNewCategory = 58;
  static final int TRANSACTION_getNewRankData = 10;
  static final int TRANSACTION_getNewestGameList = 81;
  static final int TRANSACTION_getOnekeyDown = 30;
  static final int TRANSACTION_getPerformance = 34;
  static final int TRANSACTION_getPhoneType = 26;
  static final int TRANSACTION_getPropertyByDesktop = 37;
  static final int TRANSACTION_getPushMessage = 22;
  static final int TRANSACTION_getPushReminder = 74;
  static final int TRANSACTION_getRankAppsByType = 9;
  static final int TRANSACTION_getRecommendByAdaption = 41;
  static final int TRANSACTION_getRemainder = 76;
  static final int TRANSACTION_getSearchAssciationList = 78;
  static final int TRANSACTION_getSearchHotWords = 75;
  static final int TRANSACTION_getSpecialCategory = 2;
  static final int TRANSACTION_getStrategyAndBbsInfo = 54;
  static final int TRANSACTION_getSuperScripts = 45;
  static final int TRANSACTION_getTagAppsByCategoryId = 25;
  static final int TRANSACTION_getTestCategory = 6;
  static final int TRANSACTION_getThirdPhoneType = 61;
  static final int TRANSACTION_getTopDeveloper = 12;
  static final int TRANSACTION_getVersionCodes = 43;
  static final int TRANSACTION_getWebAppsByCategory = 32;
  static final int TRANSACTION_getmyGames = 44;
  static final int TRANSACTION_guessULove = 48;
  static final int TRANSACTION_isUpdate = 36;
  static final int TRANSACTION_leaveMessage = 56;
  static final int TRANSACTION_postHtmlAppClick = 85;
  static final int TRANSACTION_pushPTtoServer = 79;
  static final int TRANSACTION_recByApp = 40;
  static final int TRANSACTION_saveAskStrategy = 52;
  /**
   * saveDisenjoy is 50 and saveEnjoy is 51, the reverse of their order in IApiService. Codes
   * therefore cannot be derived from declaration order.
   */
  static final int TRANSACTION_saveDisenjoy = 50;
  static final int TRANSACTION_saveEnjoy = 51;
  static final int TRANSACTION_saveMsgRecord = 23;
  static final int TRANSACTION_searchAppsByKeyword = 20;

  /**
   * Registers this object under the descriptor so that queryLocalInterface in asInterface can find
   * it when the caller is in the same process.
   */
  public IApiService$Stub()
  {
    attachInterface(this, "com.lenovo.gamecenter.platform.service.aidl.IApiService");
  }

  /**
   * Returns null for a null binder. When the binder is this process's own stub, the object is
   * returned as is and calls skip marshalling. Otherwise the binder is wrapped in APIServiceProxy.
   */
  public static IApiService asInterface(IBinder binder)
  {
    if (binder == null)
      return null;
    IInterface localInterface = binder.queryLocalInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
    // The instanceof check keeps a local object registered under this descriptor from being
    // returned unless it really implements IApiService.
    if ((localInterface != null) && ((localInterface instanceof IApiService)))
      return (IApiService) localInterface;
    return new APIServiceProxy(binder);
  }

  @Override
  public IBinder asBinder()
  {
    return this;
  }

  /**
   * Dispatches one incoming call. Each case first checks the interface token, then reads arguments
   * in exactly the order they were written. Parcel values carry no names, so an out-of-order read
   * picks up the wrong value or type. The callback binder is always the last value read. Cases 1
   * to 86 write nothing to reply, so results reach the caller only through the callback.
   */
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    // Stays true for every code handled here. Only the default branch can change it.
    boolean handled = true;
    switch (code)
    {
    case 1:
      // enforceInterface throws a SecurityException when the token at the head of the parcel is
      // not this descriptor. A parcel meant for another interface therefore never reaches
      // getCommonCategory.
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getCommonCategory(IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 2:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getSpecialCategory(IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 3:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      // Argument order is category, page, pageSize, then the callback.
      getAppsByCategory(data.readString(), data.readInt(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 4:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getAppsByCategoryId(data.readString(), data.readInt(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 5:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      // The fourth value, type, is an int read after pageSize.
      getCategoryApps(data.readString(), data.readInt(), data.readInt(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 6:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      // Both values are read as ints here, unlike the string category ids of the neighbouring
      // calls.
      getTestCategory(data.readInt(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 7:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getHomeDataBychannel(data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 8:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getHomeData(IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 9:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getRankAppsByType(data.readInt(), data.readInt(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 10:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getNewRankData(data.readInt(), data.readInt(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 11:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getBestAlbum(IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 12:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getTopDeveloper(IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 13:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getAppDetail(data.readString(), data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 14:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getAppsRelated(data.readString(), data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 15:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getAppGift(data.readString(), data.readString(), data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 16:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getGiftArea(data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 17:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getFunAppsByType(data.readInt(), data.readInt(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 18:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getAppArticleGetVideoList(data.readString(), data.readString(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 19:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getAppArticleGetStrategyList(data.readString(), data.readString(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 20:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      searchAppsByKeyword(data.readString(), data.readInt(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 21:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      // Seven strings in a row. Only their position tells them apart.
      checkAppsUpgrade(data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 22:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      // time is a long read after the third string, and pType is an int read after the last
      // string. A sender that wrote time as an int would shift every later value.
      getPushMessage(data.readString(), data.readString(), data.readString(), data.readLong(), data.readString(), data.readString(), data.readString(), data.readString(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 23:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      saveMsgRecord(data.readString(), data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 24:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      // Eight strings, including itemsPerPage, which travels as a string rather than an int.
      getAppComment(data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 25:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getTagAppsByCategoryId(data.readString(), data.readString(), data.readInt(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 26:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getPhoneType(IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 27:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getGames(data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 28:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      // tagid is a string, followed by columnid, t_type and i_id as ints.
      getAppsByCategoryTagId(data.readString(), data.readInt(), data.readInt(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 29:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      // album is read before type, matching the parameter list of getAlbumAppsByCategoryId.
      getAlbumAppsByCategoryId(data.readString(), data.readInt(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 30:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getOnekeyDown(IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 31:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getNewArrival(data.readInt(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 32:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getWebAppsByCategory(data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 33:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      geServerConfig(IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 34:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getPerformance(data.readString(), data.readString(), data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 35:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getFromLestore(data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 36:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      isUpdate(data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 37:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getPropertyByDesktop(IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 38:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getInfoByEndpage(IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 39:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      cancelStrategy(data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 40:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      recByApp(data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 41:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getRecommendByAdaption(IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 42:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getDesktopFolder(IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 43:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getVersionCodes(data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 44:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getmyGames(IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 45:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getSuperScripts(IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 46:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      checkVersion(IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 47:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getHotWords(data.readString(), data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 48:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      // extra is a string read after the three ints.
      guessULove(data.readInt(), data.readInt(), data.readInt(), data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 49:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      // The ints sit at the 7th (periodCode) and 12th (networkSpeed) positions; every other
      // argument is a string.
      addAppComment(data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readInt(), data.readString(), data.readString(), data.readString(), data.readString(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 50:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      // Code 50 goes to saveDisenjoy and 51 to saveEnjoy. Both read the same three strings, so a
      // swapped code would still parse but record the opposite action.
      saveDisenjoy(data.readString(), data.readString(), data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 51:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      saveEnjoy(data.readString(), data.readString(), data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 52:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      saveAskStrategy(data.readString(), data.readString(), data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 53:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      // updateTime is read as a long after the type string.
      getGiftInfo(data.readString(), data.readLong(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 54:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getStrategyAndBbsInfo(data.readString(), data.readLong(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 55:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      // limit is a long in fourth place, between imsi and lang.
      getGameAssistantInfo(data.readString(), data.readString(), data.readString(), data.readLong(), data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 56:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      leaveMessage(data.readString(), data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 57:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      feedback(data.readString(), data.readString(), data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 58:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getNewCategory(data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 59:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getClientConfig(IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 60:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getAppsDetail(data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 61:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getThirdPhoneType(IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 62:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getHome5Data(IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 63:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getHome5DataBychannel(data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 64:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getHomeDataEx(IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 65:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getAppGift5(data.readString(), data.readString(), data.readString(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 66:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getAppArticleGetVideoList5(data.readString(), data.readString(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 67:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getAppArticleGetStrategyList5(data.readString(), data.readString(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 68:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getAppActivityList5(data.readString(), data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 69:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      // versionCode is an int read between pkg and imei.
      getAppDetail5(data.readString(), data.readString(), data.readInt(), data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 70:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getDetailAppsByTag(data.readString(), data.readInt(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 71:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getAllActivities(IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 72:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getAllAppActivities(data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 73:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getLargeApps(data.readInt(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 74:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      // count is an int read after uid and pkg; imei follows it.
      getPushReminder(data.readString(), data.readString(), data.readInt(), data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 75:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getSearchHotWords(IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 76:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      // count is a long here, unlike the int count of getPushReminder.
      getRemainder(data.readString(), data.readString(), data.readLong(), data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 77:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getFeedbacks(data.readString(), data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 78:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getSearchAssciationList(data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 79:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      pushPTtoServer(data.readString(), data.readString(), data.readString(), data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 80:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      // Eight strings are read first, then appversion and systemversion as ints.
      addReview(data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readInt(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 81:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getNewestGameList(data.readInt(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 82:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getHomeDataNew(data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 83:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      // Reads channel, page, itemsPerPageint, clientVersion, flag, cardId. clientVersion is the
      // one string after the first, so it splits the ints into two groups.
      getAppsByCard(data.readString(), data.readInt(), data.readInt(), data.readString(), data.readInt(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 84:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getHtmlAppList(data.readInt(), data.readInt(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 85:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      postHtmlAppClick(data.readString(), IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    case 86:
      data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      getHomePageAdvert(IApiCallback$Stub.asInterface(data.readStrongBinder()));
      break;
    // 1598968902 equals IBinder.INTERFACE_TRANSACTION. The reply is only the descriptor, which
    // lets a client ask which interface this binder serves. This case does not call
    // enforceInterface.
    case 1598968902:
      reply.writeString("com.lenovo.gamecenter.platform.service.aidl.IApiService");
      break;
    default:
      // Any other code, including system codes such as dump or ping, goes to Binder's default
      // handling, which returns false for codes it does not know.
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    return handled;
  }
}
