package com.lenovo.gamecenter.platform.service.aidl;

import android.os.IInterface;
import android.os.RemoteException;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
/**
 * Binder interface for the game center's server API. Every method returns void and hands its
 * result to the IApiCallback passed last, so a caller gets nothing back from the call itself and
 * must wait on the callback. Each method is tied to a fixed transaction code in IApiService.Stub,
 * whose onTransact reads the arguments by position in the order declared here. A signature change
 * here has to be matched by the corresponding case there.
 */
public interface IApiService extends IInterface {
	/**
	 * 获得排行api
	 */
	public void getCommonCategory(IApiCallback callback) throws RemoteException;

	/**
	 * 获得 分类api
	 */
	public void getSpecialCategory(IApiCallback callback) throws RemoteException;

	/**
	 * startIndex is read before pageSize. Swapping the two ints at a call site compiles without any
	 * warning.
	 */
	public void getAppsByCategory(String categoryId, int startIndex, int pageSize,
			IApiCallback callback) throws RemoteException;

	/**
	 * Same wire layout as getAppsByCategory: one string, then startIndex, then pageSize.
	 */
	public void getAppsByCategoryId(String categoryId, int startIndex, int pageSize,
			IApiCallback callback) throws RemoteException;

	/**
	 * 获得指定分类的信息 返回数据id
	 */
	public void getCategoryApps(String categoryId, int type, int startIndex,
			int pageSize, IApiCallback callback) throws RemoteException;

	/**
	 * 获得职业新秀-测试分类第一行数据
	 */
	public void getTestCategory(int startIndex, int pageSize,
			IApiCallback callback) throws RemoteException;

	/**
	 * 通过分页channel获取首屏数据
	 */
	public void getHomeDataBychannel(String channel, IApiCallback callback)
			throws RemoteException;

	/**
	 * 首屏数据数据
	 */
	public void getHomeData(IApiCallback callback) throws RemoteException;

	/**
	 * 获得最新的排行榜数据
	 */
	public void getRankAppsByType(int type, int startIndex, int pageSize,
			IApiCallback callback) throws RemoteException;

	/**
	 * 获得最新的排行榜数据
	 */
	public void getNewRankData(int type, int startIndex, int pageSize,
			IApiCallback callback) throws RemoteException;

	/**
	 * 获得本周精品
	 */
	public void getBestAlbum(
			IApiCallback callback) throws RemoteException;

	/**
	 * 获得top开发者
	 */
	public void getTopDeveloper(
			IApiCallback callback) throws RemoteException;

	/**
	 * 获得app 详情
	 */
	public void getAppDetail(String packageName, String versionCode, IApiCallback callback)
			throws RemoteException;
	
	/**
	 * Takes the same packageName and versionCode pair as getAppDetail, read as two strings in that order.
	 */
	public void getAppsRelated(String packageName, String versionCode, IApiCallback callback)
			throws RemoteException;
	
	/**
	 * Three strings in a row: packageName, versionCode, uid. A mix-up at the call site compiles and only shows up
	 * as wrong server data.
	 */
	public void getAppGift(String packageName, String versionCode, String uid, IApiCallback callback)
			throws RemoteException;
	/**
	 * uid travels as a single string. This interface places no format on it.
	 */
	public void getGiftArea(String uid, IApiCallback callback) throws RemoteException;
	/**
	 * Three ints read in the order type, startIndex, pageSize.
	 */
	public void getFunAppsByType(int type,int startIndex, int pageSize, IApiCallback callback)  throws RemoteException;
	/**
	 * packageName comes before versionCode. Both are strings, so a swap is not caught by the
	 * compiler; type is the only int.
	 */
	public void getAppArticleGetVideoList(String packageName, String versionCode, int type, IApiCallback callback) throws RemoteException;
	/**
	 * Same layout as getAppArticleGetVideoList: packageName, versionCode, then type.
	 */
	public void getAppArticleGetStrategyList(String packageName, String versionCode,int type,  IApiCallback callback)  throws RemoteException;
	/**
	 *搜索 关键字
	 */
	public void searchAppsByKeyword(String keyword, int startIndex, int pageSize, IApiCallback callback) throws RemoteException;
	
	/**
	 * Seven strings read strictly by position: headerName, clientId, locale, patchAlgorithm, pa,
	 * packagesJson, requestContentType. Because all share one type, a reordered argument list still compiles.
	 */
	public void checkAppsUpgrade(String headerName, String clientId, String locale, String patchAlgorithm, String pa, String packagesJson, String requestContentType, IApiCallback callback)  throws RemoteException;
	
	/**
	 * push获取信息
	 * @param uid
	 * @param lenovoId
	 * @param lenovoIdName
	 * @param msgId
	 * @param channelId
	 * @param locale
	 * @param packageName
	 * @param versionName
	 * @param versionCode
	 * @param callback
	 * @throws RemoteException
	 */
	public void getPushMessage(String uid, String lenovoId, String lenovoIdName, long msgId, String channelId, String locale, String packageName, String versionName, int versionCode, IApiCallback callback) throws RemoteException;
	
	/**
	 * 保存push接到提示信息
	 * @param msgId
	 * @param lenovoIdName
	 */
	public void saveMsgRecord(String msgId, String lenovoIdName, IApiCallback callback) throws RemoteException;
	
	/**
	 * 
	 * @param headerName
	 * @param clientId
	 * @param locale
	 * @param startIndex
	 * @param count
	 * @param packageName
	 * @param versionCode
	 * @param pa
	 */
	public void getAppComment(String headerName, String clientId, String locale, String startIndex, String count, String packageName, String versionCode, String pa, IApiCallback callback) throws RemoteException;
	/**
	 * 根据分栏id和频道id获取推荐数据
	 * @param categoryId
	 * @param deviceType
	 */
	public void getTagAppsByCategoryId(String categoryId, String deviceType, int startIndex, int pageSize, IApiCallback callback) throws RemoteException;
	/**
	 * 调用类别信息
	 */
	public void getPhoneType(IApiCallback callback) throws RemoteException;
	/**
	 * 根据ColumnID 和Num获取多个应用
	 */
	public void getGames(String packageNames, IApiCallback callback) throws RemoteException;
	/**
	 * 根据频道ID;分栏ID和频道标签Id，初始号，每页条目获取主页数据
	 * @param categoryId
	 * @param startIndex
	 * @param pageSize
	 * @param tagId
	 */
	public void getAppsByCategoryTagId(String categoryId, int startIndex, int pageSize,int tagId,IApiCallback callback) throws RemoteException;
	/**
	 * 根据专辑ID获取专辑应用
	 * @param categoryId
	 * @param pageSize
	 * @param startIndex
	 */
	public void getAlbumAppsByCategoryId(String categoryId,int startIndex, int pageSize,IApiCallback callback) throws RemoteException;
	/**
	 * 获取一键下载
	 */
	public void getOnekeyDown(IApiCallback callback) throws RemoteException;
	/**
	 * 获取新到货
	 */
	public void getNewArrival(int startIndex, int pageSize, IApiCallback callback) throws RemoteException;
	/**
	 * 获取当前页面的数据
	 */
	public void getWebAppsByCategory(String categoryId, IApiCallback callback) throws RemoteException;
	
	/**
	 * 获取游戏主机的信息
	 * @param callback
	 * @throws RemoteException
	 */
	public void geServerConfig(IApiCallback callback) throws RemoteException;
	
	/**
	 * 获取游戏主机的性能
	 * @param callback
	 * @throws RemoteException
	 */
	public void getPerformance(String brand, String gpu, String ram, IApiCallback callback) throws RemoteException;
	
	/**
	 * 从Lestore中查询应用
	 * @param apkMd4
	 * @param callback
	 * @throws RemoteException
	 */
	public void getFromLestore(String apkMd4, IApiCallback callback) throws  RemoteException;
	/**
	 * 判断游戏是否需要更新
	 * @param lang
	 * @param callback
	 * @throws RemoteException
	 */
	public void isUpdate(String lang, IApiCallback callback)  throws RemoteException;
	/**
	 * 获取首页上信息
	 * @param callback
	 * @throws RemoteException
	 */
	public void getPropertyByDesktop(IApiCallback callback) throws RemoteException;
	
	/**
	 * 当退出页面数据，不符条件的数据要推送出去
	 * @param callback
	 * @throws RemoteException
	 */
	public void getInfoByEndpage(IApiCallback callback) throws RemoteException;
	
	/**
	 * 取消单个攻略点赞
	 * @param packageName
	 * @param callback
	 * @throws RemoteException
	 */
	public void cancelStrategy(String packageName,IApiCallback callback) throws RemoteException;
	
	/**
	 * 为当前用户进行推荐
	 * @param callback
	 * @throws RemoteException
	 */
	public void recByApp(String packageNames, IApiCallback callback) throws RemoteException;
	
	/**
	 * 通过适配性进行推荐
	 * @param callback
	 * @throws RemoteException
	 */
	public void getRecommendByAdaption(IApiCallback callback) throws RemoteException;
	
	
	/**
	 * 获取文件夹
	 * @param callback
	 * @throws RemoteException
	 */
	public void getDesktopFolder(IApiCallback callback) throws RemoteException;
	
	/**
	 * 批量获取版本号接口
	 * @param packageNames 包名
	 * @param callback
	 * @throws RemoteException
	 */
	public void getVersionCodes(String packageNames, IApiCallback callback) throws RemoteException;
	
	/**
	 * 为“我的游戏”提供数据
	 * @param callback
	 * @throws RemoteException
	 */
	public void getmyGames(IApiCallback callback) throws RemoteException;
	
	/**
	 * Takes no arguments beyond the callback.
	 */
	public void getSuperScripts(IApiCallback callback) throws RemoteException;
	
	/**
	 * 当前版本是否为最新
	 * @param callback
	 * @throws RemoteException
	 */
	public void checkVersion(IApiCallback callback) throws RemoteException;
	/**
	 * 获取搜索热词
	 * @param clientId
	 * @param callback
	 * @throws RemoteException
	 */
	public void getHotWords(String headerName, String clientId, IApiCallback callback) throws RemoteException;
	
	/**
	 * 猜你喜欢
	 * @param apiId
	 * @param startIndex
	 * @param pageSize
	 * @param callback
	 * @throws RemoteException
	 */
	public void guessULove(int apiId, int startIndex, int pageSize, String packageNames, IApiCallback callback) throws RemoteException;
	
	/**
	 * Twelve arguments come before the callback. grade (7th) and commentId (12th) are the
	 * only ints and must stay in those positions to match the stub's reads.
	 */
	public void addAppComment(String headerName, String clientId, String locale, String bizCode, String packageName, String versionCode, int grade, String content, String pa, String cookie, String from, int commentId, IApiCallback callback) throws RemoteException;
	
	/**
	 * 顶评论
	 * @param packageName
	 * @param versionCode
	 * @param uid
	 * @param callback
	 * @throws RemoteException
	 */
	public void saveEnjoy(String packageName, String versionCode, String uid, IApiCallback callback) throws RemoteException;
	
	/**
	 * 踩评论
	 * @param packageName
	 * @param versionCode
	 * @param uid
	 * @param callback
	 * @throws RemoteException
	 */
	public void saveDisenjoy(String packageName, String versionCode, String uid, IApiCallback callback) throws RemoteException;
	
	/**
	 * 提交攻略
	 * @param packageName
	 * @param versionCode
	 * @param uid
	 * @param callback
	 * @throws RemoteException
	 */
	public void saveAskStrategy(String packageName, String versionCode, String uid, IApiCallback callback) throws RemoteException;
	
	/**
	 * 通过类型获取礼包
	 */
	public void getGiftInfo(String packageName, long lastTime, IApiCallback callback) throws RemoteException;
	/**
	 * 获取游戏助手信息
	 * @param packageName
	 * @param versionCode
	 * @param callback
	 * @throws RemoteException
	 */
	public void getGameAssistantInfo(String packageName, String versionCode, String uid, long lastTime, String from, IApiCallback callback) throws RemoteException;
	
	/**
	 * 攻略及论坛的整合
	 * @param packageName
	 * @param lastTime
	 * @param callback
	 * @throws RemoteException
	 */
	public void getStrategyAndBbsInfo(String packageName, long lastTime, IApiCallback callback) throws RemoteException;
	
	/**
	 * 留言
	 * @param message
	 * @param callback
	 * @throws RemoteException
	 */
	public void leaveMessage(String message, String contact, IApiCallback callback) throws RemoteException;
	
	
	/**
	 * Three strings, read in the order feedback, contact, lenovoIdName.
	 */
	public void feedback(String feedback, String contact, String lenovoIdName, IApiCallback callback) throws RemoteException;
	
	/**
	 * groupId is the only argument besides the callback.
	 */
	public void getNewCategory(int groupId,IApiCallback callback)throws RemoteException;
	public void getClientConfig(IApiCallback callback)throws RemoteException;
	/**
	 * packageNames is passed as one string rather than a list.
	 */
	public void getAppsDetail(String packageNames, IApiCallback callback)throws RemoteException;
	
	public void getThirdPhoneType(IApiCallback callback) throws RemoteException;

	
	/**
	 * Takes no arguments beyond the callback, like getHomeData and getHomeDataEx, but each of the
	 * three has its own transaction code.
	 */
	public void getHome5Data(IApiCallback callback) throws RemoteException;

	/**
	 * 通过分页channel获取首屏数据
	 */
	public void getHome5DataBychannel(String channel, IApiCallback callback)
			throws RemoteException;


	/**
	 * 首屏数据数据
	 */
	public void getHomeDataEx(IApiCallback callback) throws RemoteException;
	/**
	 * 获取礼包
	 */
	public void getAppGift5(String packageName, String versionCode, String uid,int type, IApiCallback callback) throws RemoteException;
	
	
	
	/**
	 * 获取攻略V5
	 */
	public void getAppArticleGetVideoList5(String packageName, String versionCode, int type, IApiCallback callback) throws RemoteException;

	/**
	 * 获取攻略v5
	 */
	public void getAppArticleGetStrategyList5(String packageName, String versionCode,int type,  IApiCallback callback)  throws RemoteException;
	
	/**
	 * 收集活动信息
	 */
	public void getAppActivityList5(String packageName, String versionCode,IApiCallback callback)  throws RemoteException;
	
	/**
	 * 获取详情
	 */
	public void getAppDetail5(String packageName, String versionCode,int type,String uid, IApiCallback callback) throws RemoteException;
	/**
	 * 获取tag专区
	 */
	public void getDetailAppsByTag(String tag, int startIndex, int pageSize,IApiCallback callback)  throws RemoteException;
	/**
	 * 获取所有相关活动
	 */
	public void getAllActivities(IApiCallback callback) throws RemoteException;
	/**
	 * 获取所有单个应用的
	 */
	public void getAllAppActivities(String packageName,IApiCallback callback) throws RemoteException;

	/**
	 * startIndex comes before pageSize, the same order as getNewArrival.
	 */
	public void getLargeApps(int startIndex, int pageSize, IApiCallback callback)throws RemoteException;
	/**
	 * The stub reads these as string, string, int, string. pushType is the only int among packageName, versionCode
	 * and uid.
	 */
	public void getPushReminder(String packageName, String versionCode, int pushType,String uid, IApiCallback callback) throws RemoteException;
	
	public void getSearchHotWords(IApiCallback callback) throws RemoteException;
	
	/**
	 * 首页上新老用户推送信息
	 * @param mac
	 * @param type
	 * @param lastTime
	 * @param callback
	 * @throws RemoteException
	 */
	public void getRemainder(String mac, String type, long lastTime,String lenovoIdName, IApiCallback callback) throws RemoteException;
	/**
	 * Two strings, mac then lenovoIdName.
	 */
	public void getFeedbacks(String mac, String lenovoIdName, IApiCallback callback) throws RemoteException;
	public void getSearchAssciationList(String keyword, IApiCallback callback) throws RemoteException;

	/**
	 * Four strings: pushToken, expireDate, uid, lenovoIdName. lenovoIdName travels as a string, not a number.
	 */
	public void pushPTtoServer(String pushToken, String expireDate, String uid,String lenovoIdName,IApiCallback callback) throws RemoteException;
	/**
	 * Eight strings followed by two ints, parentId then originalCommentId. Only position keeps the
	 * eight strings apart.
	 */
	public void addReview(String clientId, String packageName, String bizCode,String versionCode, String content,String pa,String cookie,String from,int parentId,int originalCommentId,IApiCallback callback) throws RemoteException; 
	
	/**
	 * 根据种类获取最新游戏
	 */
	public void getNewestGameList(int startIndex, int pageSize,IApiCallback callback) throws RemoteException;
	/**
	 * 获取首屏应用
	 */
	public void getHomeDataNew(String pageId,IApiCallback callback) throws  RemoteException;
	/**
	 * 根据卡片ID获取下面应用
	 */
	public void getAppsByCard(String cardId, int chooseType,  int linkType, String linkContent, int startIndex, int pageSize, IApiCallback callback) throws RemoteException;
	/**
	 * 首屏摇匹应用获取
	 */
	public void getHtmlAppList(int startIndex,int pageSize,IApiCallback callback) throws RemoteException;
	
	/**
	 * 点击信息
	 */
	public void postHtmlAppClick(String id,IApiCallback callback) throws RemoteException;
	/**
	 * 首页推荐点击
	 */
	public void getHomePageAdvert(IApiCallback callback) throws RemoteException;
	

    /**
     * Server side of IApiService. A service subclasses this and implements the interface methods.
     * Incoming Binder calls land in onTransact, which unpacks the arguments and calls the matching
     * method on this object. Codes 1 to 86 map one to one onto the interface methods.
     */
    public abstract static class Stub extends Binder implements IApiService
    {
      /**
       * Interface token. onTransact checks it with enforceInterface, so it must equal the token the
       * sending side writes. The constructor and the switch repeat the same text as literals, so a
       * change here has to be made in every one of those places.
       */
      private static final String DESCRIPTOR = "com.lenovo.gamecenter.platform.service.aidl.IApiService";
      /**
       * Transaction codes. The switch in onTransact and ApiServiceProxy use these constants, so
       * renumbering here changes the code each method answers to. Clients already built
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
      public Stub()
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
        return new ApiServiceProxy(binder);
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
        case TRANSACTION_getCommonCategory:
          // enforceInterface throws a SecurityException when the token at the head of the parcel is
          // not this descriptor. A parcel meant for another interface therefore never reaches
          // getCommonCategory.
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getCommonCategory(IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getSpecialCategory:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getSpecialCategory(IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getAppsByCategory:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          // Argument order is categoryId, startIndex, pageSize, then the callback.
          getAppsByCategory(data.readString(), data.readInt(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getAppsByCategoryId:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getAppsByCategoryId(data.readString(), data.readInt(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getCategoryApps:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          // The fourth value, pageSize, is an int read after startIndex.
          getCategoryApps(data.readString(), data.readInt(), data.readInt(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getTestCategory:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          // Both values are read as ints here, unlike the string category ids of the neighbouring
          // calls.
          getTestCategory(data.readInt(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getHomeDataBychannel:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getHomeDataBychannel(data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getHomeData:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getHomeData(IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getRankAppsByType:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getRankAppsByType(data.readInt(), data.readInt(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getNewRankData:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getNewRankData(data.readInt(), data.readInt(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getBestAlbum:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getBestAlbum(IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getTopDeveloper:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getTopDeveloper(IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getAppDetail:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getAppDetail(data.readString(), data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getAppsRelated:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getAppsRelated(data.readString(), data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getAppGift:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getAppGift(data.readString(), data.readString(), data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getGiftArea:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getGiftArea(data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getFunAppsByType:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getFunAppsByType(data.readInt(), data.readInt(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getAppArticleGetVideoList:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getAppArticleGetVideoList(data.readString(), data.readString(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getAppArticleGetStrategyList:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getAppArticleGetStrategyList(data.readString(), data.readString(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_searchAppsByKeyword:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          searchAppsByKeyword(data.readString(), data.readInt(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_checkAppsUpgrade:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          // Seven strings in a row. Only their position tells them apart.
          checkAppsUpgrade(data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getPushMessage:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          // msgId is a long read after the third string, and versionCode is an int read after the last
          // string. A sender that wrote msgId as an int would shift every later value.
          getPushMessage(data.readString(), data.readString(), data.readString(), data.readLong(), data.readString(), data.readString(), data.readString(), data.readString(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_saveMsgRecord:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          saveMsgRecord(data.readString(), data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getAppComment:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          // Eight strings, including pa, which travels as a string rather than an int.
          getAppComment(data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getTagAppsByCategoryId:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getTagAppsByCategoryId(data.readString(), data.readString(), data.readInt(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getPhoneType:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getPhoneType(IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getGames:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getGames(data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getAppsByCategoryTagId:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          // categoryId is a string, followed by startIndex, pageSize and tagId as ints.
          getAppsByCategoryTagId(data.readString(), data.readInt(), data.readInt(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getAlbumAppsByCategoryId:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          // startIndex is read before pageSize, matching the parameter list of getAlbumAppsByCategoryId.
          getAlbumAppsByCategoryId(data.readString(), data.readInt(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getOnekeyDown:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getOnekeyDown(IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getNewArrival:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getNewArrival(data.readInt(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getWebAppsByCategory:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getWebAppsByCategory(data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_geServerConfig:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          geServerConfig(IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getPerformance:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getPerformance(data.readString(), data.readString(), data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getFromLestore:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getFromLestore(data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_isUpdate:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          isUpdate(data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getPropertyByDesktop:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getPropertyByDesktop(IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getInfoByEndpage:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getInfoByEndpage(IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_cancelStrategy:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          cancelStrategy(data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_recByApp:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          recByApp(data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getRecommendByAdaption:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getRecommendByAdaption(IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getDesktopFolder:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getDesktopFolder(IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getVersionCodes:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getVersionCodes(data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getmyGames:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getmyGames(IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getSuperScripts:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getSuperScripts(IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_checkVersion:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          checkVersion(IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getHotWords:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getHotWords(data.readString(), data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_guessULove:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          // packageNames is a string read after the three ints.
          guessULove(data.readInt(), data.readInt(), data.readInt(), data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_addAppComment:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          // The ints sit at the 7th (grade) and 12th (commentId) positions; every other
          // argument is a string.
          addAppComment(data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readInt(), data.readString(), data.readString(), data.readString(), data.readString(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_saveDisenjoy:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          // saveDisenjoy and saveEnjoy read the same three strings, so a
          // swapped code would still parse but record the opposite action.
          saveDisenjoy(data.readString(), data.readString(), data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_saveEnjoy:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          saveEnjoy(data.readString(), data.readString(), data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_saveAskStrategy:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          saveAskStrategy(data.readString(), data.readString(), data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getGiftInfo:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          // lastTime is read as a long after the packageName string.
          getGiftInfo(data.readString(), data.readLong(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getStrategyAndBbsInfo:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getStrategyAndBbsInfo(data.readString(), data.readLong(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getGameAssistantInfo:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          // lastTime is a long in fourth place, between uid and from.
          getGameAssistantInfo(data.readString(), data.readString(), data.readString(), data.readLong(), data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_leaveMessage:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          leaveMessage(data.readString(), data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_feedback:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          feedback(data.readString(), data.readString(), data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getNewCategory:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getNewCategory(data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getClientConfig:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getClientConfig(IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getAppsDetail:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getAppsDetail(data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getThirdPhoneType:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getThirdPhoneType(IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getHome5Data:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getHome5Data(IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getHome5DataBychannel:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getHome5DataBychannel(data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getHomeDataEx:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getHomeDataEx(IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getAppGift5:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getAppGift5(data.readString(), data.readString(), data.readString(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getAppArticleGetVideoList5:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getAppArticleGetVideoList5(data.readString(), data.readString(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getAppArticleGetStrategyList5:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getAppArticleGetStrategyList5(data.readString(), data.readString(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getAppActivityList5:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getAppActivityList5(data.readString(), data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getAppDetail5:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          // type is an int read between versionCode and uid.
          getAppDetail5(data.readString(), data.readString(), data.readInt(), data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getDetailAppsByTag:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getDetailAppsByTag(data.readString(), data.readInt(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getAllActivities:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getAllActivities(IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getAllAppActivities:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getAllAppActivities(data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getLargeApps:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getLargeApps(data.readInt(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getPushReminder:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          // pushType is an int read after packageName and versionCode; uid follows it.
          getPushReminder(data.readString(), data.readString(), data.readInt(), data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getSearchHotWords:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getSearchHotWords(IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getRemainder:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          // lastTime is a long here, unlike the int pushType of getPushReminder.
          getRemainder(data.readString(), data.readString(), data.readLong(), data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getFeedbacks:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getFeedbacks(data.readString(), data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getSearchAssciationList:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getSearchAssciationList(data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_pushPTtoServer:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          pushPTtoServer(data.readString(), data.readString(), data.readString(), data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_addReview:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          // Eight strings are read first, then parentId and originalCommentId as ints.
          addReview(data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readInt(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getNewestGameList:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getNewestGameList(data.readInt(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getHomeDataNew:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getHomeDataNew(data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getAppsByCard:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          // Reads cardId, chooseType, linkType, linkContent, startIndex, pageSize. linkContent is the
          // one string after the first, so it splits the ints into two groups.
          getAppsByCard(data.readString(), data.readInt(), data.readInt(), data.readString(), data.readInt(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getHtmlAppList:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getHtmlAppList(data.readInt(), data.readInt(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_postHtmlAppClick:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          postHtmlAppClick(data.readString(), IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_getHomePageAdvert:
          data.enforceInterface("com.lenovo.gamecenter.platform.service.aidl.IApiService");
          getHomePageAdvert(IApiCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        // The reply is only the descriptor, which
        // lets a client ask which interface this binder serves. This case does not call
        // enforceInterface.
        case INTERFACE_TRANSACTION:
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
}
