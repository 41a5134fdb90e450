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
	 * @param packageName
	 * @param cb
	 */
	@Override
	public void isUpdate(String packageName, IApiCallback cb) {
		mApiManager.isUpdate(packageName, cb);
	}

	/**
	 * 应用详情
	 * 
	 * @param appKey
	 * @param appName
	 * @param cb
	 */
	@Override
	public void getAppDetail(String appKey, String appName, IApiCallback cb) {
		mApiManager.getAppDetail(appKey, appName, cb);
	}

	/**
	 * 应用详情
	 * 
	 * @param cb
	 */
	@Override
	public void getAppDetail5(String userId, String channel,
			int versionCode, String appId, IApiCallback cb) {
		mApiManager.getAppDetail5(userId, channel, versionCode, appId, cb);
	}

	/**
	 * 相关应用接口
	 * 
	 * @param appKey
	 * @param appName
	 * @param cb
	 */
	@Override
	public void getAppsRelated(String appKey, String appName, IApiCallback cb) {
		mApiManager.getAppsRelated(appKey, appName, cb);
	}

	@Override
	public void getGameAssistantInfo(String tel, String ip, String appKey,
			long updateTime, String versionCode, IApiCallback cb) {
		// updateTime is a long while versionCode is a String; both go to the manager unchanged.
		mApiManager
				.getGameAssistantInfo(tel, ip, appKey, updateTime, versionCode, cb);
	}

	/**
	 * 分类详情列表
	 * 
	 * @param tag
	 * @param pageindex
	 * @param pagesize
	 * @param cb
	 */
	@Override
	public void getDetailAppsByTag(String tag, int pageindex, int pagesize,
			IApiCallback cb) {
		// Paging arguments are passed through as given. This layer does no range or null checks,
		// so any validation belongs in GCApiManager.
		mApiManager.getDetailAppsByTag(tag, pageindex, pagesize, cb);
	}

	/**
	 * Web类型主分类
	 * 
	 * @param tag
	 * @param cb
	 */
	@Override
	public void getWebAppsByCategory(String tag, IApiCallback cb) {
		mApiManager.getWebAppsByCategory(tag, cb);
	}

	/**
	 * 详细类型主分类
	 * 
	 * @param categoryId
	 * @param pageindex
	 * @param pagesize
	 * @param cb
	 */
	@Override
	public void getAppsByCategoryId(String categoryId, int pageindex,
			int pagesize, IApiCallback cb) {
		mApiManager.getAppsByCategoryId(categoryId, pageindex, pagesize, cb);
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
	 * @param catId
	 * @param pageindex
	 * @param pagesize
	 * @param version
	 * @param cb
	 */
	@Override
	public void guessULove(int catId, int pageindex,
			int pagesize, String version, IApiCallback cb) {
		mApiManager.guessULove(catId, pageindex, pagesize, version, cb);
	}

	@Override
	public void getTagAppsByCategoryId(String categoryId, String tag,
			int pageindex, int pagesize, IApiCallback cb) {
		mApiManager.getTagAppsByCategoryId(categoryId, tag, pageindex, pagesize, cb);
	}

	/**
	 * 分享接口
	 * 
	 * @param tag
	 * @param cb
	 */

	@Override
	public void recByApp(String tag, IApiCallback cb) {
		mApiManager.recByApp(tag, cb);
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
	public void getNewCategory(int catId, IApiCallback cb) {
		mApiManager.getNewCategory(catId, cb);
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
	public void getTestCategory(int catId, int orderby,
			IApiCallback cb) {
		mApiManager.getTestCategory(catId, orderby, cb);
	}

	/**
	 * 获取应用攻略列表接口
	 * 
	 * @param appKey
	 *            应用key
	 * @param appName
	 *            应用name
	 * @param cb
	 *            回调
	 */
	@Override
	public void getAppArticleGetStrategyList(String appKey, String appName,
			int pageindex, IApiCallback cb) {
		mApiManager.getAppArticleGetStrategyList(appKey, appName,
				pageindex, cb);
	}
	
	@Override
	public void getAppArticleGetStrategyList5(String appKey, String appName,
			int pageindex, IApiCallback cb) {
		mApiManager.getAppArticleGetStrategyList5(appKey, appName,
				pageindex, cb);
	}

	/**
	 * 获取应用评论内容接口
	 * 
	 * @param tel
	 *            用户电话
	 * @param ip
	 *            用户ip
	 * @param appKey
	 *            应用key
	 * @param appName
	 *            应用name
	 * @param cb
	 *            回调
	 */
	@Override
	public void getAppComment(String tel, String ip, String appKey,
			String appName, String versionId, String versionCode,
			String versionName, String ashx, IApiCallback cb) {
		// Every version field here is a String, while getAppDetail5 and getHtmlAppList take
		// versionCode as an int; any conversion happens at the caller, not in this layer.
		mApiManager.getAppComment(tel, ip, appKey, appName, versionId,
				versionCode, versionName, ashx, cb);
	}

	/**
	 * 添加应用评论接口
	 * 
	 * @param tel
	 *            用户电话
	 * @param ip
	 *            用户ip
	 * @param appKey
	 *            应用key
	 * @param appName
	 *            应用name
	 * @param cb
	 *            回调
	 */
	@Override
	public void addAppComment(String tel, String ip, String appKey,
			String appName, String commentId, String content, int state,
			String versonId, String versionCode, String versionName, String ashx,
			int mark, IApiCallback cb) {
		// The argument list must stay in the same order as GCApiManager.addAppComment; many
		// adjacent parameters are Strings, so a swap would still compile.
		mApiManager.addAppComment(tel, ip, appKey, appName, commentId, content,
				state, versonId, versionCode, versionName, ashx, mark, cb);
	}

	@Override
	public void addReview(String tel, String ip, String appKey,
			String appName, String versionCode, String versionName,
			String content, String ashx, int state, int mark, IApiCallback cb) {
		// addReview orders its fields differently from addAppComment: content follows versionName,
		// then come ashx, state and mark. Keep this order matched to GCApiManager.addReview.
		mApiManager.addReview(tel, ip, appKey, appName, versionCode,
				versionName, content, ashx, state, mark, cb);
	}

	/**
	 * 获取应用活动列表接口
	 * 
	 * @param appKey
	 *            应用key
	 * @param appName
	 *            应用name
	 * @param cb
	 *            回调
	 */
	@Override
	public void getAppActivityList5(String appKey, String appName,
			IApiCallback cb) {
		mApiManager.getAppActivityList5(appKey, appName, cb);
	}

	/**
	 * 获取应用视频接口
	 * 
	 * @param appKey
	 *            应用key
	 * @param appName
	 *            应用name
	 * @param cb
	 *            回调
	 */
	@Override
	public void getAppArticleGetVideoList(String appKey, String appName,
			int pageIndex, IApiCallback cb) {
		mApiManager.getAppArticleGetVideoList(appKey, appName,
				pageIndex, cb);
	}

	@Override
	public void getAppArticleGetVideoList5(String appKey, String appName,
			int pageIndex, IApiCallback cb) {
		mApiManager.getAppArticleGetVideoList5(appKey, appName,
				pageIndex, cb);
	}
	
	/***
	 * 获取app礼包信息
	 * userId  登录账号ID
	 * channel 渠道号
	 * versionCode 版本号
	 * cb 回调
	 * */

	@Override
	public void getAppGift(String userId, String channel, String versionCode,
			IApiCallback cb) {
		mApiManager.getAppGift(userId, channel, versionCode, cb);
	}

	/***
	 * 获取app礼包信息
	 * cb 回调
	 * */
	@Override
	public void getAppGift5(String tel, String ip, String appKey, int pageIndex, IApiCallback cb) {
		mApiManager.getAppGift5(tel, ip, appKey, pageIndex, cb);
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
	 * @param key
	 * @param cb
	 */
	@Override
	public void searchAppsByKeyword(String key, int pageindex, int pagesize,IApiCallback cb) {
		mApiManager.searchAppsByKeyword(key, pageindex, pagesize, cb);
	}

	@Override
	public void getRankAppsByType(int type, int pageindex, int pagesize,IApiCallback cb) {
		mApiManager.getRankAppsByType(type, pageindex, pagesize, cb);
	}

	@Override
	public void getNewRankData(int type, int catId, int attr,
			IApiCallback cb) {
		// Delegates to a differently named manager method, getnewRankAppsByType, passing type,
		// catId and attr in the same order.
		mApiManager.getnewRankAppsByType(type, catId, attr, cb);
	}

	/**
	 * 大图推广
	 * 
	 * @param cb
	 */
	@Override
	public void getAlbumAppsByCategoryId(String catId, int pageindex,
			int orderby, IApiCallback cb) {
		mApiManager.getAlbumAppsByCategoryId(catId, pageindex, orderby, cb);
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
	 * @param phoneNum
	 *            手机号码
	 * @param pushGameName
	 *            游戏名称
	 * @param verid
	 *            版本号ID
	 * @param releaseTime
	 *            发行时间
	 */
	@Override
	public void getRemainder(String phoneNum, String pushGameName, long verid,
			String releaseTime, IApiCallback cb) {
		mApiManager.getRemainder(phoneNum, pushGameName, verid, releaseTime, cb);
	}
    
    /**
     * 上报平台登录状态
     * @param phoneNum 手机号码
     * @param userid 用户Id
     * @param logintstatus　登录状态（1：登录成功，2：注册成功，3：更改登录密码，4：更改支付密码，5：退出修改密码）
     * @param deviceid 设备号
     */
	@Override
	public void pushPTtoServer(String phoneNum, String userid,
			String logintstatus, String deviceid, IApiCallback cb) throws RemoteException {
		// logintstatus is a String even though its listed values are numeric codes, so the code is
		// passed as text.
		mApiManager.pushPTtoServer(phoneNum, userid, logintstatus, deviceid, cb);	
	}
	
	/**
	 * 根据推送配置
	 * @param deviceId 设置唯一标识
	 * @param type 客户端类型
	 * @param versionCode
	 * @param channel
	 * @param cb
	 */
	public void getPushReminder(String deviceId, String type, int versionCode, String channel, IApiCallback cb) {
		mApiManager.getPushReminder(deviceId, type, versionCode, channel, cb);	
	}
	
	/**
	 * 推送消息记录获取
	 * @param deviceId 设备ＩＤ
	 * @param phoneNum 手机号
	 * @param msgType
	 */
	public void getPushMessage(String deviceId,String phoneNum,String phoneType, long verId,String fingerId,String pushType,String gameId,String gameName,int msgType,IApiCallback cb) throws RemoteException {
		// msgType is the only int here and verId is a long; all other fields are Strings and are
		// passed in declaration order.
		mApiManager.getPushMessage(deviceId, phoneNum, phoneType, verId, fingerId, pushType, gameId, gameName, msgType, cb);
	}
	
	@Override
	public void getGames(String keyword, IApiCallback cb) throws RemoteException {
		mApiManager.getGames(keyword, cb);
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
	 * @param pageindex
	 * @param pagesize
	 * @param cb
	 */
	@Override
	public void getNewArrival(int pageindex, int pagesize, IApiCallback cb) {
		mApiManager.getNewArrival(pageindex, pagesize, cb);
	}
	
	/**
	 * 获取助手接口
	 * 
	 * @param version
	 * @param cb
	 */
	@Override
	public void getGiftArea(String version, IApiCallback cb) {
		mApiManager.getGiftArea(version, cb);
	}
	
	public void getAppsByCard(String cardId, int pageindex, int pagesize,
							  String channel, int versionCode, int count, IApiCallback cb){
		mApiManager.getAppsByCard(cardId, pageindex, pagesize, channel, versionCode, count, cb);
	}

	@Override
	public void getFunAppsByType(int type, int pagesize, int orderby,
			IApiCallback cb) {
		mApiManager.getFunAppsByType(type, pagesize, orderby, cb);
		
	}
	
	@Override
	public void getTopDeveloper(IApiCallback cb) {
		mApiManager.getTopDeveloper(cb);
	}

	@Override
	public void getGiftInfo(String userID, long time, IApiCallback cb) {
		mApiManager.getGiftInfo(userID, time, cb);
	}

	/**
	 * @param userID 用户ID
	 * @param userPhone
	 * @param cb
	 */
	@Override
	public void getStrategyAndBbsInfo(String userID, long userPhone, IApiCallback cb) {
		mApiManager.getStrategyAndBbsInfo(userID, userPhone,cb);
	}
    
    /**
     * @param userID 用户ID
     * @param cb
     */ 

	@Override
	public void cancelStrategy(String userID, IApiCallback cb) {
		mApiManager.cancelStrategy(userID, cb);
		
	}
	
	@Override
	public void getFromLestore(String packageName, IApiCallback cb) {
		mApiManager.getFromLestore(packageName, cb);
	}
	
	/**消息中心的数据获取注册
	 * @param cb
	 */
	@Override
	public void getSuperScripts(IApiCallback cb) {
		mApiManager.getSuperScripts(cb);
		
	}
	
	/**消息中心的数据获取注册
	 * @param imei 用户imei
	 * @param applyId 注册所参与的活动id
	 * @param sdk sdk版本
	 * @param cb
	 */
	@Override
	public void saveEnjoy(String imei, String applyId, String sdk, IApiCallback cb) {
		mApiManager.saveEnjoy(imei, applyId, sdk,cb);
		
	}
	
	/**消息中心的数据获取注册
	 * @param imei 用户imei
	 * @param applyId 注册所参与的活动id
	 * @param sdk sdk版本
	 * @param cb
	 */
	@Override
	public void saveDisenjoy(String imei, String applyId, String sdk, IApiCallback cb) {
		mApiManager.saveDisenjoy(imei, applyId, sdk,cb);
		
	}
	/**消息中心的数据获取注册
	 * @param imei 用户imei
	 * @param applyId 注册所参与的活动id
	 * @param sdk sdk版本
	 * @param cb
	 */
	@Override
	public void saveAskStrategy(String imei, String applyId, String sdk, IApiCallback cb) {
		mApiManager.saveAskStrategy(imei, applyId, sdk,cb);
		
	}
	
	@Override
	public void getClientConfig(IApiCallback cb) {
		mApiManager.getClientConfig(cb);
	}
	
	/**游戏妙招信息
	 * @param cb
	 */
	@Override
	public void getAllAppActivities(String imei, IApiCallback cb) {
		mApiManager.getAllAppActivities(imei,cb);
		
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
	public void saveMsgRecord(String phoneNum,String msgContent,
			 IApiCallback cb) {
		mApiManager.saveMsgRecord(phoneNum,msgContent,cb);
		
	}
	
	/**意见反馈
	 * @param cb
	 */
	@Override
	public void feedback(String phoneNum,String msgContent,String msgType,
			 IApiCallback cb) {
		mApiManager.feedback(phoneNum,msgContent,msgType, cb);
		
	}
	
	/**查看反馈
	 * @param cb
	 */
	@Override
	public void getFeedbacks(String phoneNum,String msgType,
			 IApiCallback cb) {
		mApiManager.getFeedbacks(phoneNum,msgType, cb);
		
	}
	
	@Override
	public void leaveMessage(String phoneNum, String msgContent,
			 IApiCallback cb) {
		mApiManager.leaveMessage(phoneNum, msgContent, cb);
	}
	
	/**游戏排行类
	 * @param cb
	 */
	@Override
	public void getNewestGameList(int page, int pagesize,
			 IApiCallback cb) {
		mApiManager.getNewestGameList(page,pagesize,cb);
		
	}
	/**游戏排行类
	 * @param cb
	 */
	@Override
	public void getLargeApps(int page, int pagesize,
			 IApiCallback cb) {
		// The manager method is spelled getLargesApps, so the service name and the manager name
		// differ.
		mApiManager.getLargesApps(page,pagesize,cb);
		
	}
	
    public void getAppsDetail(String appKey, IApiCallback cb) {
    	mApiManager.getAppsDetail(appKey, cb);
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
	 * @param key
	 * @param type
	 * @param cb
	 */
	@Override
	public void getHotWords(String key, String type, IApiCallback cb) {
		mApiManager.getHotWords(key, type, cb);
	}
	
	public void getVersionCodes(String appKey, IApiCallback cb) {
		mApiManager.getVersionCodes(appKey, cb);
	}
	

	@Override
	public void checkAppsUpgrade(String tel, String ip, String appKey,
			String versionCode, String appName, String versionName,
			String info, IApiCallback cb) throws RemoteException {
		mApiManager.checkAppsUpgrade(tel, ip, appKey, versionCode, appName,versionName, info, cb);
		
	}
	
	public void getInfoByEndpage(IApiCallback cb) {
		mApiManager.getInfoByEndpage(cb);
		
	}
	
	public void postHtmlAppClick(String appKey, IApiCallback cb) {
		mApiManager.postHtmlAppClick(appKey, cb);
		
	}
	/**
	 * appKey is an int here, whereas every other method takes appKey as a String.
	 */
	public void getHtmlAppList(int versionCode,int appKey, IApiCallback cb) {
		mApiManager.getHtmlAppList(versionCode,appKey, cb);
		
	}
	
	/**
	 * 获取App的性能信息
	 * @param appKey：详情的appKey
	 * @param appName：详情的appName
	 * @param version：详情的version
	 * @param cb
	 */
	public void getPerformance(String appKey,String appName,String version,IApiCallback cb) {
		mApiManager.getPerformance(appKey,appName,version,cb);
		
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
	public void getAppsByCategory(String category, int pageindex, int pagesize,
			IApiCallback cb) {
		mApiManager.getAppsByCategory(category, pageindex, pagesize, cb);
	}

	@Override
	public void getAppsByCategoryTagId(String categoryId, int tagId,
			int pageindex, int pagesize, IApiCallback cb) {
		mApiManager.getAppsByCategoryTagId(categoryId, tagId, pageindex, pagesize, cb);
	}

	@Override
	public void getCategoryApps(String categoryId, int type, int pageindex,
			int pagesize, IApiCallback cb) {
		mApiManager.getCategoryApps(categoryId, type, pageindex, pagesize, cb);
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
	public void getHomeDataNew(String channel, IApiCallback cb) {
		mApiManager.getHomeDataNew(channel, cb);
	}

	@Override
	public void getSearchAssciationList(String keyword, IApiCallback cb) {
		mApiManager.getSearchAssciationList(keyword, cb);
	}
}
