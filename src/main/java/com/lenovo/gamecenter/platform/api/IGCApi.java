package com.lenovo.gamecenter.platform.api;

/**
 * Server API calls. Each method takes an AsyncResponseHandler typed to String, so callers get the
 * response as text, not as a parsed object.
 */
public interface IGCApi {

    // 获取更多版块接口
    void getNewCategory(int page, AsyncResponseHandler<String> handler);

    void getWebAppsByCategory(String id,AsyncResponseHandler<String> handler);
    
    /**
     * Version-5 variant of getAppGift that adds an int versionCode beside the String version.
     */
    void getAppGift5(String channel, String pn, String version, int versionCode, AsyncResponseHandler<String> responseHandler);
    
    /**
     * The name is spelled geServerConfig, and implementations must match it exactly to override
     * it.
     */
    void geServerConfig(AsyncResponseHandler<String> responseHandler);
    
    /**
     * key is a String, followed by the ints pageid and rt. The tag overload below inserts tagId
     * between key and pageid.
     */
    void getAppsByCategoryId(String key,int pageid, int rt,AsyncResponseHandler<String> responseHandler);

    void getAppsByCategoryTagId(String key, int tagId, int pageid, int rt, AsyncResponseHandler<String> responseHandler);
    
    /**
     * cpu, gpu and dm are passed as Strings, matching the keys of the same names in ApiParamsDef.
     */
    void getPerformance(String cpu,String gpu,String dm, AsyncResponseHandler<String> responseHandler);
    
    void getPhoneType(AsyncResponseHandler<String> responseHandler);

    void feedback(String mail, String uid, String content, AsyncResponseHandler<String> responseHandler);
    
    void getNewestGameList(int pageId, int pageSize, AsyncResponseHandler<String> responseHandler);

    void getmyGames(AsyncResponseHandler<String> responseHandler);
    
    /**
     * saveEnjoy and saveDisenjoy take the same three String arguments in the same order.
     */
    void saveEnjoy(String ci, String pn, String pt,AsyncResponseHandler<String> responseHandler);
    
    void saveDisenjoy(String ci, String pn, String pt,AsyncResponseHandler<String> responseHandler);

    /**
     * Ten positional arguments, eight of them Strings. Swapped String arguments still compile, so
     * keep the declared order.
     */
    void addReview(String ci, String pn, String pt,String title, String content, String pos, String nos, String uid,int res,int rt, AsyncResponseHandler<String> responseHandler);

    void getSearchHotWords(AsyncResponseHandler<String> responseHandler);
    
    /**
     * pns and vcs are each a single String, not a list, and g is a String here, not an int.
     */
    void checkAppsUpgrade(String pns, String vcs, String pt, String cpu,
			String ram, String g, String perf,AsyncResponseHandler<String> responseHandler);

	void getAlbumAppsByCategoryId(String id, int pageId, int pageSize,AsyncResponseHandler<String> responseHandler);

	void getBestAlbum(AsyncResponseHandler<String> responseHandler);

	/**
	 * Note the lower-case "new" in the name. This is separate from getRankAppsByType, which has
	 * the same parameter types.
	 */
	void getnewRankAppsByType(int rt,int pageId, int pageSize,AsyncResponseHandler<String> responseHandler);

	void getNewArrival(int pageId, int pageSize,AsyncResponseHandler<String> responseHandler);

	void getAppsRelated(String packageName, String mode, AsyncResponseHandler<String> responseHandler);
	
	void getTopDeveloper(AsyncResponseHandler<String> responseHandler);

	void getTagAppsByCategoryId(String key, String tag, int pageIndex,int size,	AsyncResponseHandler<String> responseHandler);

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
	
	public void getHomeDataNew(String channel, AsyncResponseHandler<String> responseHandler);
	/**
	 * 获取排行榜列表
	 * 
	 * @param i
	 * @param pageId
	 * @param pageSize
	 * @param responseHandler
	 */
	void getRankAppsByType(int i, int pageId, int pageSize, AsyncResponseHandler<String> responseHandler);

	void getFunAppsByType(int type, int pageId, int pageSize, AsyncResponseHandler<String> responseHandler);

	/**
	 * 应用名搜索
	 * 
	 * @param keyword
	 * @param pageId
	 * @param pageSize
	 * @param responseHandler
	 */
	void searchAppsByKeyword(String keyword, int pageId, int pageSize, AsyncResponseHandler<String> responseHandler);

	/**
	 * 获取适配推荐
	 * 
	 * @param responseHandler
	 */
	void getRecommendByAdaption(AsyncResponseHandler<String> responseHandler);

	/**
	 * 获取应用详情
	 * 
	 * @param lenovoId
	 * @param pn
	 * @param responseHandler
	 */
	void getAppDetail(String lenovoId, String pn, AsyncResponseHandler<String> responseHandler);
	
	/**
	 * Version-5 detail call that adds an int pt and a channel to getAppDetail's arguments.
	 */
	void getAppDetail5(String lenovoId, String pn, int pt, String channel, AsyncResponseHandler<String> responseHandler);
	
	void recByApp(String pn, AsyncResponseHandler<String> responseHandler);

	/**
	 * 获取应用礼包
	 * 
	 * @param channel
	 * @param pn
	 * @param version
	 * @param responseHandler
	 */
	void getAppGift(String channel, String pn, String version, AsyncResponseHandler<String> responseHandler);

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
	void getTestCategory(int type, int pageId, AsyncResponseHandler<String> responseHandler);

	/**
	 * 获取应用首页分类
	 * 
	 * @param responseHandler
	 */
	void getCommonCategory(AsyncResponseHandler<String> responseHandler);

	void getHtmlAppList(int pageId, int pageSize, AsyncResponseHandler<String> responseHandler);

	/**
	 * 版本更新
	 * 
	 * @param pn
	 */
	void isUpdate(String pn, AsyncResponseHandler<String> responseHandler);

	/**
	 * 获取首页推荐分类应用列表
	 * 
	 * @param cateid
	 * @param pageid
	 * @param rt
	 */
	void getCategoryApps(String cateid, int pageid, int rt, int len, AsyncResponseHandler<String> responseHandler);

	/**
	 * 新分类应用列表
	 * 
	 * @param cateid
	 * @param pageid
	 * @param rt
	 */
	void getAppsByCategory(String cateid, int pageid, int rt, AsyncResponseHandler<String> responseHandler);

	void getFromLestore(String apkMD5, AsyncResponseHandler<String> responseHandler);

	void getHotWords(String channelId,String ver,AsyncResponseHandler<String> responseHandler);

	public void checkVersion(AsyncResponseHandler<String> responseHandler);
	
	public void getClientConfig(AsyncResponseHandler<String> responseHandler);

	public void getAppsDetail(String pns,AsyncResponseHandler<String> responseHandler);

	public void getRemainder(String lenovoId, String type, long time,String groupId,AsyncResponseHandler<String> responseHandler);
	
	public void getSuperScripts(AsyncResponseHandler<String> responseHandler);

	/**
	 * Every argument, including pageId, is a String, and cid and ci are separate arguments in this
	 * order.
	 */
	public void getAppComment(String pn, String groupId, String parentId, String type,String ci,String orderBy,String cid,String pageId,
			AsyncResponseHandler<String> responseHandler);
	
	public void saveMsgRecord(String msgId, String cid,AsyncResponseHandler<String> responseHandler);

	public void leaveMessage(String lenovoIdName,String content,AsyncResponseHandler<String> responseHandler);

    public void getFeedbacks(String pageid, String comId, AsyncResponseHandler<String> responseHandler);

	/**
	 * grade and rt are ints among eleven String arguments. Order matters because swapped Strings
	 * still compile.
	 */
	public void addAppComment(String orgId, String uid, String content,String icon, String userName, String type, int grade, String phone, String cid, String from,String parentId,int rt,AsyncResponseHandler<String> responseHandler);

	/**
	 * lastMsgTime is a long and t is an int; the rest are Strings.
	 */
	void getPushMessage(String gradeId, String groupId, String packageName,long lastMsgTime,String cid, String model, String pk, String code,int t,AsyncResponseHandler<String> handler);

	void postHtmlAppClick(String cid, AsyncResponseHandler<String> responseHandler);

	/**
	 * The video and strategy lists take groupId, type, then an int pageId. Their version-5
	 * counterparts below take a String pageId first, then groupId.
	 */
	public void getAppArticleGetVideoList(String groupId, String type, int pageId,AsyncResponseHandler<String> responseHandler);
	public void getAppArticleGetStrategyList(String groupId, String type, int pageId,AsyncResponseHandler<String> responseHandler);
	void getAllAppActivities(String pn, AsyncResponseHandler<String> responseHandler);
	void cancelStrategy(String cid, AsyncResponseHandler<String> responseHandler);
	void getStrategyAndBbsInfo(String type, long last,AsyncResponseHandler<String> responseHandler);
	void saveAskStrategy(String ci, String type, String bi,AsyncResponseHandler<String> responseHandler);
	public void getPushReminder(String cid, String ci,int p, String cname, AsyncResponseHandler<String> handler);

	/**
	 * final on interface parameters places no constraint on implementations.
	 */
	public void pushPTtoServer(final String cid, final String pt, String phone, String channel, AsyncResponseHandler<String> handler);
	
	/**
	 * Both arguments are ints: version first, card type second.
	 */
	public void getLargeApps(int request_version, int request_card_type, AsyncResponseHandler<String> handler);
	public void getGameAssistantInfo(String packageName, String from, String l,long t,String vn,AsyncResponseHandler<String> handler);

	public void getGames(String groupId, AsyncResponseHandler<String> handler);

	public void getGiftInfo(String lenovoId, long time, AsyncResponseHandler<String> handler);

	void getSearchAssciationList(String title, AsyncResponseHandler<String> handler);

	void getGiftArea(String type, AsyncResponseHandler<String> handler);

	void getAppActivityList5(String pn, String type,AsyncResponseHandler<String> handler);

	void getAllActivities(AsyncResponseHandler<String> handler);

	/**
	 * requestId and ids are Strings, while cv, pageid, id and nums are ints.
	 */
	void getAppsByCard(String requestId, int cv, int pageid, String ids, int id, int nums,AsyncResponseHandler<String> responseHandler);

    /**
     * 获取最热攻略
     * @param groupId
     * @param pageId
     * @param providerId
     * @param responseHandler
     */
    public void getAppArticleGetStrategyList5(String pageId, String groupId, int providerId,
                                              AsyncResponseHandler<String> responseHandler);

    /**
     * 获取最热视频
     * @param groupId
     * @param pageId
     * @param providerId
     * @param responseHandler
     */
    public void getAppArticleGetVideoList5(String pageId, String groupId, int providerId,
                                              AsyncResponseHandler<String> responseHandler);
    
    /**
     * page, rt and pageSize are ints and come before channel.
     */
    public void guessULove(int page, int rt, int pageSize, String channel,
			AsyncResponseHandler<String> responseHandler);

    /**
     * 获取应用Tag分类的分类列表
     * @param typeId
     * @param pageId
     * @param pageSize
     * @param responseHandler
     */
    public void getDetailAppsByTag(String typeId, int pageId, int pageSize,
                               AsyncResponseHandler<String> responseHandler);
    
    
    public void getHomePageAdvert(AsyncResponseHandler<String> responseHandler);

}
