package com.lenovo.gamecenter.platform;

import android.content.Context;

import com.lenovo.gamecenter.platform.api.IGCApi;
import com.lenovo.gamecenter.platform.api.RemoteApi;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;

/**
 * Thin facade over IGCApi. Each call wraps the caller's IApiCallback in a handler that receives
 * the server response and reports to that callback. Nothing is returned directly.
 */
public class GCApiManager {
    /**
     * Package-private so handlers can reach a Context; WebAppsResponseHandler uses it when parsing
     * phone responses.
     */
    Context mcontext;

    /**
     * GCApiManager.this is the same object as this here; the handler gets this manager plus the
     * callback.
     */
    public void checkAppsUpgrade(String json, String channelId,
            String partnerId, String fromTag, String sw, String imei, String samsungId, IApiCallback callback) {

        mGCApi.checkAppsUpgrade(json, channelId, partnerId, fromTag, sw, imei, samsungId, new AlwaysParseHandler4(GCApiManager.this,
                callback));
    }

    public void checkVersion(IApiCallback callback) {
        mGCApi.checkVersion(new CheckVersionResultHandler(this, callback));
    }

    /**
     * mGCApi is only assigned here, so every request method needs a constructed instance.
     */
    public GCApiManager(Context context) {
        mcontext = context;
        mGCApi = new RemoteApi(context);
    }

    /**
     * Set once in the constructor and never reassigned.
     */
    private IGCApi mGCApi;

    /**
     * Static and independent of mGCApi. The request is queued on the application's service manager
     * until it is ready, not sent straight away.
     */
    public static void refreshGameInfo(String packageName, String versionName, String strCid, long versionCode,
            String partnerID, IApiCallback callback) {

        GameWorld.getApplication().getServiceManager()
                .callAfterReady(new GameAssistantInfoRequest(packageName, versionName, strCid, versionCode,
                        partnerID, callback));

    }

    /**
     * pageIndex is also handed to the handler, so the result can be tied to the page that was
     * asked for.
     */
    public void getAlbumAppsByCategoryId(String categoryId, int pageIndex, int limit, IApiCallback callback) {
        mGCApi.getAlbumAppsByCategoryId(categoryId, pageIndex, limit, new PhTypedResultForwarder(this,
                pageIndex,
                callback));
    }

    public void getAllActivities(IApiCallback callback) {
        mGCApi.getAllActivities(new ParsedCountResultHandler(this, callback));
    }

    public void getAllAppActivities(String appIds, IApiCallback callback) {
        mGCApi.getAllAppActivities(appIds, new PhParsedResultHandler(this, callback));
    }

    public void getAppActivityList5(String id, String userId, IApiCallback callback) {
        mGCApi.getAppActivityList5(id, userId, new ParsedAppResultHandler(this, callback));
    }

    public void getAppArticleGetStrategyList(String id, String articleType, int userId, IApiCallback callback) {
        mGCApi.getAppArticleGetStrategyList(id, articleType, userId, new ParseJsonHandler2(this, callback));
    }

    public void getAppArticleGetStrategyList5(String appId, String articleType, int rank, IApiCallback callback) {
        mGCApi.getAppArticleGetStrategyList5(appId, articleType, rank,
                new ParseJsonHandler76(this, callback));
    }

    public void getAppArticleGetVideoList(String id, String articleType, int rank, IApiCallback callback) {
        mGCApi.getAppArticleGetVideoList(id, articleType, rank, new ParsedResponseHandler34(this, callback));
    }

    public void getAppArticleGetVideoList5(String id, String articleType, int index, IApiCallback callback) {
        mGCApi.getAppArticleGetVideoList5(id, articleType, index, new ParseJsonHandler34(this, callback));
    }

    public void getAppComment(String id, String index, String total, String type, String isOld, String sw_version, String partnerId, String userId,
            IApiCallback callback) {
        mGCApi.getAppComment(id, index, total, type, isOld, sw_version, partnerId, userId, new ParseJsonHandler42(this,
                callback));

    }

    public void getAppDetail(String id, String partnerId, IApiCallback callback) {
        mGCApi.getAppDetail(id, partnerId, new ParsedResponseHandler23(this, callback));
    }

    public void getAppDetail5(String id, String module, int sw, String partnerId, IApiCallback callback) {
        mGCApi.getAppDetail5(id, module, sw, partnerId, new ParsedItemResultHandler(this, callback));
    }

    public void getAppGift(String id, String partnerId, String type, IApiCallback callback) {
        mGCApi.getAppGift(id, partnerId, type, new ParsedResponseHandler32(this, callback));
    }

    public void getAppGift5(String id, String partnerId, String type, int rank, IApiCallback callback) {
        mGCApi.getAppGift5(id, partnerId, type, rank, new ParsedResponseHandler74(this, callback));
    }

    public void getAppsByCard(String type, int cardId, int pageid, String perpage, int distance, int total,
            IApiCallback callback) {
        mGCApi.getAppsByCard(type, cardId, pageid, perpage, distance, total, new PhJsonResultSender(this,
                callback));
    }

    public void getAppsByCategory(String category, int type, int sub, IApiCallback callback) {
        mGCApi.getAppsByCategory(category, type, sub, new PhJsonResultForwarder(this, callback));
    }

    public void getAppsByCategoryId(String categoryId, int rank, int type, IApiCallback callback) {
        mGCApi.getAppsByCategoryId(categoryId, rank, type, new ParseJsonHandler13(this, callback));
    }

    public void getAppsByCategoryTagId(String categoryId, int rank, int type, int tagId, IApiCallback callback) {
        mGCApi.getAppsByCategoryTagId(categoryId, rank, type, tagId, new PhJsonResultDispatcher(this, callback));
    }

    public void getAppsDetail(String appId, IApiCallback callback) {
        mGCApi.getAppsDetail(appId, new AppsDetailResultHandler(this, callback));
    }

    public void getAppsRelated(String id, String partnerId, IApiCallback callback) {
        mGCApi.getAppsRelated(id, partnerId, new ParsedResponseHandler10(this, callback));
    }

    public void getBestAlbum(IApiCallback callback) {
        mGCApi.getBestAlbum(new ParsedResponseHandler8(this, callback));
    }

    public void getCategoryApps(String categoryId, int pageIndex, int limit, int sw, IApiCallback callback) {
        mGCApi.getCategoryApps(categoryId, pageIndex, limit, sw, new CategoryAppsResultHandler(this, callback));
    }

    public void getClientConfig(IApiCallback callback) {
        mGCApi.getClientConfig(new ClientConfigResultHandler(this, callback));
    }

    public void getCommonCategory(IApiCallback callback) {
        mGCApi.getCommonCategory(new CommonCategoryResultHandler(this, callback));
    }

    public void getDesktopFolder(IApiCallback callback) {
        mGCApi.getDesktopFolder(new RawResultNotifier(this, callback));
    }

    public void getDetailAppsByTag(String tagId, int rank, int size, IApiCallback callback) {
        mGCApi.getDetailAppsByTag(tagId, rank, size, new ParsedSummaryResultHandler(this, callback));
    }

    public void getFeedbacks(String id, String userId, IApiCallback callback) {
        mGCApi.getFeedbacks(id, userId, new FeedbacksHandler(this, callback));
    }

    public void getFromLestore(String id, IApiCallback callback) {
        mGCApi.getFromLestore(id, new FromLestoreHandler(this, callback));
    }

    /**
     * rank is passed to the handler as well as to the request.
     */
    public void getFunAppsByType(int rank, int size, int type, IApiCallback callback) {
        mGCApi.getFunAppsByType(rank, size, type, new TypedApiResponseHandler(this, rank, callback));
    }

    /**
     * packageName goes to the handler too, which lets the result be matched to the game it was
     * asked for.
     */
    public void getGameAssistantInfo(String packageName, String versionName, String cId, long versionCode,
            String partnerID, IApiCallback callback) {
        mGCApi.getGameAssistantInfo(packageName, versionName, cId, versionCode, partnerID, new GameAssistantInfoHandler(this,
                packageName, callback));
    }

    public void getGames(String raw, IApiCallback callback) {
        mGCApi.getGames(raw, new RawResultReturner(this, callback));
    }

    public void getGiftArea(String id, IApiCallback callback) {
        mGCApi.getGiftArea(id, new PassThroughHandler2(this, callback));
    }

    public void getGiftInfo(String id, long love, IApiCallback callback) {
        mGCApi.getGiftInfo(id, love, new ParsedDataResultHandler(this, callback));
    }

    public void getHome5Data(IApiCallback callback) {
        mGCApi.getHome5Data(new Home5ResultHandler(this, callback));
    }

    /**
     * Overload with an id; it uses a different handler from the no-argument form.
     */
    public void getHome5Data(String id, IApiCallback callbackFromTag) {
        mGCApi.getHome5Data(id, new Home5ParsedResultHandler(this, callbackFromTag));
    }

    public void getHomeData(IApiCallback callback) {
        mGCApi.getHomeData(new HomeDataResultHandler(this, callback));
    }

    /**
     * This overload uses a different endpoint argument and a different handler from
     * getHomeData(callback).
     */
    public void getHomeData(String id, IApiCallback callback) {
        mGCApi.getHomeData(id, new PhHomeResultForwarder(this, callback));
    }

    /**
     * Calls the same getHomeData endpoint as getHomeData(callback) but with HomeResultHandler, so
     * the response is processed differently.
     */
    public void getHomeDataEx(IApiCallback callback) {
        mGCApi.getHomeData(new HomeResultHandler(this, callback));
    }

    /**
     * Hits getHomeDataNew and hands the response to GzipCompressedHandler.
     */
    public void getHomeDataNew(String id, IApiCallback callback) {
        mGCApi.getHomeDataNew(id, new GzipCompressedHandler(this, callback));
    }

    public void getHomePageAdvert(IApiCallback callback) {
        mGCApi.getHomePageAdvert(new AdvertImageHandler(this, callback));
    }

    public void getHotWords(String packageName, String partnerId, IApiCallback callback) {
        mGCApi.getHotWords(packageName, partnerId, new ParseJsonHandler28(this, callback));
    }

    public void getHtmlAppList(int rank, int size, IApiCallback callback) {
        mGCApi.getHtmlAppList(rank, size, new ParsedDetailHandler(this, callback));
    }

    public void getInfoByEndpage(IApiCallback callback) {
        mGCApi.getInfoByEndpage(new RawResultRelay(this, callback));
    }

    /**
     * Forwards to getLargeApps; the method name here differs from the API method name.
     */
    public void getLargesApps(int rank, int size, IApiCallback callback) {
        mGCApi.getLargeApps(rank, size, new BigGameResultHandler(this, callback));
    }

    public void getNewArrival(int rank, int size, IApiCallback callback) {
        mGCApi.getNewArrival(rank, size, new ParseJsonHandler45(this, callback));
    }

    public void getNewCategory(int isnewer, IApiCallback callback) {
        mGCApi.getNewCategory(isnewer, new ForwardResultHandler(this, callback));
    }

    public void getNewestGameList(int index, int size, IApiCallback callback) {
        mGCApi.getNewestGameList(index, size, new PhOnlyResultHandler(this, callback));
    }

    public void getOnekeyDown(IApiCallback callback) {
        mGCApi.getOnekeyDown(new ParseJsonHandler44(this, callback));
    }

    public void getPerformance(String id, String partnerId, String userId, IApiCallback callback) {
        mGCApi.getPerformance(id, partnerId, userId, new PerformanceHandler(this, callback));
    }

    /**
     * Gives raw access to the API. Calls made through it skip the handlers this class installs, so
     * the caller must supply its own handler.
     */
    public IGCApi getApi() {
        return mGCApi;
    }

    public void getPhoneType(IApiCallback callback) {
        mGCApi.getPhoneType(new PhJsonResultNotifier(this, callback));
    }

    public void getPropertyByDesktop(IApiCallback callback) {
        mGCApi.getPropertyByDesktop(new RawResultForwarder(this, callback));
    }

    /**
     * All arguments go to the server unchanged; PassThroughHandler receives the response.
     */
    public void getPushMessage(String vendor, String version, String regId, long userid, String content, String int1, String int2,
            String str, int longErr, IApiCallback callback) {
        mGCApi.getPushMessage(vendor, version, regId, userid, content, int1, int2, str, longErr, new PassThroughHandler(
                this,
                callback));
    }

    public void getPushReminder(String id, String partnerId, int date, String time, IApiCallback callback) {
        mGCApi.getPushReminder(id, partnerId, date, time, new PassThroughResultHandler2(this, callback));
    }

    /**
     * type and sw_type are both given to the handler, so the result can be handled per list type.
     */
    public void getRankAppsByType(int type, int sw_type, int limit, IApiCallback callback) {
        mGCApi.getRankAppsByType(type, sw_type, limit, new RankListHandler(this, type, callback, sw_type));
    }

    public void getRecommendByAdaption(IApiCallback callback) {
        mGCApi.getRecommendByAdaption(new PhJsonResultRelay(this, callback));
    }

    public void getRemainder(String id, String category, long appVersion, String time, IApiCallback callback) {
        mGCApi.getRemainder(id, category, appVersion, time, new RemainderHandler(this, callback));
    }

    public void getSearchAssciationList(String keyword, IApiCallback callback) {
        mGCApi.getSearchAssciationList(keyword, new AssociationListHandler(this, callback));
    }

    public void getSearchHotWords(IApiCallback callback) {
        mGCApi.getSearchHotWords(new SearchHotWordsHandler(this, callback));
    }

    public void getSpecialCategory(IApiCallback callback) {
        mGCApi.getSpecialCategory(new PhParsedDetailHandler(this, callback));
    }

    public void getStrategyAndBbsInfo(String id, long version, IApiCallback callback) {
        mGCApi.getStrategyAndBbsInfo(id, version, new RawResultHandler(this, callback));

    }

    public void getSuperScripts(IApiCallback callback) {
        mGCApi.getSuperScripts(new RawResultPasser(this, callback));
    }

    public void getTagAppsByCategoryId(String id, String type, int rank, int size, IApiCallback callback) {
        mGCApi.getTagAppsByCategoryId(id, type, rank, size, new TagAppsResultHandler(this, callback));
    }

    public void getTestCategory(int isnewer, int isghost, IApiCallback callback) {
        mGCApi.getTestCategory(isnewer, isghost, new ParseJsonHandler13(this, callback));
    }

    public void getThirdPhoneType(IApiCallback callback) {
        mGCApi.getThirdPhoneType(new ParsedListResultHandler(this, callback));
    }

    public void getTopDeveloper(IApiCallback callback) {
        mGCApi.getTopDeveloper(new ParsedResponseHandler7(this, callback));
    }

    public void getVersionCodes(String packageName, IApiCallback callback) {
        mGCApi.getVersionCodes(packageName, new RawResultSender(this, callback));
    }

    public void getWebAppsByCategory(String category, IApiCallback callback) {
        mGCApi.getWebAppsByCategory(category, new WebAppsResponseHandler(this, callback));
    }

    public void getmyGames(IApiCallback callback) {
        mGCApi.getmyGames(new RawResultDeliverer(this, callback));
    }

    public void getnewRankAppsByType(int query, int type, int appsPerPage, IApiCallback callback) {
        mGCApi.getnewRankAppsByType(query, type, appsPerPage, new RawResultDispatcher(this, callback));
    }

    /**
     * index goes to the handler as well, so the result can be matched to the page that was asked
     * for.
     */
    public void guessULove(int index, int clientType , int count, String technology, IApiCallback callback) {
        mGCApi.guessULove(index, clientType , count, technology, new PhIndexedResultForwarder(this, callback, index));
    }

    public void isUpdate(String packageInfo, IApiCallback callback) {
        mGCApi.isUpdate(packageInfo, new IsUpdateHandler(this, callback));
    }

    public void leaveMessage(String id, String message, IApiCallback callback) {
        mGCApi.leaveMessage(id, message, new LeaveMessageResultHandler(this, callback));
    }

    public void postHtmlAppClick(String id, IApiCallback callback) {
        mGCApi.postHtmlAppClick(id, new ParsedSummaryHandler(this, callback));
    }

    public void pushPTtoServer(String string1, String string2, String string3, String string4, IApiCallback callback) {
        mGCApi.pushPTtoServer(string1, string2, string3, string4, new PushPtResultHandler(this, callback));
    }

    public void recByApp(String packageInfo, IApiCallback callback) {
        mGCApi.recByApp(packageInfo, new RecByAppResultHandler(this, callback));
    }

    public void saveAskStrategy(String subject, String name, String id, IApiCallback callback) {
        mGCApi.saveAskStrategy(subject, name, id, new ParsedJsonResultHandler(this, callback));
    }

    public void saveDisenjoy(String id, String appId, String partnerId, IApiCallback callback) {
        mGCApi.saveDisenjoy(id, appId, partnerId, new PhJsonResultPasser(this, callback));

    }

    public void saveEnjoy(String id, String appId, String partnerId, IApiCallback callback) {
        mGCApi.saveEnjoy(id, appId, partnerId, new PhJsonResultReturner(this, callback));
    }

    public void saveMsgRecord(String regId, String info, IApiCallback callback) {
        mGCApi.saveMsgRecord(regId, info, new MsgRecordResultHandler(this, callback));
    }

    public void searchAppsByKeyword(String keyword, int rank, int type, IApiCallback callback) {
        mGCApi.searchAppsByKeyword(keyword, rank, type, new SearchAppsResultHandler(this, callback));
    }

    /**
     * The name geServerConfig matches the IGCApi method it calls; renaming one side alone would
     * break the call.
     */
    public void geServerConfig(IApiCallback callback) {
        mGCApi.geServerConfig(new GeServerConfigHandler(this, callback));
    }

    /**
     * The message and contact details are passed on unchecked; FeedbackResultHandler receives the
     * reply.
     */
    public void feedback(String message, String phone, String email, IApiCallback callback) {
        mGCApi.feedback(message, phone, email, new FeedbackResultHandler(this, callback));
    }
    
    /**
     * All review fields are passed through in the same order as the IGCApi signature; check and
     * imgSize are ints.
     */
    public void addReview(String userId, String regId, String user, String title, String comment,
            String rate, String fileName, String version, int check, int imgSize, IApiCallback callback) {
        mGCApi.addReview(userId, regId, user, title, comment, rate, fileName, version, check, imgSize, new PhParsedSummaryHandler(this, callback));
    }

    /**
     * Argument order must match IGCApi.addAppComment exactly, since most parameters are Strings
     * and a swap would still compile.
     */
    public void addAppComment(String action, String user, String id, String title, String comment,
            String rate, int count, String test, String test1, String test2, String test3, int check, IApiCallback callback) {
        mGCApi.addAppComment(action, user, id, title, comment,
                rate, count, test, test1, test2, test3, check, new PhJsonResultDeliverer(this, callback));
        
    }
    
    public void cancelStrategy(String regId, IApiCallback callback){
    	mGCApi.cancelStrategy(regId, new RawResultPublisher(this, callback));
    }
}
