package com.lenovo.gamecenter.platform.service.impl;

import android.os.RemoteException;

import android.content.Intent;
import android.util.Log;

import com.lenovo.gamecenter.platform.GCApiManager;
import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gamecenter.platform.service.IGCService;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;

/**
 * Binder-side entry point for the game center network API. Every method forwards its arguments
 * unchanged to GCApiManager and returns nothing; results reach the caller only through the
 * IApiCallback it passes in. When called from another process these methods run on binder threads,
 * so GCApiManager has to handle concurrent calls.
 */
public class GCApiService extends IApiService.Stub implements IGCService {
	private static final String TAG = "GCApiService";
	

	/**
	 * The returned array has one null element rather than being empty, so code that reads it sees
	 * a length of 1.
	 */
	public static String[] getDepends() {
		return new String[] { null };
	}

	/**
	 * The manager is built once here from the hosting service and never reassigned, so it is
	 * non-null for every forwarded call.
	 */
	public GCApiService(GCService service) {
		mApiManager = new GCApiManager(service);
	}

	@Override
	public void onCreate() {
		// Among the lifecycle and event hooks only onCreate does anything, and its log line is
		// written only when GCService.LOGD is set.
		if (GCService.LOGD)
			Log.v(TAG, "on service create:" + GCApiService.class);
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onEventSent(Intent event) {
	}

	@Override
	public void onReceiveEvent(IGCService sender, Intent event) {
	}

	@Override
	public void onReceiveAction(Intent action) {
	}

	@Override
	public long needKeepService() {
		// Returns 0 on every call.
		return 0;
	}

	private GCApiManager mApiManager;

	/**
	 * 一键下载
	 */
	public void getOnekeyDown(IApiCallback cb) {
		// This method and several others below carry no @Override, so the compiler does not check
		// them against IApiService, and a signature change there would not be flagged here.
		mApiManager.getOnekeyDown(cb);
	}

	/**
	 * 检查更新
	 * 
	 * @param lang
	 * @param cb
	 */
	@Override
	public void isUpdate(String lang, IApiCallback cb) {
		mApiManager.isUpdate(lang, cb);
	}

	/**
	 * 应用详情
	 * 
	 * @param packageName
	 * @param versionCode
	 * @param cb
	 */
	@Override
	public void getAppDetail(String packageName, String versionCode, IApiCallback cb) {
		mApiManager.getAppDetail(packageName, versionCode, cb);
	}

	/**
	 * 应用详情
	 * 
	 * @param cb
	 */
	@Override
	public void getAppDetail5(String packageName, String versionCode,
			int type, String uid, IApiCallback cb) {
		mApiManager.getAppDetail5(packageName, versionCode, type, uid, cb);
	}

	/**
	 * 相关应用接口
	 * 
	 * @param packageName
	 * @param versionCode
	 * @param cb
	 */
	@Override
	public void getAppsRelated(String packageName, String versionCode, IApiCallback cb) {
		mApiManager.getAppsRelated(packageName, versionCode, cb);
	}

	@Override
	public void getGameAssistantInfo(String packageName, String versionCode, String uid,
			long lastTime, String from, IApiCallback cb) {
		// lastTime is a long while from is a String; both go to the manager unchanged.
		mApiManager
				.getGameAssistantInfo(packageName, versionCode, uid, lastTime, from, cb);
	}

	/**
	 * 分类详情列表
	 * 
	 * @param tag
	 * @param startIndex
	 * @param pageSize
	 * @param cb
	 */
	@Override
	public void getDetailAppsByTag(String tag, int startIndex, int pageSize,
			IApiCallback cb) {
		// Paging arguments are passed through as given. This layer does no range or null checks,
		// so any validation belongs in GCApiManager.
		mApiManager.getDetailAppsByTag(tag, startIndex, pageSize, cb);
	}

	/**
	 * Web类型主分类
	 * 
	 * @param categoryId
	 * @param cb
	 */
	@Override
	public void getWebAppsByCategory(String categoryId, IApiCallback cb) {
		mApiManager.getWebAppsByCategory(categoryId, cb);
	}

	/**
	 * 详细类型主分类
	 * 
	 * @param categoryId
	 * @param startIndex
	 * @param pageSize
	 * @param cb
	 */
	@Override
	public void getAppsByCategoryId(String categoryId, int startIndex,
			int pageSize, IApiCallback cb) {
		mApiManager.getAppsByCategoryId(categoryId, startIndex, pageSize, cb);
	}
	

    /**
     * 获取服务器配置
     * @param cb
     **/

    public void geServerConfig(IApiCallback cb){
    	// The name geServerConfig matches the manager method as spelled, so renaming one side
    	// means renaming the other.
    	mApiManager.geServerConfig(cb);
    }

	/**
	 * 分类分页列表
	 * 
	 * @param apiId
	 * @param startIndex
	 * @param pageSize
	 * @param packageNames
	 * @param cb
	 */
	@Override
	public void guessULove(int apiId, int startIndex,
			int pageSize, String packageNames, IApiCallback cb) {
		mApiManager.guessULove(apiId, startIndex, pageSize, packageNames, cb);
	}

	@Override
	public void getTagAppsByCategoryId(String categoryId, String deviceType,
			int startIndex, int pageSize, IApiCallback cb) {
		mApiManager.getTagAppsByCategoryId(categoryId, deviceType, startIndex, pageSize, cb);
	}

	/**
	 * 分享接口
	 * 
	 * @param packageNames
	 * @param cb
	 */

	@Override
	public void recByApp(String packageNames, IApiCallback cb) {
		mApiManager.recByApp(packageNames, cb);
	}

	/**
	 * 获取所有主分类
	 * 
	 * @param cb
	 */
	@Override
	public void getCommonCategory(IApiCallback cb) {
		mApiManager.getCommonCategory(cb);
	}

	/**
	 * 游戏主分类
	 * 
	 * @param cb
	 */
	@Override
	public void getNewCategory(int groupId, IApiCallback cb) {
		mApiManager.getNewCategory(groupId, cb);
	}

	/**
	 * 获取功能类型
	 * 
	 * @param cb
	 */
	@Override
	public void getPhoneType(IApiCallback cb) {
		mApiManager.getPhoneType(cb);
	}

	/**
	 * 获取功能类型
	 * 
	 * @param cb
	 */
	@Override
	public void getThirdPhoneType(IApiCallback cb) {
		mApiManager.getThirdPhoneType(cb);
	}

	/**
	 * 获取第三方分类
	 * 
	 * @param cb
	 */
	@Override
	public void getSpecialCategory(IApiCallback cb) {
		mApiManager.getSpecialCategory(cb);
	}

	/**
	 * 特色分类
	 * 
	 * @param cb
	 */
	@Override
	public void getTestCategory(int startIndex, int pageSize,
			IApiCallback cb) {
		mApiManager.getTestCategory(startIndex, pageSize, cb);
	}

	/**
	 * 获取应用攻略列表接口
	 * 
	 * @param packageName
	 *            包名
	 * @param versionCode
	 *            版本号
	 * @param cb
	 *            回调
	 */
	@Override
	public void getAppArticleGetStrategyList(String packageName, String versionCode,
			int type, IApiCallback cb) {
		mApiManager.getAppArticleGetStrategyList(packageName, versionCode,
				type, cb);
	}
	
	@Override
	public void getAppArticleGetStrategyList5(String packageName, String versionCode,
			int type, IApiCallback cb) {
		mApiManager.getAppArticleGetStrategyList5(packageName, versionCode,
				type, cb);
	}

	/**
	 * 获取应用评论内容接口
	 * 
	 * @param headerName
	 *            请求头名
	 * @param clientId
	 *            客户端ID
	 * @param locale
	 *            语言
	 * @param startIndex
	 *            起始位置
	 * @param cb
	 *            回调
	 */
	@Override
	public void getAppComment(String headerName, String clientId, String locale,
			String startIndex, String count, String packageName,
			String versionCode, String pa, IApiCallback cb) {
		// Every field here is a String, startIndex and count too; any conversion happens at the
		// caller, not in this layer.
		mApiManager.getAppComment(headerName, clientId, locale, startIndex, count,
				packageName, versionCode, pa, cb);
	}

	/**
	 * 添加应用评论接口
	 * 
	 * @param headerName
	 *            请求头名
	 * @param clientId
	 *            客户端ID
	 * @param locale
	 *            语言
	 * @param bizCode
	 *            业务代码
	 * @param cb
	 *            回调
	 */
	@Override
	public void addAppComment(String headerName, String clientId, String locale,
			String bizCode, String packageName, String versionCode, int grade,
			String content, String pa, String cookie, String from,
			int commentId, IApiCallback cb) {
		// The argument list must stay in the same order as GCApiManager.addAppComment; many
		// adjacent parameters are Strings, so a swap would still compile.
		mApiManager.addAppComment(headerName, clientId, locale, bizCode, packageName, versionCode,
				grade, content, pa, cookie, from, commentId, cb);
	}

	@Override
	public void addReview(String clientId, String packageName, String bizCode,
			String versionCode, String content, String pa,
			String cookie, String from, int parentId, int originalCommentId, IApiCallback cb) {
		// addReview orders its fields differently from addAppComment: cookie follows pa,
		// then come from, parentId and originalCommentId. Keep this order matched to GCApiManager.addReview.
		mApiManager.addReview(clientId, packageName, bizCode, versionCode, content,
				pa, cookie, from, parentId, originalCommentId, cb);
	}

	/**
	 * 获取应用活动列表接口
	 * 
	 * @param packageName
	 *            包名
	 * @param versionCode
	 *            版本号
	 * @param cb
	 *            回调
	 */
	@Override
	public void getAppActivityList5(String packageName, String versionCode,
			IApiCallback cb) {
		mApiManager.getAppActivityList5(packageName, versionCode, cb);
	}

	/**
	 * 获取应用视频接口
	 * 
	 * @param packageName
	 *            包名
	 * @param versionCode
	 *            版本号
	 * @param cb
	 *            回调
	 */
	@Override
	public void getAppArticleGetVideoList(String packageName, String versionCode,
			int type, IApiCallback cb) {
		mApiManager.getAppArticleGetVideoList(packageName, versionCode,
				type, cb);
	}

	@Override
	public void getAppArticleGetVideoList5(String packageName, String versionCode,
			int type, IApiCallback cb) {
		mApiManager.getAppArticleGetVideoList5(packageName, versionCode,
				type, cb);
	}
	
	/***
	 * 获取app礼包信息
	 * packageName  包名
	 * versionCode 版本号
	 * uid 用户ID
	 * cb 回调
	 * */

	@Override
	public void getAppGift(String packageName, String versionCode, String uid,
			IApiCallback cb) {
		mApiManager.getAppGift(packageName, versionCode, uid, cb);
	}

	/***
	 * 获取app礼包信息
	 * cb 回调
	 * */
	@Override
	public void getAppGift5(String packageName, String versionCode, String uid, int type, IApiCallback cb) {
		mApiManager.getAppGift5(packageName, versionCode, uid, type, cb);
	}
	
	/**
	 * 获取热门搜索词
	 * 
	 * @param cb
	 */
	@Override
	public void getSearchHotWords(IApiCallback cb) {
		mApiManager.getSearchHotWords(cb);
	}

	/**
	 * 根据关键字搜索
	 * 
	 * @param keyword
	 * @param cb
	 */
	@Override
	public void searchAppsByKeyword(String keyword, int startIndex, int pageSize,IApiCallback cb) {
		mApiManager.searchAppsByKeyword(keyword, startIndex, pageSize, cb);
	}

	@Override
	public void getRankAppsByType(int type, int startIndex, int pageSize,IApiCallback cb) {
		mApiManager.getRankAppsByType(type, startIndex, pageSize, cb);
	}

	@Override
	public void getNewRankData(int type, int startIndex, int pageSize,
			IApiCallback cb) {
		// Delegates to a differently named manager method, getnewRankAppsByType, passing type,
		// startIndex and pageSize in the same order.
		mApiManager.getnewRankAppsByType(type, startIndex, pageSize, cb);
	}

	/**
	 * 大图推广
	 * 
	 * @param cb
	 */
	@Override
	public void getAlbumAppsByCategoryId(String categoryId, int startIndex,
			int pageSize, IApiCallback cb) {
		mApiManager.getAlbumAppsByCategoryId(categoryId, startIndex, pageSize, cb);
	}

	/**
	 * 大图推荐编辑精选列表接口
	 * 
	 * @param cb
	 */
	@Override
	public void getBestAlbum(IApiCallback cb) {
		mApiManager.getBestAlbum(cb);
	}

	/**
	 * 搜索入口推荐
	 * 
	 * 
	 */
	@Override
	public void getRecommendByAdaption(IApiCallback cb) {
		mApiManager.getRecommendByAdaption(cb);
	}

	/**
	 * 
	 * @param mac
	 *            MAC地址
	 * @param type
	 *            类型
	 * @param lastTime
	 *            上次时间
	 * @param lenovoIdName
	 *            联想ID用户名
	 */
	@Override
	public void getRemainder(String mac, String type, long lastTime,
			String lenovoIdName, IApiCallback cb) {
		mApiManager.getRemainder(mac, type, lastTime, lenovoIdName, cb);
	}
    
    /**
     * 上报平台登录状态
     * @param pushToken 推送令牌
     * @param expireDate 过期时间
     * @param uid　设备ID
     * @param lenovoIdName 联想ID用户名
     */
	@Override
	public void pushPTtoServer(String pushToken, String expireDate,
			String uid, String lenovoIdName, IApiCallback cb) throws RemoteException {
		// uid is the device id, passed as text.
		mApiManager.pushPTtoServer(pushToken, expireDate, uid, lenovoIdName, cb);	
	}
	
	/**
	 * 根据推送配置
	 * @param packageName 包名
	 * @param versionCode 版本号
	 * @param pushType
	 * @param uid
	 * @param cb
	 */
	public void getPushReminder(String packageName, String versionCode, int pushType, String uid, IApiCallback cb) {
		mApiManager.getPushReminder(packageName, versionCode, pushType, uid, cb);	
	}
	
	/**
	 * 推送消息记录获取
	 * @param uid 设备ＩＤ
	 * @param lenovoId 联想ID
	 * @param versionCode
	 */
	public void getPushMessage(String uid,String lenovoId,String lenovoIdName, long msgId,String channelId,String locale,String packageName,String versionName,int versionCode,IApiCallback cb) throws RemoteException {
		// versionCode is the only int here and msgId is a long; all other fields are Strings and are
		// passed in declaration order.
		mApiManager.getPushMessage(uid, lenovoId, lenovoIdName, msgId, channelId, locale, packageName, versionName, versionCode, cb);
	}
	
	@Override
	public void getGames(String packageNames, IApiCallback cb) throws RemoteException {
		mApiManager.getGames(packageNames, cb);
	}
	
	/**
	 * 预约统计
	 * @param cb
	 */
	public void getmyGames(IApiCallback cb){
		mApiManager.getmyGames(cb);
	}
	
	/**
	 * 获取新品预告的列表
	 * 
	 * @param startIndex
	 * @param pageSize
	 * @param cb
	 */
	@Override
	public void getNewArrival(int startIndex, int pageSize, IApiCallback cb) {
		mApiManager.getNewArrival(startIndex, pageSize, cb);
	}
	
	/**
	 * 获取助手接口
	 * 
	 * @param uid
	 * @param cb
	 */
	@Override
	public void getGiftArea(String uid, IApiCallback cb) {
		mApiManager.getGiftArea(uid, cb);
	}
	
	public void getAppsByCard(String cardId, int chooseType, int linkType,
							  String linkContent, int startIndex, int pageSize, IApiCallback cb){
		mApiManager.getAppsByCard(cardId, chooseType, linkType, linkContent, startIndex, pageSize, cb);
	}

	@Override
	public void getFunAppsByType(int type, int startIndex, int pageSize,
			IApiCallback cb) {
		mApiManager.getFunAppsByType(type, startIndex, pageSize, cb);
		
	}
	
	@Override
	public void getTopDeveloper(IApiCallback cb) {
		mApiManager.getTopDeveloper(cb);
	}

	@Override
	public void getGiftInfo(String packageName, long lastTime, IApiCallback cb) {
		mApiManager.getGiftInfo(packageName, lastTime, cb);
	}

	/**
	 * @param packageName 包名
	 * @param lastTime
	 * @param cb
	 */
	@Override
	public void getStrategyAndBbsInfo(String packageName, long lastTime, IApiCallback cb) {
		mApiManager.getStrategyAndBbsInfo(packageName, lastTime,cb);
	}
    
    /**
     * @param packageName 包名
     * @param cb
     */ 

	@Override
	public void cancelStrategy(String packageName, IApiCallback cb) {
		mApiManager.cancelStrategy(packageName, cb);
		
	}
	
	@Override
	public void getFromLestore(String apkMd4, IApiCallback cb) {
		mApiManager.getFromLestore(apkMd4, cb);
	}
	
	/**消息中心的数据获取注册
	 * @param cb
	 */
	@Override
	public void getSuperScripts(IApiCallback cb) {
		mApiManager.getSuperScripts(cb);
		
	}
	
	/**消息中心的数据获取注册
	 * @param packageName 包名
	 * @param versionCode 版本号
	 * @param uid 用户ID
	 * @param cb
	 */
	@Override
	public void saveEnjoy(String packageName, String versionCode, String uid, IApiCallback cb) {
		mApiManager.saveEnjoy(packageName, versionCode, uid,cb);
		
	}
	
	/**消息中心的数据获取注册
	 * @param packageName 包名
	 * @param versionCode 版本号
	 * @param uid 用户ID
	 * @param cb
	 */
	@Override
	public void saveDisenjoy(String packageName, String versionCode, String uid, IApiCallback cb) {
		mApiManager.saveDisenjoy(packageName, versionCode, uid,cb);
		
	}
	/**消息中心的数据获取注册
	 * @param packageName 包名
	 * @param versionCode 版本号
	 * @param uid 用户ID
	 * @param cb
	 */
	@Override
	public void saveAskStrategy(String packageName, String versionCode, String uid, IApiCallback cb) {
		mApiManager.saveAskStrategy(packageName, versionCode, uid,cb);
		
	}
	
	@Override
	public void getClientConfig(IApiCallback cb) {
		mApiManager.getClientConfig(cb);
	}
	
	/**游戏妙招信息
	 * @param cb
	 */
	@Override
	public void getAllAppActivities(String packageName, IApiCallback cb) {
		mApiManager.getAllAppActivities(packageName,cb);
		
	}
	/**检查更新
	 * @param cb
	 */
	@Override
	public void checkVersion(IApiCallback cb) {
		mApiManager.checkVersion(cb);
		
	}
	/**留言记录
	 * @param cb
	 */
	@Override
	public void saveMsgRecord(String msgId,String lenovoIdName,
			 IApiCallback cb) {
		mApiManager.saveMsgRecord(msgId,lenovoIdName,cb);
		
	}
	
	/**意见反馈
	 * @param cb
	 */
	@Override
	public void feedback(String feedback,String contact,String lenovoIdName,
			 IApiCallback cb) {
		mApiManager.feedback(feedback,contact,lenovoIdName, cb);
		
	}
	
	/**查看反馈
	 * @param cb
	 */
	@Override
	public void getFeedbacks(String mac,String lenovoIdName,
			 IApiCallback cb) {
		mApiManager.getFeedbacks(mac,lenovoIdName, cb);
		
	}
	
	@Override
	public void leaveMessage(String message, String contact,
			 IApiCallback cb) {
		mApiManager.leaveMessage(message, contact, cb);
	}
	
	/**游戏排行类
	 * @param cb
	 */
	@Override
	public void getNewestGameList(int startIndex, int pageSize,
			 IApiCallback cb) {
		mApiManager.getNewestGameList(startIndex,pageSize,cb);
		
	}
	/**游戏排行类
	 * @param cb
	 */
	@Override
	public void getLargeApps(int startIndex, int pageSize,
			 IApiCallback cb) {
		// The manager method is spelled getLargesApps, so the service name and the manager name
		// differ.
		mApiManager.getLargesApps(startIndex,pageSize,cb);
		
	}
	
    public void getAppsDetail(String packageNames, IApiCallback cb) {
    	mApiManager.getAppsDetail(packageNames, cb);
	}
	
	/**
	* 获取主页广告
	* 
	* @param cb
	*/
	@Override
	public void getHomePageAdvert(IApiCallback cb) {
		// This log is not guarded by GCService.LOGD, so it is written on every call.
		Log.i("advert", "getHomePageAdvert 1\u6b21");
		mApiManager.getHomePageAdvert(cb);
	}
	
	/**
	 * 问题板块请求热词和热词锁
	 * 
	 * @param headerName
	 * @param clientId
	 * @param cb
	 */
	@Override
	public void getHotWords(String headerName, String clientId, IApiCallback cb) {
		mApiManager.getHotWords(headerName, clientId, cb);
	}
	
	public void getVersionCodes(String packageNames, IApiCallback cb) {
		mApiManager.getVersionCodes(packageNames, cb);
	}
	

	@Override
	public void checkAppsUpgrade(String headerName, String clientId, String locale,
			String patchAlgorithm, String pa, String packagesJson,
			String requestContentType, IApiCallback cb) throws RemoteException {
		mApiManager.checkAppsUpgrade(headerName, clientId, locale, patchAlgorithm, pa,packagesJson, requestContentType, cb);
		
	}
	
	public void getInfoByEndpage(IApiCallback cb) {
		mApiManager.getInfoByEndpage(cb);
		
	}
	
	public void postHtmlAppClick(String id, IApiCallback cb) {
		mApiManager.postHtmlAppClick(id, cb);
		
	}
	/**
	 * startIndex and pageSize are ints here.
	 */
	public void getHtmlAppList(int startIndex,int pageSize, IApiCallback cb) {
		mApiManager.getHtmlAppList(startIndex,pageSize, cb);
		
	}
	
	/**
	 * 获取App的性能信息
	 * @param brand：品牌
	 * @param gpu：显卡
	 * @param ram：内存
	 * @param cb
	 */
	public void getPerformance(String brand,String gpu,String ram,IApiCallback cb) {
		mApiManager.getPerformance(brand,gpu,ram,cb);
		
	}
	/**
	 * 获取桌面文件夹的数据
	 */
	public void getDesktopFolder(IApiCallback cb) {
		mApiManager.getDesktopFolder(cb);
		
	}
	/**
	 * 根据桌面的包名获取详情
	 */
	public void getPropertyByDesktop(IApiCallback cb){
		mApiManager.getPropertyByDesktop(cb);
	}
	
	public void getAllActivities(IApiCallback cb){
		mApiManager.getAllActivities(cb);
	}

	@Override
	public void getAppsByCategory(String categoryId, int startIndex, int pageSize,
			IApiCallback cb) {
		mApiManager.getAppsByCategory(categoryId, startIndex, pageSize, cb);
	}

	@Override
	public void getAppsByCategoryTagId(String categoryId, int startIndex,
			int pageSize, int tagId, IApiCallback cb) {
		mApiManager.getAppsByCategoryTagId(categoryId, startIndex, pageSize, tagId, cb);
	}

	@Override
	public void getCategoryApps(String categoryId, int type, int startIndex,
			int pageSize, IApiCallback cb) {
		mApiManager.getCategoryApps(categoryId, type, startIndex, pageSize, cb);
	}

	@Override
	public void getHome5Data(IApiCallback cb) {
		mApiManager.getHome5Data(cb);
	}

	@Override
	public void getHome5DataBychannel(String channel, IApiCallback cb) {
		// Uses the channel overload of getHome5Data; the variant above calls the overload without
		// a channel.
		mApiManager.getHome5Data(channel, cb);
	}

	@Override
	public void getHomeData(IApiCallback cb) {
		mApiManager.getHomeData(cb);
	}

	@Override
	public void getHomeDataBychannel(String channel, IApiCallback cb) {
		// Same pattern as getHome5DataBychannel: this calls the channel overload of getHomeData.
		mApiManager.getHomeData(channel, cb);
	}

	@Override
	public void getHomeDataEx(IApiCallback cb) {
		mApiManager.getHomeDataEx(cb);
	}

	@Override
	public void getHomeDataNew(String pageId, IApiCallback cb) {
		mApiManager.getHomeDataNew(pageId, cb);
	}

	@Override
	public void getSearchAssciationList(String keyword, IApiCallback cb) {
		mApiManager.getSearchAssciationList(keyword, cb);
	}
}
