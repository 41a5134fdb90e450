/*
 * Hosts a web view that shows recommendation pages, loading the URL from the launching intent or a
 * fixed default page. The web view and its client call the public methods here to show or hide the
 * loading view, the error view, the history-list button and the title. Those methods only post
 * messages to two handlers, so the views change on the thread that created the handlers. Back
 * navigation, from the key or the action-bar button, uses fromHomePage and
 * recommendListIsDisplayed to choose between web history and reopening the home screen. Status
 * messages from onMessageReceive become status strings for the page, and several methods send
 * analytics events labelled with the current recommendation date.
 */
package com.lenovo.gamecenter.phone.htmlcontent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.htmlcontent.sales.GameCenterSalesWebView;
import com.lenovo.gamecenter.phone.htmlcontent.sales.GameCenterSalesWebViewClient;
import com.lenovo.gamecenter.phone.utils.HomeLauncher;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.Constants.EmptySate;
import com.lenovo.gamecenter.platform.Constants.Server;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NotificationBarUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.lps.reaper.sdk.params.EventParams;

import java.util.Timer;

public class HTMLContentActivity extends BaseFragmentActivity implements OnClickListener {
	/**
	 * Minimum time, in milliseconds, that the loading view stays up; hideLoadingView delays hiding
	 * until this much time has passed since showLoadingView.
	 */
	private static final int MIN_LOADING_TIME = 300;
	private static final String tag = "HTMLContentActivity";

	// 显示"精品推荐"往期按钮
	Button mRecommendListButton;

	private ImageButton mImageButton;

	LinearLayout mLoadingView;
	LinearLayout mEmptyView;

	ViewStub mLoadingViewStub;
	private ViewStub mEmptyViewStub;

	GameCenterSalesWebView webView = null;
	/**
	 * The activity itself, passed as the Context when the web view is built.
	 */
	final Context myApp = this;
	
	private Button mActionHelperReturn;

	private Button mRetryButton;

	private RelativeLayout mContaier;

	// Intent中传入的跟踪Source
	private String trackingSource = "";
	/**
	 * Empty until setDateOfRecommend is called; the tracking methods pass it as the event label,
	 * and trackSelfEnter sends nothing while it is null or empty.
	 */
	private String dateOfRecommend = "";
	/**
	 * Set only in onCreate, from the source extra "FirstPage_New", and cleared when the list
	 * button is pressed; while true, Back reopens the home screen instead of following web
	 * history.
	 */
	private boolean fromHomePage = false;// 用于判断从首页开始还是从"精品推荐"往期列表页开始
	/**
	 * Set true when setRecommendListButtonStatus(false) hides the button and false when it shows
	 * it; while true, Back also goes straight home.
	 */
	private boolean recommendListIsDisplayed = false; // 显示"精品推荐"往期列表
	private final String defaultURL = Server.LENOVO_GAMECENTER
			+ "/gw/recommends/recommends/recommend_detail/recommend_new_game/index_phone.html";
	/**
	 * Message codes for recommendListButtonHandler; they must match the values
	 * RecommendButtonHandler tests, which are 0 to hide and 1 to show.
	 */
	public static final int SHOW_RECOMMENDLIST_BUTTON = 1;
	public static final int HIDE_RECOMMENDLIST_BUTTON = 0;
	private Handler recommendListButtonHandler;
	/**
	 * Message codes for loadingGUIHandler. CHANGE_TITLE shares the value 2 with HIDE_RETRY_UI, but
	 * it is sent to recommendListButtonHandler, where 2 sets the title.
	 */
	public static final int SHOW_LOADING_UI = 1;
	public static final int HIDE_LOADING_UI = 0;
	public static final int HIDE_RETRY_UI = 2;
	public static final int CHANGE_TITLE = 2;
	Handler loadingGUIHandler;
	/**
	 * Timestamp of the last showLoadingView call, read by hideLoadingView to measure how long the
	 * loading view has been up.
	 */
	private long time = 0;
	TextView title;

	/**
	 * Hides the loading view at once, skipping the minimum-display delay that hideLoadingView
	 * applies.
	 */
	public void forceHideLoadingView() {
		Log.d(tag, "调用强行隐藏正在加载界面");
		Message message = new Message();
		message.what = HIDE_LOADING_UI;
		loadingGUIHandler.sendMessage(message);
	}

	public String getDateOfRecommend() {
		return dateOfRecommend;
	}

	public String getTrackingSource() {
		return trackingSource;
	}

	public void hideLoadingView() {
		Log.d(tag, "调用隐藏正在加载界面");
		// Example: shown 120 ms ago gives timeCost 120 < 300, so LoadingTimerTask runs after 180
		// ms; at 450 ms the hide message is sent right away.
		long timeCost = System.currentTimeMillis() - time;
		if (timeCost < MIN_LOADING_TIME) {
			// The argument true makes the timer thread a daemon, so it does not keep the process
			// alive.
			Timer timer = new Timer(true);
			timer.schedule(new LoadingTimerTask(this), MIN_LOADING_TIME
					- timeCost);
		} else {
			Message message = new Message();
			message.what = HIDE_LOADING_UI;
			loadingGUIHandler.sendMessage(message);
		}
	}

	public void hideRetryView() {
		Message message = new Message();
		message.what = HIDE_RETRY_UI;
		loadingGUIHandler.sendMessage(message);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.recommend_list_btn:
			Log.d(tag, "进入\"精品推荐\"往期列表");
			// Loads the history list into the same web view; fromHomePage is cleared so that Back
			// from a page opened from the list follows web history.
			String newUrl = Server.LENOVO_GAMECENTER + "/gw/recommends/recommends/recommendList.html";
			webView.loadUrl(newUrl);
			Log.d(tag, "判断来源: 不是从首页打开具体'精品推荐'页, 从往期列表打开");
			this.fromHomePage = false;// 从往期列表打开具体'精品推荐'页
			trackEnterRecommendList();
			break;

		// Same decision as the Back key in onKeyDown: go home when opened from the home page or
		// while the list is shown, otherwise step back in web history while possible.
		case R.id.action_bar_back:
			if (fromHomePage || recommendListIsDisplayed) {
				Log.d(tag, "点击back按钮回到主页");
				HomeLauncher.openHome(this, this.trackingSource);
				this.finish();
			} else {
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					Log.d(tag, "点击back按钮回到主页");
					HomeLauncher.openHome(this, this.trackingSource);
					this.finish();
				}
			}
			break;
		// Retry loads the history list page, not the page that failed.
		case R.id.retry_load_wap_btn:
			Log.d(tag, "进入\"精品推荐\"往期列表");
			String listUrl = Server.LENOVO_GAMECENTER + "/gw/recommends/recommends/recommendList.html";
			webView.loadUrl(listUrl);
			break;
		}
	}

	@SuppressLint("JavascriptInterface")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_content_webview);
		Log.d(tag, "onCreat()");
		String url = null;
		Intent intent = this.getIntent();
		// With no intent or an empty URL extra, defaultURL is loaded; a missing source extra
		// leaves fromHomePage false.
		if (intent != null) {
			url = getIntent().getStringExtra("key_html_content_url");
			if (url != null && url.length() > 0) {
				Log.i(tag, "onCreate().Intent中URL:" + url);
			} else {
				Log.i(tag, "url為空");
				url = defaultURL;
			}
			this.trackingSource = intent
					.getStringExtra("key_view_source1");
			if (trackingSource != null) {
				if (trackingSource
						.equals("FirstPage_New")) {
					Log.d(tag, "判断来源: 从首页打开");
					this.fromHomePage = true;
				} else {
					Log.d(tag, "判断来源: 不是从首页打开");
					this.fromHomePage = false;
				}
			} else {
				this.fromHomePage = false;
				Log.e(tag, "Tracking source in Intent is illegal.");
			}

		} else {
			Log.i(tag, "intent為空");
			url = defaultURL;
			this.fromHomePage = false;
		}
		Window window = getWindow();
		NotificationBarUtil.getInstance().setDarkStatus(window, true);
		mLoadingViewStub = (ViewStub) findViewById(R.id.loading_view_stub);
		mEmptyViewStub = (ViewStub) findViewById(R.id.empty_view_stub);
		mImageButton = (ImageButton) findViewById(R.id.action_bar_back);
		mImageButton.setOnClickListener(this);
		
		mActionHelperReturn = (Button) findViewById(R.id.action_helper_return);
		mActionHelperReturn.setOnClickListener(this);
		this.mActionHelperReturn.setVisibility(View.GONE);
		
		mRecommendListButton = (Button) findViewById(R.id.recommend_list_btn);
		mRecommendListButton.setOnClickListener(this);

		title = (TextView) findViewById(R.id.action_bar_title);

		FrameLayout mContentPanel = (FrameLayout) findViewById(R.id.content_id);
		// The web view is given both a Context and this activity, so it can call the public show,
		// hide, title and tracking methods here.
		webView = new GameCenterSalesWebView(myApp, this);

		Log.d(tag, "Start loading web content");
		// The zoom settings are read here only for logging; nothing is changed.
		WebSettings webSettings = webView.getSettings();
		WebSettings.ZoomDensity defaultZoom = webSettings.getDefaultZoom();
		Log.d(tag, "defaultZoom = " + defaultZoom);
		Log.d(tag, "current= " + webView.getSettings().getDefaultZoom());

		// Both handlers must exist before showLoadingView posts to loadingGUIHandler and before
		// loading starts, since the web view may then call the show and hide methods.
		recommendListButtonHandler = new RecommendButtonHandler(this);
		loadingGUIHandler = new LoadingGUIHandler(this);
		
		// Records the start time before the load begins, so hideLoadingView measures the minimum
		// display time from this point.
		showLoadingView();
		Log.d(tag, "+++加载URL开始：" + url);
		webView.loadUrl(url);
		Log.d(tag, "+++加载URL结束：" + url);
		
		// The view is attached to the content panel only after loading has been started.
		mContentPanel.addView(webView);
		// One EliteRecommendEnter event is sent for each creation of the activity, with no label.
		ReaperTracker.getInstance().trackEvent(
				TrackingConstants.TRACKING_CATEGORY_FIRST_PAGE,
				TrackingConstants.TRACKING_ACTION_ELITE_RECOMMEND_ENTER, null,
				(int) AppUtil.getCurrentMills());
	}

	@Override
	protected void onDestroy() {
		// Hides the web view, clears its drawing cache and child views, and destroys it before the
		// superclass teardown runs.
		if (webView != null) {
			Log.d(tag, "ondestroy");
			webView.setVisibility(View.GONE);
			webView.destroyDrawingCache();
			webView.removeAllViews();
			webView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.d(tag, "Back key pushed.");
		boolean result = false;
		// Back is always consumed, whether the page steps back or the home screen opens; all other
		// keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 判断是否回到主页
			if (fromHomePage || recommendListIsDisplayed) {
				Log.d(tag, "点击back按钮回到主页");
				HomeLauncher.openHome(this, this.trackingSource);// 回到GameCenter的主页
				this.finish();
			} else {
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					Log.d(tag, "点击back按钮回到主页");
					HomeLauncher.openHome(this, this.trackingSource);// 回到GameCenter的主页
					this.finish();
				}
			}
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public void onMessageReceive(int msgType, Bundle bundle) {
		// The status defaults to "wait", and any code not listed below keeps that value.
		String packageName = bundle.getString("key_package_name");
		String gameStatus = "wait";

		Log.d(tag, "收到状态更新消息：msgType = " + msgType + ";packageName = "
				+ packageName + ";");

		// Each known code maps to a fixed status string, and some codes share one; for example,
		// 155 and 156 both give "pause".
		switch (msgType) {
		case 129:
			gameStatus = "update";
			break;
		case 128:
			gameStatus = "bestUpdate";
			break;
		case 154:
			gameStatus = "wait";
			break;
		case 155:
			gameStatus = "pause";
			break;
		case 156:
			gameStatus = "pause";
			break;
		case 157:
			gameStatus = "install";
			break;
		case 158:
			gameStatus = "continue";
			break;
		case 159:
			gameStatus = "download";
			break;
		case 160:
			gameStatus = "download";
			break;
		case 161:
			gameStatus = "installing";
			break;
		case 164:
			gameStatus = "install";
			break;
		// For code 125 the cached Installed record decides the status: status 5 gives "run" and
		// status 3 gives "install". Any other status, or no record, keeps "wait".
		case 125:
			DataCache dataCache = DataCache.getInstance(this);
			if (dataCache != null) {
				Installed installed = dataCache.getInstalled(packageName);
				if (installed != null) {
					Log.d(tag, "收到状态更新消息:installed.getStatus()="
							+ installed.getStatus());
					if (installed.getStatus() == 5) {
						gameStatus = "run";
						Log.d(tag, "游戏已安装就绪，可运行");
					} else if (installed.getStatus() == 3) {
						gameStatus = "install";
						Log.d(tag, "游戏已下载完成，可安装");
					}
				}
			}
			break;
		default:
			break;
		}

		// Every message, including unknown codes, pushes a status string to the page for the
		// package.
		webView.updateGameStatus(packageName, gameStatus);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Log.d(tag, "onNewIntent().begin");
		super.onNewIntent(intent);
		String url = null;
		if (intent != null) {
			url = intent.getStringExtra("key_html_content_url");
			Log.d(tag, "Intent中URL:" + url);
			if (url != null && url.length() > 0) {
				Log.d(tag, "Intent中URL:" + url);
			} else {
				Log.d(tag, "url為空");
				url = defaultURL;
			}
			this.trackingSource = intent
					.getStringExtra("key_view_source1");
			// An empty or missing source is only logged, and the value is still stored as it came.
			if (this.trackingSource == null || this.trackingSource.length() <= 0) {
				Log.e(tag, "Tracking source in Intent is illegal.");
			}
		} else {
			Log.i(tag, "intent為空");
			url = defaultURL;
		}
		Log.d(tag, "打开Intent中的URL：" + url);
		webView.loadUrl(url);
		Log.d(tag, "onNewIntent().end");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Asks the web view to refresh game statuses each time the activity returns to the
		// foreground.
		webView.refreshGameStatus();
	}

	/**
	 * When flag is true, the current URL is loaded again with a timestamp parameter so that the
	 * address differs from the last one; when false, the web view's plain reload is used.
	 */
	public void reloadURL(boolean flag) {
		Log.d(tag, "重新加载WebView内容");
		if (flag) {
			// 1.不保留Cache，重新加载当前URL
			// 随机数字串
			String randomNumbStr = "randomNumberForPreventingCache="
					+ System.currentTimeMillis();
			// A null current URL means nothing is reloaded.
			String currentURL = webView.getUrl();
			if (currentURL != null) {
				Log.d(tag, "不保留Cache，重新加载URL:" + currentURL);
				String randomNumberUrl = null;
				// 判断URL中是否已经有参数
				if (currentURL.indexOf('?') >= 0) {
					// 根据要打开URL中是否有"randomNumberForPreventingCache="字符串，来决定是替换原参数，还是直接添加新参数
					int rn = currentURL.indexOf("randomNumberForPreventingCache=");
					// Example: "page?a=1&randomNumberForPreventingCache=111" is cut at rn-1, which
					// drops the '&' and the old value, and then
					// "&randomNumberForPreventingCache=<now>" is added. For
					// "page?randomNumberForPreventingCache=111", the cut drops the '?', which is
					// added back.
					if (rn >= 0) {
						// 已有参数randomNumberForPreventingCache
						// 去掉原参数，然后添加新参数,原参数在URL中有两种可能：
						if (currentURL.indexOf("?randomNumberForPreventingCache=") >= 0) {
							// 1. URL中只有这个参数randomNumberForPreventingCache=......
							randomNumberUrl = currentURL.substring(0, rn - 1)
									+ "?" + randomNumbStr;
						} else {
							// 2. URL中有至少2个参数，randomNumberForPreventingCache是最后一个参数
							randomNumberUrl = currentURL.substring(0, rn - 1)
									+ "&" + randomNumbStr;
						}
					} else {
						// 没有参数randomNumberForPreventingCache
						// 直接添加randomNumberForPreventingCache参数
						randomNumberUrl = currentURL + "&" + randomNumbStr;
					}
				} else {
					// 直接添加randomNumberForPreventingCache参数
					randomNumberUrl = currentURL + "?" + randomNumbStr;
				}
				Log.d(tag, "重新加载URL.randomNumberUrl:" + randomNumberUrl);
				webView.loadUrl(randomNumberUrl);
			}

		} else {
			webView.reload();
		}
	}

	/**
	 * Stores the recommendation date that later tracking calls use as their event label.
	 */
	public void setDateOfRecommend(String dateOfRecommend) {
		this.dateOfRecommend = dateOfRecommend;
	}

	/**
	 * 设置"精品推荐往期列表"按钮状态
	 * 
	 * @param show
	 *            ：true-显示按钮; false-隐藏按钮
	 */
	public void setRecommendListButtonStatus(boolean show) {
		Log.d(tag, "设置'往期推荐'按钮状态:" + show);
		Log.d( tag, "setRecommendListButtonStatus >>mRecommendListButton : "+mRecommendListButton + "show :"+show);
		// Does nothing until the button has been found in onCreate. Hiding the button marks the
		// history list as displayed, which makes Back go home.
		if (mRecommendListButton != null) {
			if (show) {
				Log.d(tag, "显示'往期推荐'按钮");
				Message message = new Message();
				message.what = SHOW_RECOMMENDLIST_BUTTON;
				recommendListButtonHandler.sendMessage(message);
				this.recommendListIsDisplayed = false;
			} else {
				Log.d(tag, "隐藏'往期推荐'按钮");
				Message message = new Message();
				message.what = HIDE_RECOMMENDLIST_BUTTON;
				recommendListButtonHandler.sendMessage(message);
				this.recommendListIsDisplayed = true;
			}
		}
	}

	/**
	 * 设置Activity Title文本
	 * 
	 * @param titleText
	 *            ：文本
	 */
	public void setTitleText(String titleText) {
		Log.d(tag, "设置Title：setTitleText().title=" + titleText);
		Message message = new Message();
		// The title is sent through the button handler, whose code 2 sets the title text on the
		// thread that owns the views.
		message.what = CHANGE_TITLE;
		message.obj = titleText;
		recommendListButtonHandler.sendMessage(message);
	}

	/**
	 * Replaces the loading view with the network-error state. A ViewStub can be inflated only
	 * once, so later calls reuse mEmptyView. Each call puts a new RetryClickListener for the given
	 * client on the whole error view.
	 */
	public final void showAllEmptyView(GameCenterSalesWebViewClient client) {
		Log.i(tag, "加载时遇上错误,显示加载错误页面;mLoadingView=" + this.mLoadingView);
		if ((this.mLoadingView != null)
				&& (this.mLoadingView.getVisibility() != View.GONE)) {
			Log.i(tag, "加载时遇上错误,隐藏正在加载界面");
			this.mLoadingView.setVisibility(View.GONE);
		}

		if (this.mEmptyView != null) {
			if (this.mEmptyView.getVisibility() != View.VISIBLE) {
				this.mEmptyView.setVisibility(View.VISIBLE);
			}
		} else if (this.mEmptyViewStub != null) {
			this.mEmptyView = ((LinearLayout) this.mEmptyViewStub.inflate());
			this.mEmptyView.setVisibility(View.VISIBLE);
		}

		UiUtils.updateEmptyState(this.mEmptyView, EmptySate.NetError, -1);

		if (null != this.mEmptyView) {
			this.mEmptyView
					.setOnClickListener(new RetryClickListener(this,client));
		}
	}
	
	/**
	 * Posts the show message and then stamps the start time used by hideLoadingView.
	 */
	public void showLoadingView() {
		// 发送消息，通知更改UI
		Message message = new Message();
		message.what = SHOW_LOADING_UI;
		loadingGUIHandler.sendMessage(message);
		// 记录开始加载的时间点
		this.time = System.currentTimeMillis();
	}

	/**
	 * Slots 1 to 5 carry the package, version, the state "download", the position and the source;
	 * the event label is the current recommendation date.
	 */
	public void trackDownload(String packageName, String versionCode,
			String index) {
		ReaperTracker tracker = ReaperTracker.getInstance();
		EventParams paramMap = new EventParams();

		paramMap.put(1,
				"packagename", packageName);
		paramMap.put(2,
				"versioncode", versionCode);
		paramMap.put(3,
				"state",
				TrackingConstants.TRACKING_STATE_DOWNLOAD);
		paramMap.put(4,
				"position", index);
		paramMap.put(5,
				"source",
				TrackingConstants.TRACKING_PARAM5_SOURCE_FIRSTPAGE_ELITE);
		Log.d(tag,
				"打点，精品推荐下载：trackEvent(FirstPage, EliteDownNum, "
						+ this.dateOfRecommend
						+ ", [Timestamp], [paramMap]:pkgName = " + packageName
						+ ")");
		tracker.trackEvent(TrackingConstants.TRACKING_CATEGORY_FIRST_PAGE,
				TrackingConstants.TRACKING_ACTION_ELITE_DOWN_NUM,
				this.dateOfRecommend, (int) AppUtil.getCurrentMills(), paramMap);
	}

	/**
	 * Works like trackDownload but has no state slot 3, and it uses the category "Detail" with the
	 * DetailEnter action.
	 */
	public void trackEnter(String packageName, String versionCode,
			String index) {
		ReaperTracker tracker = ReaperTracker.getInstance();
		EventParams paramMap = new EventParams();

		paramMap.put(1,
				"packagename", packageName);
		paramMap.put(2,
				"versioncode", versionCode);
		paramMap.put(4,
				"position", index);
		paramMap.put(5,
				"source",
				TrackingConstants.TRACKING_PARAM5_SOURCE_FIRSTPAGE_ELITE);
		
		Log.d(tag,
				"打点，进入详情页：trackEvent(FirstPage, EliteDownNum, "
						+ this.dateOfRecommend
						+ ", [Timestamp], [paramMap]:pkgName = " + packageName
						+ ")");
		tracker.trackEvent("Detail",
				TrackingConstants.TRACKING_ACTION_OPEN_DETAIL,
				this.dateOfRecommend, (int) AppUtil.getCurrentMills(), paramMap);
	}

	/**
	 * Sends a PreviousEliteEnter event with no label and an empty parameter map.
	 */
	public void trackEnterRecommendList() {
		ReaperTracker tracker = ReaperTracker.getInstance();
		EventParams paramMap = new EventParams();

		Log.d(tag,
				"打点，进入精品推荐往期列表：trackEvent(FirstPage, PreviousEliteEnter, , [Timestamp], [paramMap])");
		tracker.trackEvent(TrackingConstants.TRACKING_CATEGORY_FIRST_PAGE,
				TrackingConstants.TRACKING_ACTION_PREVIOUS_ELITE_ENTER,
				null, (int) AppUtil.getCurrentMills(), paramMap);
	}

	public void trackGetGift() {
	}

	/**
	 * Tracks only when a recommendation date is set, so pages without one send no EliteEnter
	 * event.
	 */
	public void trackSelfEnter() {

		ReaperTracker tracker = ReaperTracker.getInstance();
		if (this.dateOfRecommend == null || this.dateOfRecommend.length() == 0) {
			Log.d(tag, "打点，进入的页面不是具体精品推荐");
			return;
		}
		EventParams paramMap = new EventParams();

		Log.d(tag, "打点，进入精品推荐：trackEvent(FirstPage, EliteEnter, "
				+ this.dateOfRecommend + ", [Timestamp], [paramMap])");
		tracker.trackEvent(TrackingConstants.TRACKING_CATEGORY_FIRST_PAGE,
				TrackingConstants.TRACKING_ACTION_ELITE_ENTER,
				this.dateOfRecommend, (int) AppUtil.getCurrentMills(), paramMap);
	}

	/**
	 * Sends a UrlClick event under the ActDetail category, with the clicked URL as the label.
	 */
	public void trackUrlClick(String url) {
		ReaperTracker tracker = ReaperTracker.getInstance();
		EventParams paramMap = new EventParams();

		tracker.trackEvent(TrackingConstants.TRACKING_CATEGORY_ACT_DETAIL,
				TrackingConstants.TRACKING_ACTION_URL_CLICK, url,
				(int) AppUtil.getCurrentMills(), paramMap);
	}

	/**
	 * Category, action and parameter strings sent with the tracker events in this activity.
	 */
	public static final class TrackingConstants
	{
	  public static final String TRACKING_ACTION_DOWNLOAD = "ActDetailDownNum";
	  public static final String TRACKING_ACTION_ELITE_DOWN_NUM = "EliteDownNum";
	  public static final String TRACKING_ACTION_ELITE_ENTER = "EliteEnter";
	  public static final String TRACKING_ACTION_ELITE_RECOMMEND_ENTER = "EliteRecommendEnter";
	  public static final String TRACKING_ACTION_ENTER = "ActDetailEnter";
	  public static final String TRACKING_ACTION_GET_GIFT = "GiftGetNum";
	  public static final String TRACKING_ACTION_OPEN_DETAIL = "DetailEnter";
	  public static final String TRACKING_ACTION_PREVIOUS_ELITE_ENTER = "PreviousEliteEnter";
	  public static final String TRACKING_ACTION_URL_CLICK = "UrlClick";
	  public static final String TRACKING_CATEGORY_ACT_DETAIL = "ActDetail";
	  public static final String TRACKING_CATEGORY_FIRST_PAGE = "FirstPage";
	  public static final String TRACKING_PARAM1_ACTNAME = "actName";
	  public static final String TRACKING_PARAM2_ACTID = "actId";
	  public static final String TRACKING_PARAM5_SOURCE_ACTDETAIL_DETAIL = "ActDetail_Detail";
	  public static final String TRACKING_PARAM5_SOURCE_FIRSTPAGE_ELITE = "FirstPage_Elite";
	  public static final String TRACKING_STATE_DOWNLOAD = "download";
	}
}
