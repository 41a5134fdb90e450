package com.lenovo.gamecenter.platform.api;

/**
 * Server API calls. Each method takes an AsyncResponseHandler typed to String, so callers get the
 * response as text, not as a parsed object.
 */
public interface IGCApi {

    // 获取更多版块接口
    void getNewCategory(int groupId, AsyncResponseHandler<String> handler);

    void getWebAppsByCategory(String categoryId,AsyncResponseHandler<String> handler);
    
    /**
     * Version-5 variant of getAppGift that adds an int type beside the String uid.
     */
    void getAppGift5(String packageName, String versionCode, String uid, int type, AsyncResponseHandler<String> responseHandler);
    
    /**
     * The name is spelled geServerConfig, and implementations must match it exactly to override
     * it.
     */
    void geServerConfig(AsyncResponseHandler<String> responseHandler);
    
    /**
     * categoryId is a String, followed by the ints startIndex and pageSize. The tag overload below adds tagId
     * after pageSize.
     */
    void getAppsByCategoryId(String categoryId,int startIndex, int pageSize,AsyncResponseHandler<String> responseHandler);

    void getAppsByCategoryTagId(String categoryId, int startIndex, int pageSize, int tagId, AsyncResponseHandler<String> responseHandler);
    
    /**
     * brand, gpu and ram are passed as Strings, matching the keys of the same names in ApiParamsDef.
     */
    void getPerformance(String brand,String gpu,String ram, AsyncResponseHandler<String> responseHandler);
    
    void getPhoneType(AsyncResponseHandler<String> responseHandler);

    void feedback(String feedback, String contact, String lenovoIdName, AsyncResponseHandler<String> responseHandler);
    
    void getNewestGameList(int startIndex, int pageSize, AsyncResponseHandler<String> responseHandler);

    void getmyGames(AsyncResponseHandler<String> responseHandler);
    
    /**
     * saveEnjoy and saveDisenjoy take the same three String arguments in the same order.
     */
    void saveEnjoy(String packageName, String versionCode, String uid,AsyncResponseHandler<String> responseHandler);
    
    void saveDisenjoy(String packageName, String versionCode, String uid,AsyncResponseHandler<String> responseHandler);

    /**
     * Ten positional arguments, eight of them Strings. Swapped String arguments still compile, so
     * keep the declared order.
     */
    void addReview(String clientId, String packageName, String bizCode,String versionCode, String content, String pa, String cookie, String from,int parentId,int originalCommentId, AsyncResponseHandler<String> responseHandler);

    void getSearchHotWords(AsyncResponseHandler<String> responseHandler);
    
    /**
     * packagesJson is a single String, the packages as one JSON array, not a list.
     */
    void checkAppsUpgrade(String headerName, String clientId, String locale, String patchAlgorithm,
			String pa, String packagesJson, String requestContentType,AsyncResponseHandler<String> responseHandler);

	void getAlbumAppsByCategoryId(String categoryId, int startIndex, int pageSize,AsyncResponseHandler<String> responseHandler);

	void getBestAlbum(AsyncResponseHandler<String> responseHandler);

	/**
	 * Note the lower-case "new" in the name. This is separate from getRankAppsByType, which has
	 * the same parameter types.
	 */
	void getnewRankAppsByType(int type,int startIndex, int pageSize,AsyncResponseHandler<String> responseHandler);

	void getNewArrival(int startIndex, int pageSize,AsyncResponseHandler<String> responseHandler);

	void getAppsRelated(String packageName, String versionCode, AsyncResponseHandler<String> responseHandler);
	
	void getTopDeveloper(AsyncResponseHandler<String> responseHandler);

	void getTagAppsByCategoryId(String categoryId, String deviceType, int startIndex,int pageSize,	AsyncResponseHandler<String> responseHandler);

	void getThirdPhoneType(AsyncResponseHandler<String> handler);

	/**
	 * packageNames is one String, not a collection.
	 */
	void getVersionCodes(String packageNames, AsyncResponseHandler<String> responseHandler);

	void getDesktopFolder(AsyncResponseHandler<String> responseHandler);

	/**
	 * 获取首页信息
	 * 
	 * @param responseHandler
	 */
	public void getHomeData(String channel, AsyncResponseHandler<String> responseHandler);

	/**
	 * Overload without the channel argument.
	 */
	public void getHomeData(AsyncResponseHandler<String> responseHandler);
	
	/**
	 * Version-5 home data. Like getHomeData, it has an overload without channel.
	 */
	public void getHome5Data(String channel,AsyncResponseHandler<String> responseHandler);
	
	public void getHome5Data(AsyncResponseHandler<String> responseHandler);

	public void getInfoByEndpage(AsyncResponseHandler<String> responseHandler);
	
	public void getPropertyByDesktop(AsyncResponseHandler<String> responseHandler);
	
	public void getOnekeyDown(AsyncResponseHandler<String> responseHandler);
	
	public void getHomeDataNew(String pageId, AsyncResponseHandler<String> responseHandler);
	/**
	 * 获取排行榜列表
	 * 
	 * @param type
	 * @param startIndex
	 * @param pageSize
	 * @param responseHandler
	 */
	void getRankAppsByType(int type, int startIndex, int pageSize, AsyncResponseHandler<String> responseHandler);

	void getFunAppsByType(int type, int startIndex, int pageSize, AsyncResponseHandler<String> responseHandler);

	/**
	 * 应用名搜索
	 * 
	 * @param keyword
	 * @param startIndex
	 * @param pageSize
	 * @param responseHandler
	 */
	void searchAppsByKeyword(String keyword, int startIndex, int pageSize, AsyncResponseHandler<String> responseHandler);

	/**
	 * 获取适配推荐
	 * 
	 * @param responseHandler
	 */
	void getRecommendByAdaption(AsyncResponseHandler<String> responseHandler);

	/**
	 * 获取应用详情
	 * 
	 * @param packageName
	 * @param versionCode
	 * @param responseHandler
	 */
	void getAppDetail(String packageName, String versionCode, AsyncResponseHandler<String> responseHandler);
	
	/**
	 * Version-5 detail call that adds an int type and a uid to getAppDetail's arguments.
	 */
	void getAppDetail5(String packageName, String versionCode, int type, String uid, AsyncResponseHandler<String> responseHandler);
	
	void recByApp(String packageNames, AsyncResponseHandler<String> responseHandler);

	/**
	 * 获取应用礼包
	 * 
	 * @param packageName
	 * @param versionCode
	 * @param uid
	 * @param responseHandler
	 */
	void getAppGift(String packageName, String versionCode, String uid, AsyncResponseHandler<String> responseHandler);

	/**
	 * 获取断网应用
	 * 
	 * @param responseHandler
	 */
	void getSpecialCategory(AsyncResponseHandler<String> responseHandler);

	/**
	 * 
	 * @param responseHandler
	 */
	void getTestCategory(int startIndex, int pageSize, AsyncResponseHandler<String> responseHandler);

	/**
	 * 获取应用首页分类
	 * 
	 * @param responseHandler
	 */
	void getCommonCategory(AsyncResponseHandler<String> responseHandler);

	void getHtmlAppList(int startIndex, int pageSize, AsyncResponseHandler<String> responseHandler);

	/**
	 * 版本更新
	 * 
	 * @param lang
	 */
	void isUpdate(String lang, AsyncResponseHandler<String> responseHandler);

	/**
	 * 获取首页推荐分类应用列表
	 * 
	 * @param categoryId
	 * @param type
	 * @param startIndex
	 */
	void getCategoryApps(String categoryId, int type, int startIndex, int pageSize, AsyncResponseHandler<String> responseHandler);

	/**
	 * 新分类应用列表
	 * 
	 * @param categoryId
	 * @param startIndex
	 * @param pageSize
	 */
	void getAppsByCategory(String categoryId, int startIndex, int pageSize, AsyncResponseHandler<String> responseHandler);

	void getFromLestore(String apkMd4, AsyncResponseHandler<String> responseHandler);

	void getHotWords(String headerName,String clientId,AsyncResponseHandler<String> responseHandler);

	public void checkVersion(AsyncResponseHandler<String> responseHandler);
	
	public void getClientConfig(AsyncResponseHandler<String> responseHandler);

	public void getAppsDetail(String packageNames,AsyncResponseHandler<String> responseHandler);

	public void getRemainder(String mac, String type, long lastTime,String lenovoIdName,AsyncResponseHandler<String> responseHandler);
	
	public void getSuperScripts(AsyncResponseHandler<String> responseHandler);

	/**
	 * Every argument, including startIndex and count, is a String, and count and versionCode are separate
	 * arguments.
	 */
	public void getAppComment(String headerName, String clientId, String locale, String startIndex,String count,String packageName,String versionCode,String pa,
			AsyncResponseHandler<String> responseHandler);
	
	public void saveMsgRecord(String msgId, String lenovoIdName,AsyncResponseHandler<String> responseHandler);

	public void leaveMessage(String message,String contact,AsyncResponseHandler<String> responseHandler);

    public void getFeedbacks(String mac, String lenovoIdName, AsyncResponseHandler<String> responseHandler);

	/**
	 * grade and commentId are ints among eleven String arguments. Order matters because swapped Strings
	 * still compile.
	 */
	public void addAppComment(String headerName, String clientId, String locale,String bizCode, String packageName, String versionCode, int grade, String content, String pa, String cookie,String from,int commentId,AsyncResponseHandler<String> responseHandler);

	/**
	 * msgId is a long and versionCode is an int; the rest are Strings.
	 */
	void getPushMessage(String uid, String lenovoId, String lenovoIdName,long msgId,String channelId, String locale, String packageName, String versionName,int versionCode,AsyncResponseHandler<String> handler);

	void postHtmlAppClick(String id, AsyncResponseHandler<String> responseHandler);

	/**
	 * The video and strategy lists take packageName, versionCode, then an int type. Their version-5
	 * counterparts below take a String packageName first, then versionCode.
	 */
	public void getAppArticleGetVideoList(String packageName, String versionCode, int type,AsyncResponseHandler<String> responseHandler);
	public void getAppArticleGetStrategyList(String packageName, String versionCode, int type,AsyncResponseHandler<String> responseHandler);
	void getAllAppActivities(String packageName, AsyncResponseHandler<String> responseHandler);
	void cancelStrategy(String packageName, AsyncResponseHandler<String> responseHandler);
	void getStrategyAndBbsInfo(String packageName, long lastTime,AsyncResponseHandler<String> responseHandler);
	void saveAskStrategy(String packageName, String versionCode, String uid,AsyncResponseHandler<String> responseHandler);
	public void getPushReminder(String packageName, String versionCode,int pushType, String uid, AsyncResponseHandler<String> handler);

	/**
	 * final on interface parameters places no constraint on implementations.
	 */
	public void pushPTtoServer(final String pushToken, final String expireDate, String uid, String lenovoIdName, AsyncResponseHandler<String> handler);
	
	/**
	 * Both arguments are ints: version first, card type second.
	 */
	public void getLargeApps(int startIndex, int pageSize, AsyncResponseHandler<String> handler);
	public void getGameAssistantInfo(String packageName, String versionCode, String uid,long lastTime,String from,AsyncResponseHandler<String> handler);

	public void getGames(String packageNames, AsyncResponseHandler<String> handler);

	public void getGiftInfo(String packageName, long lastTime, AsyncResponseHandler<String> handler);

	void getSearchAssciationList(String keyword, AsyncResponseHandler<String> handler);

	void getGiftArea(String uid, AsyncResponseHandler<String> handler);

	void getAppActivityList5(String packageName, String versionCode,AsyncResponseHandler<String> handler);

	void getAllActivities(AsyncResponseHandler<String> handler);

	/**
	 * cardId and linkContent are Strings, while chooseType, linkType, startIndex and pageSize are ints.
	 */
	void getAppsByCard(String cardId, int chooseType, int linkType, String linkContent, int startIndex, int pageSize,AsyncResponseHandler<String> responseHandler);

    /**
     * 获取最热攻略
     * @param versionCode
     * @param packageName
     * @param type
     * @param responseHandler
     */
    public void getAppArticleGetStrategyList5(String packageName, String versionCode, int type,
                                              AsyncResponseHandler<String> responseHandler);

    /**
     * 获取最热视频
     * @param versionCode
     * @param packageName
     * @param type
     * @param responseHandler
     */
    public void getAppArticleGetVideoList5(String packageName, String versionCode, int type,
                                              AsyncResponseHandler<String> responseHandler);
    
    /**
     * apiId, startIndex and pageSize are ints and come before packageNames.
     */
    public void guessULove(int apiId, int startIndex, int pageSize, String packageNames,
			AsyncResponseHandler<String> responseHandler);

    /**
     * 获取应用Tag分类的分类列表
     * @param tag
     * @param startIndex
     * @param pageSize
     * @param responseHandler
     */
    public void getDetailAppsByTag(String tag, int startIndex, int pageSize,
                               AsyncResponseHandler<String> responseHandler);
    
    
    public void getHomePageAdvert(AsyncResponseHandler<String> responseHandler);

}
