package com.lenovo.gamecenter.platform.service.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for the game center's server API. Every method returns void and hands its
 * result to the IApiCallback passed last, so a caller gets nothing back from the call itself and
 * must wait on the callback. Each method is tied to a fixed transaction code in IApiService$Stub,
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
	 * page is read before pageSize. Swapping the two ints at a call site compiles without any
	 * warning.
	 */
	public void getAppsByCategory(String category, int page, int pageSize,
			IApiCallback callback) throws RemoteException;

	/**
	 * Same wire layout as getAppsByCategory: one string, then page, then pageSize.
	 */
	public void getAppsByCategoryId(String categoryId, int page, int pageSize,
			IApiCallback callback) throws RemoteException;

	/**
	 * 获得指定分类的信息 返回数据id
	 */
	public void getCategoryApps(String categoryId, int page, int pageSize,
			int type, IApiCallback callback) throws RemoteException;

	/**
	 * 获得职业新秀-测试分类第一行数据
	 */
	public void getTestCategory(int categoryId, int name,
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
	public void getRankAppsByType(int type, int page, int pageSize,
			IApiCallback callback) throws RemoteException;

	/**
	 * 获得最新的排行榜数据
	 */
	public void getNewRankData(int type, int page, int pageSize,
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
	public void getAppDetail(String id, String pkg, IApiCallback callback)
			throws RemoteException;
	
	/**
	 * Takes the same id and pkg pair as getAppDetail, read as two strings in that order.
	 */
	public void getAppsRelated(String id, String pkg, IApiCallback callback)
			throws RemoteException;
	
	/**
	 * Three strings in a row: id, pkg, imei. A mix-up at the call site compiles and only shows up
	 * as wrong server data.
	 */
	public void getAppGift(String id, String pkg, String imei, IApiCallback callback)
			throws RemoteException;
	/**
	 * uIds travels as a single string. This interface places no format on it.
	 */
	public void getGiftArea(String uIds, IApiCallback callback) throws RemoteException;
	/**
	 * Three ints read in the order type, num, p.
	 */
	public void getFunAppsByType(int type,int num, int p, IApiCallback callback)  throws RemoteException;
	/**
	 * id comes before savecenter_version. Both are strings, so a swap is not caught by the
	 * compiler; page is the only int.
	 */
	public void getAppArticleGetVideoList(String id, String savecenter_version, int page, IApiCallback callback) throws RemoteException;
	/**
	 * Same layout as getAppArticleGetVideoList: id, savecenter_version, then page.
	 */
	public void getAppArticleGetStrategyList(String id, String savecenter_version,int page,  IApiCallback callback)  throws RemoteException;
	/**
	 *搜索 关键字
	 */
	public void searchAppsByKeyword(String keyword, int page, int pageSize, IApiCallback callback) throws RemoteException;
	
	/**
	 * Seven strings read strictly by position: pkg, code, channel, imei, clientVersion,
	 * sdkVersion, pkgName. Because all share one type, a reordered argument list still compiles.
	 */
	public void checkAppsUpgrade(String pkg, String code, String channel, String imei, String clientVersion, String sdkVersion, String pkgName, IApiCallback callback)  throws RemoteException;
	
	/**
	 * push获取信息
	 * @param imei
	 * @param imsi
	 * @param devicedId
	 * @param time
	 * @param pSeries
	 * @param deviceVertion
	 * @param pVersion
	 * @param allPkg
	 * @param pType
	 * @param callback
	 * @throws RemoteException
	 */
	public void getPushMessage(String imei, String imsi, String devicedId, long time, String pSeries, String deviceVertion, String pVersion, String allPkg, int pType, IApiCallback callback) throws RemoteException;
	
	/**
	 * 保存push接到提示信息
	 * @param msgId
	 * @param imei
	 */
	public void saveMsgRecord(String msgId, String imei, IApiCallback callback) throws RemoteException;
	
	/**
	 * 
	 * @param id
	 * @param pkg
	 * @param imei
	 * @param imsi
	 * @param model
	 * @param type
	 * @param version
	 * @param itemsPerPage
	 */
	public void getAppComment(String id, String pkg, String imei, String imsi, String model, String type, String version, String itemsPerPage, IApiCallback callback) throws RemoteException;
	/**
	 * 根据分栏id和频道id获取推荐数据
	 * @param columnid
	 * @param tagid
	 */
	public void getTagAppsByCategoryId(String columnid, String tagid, int p, int itemsPerPage, IApiCallback callback) throws RemoteException;
	/**
	 * 调用类别信息
	 */
	public void getPhoneType(IApiCallback callback) throws RemoteException;
	/**
	 * 根据ColumnID 和Num获取多个应用
	 */
	public void getGames(String tid, IApiCallback callback) throws RemoteException;
	/**
	 * 根据频道ID;分栏ID和频道标签Id，初始号，每页条目获取主页数据
	 * @param tagid
	 * @param columnid
	 * @param t_type
	 * @param i_id
	 */
	public void getAppsByCategoryTagId(String tagid, int columnid, int t_type,int i_id,IApiCallback callback) throws RemoteException;
	/**
	 * 根据专辑ID获取专辑应用
	 * @param presetid
	 * @param type
	 * @param album
	 */
	public void getAlbumAppsByCategoryId(String presetid,int album, int type,IApiCallback callback) throws RemoteException;
	/**
	 * 获取一键下载
	 */
	public void getOnekeyDown(IApiCallback callback) throws RemoteException;
	/**
	 * 获取新到货
	 */
	public void getNewArrival(int count, int period, IApiCallback callback) throws RemoteException;
	/**
	 * 获取当前页面的数据
	 */
	public void getWebAppsByCategory(String url, IApiCallback callback) throws RemoteException;
	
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
	public void getPerformance(String p_ID, String p_Product, String p_gamePackage, IApiCallback callback) throws RemoteException;
	
	/**
	 * 从Lestore中查询应用
	 * @param pkgName
	 * @param callback
	 * @throws RemoteException
	 */
	public void getFromLestore(String pkgName, IApiCallback callback) throws  RemoteException;
	/**
	 * 判断游戏是否需要更新
	 * @param gamePkgs
	 * @param callback
	 * @throws RemoteException
	 */
	public void isUpdate(String gamePkgs, IApiCallback callback)  throws RemoteException;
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
	 * @param n_id
	 * @param callback
	 * @throws RemoteException
	 */
	public void cancelStrategy(String n_id,IApiCallback callback) throws RemoteException;
	
	/**
	 * 为当前用户进行推荐
	 * @param callback
	 * @throws RemoteException
	 */
	public void recByApp(String user_id, IApiCallback callback) throws RemoteException;
	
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
	 * @param packages 包名
	 * @param callback
	 * @throws RemoteException
	 */
	public void getVersionCodes(String packages, IApiCallback callback) throws RemoteException;
	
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
	 * @param pkgVerCode
	 * @param callback
	 * @throws RemoteException
	 */
	public void getHotWords(String clientVersion, String pkgVerCode, IApiCallback callback) throws RemoteException;
	
	/**
	 * 猜你喜欢
	 * @param numFitChannel
	 * @param count
	 * @param period
	 * @param callback
	 * @throws RemoteException
	 */
	public void guessULove(int numFitChannel, int count, int period, String extra, IApiCallback callback) throws RemoteException;
	
	/**
	 * Twelve arguments come before the callback. periodCode (7th) and networkSpeed (12th) are the
	 * only ints and must stay in those positions to match the stub's reads.
	 */
	public void addAppComment(String channel, String imei, String clientVersion, String sdkVersion, String model, String packageName, int periodCode, String serviceVersion, String appSRCN, String protocol, String operator, int networkSpeed, IApiCallback callback) throws RemoteException;
	
	/**
	 * 顶评论
	 * @param imei
	 * @param clientVersion
	 * @param sdkVersion
	 * @param callback
	 * @throws RemoteException
	 */
	public void saveEnjoy(String imei, String clientVersion, String sdkVersion, IApiCallback callback) throws RemoteException;
	
	/**
	 * 踩评论
	 * @param imei
	 * @param clientVersion
	 * @param sdkVersion
	 * @param callback
	 * @throws RemoteException
	 */
	public void saveDisenjoy(String imei, String clientVersion, String sdkVersion, IApiCallback callback) throws RemoteException;
	
	/**
	 * 提交攻略
	 * @param imei
	 * @param login
	 * @param packageName
	 * @param callback
	 * @throws RemoteException
	 */
	public void saveAskStrategy(String imei, String login, String packageName, IApiCallback callback) throws RemoteException;
	
	/**
	 * 通过类型获取礼包
	 */
	public void getGiftInfo(String type, long updateTime, IApiCallback callback) throws RemoteException;
	/**
	 * 获取游戏助手信息
	 * @param pkg
	 * @param version
	 * @param callback
	 * @throws RemoteException
	 */
	public void getGameAssistantInfo(String pkg, String version, String imsi, long limit, String lang, IApiCallback callback) throws RemoteException;
	
	/**
	 * 攻略及论坛的整合
	 * @param pkg
	 * @param time
	 * @param callback
	 * @throws RemoteException
	 */
	public void getStrategyAndBbsInfo(String pkg, long time, IApiCallback callback) throws RemoteException;
	
	/**
	 * 留言
	 * @param url
	 * @param callback
	 * @throws RemoteException
	 */
	public void leaveMessage(String url, String appName, IApiCallback callback) throws RemoteException;
	
	
	/**
	 * Three strings, read in the order type, desc, site.
	 */
	public void feedback(String type, String desc, String site, IApiCallback callback) throws RemoteException;
	
	/**
	 * period is the only argument besides the callback.
	 */
	public void getNewCategory(int period,IApiCallback callback)throws RemoteException;
	public void getClientConfig(IApiCallback callback)throws RemoteException;
	/**
	 * appIds is passed as one string rather than a list.
	 */
	public void getAppsDetail(String appIds, IApiCallback callback)throws RemoteException;
	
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
	public void getAppGift5(String id, String pkg, String imei,int type, IApiCallback callback) throws RemoteException;
	
	
	
	/**
	 * 获取攻略V5
	 */
	public void getAppArticleGetVideoList5(String id, String savecenter_version, int page, IApiCallback callback) throws RemoteException;

	/**
	 * 获取攻略v5
	 */
	public void getAppArticleGetStrategyList5(String id, String savecenter_version,int page,  IApiCallback callback)  throws RemoteException;
	
	/**
	 * 收集活动信息
	 */
	public void getAppActivityList5(String imei, String savecenter_version,IApiCallback callback)  throws RemoteException;
	
	/**
	 * 获取详情
	 */
	public void getAppDetail5(String id, String pkg,int versionCode,String imei, IApiCallback callback) throws RemoteException;
	/**
	 * 获取tag专区
	 */
	public void getDetailAppsByTag(String tagId, int tagCode, int p,IApiCallback callback)  throws RemoteException;
	/**
	 * 获取所有相关活动
	 */
	public void getAllActivities(IApiCallback callback) throws RemoteException;
	/**
	 * 获取所有单个应用的
	 */
	public void getAllAppActivities(String p_Pkg,IApiCallback callback) throws RemoteException;

	/**
	 * count comes before period, the same order as getNewArrival.
	 */
	public void getLargeApps(int count, int period, IApiCallback callback)throws RemoteException;
	/**
	 * The stub reads these as string, string, int, string. count is the only int among uid, pkg
	 * and imei.
	 */
	public void getPushReminder(String uid, String pkg, int count,String imei, IApiCallback callback) throws RemoteException;
	
	public void getSearchHotWords(IApiCallback callback) throws RemoteException;
	
	/**
	 * 首页上新老用户推送信息
	 * @param imei
	 * @param pkg
	 * @param count
	 * @param callback
	 * @throws RemoteException
	 */
	public void getRemainder(String imei, String pkg, long count,String period, IApiCallback callback) throws RemoteException;
	/**
	 * Two strings, packagename then versionname.
	 */
	public void getFeedbacks(String packagename, String versionname, IApiCallback callback) throws RemoteException;
	public void getSearchAssciationList(String keyword, IApiCallback callback) throws RemoteException;

	/**
	 * Four strings: id, pkg, imei, power. power travels as a string, not a number.
	 */
	public void pushPTtoServer(String id, String pkg, String imei,String power,IApiCallback callback) throws RemoteException;
	/**
	 * Eight strings followed by two ints, appversion then systemversion. Only position keeps the
	 * eight strings apart.
	 */
	public void addReview(String id, String packagename, String app_name,String content, String nickname,String model,String imei,String protocol,int appversion,int systemversion,IApiCallback callback) throws RemoteException; 
	
	/**
	 * 根据种类获取最新游戏
	 */
	public void getNewestGameList(int cateId, int count,IApiCallback callback) throws RemoteException;
	/**
	 * 获取首屏应用
	 */
	public void getHomeDataNew(String channel,IApiCallback callback) throws  RemoteException;
	/**
	 * 根据卡片ID获取下面应用
	 */
	public void getAppsByCard(String channel, int page,  int itemsPerPageint, String clientVersion, int flag, int cardId, IApiCallback callback) throws RemoteException;
	/**
	 * 首屏摇匹应用获取
	 */
	public void getHtmlAppList(int type,int count,IApiCallback callback) throws RemoteException;
	
	/**
	 * 点击信息
	 */
	public void postHtmlAppClick(String pkg,IApiCallback callback) throws RemoteException;
	/**
	 * 首页推荐点击
	 */
	public void getHomePageAdvert(IApiCallback callback) throws RemoteException;
	
}
