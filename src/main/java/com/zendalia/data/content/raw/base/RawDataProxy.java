/*
 * Implements the DataTransactionProxy facade. Each request method builds one request or loader
 * object from the application context, maps the caller's HjRequestFrom to an int request type
 * where needed, attaches the listener and calls execute. init must run first: it registers the
 * connectivity receiver, creates the NetTaskManager that background processors report to,
 * optionally requests the cloud switcher, creates the stores and starts activation. onRelase
 * restores default base URLs, unregisters the receiver, and stops and clears the queue, which the
 * receiver checks for null.
 */
package com.zendalia.data.content.raw.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.webkit.WebView;

import com.zendalia.common.ApiUrls;
import com.zendalia.common.CommonInfo;
import com.zendalia.common.CursorCloser;
import com.zendalia.common.Logger2;
import com.zendalia.data.content.raw.HjRequestFrom;
import com.zendalia.data.content.raw.HjVoteType;
import com.zendalia.data.content.raw.gameres.GameResCountCache;
import com.zendalia.data.content.raw.gameres.GameResDetailRequest;
import com.zendalia.data.content.raw.gameres.ReadCountTracker;
import com.zendalia.data.content.raw.info.HjBatchInfoItem;
import com.zendalia.data.content.raw.info.HjBatchVideoItem;
import com.zendalia.data.content.raw.info.HjInfoDetail;
import com.zendalia.data.content.raw.info.HjInfoListItem;
import com.zendalia.data.content.raw.listener.HjRequestBatchListListener;
import com.zendalia.data.content.raw.listener.IHjRequestAlbumListListener;
import com.zendalia.data.content.raw.listener.IHjRequestGalleryDetailListener;
import com.zendalia.data.content.raw.listener.IHjRequestGalleryListListener;
import com.zendalia.data.content.raw.listener.IHjRequestItemDetailListener;
import com.zendalia.data.content.raw.listener.IHjRequestItemListListener;
import com.zendalia.data.content.raw.listener.IHjRequestNewGameListListener;
import com.zendalia.data.content.raw.listener.IHjRequestNoResultItemListListener;
import com.zendalia.data.content.raw.listener.IHjRequestRecGameListListener;
import com.zendalia.data.content.raw.listener.IHjRequestRecomVideoListener;
import com.zendalia.data.content.raw.listener.IHjRequestRecommStrateListener;
import com.zendalia.data.content.raw.listener.IHjRequestRecommendListListener;
import com.zendalia.data.content.raw.listener.IHjRequestVoteListener;
import com.zendalia.data.content.raw.utility.HjGameResInfo;
import com.zendalia.data.content.raw.video.HjVideoDetail;
import com.zendalia.data.content.raw.video.HjVideoListItem;
import com.zendalia.data.content.raw.videorequest.VideoDetailRequest;
import com.zendalia.data.content.raw.video.VideoFilterRequest;
import com.zendalia.data.content.raw.video.VideoListRequest;
import com.zendalia.data.content.raw.video.VideoSearchRequest;
import com.zendalia.data.content.raw.request.BatchInfoListTask;
import com.zendalia.data.content.raw.request.DetailDownStatisticsRequest;
import com.zendalia.data.content.raw.request.GalleryDetailLoader;
import com.zendalia.data.content.raw.request.GalleryListLoader;
import com.zendalia.data.content.raw.request.ContentPageRequest;
import com.zendalia.data.content.raw.request.InfoListRequest;
import com.zendalia.data.content.raw.request.NoResultInfoListRequest;
import com.zendalia.data.content.raw.request.NoResultListLoader;
import com.zendalia.data.content.raw.request.RecGameListRequest;
import com.zendalia.data.content.raw.request.RecomVideoRequest;
import com.zendalia.data.content.raw.request.RecommStrategyRequest;
import com.zendalia.data.content.raw.request.RecommendListRequest;
import com.zendalia.data.content.raw.request.RequestAlbumList;
import com.zendalia.data.content.raw.request.RequestBatchList;
import com.zendalia.data.content.raw.request.RequestItemDetail;
import com.zendalia.data.content.raw.request.RequestItemList;
import com.zendalia.data.content.raw.request.TableClickStatisticsRequest;
import com.zendalia.data.content.raw.request.VoteRequest;
import com.zendalia.data.processor.RequestProcessor;
import com.zendalia.data.request.active.ActiveFlagStore;
import com.zendalia.data.request.active.ActiveProcessor;
import com.zendalia.data.switcher.CloudSwitcherController;
import com.zendalia.data.switcher.RequestSwitcherProcessor;
import com.zendalia.data.download.SendDownloadInfoProcessor;
import com.zendalia.data.request.installedapp.InstalledAppController;
import com.zendalia.data.request.installedapp.InstalledAppProcessor;
import com.zendalia.data.request.starttime.StartTimeCache;
import com.zendalia.data.request.starttime.StartTimeProcessor;
import com.zendalia.dex.DataTransactionProxy;
import com.zendalia.network.NetTaskManager;

import java.util.ArrayList;

public class RawDataProxy implements DataTransactionProxy {
	private static final Logger2 log = Logger2.getLogger("HjRawDataTransactionProxy");
	/**
	 * Holds the application context taken in the constructor. init registers the receiver on this
	 * context rather than on its own argument, and every request is built with it.
	 */
	private Context context;
	/**
	 * Package-private so ConnectivityReceiver can read it. It is null before init and after
	 * onRelase, and it is set as listener on every RequestProcessor started here.
	 */
	NetTaskManager requestQueue = null;
	private int retryCount = 0;
	/**
	 * Created in the constructor but registered only in init.
	 */
	private BroadcastReceiver connectivityReceiver;
	/**
	 * init creates these three stores. activate, sendInstalledAppList and sendStartTime read them,
	 * so those methods expect init to have run first.
	 */
	private StartTimeCache startStats;
	private InstalledAppController installedAppStore;
	private ActiveFlagStore activeFlagStore;
	/**
	 * Created lazily by whichever of reportHost or requestCloudSwitcher runs first, then shared,
	 * so both use the same controller.
	 */
	private CloudSwitcherController hostCache;

	/**
	 * Only builds the receiver and keeps the application context; nothing is registered or started
	 * until init.
	 */
	public RawDataProxy(Context context) {
		this.connectivityReceiver = new ConnectivityReceiver(this);
		this.context = context.getApplicationContext();
	}

	/**
	 * Maps the call origin to the numeric request type that most request constructors take. For
	 * example, hj_search gives 6 and hj_more gives 2. Any constant not listed yields 0, and a null
	 * argument makes the switch throw NullPointerException.
	 */
	private int toRequestType(HjRequestFrom from)
	{
		int requestType = 0;
		switch(from)
		{
		case hj_album:
			requestType = 4;
			break;
		case hj_gamecenter:
			requestType = 3;
			break;
		case hj_search:
			requestType = 6;
			break;
		case hj_floating:
			requestType = 7;
			break;
		case hj_gamedetial:
			requestType = 1;
			break;
		case hj_more:
			requestType = 2;
			break;
		case hj_tag:
			requestType = 5;
			break;
		default:
			break;
				
		}
		return requestType;
	}
	/**
	 * Starts an ActiveProcessor that takes activeFlagStore both as input and as gate, with the
	 * queue as listener. It then sends the installed-app list only if installedAppStore accepts.
	 */
	private void activate() {
		log.info("------doActive--------");
		RequestProcessor activeRequestProcessor = new ActiveProcessor(context, activeFlagStore);
		activeRequestProcessor.setGate(activeFlagStore);
		activeRequestProcessor.setListener(requestQueue);
		activeRequestProcessor.start4();
		if (installedAppStore.accept()) {
			sendInstalledAppList();
		}
	}

	private void reportHost(String host){
		if(!TextUtils.isEmpty(host) && host.startsWith("http://")){
			if(CursorCloser.isFeatureEnabled("0")){
				if(hostCache == null){
					hostCache = new CloudSwitcherController(context);
				}
				
				if (!hostCache.isForceSelfServer()) {
					ApiUrls.setBaseUrl(host);
				}
			}
		}
	}
	/**
	 * Follows the same start pattern as activate: the store is both constructor input and gate,
	 * and the request queue is set as listener.
	 */
	private void sendInstalledAppList() {
		log.info("------sendInstalledAppList--------");
		RequestProcessor processor = new InstalledAppProcessor(context, installedAppStore);
		processor.setGate(installedAppStore);
		processor.setListener(requestQueue);
		processor.start4();
	}
	
	/**
	 * Applies the same feature check that reportHost uses before changing the base URL.
	 */
	private boolean isCloudEnabled(){
		return CursorCloser.isFeatureEnabled("0");
	}
	/**
	 * Order matters here. The queue is created before requestCloudSwitcher so its processor gets a
	 * non-null listener, and the stores are created before activate, which reads them.
	 */
	@Override
	public void init(Context context) {
		log.info("#########init###########");
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		this.context.registerReceiver(this.connectivityReceiver, filter);

		this.requestQueue = new NetTaskManager(this.context);
		
		if(isCloudEnabled()){
			requestCloudSwitcher();
		}
		this.activeFlagStore = new ActiveFlagStore(this.context);
		this.startStats = new StartTimeCache(this.context);
		this.installedAppStore = new InstalledAppController(this.context);
		activate();
	}

	@Override
	public void onCreate() {
	}

	/**
	 * Null or empty event text is dropped. Otherwise one SendDownloadInfoProcessor starts with the
	 * queue as listener and no gate.
	 */
	public void onDownloadEvent(String downloadEventInfo) {
		log.info("------onDownloadEvent--------");
		if (TextUtils.isEmpty(downloadEventInfo)) {
			return;
		}
		RequestProcessor processor = new SendDownloadInfoProcessor(context, downloadEventInfo);
		processor.setListener(requestQueue);
		processor.start4();
	}

	/**
	 * Reverses init: it restores the default base URLs that reportHost may have changed,
	 * unregisters the receiver and stops the queue.
	 */
	public void onRelase() {
		log.info("#########HjMonitorProxyRelease###########");

		ApiUrls.resetBaseUrls();
		if ((this.connectivityReceiver != null) && (context != null)) {
			this.context.unregisterReceiver(this.connectivityReceiver);
		}
		if (null != requestQueue) {
			this.requestQueue.stop();
			// Nulling the field makes ConnectivityReceiver skip requeueing after release.
			this.requestQueue = null;
		}
	}

	/**
	 * Like the request methods below, this creates a fresh request on each call, attaches the
	 * listener and calls execute. The method returns nothing, so results go to that listener.
	 */
	public void requestBatchInfoList(HjRequestBatchListListener<HjBatchInfoItem> listener,
			ArrayList<String> pkgNames, int page, int pageSize) {
		BatchInfoListTask task = new BatchInfoListTask(context, page, pageSize, pkgNames);
		task.setListener(listener);
		task.execute();
	}

	public void requestBatchVideoList(HjRequestBatchListListener<HjBatchVideoItem> listener,
			ArrayList<String> pkgNames, int pageSize) {
		// Unlike requestBatchInfoList, this takes no page argument; only the page size and package
		// names are sent.
		RequestBatchList request = new RequestBatchList(context,pageSize, pkgNames);
		request.setListener(listener);
		request.execute();
	}

	/**
	 * Reuses hostCache if reportHost already created it, so the processor gets the same controller
	 * that reportHost consults.
	 */
	public void requestCloudSwitcher() {
		log.info("------requestCloudSwitcher--------");
		if(hostCache == null){
			hostCache = new CloudSwitcherController(context);
		}
		RequestProcessor processor = new RequestSwitcherProcessor(context,hostCache);
		processor.setListener(requestQueue);
		processor.start4();
	}

	/**
	 * Attaches no listener, and the constructor takes the arguments in reverse order: packageName,
	 * type, contentId.
	 */
	public void requestDetailDownStatistics(String contentId, String type,String packageName) {
		new DetailDownStatisticsRequest(this.context, packageName, type, contentId).execute();
	}

	public void requestGalleryAlbumList(IHjRequestItemListListener<HjInfoListItem> listener, String tagId, int pageIndex,
			int countPerPage, HjRequestFrom from) {
		log.info("requestVideoDetail");
		// Uses RequestItemList keyed by a tag id rather than an album id.
		RequestItemList request = new RequestItemList(context,tagId, pageIndex, countPerPage,toRequestType(from));
		request.setListener(listener);
		request.execute();

	}

	public void requestGalleryDetail(IHjRequestGalleryDetailListener listener, String contentId, HjRequestFrom from) {
		GalleryDetailLoader request = new GalleryDetailLoader(context, contentId,toRequestType(from));
		request.setListener(listener);
		request.execute();
	}

	public void requestGalleryList(IHjRequestGalleryListListener listener, int page, int countPerPage, HjRequestFrom from) {
		// GalleryListLoader takes countPerPage before page, the reverse of this method's
		// parameters.
		GalleryListLoader request = new GalleryListLoader(context, countPerPage, page ,toRequestType(from));
		request.setListener(listener);
		request.execute();
	}

	public void requestHomeInfoList(IHjRequestItemListListener<HjInfoListItem> listener, int countPerPage, int page,
			int sortFlag, HjRequestFrom from) {
		InfoListRequest request = new InfoListRequest(context,countPerPage, page, sortFlag,toRequestType(from));
		request.setListener(listener);
		request.execute();
	}

	public void requestInfoAlbumList(IHjRequestItemListListener<HjInfoListItem> listener, String albumId, int pageIndex,
			int countPerPage, HjRequestFrom from) {
		// Builds an album-scoped info list through ContentPageRequest, with the album id, page
		// index, count per page and the mapped type.
		ContentPageRequest request = new ContentPageRequest(context,albumId, pageIndex, countPerPage,toRequestType(from));
		request.setListener(listener);
		request.execute();
	}

	public void requestInfoDetail(IHjRequestItemDetailListener<HjInfoDetail> listener, String contentId, HjRequestFrom from) {
		log.info("requestNewsDetail");
		RequestItemDetail request = new RequestItemDetail(context, contentId,toRequestType(from));
		request.setListener(listener);
		request.execute();
	}

	@Override
	public void requestInfoList(IHjRequestNoResultItemListListener<HjInfoListItem> listener, int countPerPage, String kw,
			String filterString, String filterKey, int type, int page, int sortFlag, HjRequestFrom from) {
		log.info("requestInfoList");
		// The constructor order differs from the parameters: countPerPage, type, kw, filterString,
		// filterKey, page, sortFlag, then the mapped origin.
		NoResultInfoListRequest request = new NoResultInfoListRequest(context,countPerPage, type, kw, filterString, filterKey,
				page, sortFlag,toRequestType(from));
		request.setListener(listener);
		request.execute();
	}

	public void requestNewGamesList(IHjRequestNewGameListListener listener, int from, int countPerPage, HjRequestFrom thisfrom) {

	}

	public void requestRecGames(IHjRequestRecGameListListener listener, String pkgName, String platform, HjRequestFrom from) {
		RecGameListRequest request = new RecGameListRequest(context,pkgName, platform,toRequestType(from));
		request.setListener(listener);
		request.execute();
	}

	public void requestRecomVideo(IHjRequestRecomVideoListener listener, String id) {
		// This method has no origin parameter, so no request type is mapped; the same holds for
		// requestRecommStrate, requestResourceStatus and requestVote.
		RecomVideoRequest request = new RecomVideoRequest(context,id);
		request.setListener(listener);
		request.execute();
	}

	public void requestRecommStrate(IHjRequestRecommStrateListener listener, String id) {
		RecommStrategyRequest request = new RecommStrategyRequest(context,id);
		request.setListener(listener);
		request.execute();
	}

	public void requestRecommendList(IHjRequestRecommendListListener listener, int page, int countPerPage,
			HjRequestFrom from) {
		// RecommendListRequest takes countPerPage before page, swapping this method's order.
		RecommendListRequest request = new RecommendListRequest(context,countPerPage, page,toRequestType(from));
		request.setListener(listener);
		request.execute();
	}

	public void requestResourceStatus(IHjRequestItemDetailListener<HjGameResInfo> listener, String packageName) {
		log.info("requestResourceStatus");
		GameResDetailRequest request = new GameResDetailRequest(context, packageName);
		request.setListener(listener);
		request.execute();
	}

	public void requestTableClickStatistics(String contentId, String type, String pkgname) {
		// Uses the same reversed argument order as requestDetailDownStatistics and likewise
		// attaches no listener.
		new TableClickStatisticsRequest(context, pkgname, type, contentId).execute();

	}

	public void requestVideoAlbumList(IHjRequestItemListListener<HjVideoListItem> listener, String albumId, int page,
												  int countPerPage, HjRequestFrom from) {
		log.info("requestVideoDetail");
		VideoListRequest request = new VideoListRequest(context,albumId, page, countPerPage,toRequestType(from));
		request.setListener(listener);
		request.execute();
	}
	public void requestVideoDetail(IHjRequestItemDetailListener<HjVideoDetail> listener, 
			String contentId, HjRequestFrom from) {
		log.info("requestVideoDetail");
		VideoDetailRequest request = new VideoDetailRequest(context,contentId,toRequestType(from));
		request.setListener(listener);
		request.execute();
	}

	public void requestVideoList(IHjRequestItemListListener<HjVideoListItem> listener, String searchKey, String filterKey,
			String filterValue, int page, int sortFlag, int countPerPage, HjRequestFrom from) {
		log.info("requestVideoList");
		// The arguments are reordered for the constructor: sortFlag and countPerPage come before
		// page.
		VideoFilterRequest request = new VideoFilterRequest(context,searchKey, filterKey, filterValue, sortFlag, countPerPage,
				page,toRequestType(from));
		request.setListener(listener);
		request.execute();
	}

	public void requestVote(IHjRequestVoteListener listener, String id, HjVoteType type) {
		VoteRequest request = new VoteRequest(context,id, type);
		request.setListener(listener);
		request.execute();
	}

	public void searchAlbumList(IHjRequestAlbumListListener listener, int pagecount, int page, HjRequestFrom from) {
		RequestAlbumList request = new RequestAlbumList(context,pagecount, page,toRequestType(from));
		request.setListener(listener);
		request.execute();
	}

	public void searchGameInfoList(IHjRequestNoResultItemListListener<HjInfoListItem> listener, int countPerPage, String kw,
			String filterString, String filterKey, int page, int sortFlag, HjRequestFrom from) {
		// Uses the same loader as searchInfoList, but passes the keyword and filter text through
		// and ends with true instead of false.
		NoResultListLoader request = new NoResultListLoader(context,countPerPage, kw, filterString, filterKey, page, sortFlag,toRequestType(from),true);
		request.setListener(listener);
		request.execute();
	}

	public void searchGameVideoList(IHjRequestItemListListener<HjVideoListItem> listener, int countPerPage, String kw,
			String filterString, String filterKey, int page, int sortFlag, HjRequestFrom from) {
		// Video counterpart of searchGameInfoList: the keyword and filter text are forwarded and
		// the final argument is true.
		VideoSearchRequest request = new VideoSearchRequest(context,countPerPage, kw, filterString, filterKey, page, sortFlag,toRequestType(from),true);
		request.setListener(listener);
		request.execute();
	}

	
	
	public void searchInfoList(IHjRequestNoResultItemListListener<HjInfoListItem> listener, 
			int countPerPage, String filterKey, int page, int sortFlag, HjRequestFrom from) {
		
		// Sends empty keyword and filter strings, leaving filterKey, paging and sort as the only
		// caller-supplied query values.
		NoResultListLoader request = new NoResultListLoader(context,countPerPage, "", "", filterKey, page, sortFlag,toRequestType(from),false);
		request.setListener(listener);
		request.execute();
	}

	public void searchVideoList(IHjRequestItemListListener<HjVideoListItem> listener, int countPerPage, String filterKey, int page,
			int sortFlag, HjRequestFrom from) {
		// Video counterpart of searchInfoList, with the same empty strings and false flag.
		VideoSearchRequest request = new VideoSearchRequest(context,countPerPage, "", "", filterKey, page, sortFlag,toRequestType(from),false);
		request.setListener(listener);
		request.execute();
	}

	/**
	 * Builds the start-time processor from startStats and installedAppStore, both created in init,
	 * with the queue as listener.
	 */
	@Override
	public void sendStartTime(long bootTime) {
		log.info("------sendStartTime--------");
		StartTimeProcessor startTimeProcessor = new StartTimeProcessor(context, startStats, installedAppStore);
		startTimeProcessor.setListener(requestQueue);
		startTimeProcessor.start4();
	}

	/**
	 * Delegates to the ReadCountTracker singleton, passing the WebView, the content id and the
	 * count.
	 */
	public void setApprovalCnt(WebView webView,String contentId, int cnt) {
		ReadCountTracker.getInstance(context).syncLocalCount(webView, contentId, cnt);
	}

	/**
	 * Public entry point for reportHost, which does all the checks on the host.
	 */
	public void setExternalServerHost(String host) {
		reportHost(host);
	}

	/**
	 * The type picks which per-package count to reset in the GameResCountCache singleton: 1
	 * strategy, 2 review, 3 news, 4 video, 5 synthesize. Any other value, such as 0 or 9, resets
	 * all counts for the package.
	 */
	public void showedGameRes(String pkgName, int type) {
		switch (type) {
		case 1:
			GameResCountCache.getInstance(context)
					.resetStrategyCount(pkgName);
			break;
		case 2:
			GameResCountCache.getInstance(context)
					.resetReviewCount(pkgName);
			break;
		case 3:
			GameResCountCache.getInstance(context)
					.resetNewsCount(pkgName);
			break;
		case 4:
			GameResCountCache.getInstance(context)
					.resetVideoCount(pkgName);
			break;
		case 5:
			GameResCountCache.getInstance(context)
					.resetSynthesizeCount(pkgName);
			break;
		default:
			GameResCountCache.getInstance(context)
			.resetAllCounts(pkgName);
			break;
		}
	}

	/**
	 * Returns the URL with the cuid parameters appended by the CommonInfo singleton.
	 */
	public String addCommonParameter(String url) {
		return CommonInfo.getInstance(this.context).appendCuidParams(url);
		
	}
}
