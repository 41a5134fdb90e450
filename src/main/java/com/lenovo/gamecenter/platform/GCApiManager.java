/*
 * Front for the remote game-center requests: every instance method forwards its arguments
 * unchanged to the IGCApi created in the constructor and pairs the call with a new handler built
 * from this manager and the caller's IApiCallback, so replies reach the caller only through that
 * callback and no method returns data. No argument is checked here; nulls and empty strings travel
 * straight to the API. Handlers receive this manager so they can read mcontext, which the
 * phone-side web-apps handler passes to its JSON parser. refreshGameInfo is the exception: it is
 * static and queues a request through the application's service manager instead of using mGCApi.
 */
package com.lenovo.gamecenter.platform;

import android.content.Context;

import com.lenovo.gamecenter.platform.api.IGCApi;
import com.lenovo.gamecenter.platform.api.RemoteApi;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;

public class GCApiManager {
    /**
     * Package-visible so handlers given this manager can read it; it is the same Context the
     * constructor hands to RemoteApi.
     */
    Context mcontext;

    /**
     * All seven request fields go to the API untouched; packagesJson is a plain String, so any
     * JSON building happens before this call, and AlwaysParseHandler4 gets the reply.
     */
    public void checkAppsUpgrade(String headerName, String clientId,
            String locale, String patchAlgorithm, String pa, String packagesJson, String requestContentType, IApiCallback callback) {

        mGCApi.checkAppsUpgrade(headerName, clientId, locale, patchAlgorithm, pa, packagesJson, requestContentType, new AlwaysParseHandler4(GCApiManager.this,
                callback));
    }

    /**
     * Takes no request arguments; only the callback, wrapped in CheckVersionResultHandler, decides
     * where the reply goes.
     */
    public void checkVersion(IApiCallback callback) {
        mGCApi.checkVersion(new CheckVersionResultHandler(this, callback));
    }

    /**
     * Every request method dereferences mGCApi, which is assigned only here, so the constructor
     * must have run with a Context that RemoteApi accepts.
     */
    public GCApiManager(Context context) {
        mcontext = context;
        mGCApi = new RemoteApi(context);
    }

    private IGCApi mGCApi;

    /**
     * Static, so it needs no manager instance: it reaches the running application through
     * GameWorld.getApplication() and passes a GameAssistantInfoRequest carrying the same fields as
     * getGameAssistantInfo to the service manager's callAfterReady, rather than calling mGCApi
     * directly.
     */
    public static void refreshGameInfo(String packageName, String versionCode, String uid, long lastTime,
            String from, IApiCallback callback) {

        GameWorld.getApplication().getServiceManager()
                .callAfterReady(new GameAssistantInfoRequest(packageName, versionCode, uid, lastTime,
                        from, callback));

    }

    /**
     * startIndex is also handed to the handler, so the result can be tied to the page that was
     * asked for.
     */
    public void getAlbumAppsByCategoryId(String categoryId, int startIndex, int pageSize, IApiCallback callback) {
        // The handler's constructor takes startIndex but neither pageSize nor categoryId.
        mGCApi.getAlbumAppsByCategoryId(categoryId, startIndex, pageSize, new PhTypedResultForwarder(this,
                startIndex,
                callback));
    }

    /**
     * No filter or page is sent; ParsedCountResultHandler receives the reply for the full activity
     * list.
     */
    public void getAllActivities(IApiCallback callback) {
        mGCApi.getAllActivities(new ParsedCountResultHandler(this, callback));
    }

    /**
     * Sends only the package name; the reply goes to PhParsedResultHandler rather than the handler
     * getAllActivities uses.
     */
    public void getAllAppActivities(String packageName, IApiCallback callback) {
        mGCApi.getAllAppActivities(packageName, new PhParsedResultHandler(this, callback));
    }

    /**
     * This 5 form takes a version code in addition to the package; ParsedAppResultHandler receives
     * its reply.
     */
    public void getAppActivityList5(String packageName, String versionCode, IApiCallback callback) {
        mGCApi.getAppActivityList5(packageName, versionCode, new ParsedAppResultHandler(this, callback));
    }

    /**
     * This method and its 5 variant take identical arguments but call different API methods and
     * use different handlers (ParseJsonHandler2 versus ParseJsonHandler76), so changing one leaves
     * the other as it is.
     */
    public void getAppArticleGetStrategyList(String packageName, String versionCode, int type, IApiCallback callback) {
        mGCApi.getAppArticleGetStrategyList(packageName, versionCode, type, new ParseJsonHandler2(this, callback));
    }

    public void getAppArticleGetStrategyList5(String packageName, String versionCode, int type, IApiCallback callback) {
        mGCApi.getAppArticleGetStrategyList5(packageName, versionCode, type,
                new ParseJsonHandler76(this, callback));
    }

    /**
     * The video list and its 5 variant also share arguments but not API methods or handlers:
     * ParsedResponseHandler34 here, ParseJsonHandler34 below.
     */
    public void getAppArticleGetVideoList(String packageName, String versionCode, int type, IApiCallback callback) {
        mGCApi.getAppArticleGetVideoList(packageName, versionCode, type, new ParsedResponseHandler34(this, callback));
    }

    public void getAppArticleGetVideoList5(String packageName, String versionCode, int type, IApiCallback callback) {
        mGCApi.getAppArticleGetVideoList5(packageName, versionCode, type, new ParseJsonHandler34(this, callback));
    }

    /**
     * startIndex and count are Strings here, unlike the int paging parameters of the other list
     * requests, so no numeric check happens before the API call.
     */
    public void getAppComment(String headerName, String clientId, String locale, String startIndex, String count, String packageName, String versionCode, String pa,
            IApiCallback callback) {
        mGCApi.getAppComment(headerName, clientId, locale, startIndex, count, packageName, versionCode, pa, new ParseJsonHandler42(this,
                callback));

    }

    /**
     * getAppDetail sends package and version only; getAppDetail5 adds type and uid and uses
     * ParsedItemResultHandler instead of ParsedResponseHandler23.
     */
    public void getAppDetail(String packageName, String versionCode, IApiCallback callback) {
        mGCApi.getAppDetail(packageName, versionCode, new ParsedResponseHandler23(this, callback));
    }

    public void getAppDetail5(String packageName, String versionCode, int type, String uid, IApiCallback callback) {
        mGCApi.getAppDetail5(packageName, versionCode, type, uid, new ParsedItemResultHandler(this, callback));
    }

    /**
     * getAppGift and getAppGift5 share package, version and uid, but the 5 form takes type as its
     * last request argument, after uid.
     */
    public void getAppGift(String packageName, String versionCode, String uid, IApiCallback callback) {
        mGCApi.getAppGift(packageName, versionCode, uid, new ParsedResponseHandler32(this, callback));
    }

    public void getAppGift5(String packageName, String versionCode, String uid, int type, IApiCallback callback) {
        mGCApi.getAppGift5(packageName, versionCode, uid, type, new ParsedResponseHandler74(this, callback));
    }

    /**
     * Forwards card id, choose and link types, link content and paging unchanged; unlike
     * getAlbumAppsByCategoryId, the handler is not told the startIndex.
     */
    public void getAppsByCard(String cardId, int chooseType, int linkType, String linkContent, int startIndex, int pageSize,
            IApiCallback callback) {
        mGCApi.getAppsByCard(cardId, chooseType, linkType, linkContent, startIndex, pageSize, new PhJsonResultSender(this,
                callback));
    }

    /**
     * Three category listings share the signature (categoryId, startIndex, pageSize) but call
     * different API methods and handlers, so the method name alone selects which IGCApi method
     * runs.
     */
    public void getAppsByCategory(String categoryId, int startIndex, int pageSize, IApiCallback callback) {
        mGCApi.getAppsByCategory(categoryId, startIndex, pageSize, new PhJsonResultForwarder(this, callback));
    }

    /**
     * ParseJsonHandler13 is also used by getTestCategory, so both replies go through the same
     * handler class.
     */
    public void getAppsByCategoryId(String categoryId, int startIndex, int pageSize, IApiCallback callback) {
        mGCApi.getAppsByCategoryId(categoryId, startIndex, pageSize, new ParseJsonHandler13(this, callback));
    }

    /**
     * tagId comes after the paging arguments in both this signature and the API call.
     */
    public void getAppsByCategoryTagId(String categoryId, int startIndex, int pageSize, int tagId, IApiCallback callback) {
        mGCApi.getAppsByCategoryTagId(categoryId, startIndex, pageSize, tagId, new PhJsonResultDispatcher(this, callback));
    }

    /**
     * packageNames is one String; the manager sends it as given without splitting or checking it.
     */
    public void getAppsDetail(String packageNames, IApiCallback callback) {
        mGCApi.getAppsDetail(packageNames, new AppsDetailResultHandler(this, callback));
    }

    public void getAppsRelated(String packageName, String versionCode, IApiCallback callback) {
        mGCApi.getAppsRelated(packageName, versionCode, new ParsedResponseHandler10(this, callback));
    }

    public void getBestAlbum(IApiCallback callback) {
        mGCApi.getBestAlbum(new ParsedResponseHandler8(this, callback));
    }

    /**
     * type sits between categoryId and the paging arguments, the same order the API method
     * expects.
     */
    public void getCategoryApps(String categoryId, int type, int startIndex, int pageSize, IApiCallback callback) {
        mGCApi.getCategoryApps(categoryId, type, startIndex, pageSize, new CategoryAppsResultHandler(this, callback));
    }

    /**
     * Client and server configuration are separate requests: this one pairs getClientConfig with
     * ClientConfigResultHandler, while geServerConfig uses GeServerConfigHandler, which passes the
     * raw string through.
     */
    public void getClientConfig(IApiCallback callback) {
        mGCApi.getClientConfig(new ClientConfigResultHandler(this, callback));
    }

    public void getCommonCategory(IApiCallback callback) {
        mGCApi.getCommonCategory(new CommonCategoryResultHandler(this, callback));
    }

    public void getDesktopFolder(IApiCallback callback) {
        mGCApi.getDesktopFolder(new RawResultNotifier(this, callback));
    }

    public void getDetailAppsByTag(String tag, int startIndex, int pageSize, IApiCallback callback) {
        mGCApi.getDetailAppsByTag(tag, startIndex, pageSize, new ParsedSummaryResultHandler(this, callback));
    }

    /**
     * Both identifying strings come from the caller; the manager does not look up the device
     * address or account itself.
     */
    public void getFeedbacks(String mac, String lenovoIdName, IApiCallback callback) {
        mGCApi.getFeedbacks(mac, lenovoIdName, new FeedbacksHandler(this, callback));
    }

    /**
     * FromLestoreHandler hands the raw response string to the callback unchanged.
     */
    public void getFromLestore(String apkMd4, IApiCallback callback) {
        mGCApi.getFromLestore(apkMd4, new FromLestoreHandler(this, callback));
    }

    /**
     * type is passed to the handler as well as to the request.
     */
    public void getFunAppsByType(int type, int startIndex, int pageSize, IApiCallback callback) {
        // The handler receives type but not startIndex or pageSize.
        mGCApi.getFunAppsByType(type, startIndex, pageSize, new TypedApiResponseHandler(this, type, callback));
    }

    public void getGameAssistantInfo(String packageName, String versionCode, String uid, long lastTime,
            String from, IApiCallback callback) {
        // Unlike refreshGameInfo, this calls mGCApi at once, and the handler also receives
        // packageName.
        mGCApi.getGameAssistantInfo(packageName, versionCode, uid, lastTime, from, new GameAssistantInfoHandler(this,
                packageName, callback));
    }

    public void getGames(String packageNames, IApiCallback callback) {
        mGCApi.getGames(packageNames, new RawResultReturner(this, callback));
    }

    public void getGiftArea(String uid, IApiCallback callback) {
        mGCApi.getGiftArea(uid, new PassThroughHandler2(this, callback));
    }

    /**
     * lastTime is a long passed unchanged; the manager does not compare it with any stored time.
     */
    public void getGiftInfo(String packageName, long lastTime, IApiCallback callback) {
        mGCApi.getGiftInfo(packageName, lastTime, new ParsedDataResultHandler(this, callback));
    }

    public void getHome5Data(IApiCallback callback) {
        mGCApi.getHome5Data(new Home5ResultHandler(this, callback));
    }

    /**
     * Overload with a channel; it uses a different handler from the no-argument form.
     */
    public void getHome5Data(String channel, IApiCallback callbackFromTag) {
        mGCApi.getHome5Data(channel, new Home5ParsedResultHandler(this, callbackFromTag));
    }

    /**
     * getHomeData has two overloads with different handlers: the no-argument form uses
     * HomeDataResultHandler, the channel form PhHomeResultForwarder.
     */
    public void getHomeData(IApiCallback callback) {
        mGCApi.getHomeData(new HomeDataResultHandler(this, callback));
    }

    public void getHomeData(String channel, IApiCallback callback) {
        mGCApi.getHomeData(channel, new PhHomeResultForwarder(this, callback));
    }

    /**
     * Issues the same getHomeData request as the no-argument getHomeData but routes the reply
     * through HomeResultHandler, so the two differ only in how the reply is handled.
     */
    public void getHomeDataEx(IApiCallback callback) {
        mGCApi.getHomeData(new HomeResultHandler(this, callback));
    }

    public void getHomeDataNew(String pageId, IApiCallback callback) {
        mGCApi.getHomeDataNew(pageId, new GzipCompressedHandler(this, callback));
    }

    public void getHomePageAdvert(IApiCallback callback) {
        mGCApi.getHomePageAdvert(new AdvertImageHandler(this, callback));
    }

    /**
     * headerName and clientId are the same two leading fields that checkAppsUpgrade and
     * getAppComment send.
     */
    public void getHotWords(String headerName, String clientId, IApiCallback callback) {
        mGCApi.getHotWords(headerName, clientId, new ParseJsonHandler28(this, callback));
    }

    public void getHtmlAppList(int startIndex, int pageSize, IApiCallback callback) {
        mGCApi.getHtmlAppList(startIndex, pageSize, new ParsedDetailHandler(this, callback));
    }

    public void getInfoByEndpage(IApiCallback callback) {
        mGCApi.getInfoByEndpage(new RawResultRelay(this, callback));
    }

    /**
     * The manager method and the API method are named differently: getLargesApps calls
     * getLargeApps.
     */
    public void getLargesApps(int startIndex, int pageSize, IApiCallback callback) {
        mGCApi.getLargeApps(startIndex, pageSize, new BigGameResultHandler(this, callback));
    }

    public void getNewArrival(int startIndex, int pageSize, IApiCallback callback) {
        mGCApi.getNewArrival(startIndex, pageSize, new ParseJsonHandler45(this, callback));
    }

    public void getNewCategory(int groupId, IApiCallback callback) {
        mGCApi.getNewCategory(groupId, new ForwardResultHandler(this, callback));
    }

    public void getNewestGameList(int startIndex, int pageSize, IApiCallback callback) {
        mGCApi.getNewestGameList(startIndex, pageSize, new PhOnlyResultHandler(this, callback));
    }

    public void getOnekeyDown(IApiCallback callback) {
        mGCApi.getOnekeyDown(new ParseJsonHandler44(this, callback));
    }

    /**
     * brand, gpu and ram are sent as Strings exactly as given; PerformanceHandler passes the raw
     * reply string to the callback.
     */
    public void getPerformance(String brand, String gpu, String ram, IApiCallback callback) {
        mGCApi.getPerformance(brand, gpu, ram, new PerformanceHandler(this, callback));
    }

    /**
     * Gives callers direct access to the RemoteApi instance, which lets them issue requests with
     * their own handlers and bypass the ones chosen here.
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
     * Nine request fields go through in declaration order; versionCode is an int here, while other
     * methods take it as a String.
     */
    public void getPushMessage(String uid, String lenovoId, String lenovoIdName, long msgId, String channelId, String locale, String packageName,
            String versionName, int versionCode, IApiCallback callback) {
        mGCApi.getPushMessage(uid, lenovoId, lenovoIdName, msgId, channelId, locale, packageName, versionName, versionCode, new PassThroughHandler(
                this,
                callback));
    }

    public void getPushReminder(String packageName, String versionCode, int pushType, String uid, IApiCallback callback) {
        mGCApi.getPushReminder(packageName, versionCode, pushType, uid, new PassThroughResultHandler2(this, callback));
    }

    /**
     * type and startIndex are both given to the handler, so the result can be handled per list type.
     */
    public void getRankAppsByType(int type, int startIndex, int pageSize, IApiCallback callback) {
        // RankListHandler takes its arguments as (manager, type, callback, startIndex), with the
        // callback in the middle, unlike most handlers here.
        mGCApi.getRankAppsByType(type, startIndex, pageSize, new RankListHandler(this, type, callback, startIndex));
    }

    public void getRecommendByAdaption(IApiCallback callback) {
        mGCApi.getRecommendByAdaption(new PhJsonResultRelay(this, callback));
    }

    /**
     * type is a String here, although the list requests take type as an int.
     */
    public void getRemainder(String mac, String type, long lastTime, String lenovoIdName, IApiCallback callback) {
        mGCApi.getRemainder(mac, type, lastTime, lenovoIdName, new RemainderHandler(this, callback));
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

    public void getStrategyAndBbsInfo(String packageName, long lastTime, IApiCallback callback) {
        mGCApi.getStrategyAndBbsInfo(packageName, lastTime, new RawResultHandler(this, callback));

    }

    public void getSuperScripts(IApiCallback callback) {
        mGCApi.getSuperScripts(new RawResultPasser(this, callback));
    }

    /**
     * deviceType comes from the caller, not from Config.getCurrentDev(), so the caller chooses
     * which device type to ask for.
     */
    public void getTagAppsByCategoryId(String categoryId, String deviceType, int startIndex, int pageSize, IApiCallback callback) {
        mGCApi.getTagAppsByCategoryId(categoryId, deviceType, startIndex, pageSize, new TagAppsResultHandler(this, callback));
    }

    public void getTestCategory(int startIndex, int pageSize, IApiCallback callback) {
        mGCApi.getTestCategory(startIndex, pageSize, new ParseJsonHandler13(this, callback));
    }

    public void getThirdPhoneType(IApiCallback callback) {
        mGCApi.getThirdPhoneType(new ParsedListResultHandler(this, callback));
    }

    public void getTopDeveloper(IApiCallback callback) {
        mGCApi.getTopDeveloper(new ParsedResponseHandler7(this, callback));
    }

    public void getVersionCodes(String packageNames, IApiCallback callback) {
        mGCApi.getVersionCodes(packageNames, new RawResultSender(this, callback));
    }

    /**
     * WebAppsResponseHandler parses the reply when Config reports a phone and passes the raw
     * string otherwise.
     */
    public void getWebAppsByCategory(String categoryId, IApiCallback callback) {
        mGCApi.getWebAppsByCategory(categoryId, new WebAppsResponseHandler(this, callback));
    }

    public void getmyGames(IApiCallback callback) {
        mGCApi.getmyGames(new RawResultDeliverer(this, callback));
    }

    /**
     * getnewRankAppsByType is a separate API call from getRankAppsByType; its handler gets neither
     * type nor startIndex.
     */
    public void getnewRankAppsByType(int type, int startIndex, int pageSize, IApiCallback callback) {
        mGCApi.getnewRankAppsByType(type, startIndex, pageSize, new RawResultDispatcher(this, callback));
    }

    /**
     * apiId goes to the handler as well, so the result can be matched to the page that was asked
     * for.
     */
    public void guessULove(int apiId, int startIndex , int pageSize, String packageNames, IApiCallback callback) {
        // Arguments follow the API order (apiId, startIndex, pageSize, packageNames), while the
        // handler takes the callback before apiId.
        mGCApi.guessULove(apiId, startIndex , pageSize, packageNames, new PhIndexedResultForwarder(this, callback, apiId));
    }

    /**
     * lang is forwarded unchanged; IsUpdateHandler hands the raw reply string to the callback.
     */
    public void isUpdate(String lang, IApiCallback callback) {
        mGCApi.isUpdate(lang, new IsUpdateHandler(this, callback));
    }

    public void leaveMessage(String message, String contact, IApiCallback callback) {
        mGCApi.leaveMessage(message, contact, new LeaveMessageResultHandler(this, callback));
    }

    public void postHtmlAppClick(String id, IApiCallback callback) {
        mGCApi.postHtmlAppClick(id, new ParsedSummaryHandler(this, callback));
    }

    /**
     * pushToken and expireDate are both Strings; no date parsing happens before the call.
     */
    public void pushPTtoServer(String pushToken, String expireDate, String uid, String lenovoIdName, IApiCallback callback) {
        mGCApi.pushPTtoServer(pushToken, expireDate, uid, lenovoIdName, new PushPtResultHandler(this, callback));
    }

    public void recByApp(String packageNames, IApiCallback callback) {
        mGCApi.recByApp(packageNames, new RecByAppResultHandler(this, callback));
    }

    public void saveAskStrategy(String packageName, String versionCode, String uid, IApiCallback callback) {
        mGCApi.saveAskStrategy(packageName, versionCode, uid, new ParsedJsonResultHandler(this, callback));
    }

    public void saveDisenjoy(String packageName, String versionCode, String uid, IApiCallback callback) {
        mGCApi.saveDisenjoy(packageName, versionCode, uid, new PhJsonResultPasser(this, callback));

    }

    public void saveEnjoy(String packageName, String versionCode, String uid, IApiCallback callback) {
        mGCApi.saveEnjoy(packageName, versionCode, uid, new PhJsonResultReturner(this, callback));
    }

    public void saveMsgRecord(String msgId, String lenovoIdName, IApiCallback callback) {
        mGCApi.saveMsgRecord(msgId, lenovoIdName, new MsgRecordResultHandler(this, callback));
    }

    public void searchAppsByKeyword(String keyword, int startIndex, int pageSize, IApiCallback callback) {
        mGCApi.searchAppsByKeyword(keyword, startIndex, pageSize, new SearchAppsResultHandler(this, callback));
    }

    /**
     * The API method has the same geServerConfig name; GeServerConfigHandler delivers the raw
     * reply string.
     */
    public void geServerConfig(IApiCallback callback) {
        mGCApi.geServerConfig(new GeServerConfigHandler(this, callback));
    }

    /**
     * The feedback and contact details are passed on unchecked; FeedbackResultHandler receives the
     * reply.
     */
    public void feedback(String feedback, String contact, String lenovoIdName, IApiCallback callback) {
        mGCApi.feedback(feedback, contact, lenovoIdName, new FeedbackResultHandler(this, callback));
    }
    
    /**
     * All review fields are passed through in the same order as the IGCApi signature; parentId and
     * originalCommentId are ints.
     */
    public void addReview(String clientId, String packageName, String bizCode, String versionCode, String content,
            String pa, String cookie, String from, int parentId, int originalCommentId, IApiCallback callback) {
        // Eight Strings come before the two ints; swapping parentId and originalCommentId would
        // still compile, so their order matters.
        mGCApi.addReview(clientId, packageName, bizCode, versionCode, content, pa, cookie, from, parentId, originalCommentId, new PhParsedSummaryHandler(this, callback));
    }

    /**
     * grade and commentId are the only int fields; the other ten values are Strings passed in the
     * same order as the API call.
     */
    public void addAppComment(String headerName, String clientId, String locale, String bizCode, String packageName,
            String versionCode, int grade, String content, String pa, String cookie, String from, int commentId, IApiCallback callback) {
        mGCApi.addAppComment(headerName, clientId, locale, bizCode, packageName,
                versionCode, grade, content, pa, cookie, from, commentId, new PhJsonResultDeliverer(this, callback));
        
    }
    
    public void cancelStrategy(String packageName, IApiCallback callback){
    	mGCApi.cancelStrategy(packageName, new RawResultPublisher(this, callback));
    }
}
