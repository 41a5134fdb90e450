/*
 * Shows the detail screen for one game package, built from launch extras, a cached database row
 * and a detail request started through loadDetailData. Once detail data exists, initMainView
 * builds the header, screenshot banner, sliding panel and a pager with an info page filled by
 * section widgets, an optional comment list and an optional forum web view. Fetched detail is
 * written to the Game content table by updateDatabase and read back by isCacheStale and
 * loadDetailFromDatabase. One private preferences file holds the cached lantern, the booked
 * warm-up list and a text back stack of visited games used by handleBack. Slow work runs on one
 * lazily created background thread. Service calls are queued by numeric request code and unpacked
 * in afterServiceReady.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lenovo.gameworldphone.R;
import com.zendalia.data.content.raw.HjRequestFrom;
import com.zendalia.data.content.raw.info.HjInfoListItem;
import com.zendalia.data.content.raw.listener.IHjRequestNoResultItemListListener;
import com.lenovo.gamecenter.phone.custom.ViewPagerAdapter;
import com.lenovo.gamecenter.phone.detail.CommentAdapter;
import com.lenovo.gamecenter.phone.detail.TouchCallback;
import com.lenovo.gamecenter.phone.detail.MyScrollView;
import com.lenovo.gamecenter.phone.detail.PreviewPagerAdapter;
import com.lenovo.gamecenter.phone.detail.widget.ActivityWidget;
import com.lenovo.gamecenter.phone.detail.widget.DescriptionWidget;
import com.lenovo.gamecenter.phone.detail.widget.DetailBasicInfoWidget;
import com.lenovo.gamecenter.phone.detail.widget.DetailDownloadWidget;
import com.lenovo.gamecenter.phone.detail.widget.DetailGiftWidget;
import com.lenovo.gamecenter.phone.detail.widget.DetailLanternWidget;
import com.lenovo.gamecenter.phone.detail.widget.DetailLanternWidget2;
import com.lenovo.gamecenter.phone.detail.widget.DetailRecommendWidget;
import com.lenovo.gamecenter.phone.detail.widget.DetailVideoWidget;
import com.lenovo.gamecenter.phone.detail.widget.ServiceInfoWidget;
import com.lenovo.gamecenter.phone.detail.widget.StrategyWidget;
import com.lenovo.gamecenter.phone.home.widget.WidgetLoadListener;
import com.lenovo.gamecenter.phone.utils.HomeLauncher;
import com.lenovo.gamecenter.phone.utils.SlidingUpPanelLayout;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.download.MagicDownloadLogWrite;
import com.lenovo.gamecenter.platform.model.BriefGame;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.model.Video;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.parsejson.model.details.AppGifInfo;
import com.lenovo.gamecenter.platform.parsejson.model.details.CommentInfo;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameActivity;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameDetailData;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameLantern;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameServiceInfo;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameStrategyInfo;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.task.RegisterTask;
import com.lenovo.gamecenter.platform.task.SynchronousRegister;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.Device;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gamecenter.platform.utils.SimCard;
import com.lenovo.gamecenter.platform.widgets.CustomIndicator;
import com.lenovo.gamecenter.platform.widgets.GWebView;
import com.lenovo.gamecenter.platform.widgets.GameWorldViewPager;
import com.lenovo.gamecenter.platform.widgets.TabPageIndicator;
import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.lsf.account.PsAuthenServiceL;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class GameDetailActivity extends BaseFragmentActivity implements
		ViewPager.OnPageChangeListener, TextWatcher, View.OnClickListener,
		View.OnLongClickListener, View.OnTouchListener,
		AdapterView.OnItemClickListener, TouchCallback, WidgetLoadListener {

	private static final String TAG = "GameDetailActivity";

	private final static String DEV_URL = "http://10.100.156.133";
	private final static String URL = "http://forum.example";
	/**
	 * Chooses the token realm in getStToken, which compares it against DEV_URL and URL; any other
	 * value makes getStToken return null. It is public, static and mutable, so a change affects
	 * every instance.
	 */
	public static String baseUrl = URL;

	/**
	 * Name of the private preferences file that holds the lantern cache, the detail back stack and
	 * the booked warm-up list; several methods reopen it lazily under this same name.
	 */
	private final static String KEY_COMMENT_SHARED_PREFERENCE = "share_preference_gameworld";
	/**
	 * The back stack is one string of entries written as package(gameType) followed by a
	 * semicolon, for example "com.a(0);com.b(2);".
	 */
	private final static String KEY_DETAIL_STACK_LIST = "key_detail_stack_list";
	/**
	 * Read in refreshActionViews: a gameType 3 game counts as booked when its server flag is set
	 * or when this stored string contains its package name.
	 */
	private final static String KEY_DETAIL_WARM_UP_BOOKED_PNS = "key_detail_warm_up_booked_pns";

	/**
	 * Sent to uiHandler when a post cannot go ahead: from postRemark when registration values are
	 * missing, and from onClick when offline, where the network-unavailable text rides along as
	 * the message object.
	 */
	final int MESSAGE_CHECK_CURRENT_LONIN_USER = 169;

	private LinearLayout basicInfoContainer;
	private MyScrollView detailScrollView;
	SlidingUpPanelLayout slidingPanel;
	RelativeLayout headerLayout;
	String uid;
	private DetailGiftWidget giftWidget;
	private ReaperTracker statisticsAgent;
	GameWorldViewPager mPager;
	private String macAddress;
	private ReloadCommentReceiver networkReceiver;
	private ImageButton mBackButton;
	boolean webViewCreated;
	boolean jsBridgeAttached;
	GWebView bbsWebView;
	private ViewStub bbsProgressStub;
	private ViewStub bbsErrorStub;
	private LinearLayout bbsProgressLayout;
	LinearLayout bbsErrorLayout;
	protected SharedPreferences prefs;
	LinearLayout contentLayout;
	private View lanternView;
	private GameLantern lantern;
	private SharedPreferences lanternPrefs;
	private DetailLanternWidget2 lanternWidget;
	private ActivityWidget activityWidget;
	private DetailVideoWidget videoWidget;
	private StrategyWidget strategyWidget;
	private DetailLanternWidget tagWidget;
	private DetailRecommendWidget recommendWidget;
	CustomIndicator pageIndicator;
	/**
	 * Handler on saveThread. Whichever posting method runs first creates it, so every runnable
	 * posted by this activity runs one at a time, in post order, on the same minimum-priority
	 * thread until onDestroy quits it.
	 */
	Handler saveHandler;
	HandlerThread saveThread;
	long loadStartTime;
	private RelativeLayout bannerLayout;
	String pendingUrl;
	private LinearLayout commentLayout;
	PullToRefreshListView mRefreshList;
	private CommentAdapter mAdapter;
	private ListView mListView;
	RatingBar mRatingBar;
	private TextView mCharCountTV;
	private Button mSubmitButton;
	EditText mInputContentET;
	/**
	 * At most one comment task is active; loadCommentPage cancels an unfinished one before
	 * starting the next.
	 */
	CommentLoadTask commentTask;
	private ViewStub loadingStub;
	private ViewStub mEmptyStub;
	LinearLayout mEmptyLayout;
	LinearLayout mInputLayout;
	private ViewStub mReplyStub;
	private RelativeLayout mReplyLayout;
	private Button mReplyButton;
	EditText mReplyContentET;
	private TextView mReplyCharCountTV;
	RatingBar mReplyRatingBar;
	private LinearLayout loadingLayout;
	private TabPageIndicator mIndicator;
	Context context;
	private ContentResolver resolver;
	GameDetailData detailData;
	private ArticleStatusTask detailTask;
	private String mViewSource;
	private int mPosition;
	String packageName;
	private String gameName;
	private String iconAddr;
	/**
	 * Created in onCreate. onMessageReceive and postRemark send it messages, and onDestroy removes
	 * everything still pending on it.
	 */
	DetailHandler uiHandler;
	private ViewStub errorStub;
	private LinearLayout errorLayout;
	private ViewStub mLoadingViewStub;
	private LinearLayout mLoadingViewLayout;
	private PreviewPagerAdapter imagePagerAdapter;
	private final MagicDownloadLogWrite logWriter = new MagicDownloadLogWrite(TAG);
	/**
	 * Tab to open first. readIntentExtras resets any value above PAGE_DISCUSS back to 0.
	 */
	private int currentPage = 0;
	/**
	 * -1 means no version was given; postRemark then sends an empty version string instead.
	 */
	int versionCode = -1;
	/**
	 * Set by isCacheStale to record whether a database row for the package existed.
	 */
	boolean hasCachedDetail = false;
	DetailBasicInfoWidget basicInfoWidget = null;
	/**
	 * Child index of the description section inside contentLayout. It stays -1 until
	 * addDescriptionWidget adds that section, and addStrategyAfterDescription inserts directly
	 * after this index.
	 */
	private int descriptionIndex = -1;
	int loadCount = 0;
	/**
	 * -1 means not yet known. initDownloadWidget copies the game's mFavorite only while the value
	 * is still -1, so a rebuilt download bar keeps the state already chosen.
	 */
	int favoriteState = -1;
	DetailDownloadWidget downloadWidget = null;
	private IntentFilter intentFilter = new IntentFilter();
	/**
	 * Per-tab flags, so the comment list and the discussion page each load only on their first
	 * visit. onNewIntent clears both.
	 */
	private boolean commentsLoaded = false;
	private boolean discussLoaded = false;
	String lastUrl = null;
	/**
	 * Key searched for by getPackageNameFromString; the package name is the text after it, up to
	 * the next ampersand.
	 */
	String pkgnamePrefix = "pkgnamefgc=";
	boolean isFirstRefresh = true;
	Handler messageHandler = new WebviewHandler(this);
	/**
	 * Paging state for the comment tab. onNewIntent resets these values and replaces commentList
	 * only when a comment task is still running.
	 */
	int totalComments = 0;
	int commentPageSize = 10;
	int commentLoadCount = 0;
	String lpsUst;
	/**
	 * CommentAdapter is built around this list. Entries flagged isChild are replies, and
	 * countParentComments leaves them out.
	 */
	ArrayList<CommentInfo> commentList = new ArrayList<CommentInfo>();
	boolean isFirstPage = true;
	boolean scrollToTop = false;
	int commentOffset = 0;
	int childOffset = 0;
	int pageNumber = 1;
	/**
	 * Set in refreshCommentList once pageNumber passes totalComments; on the next refresh that has
	 * comments it triggers the last-page toast.
	 */
	boolean limitToastShown = false;
	AtomicInteger commentCounter = new AtomicInteger(0);
	/**
	 * Counters handed to background runnables; onClick zeroes remarkCounter before each
	 * submission.
	 */
	AtomicInteger remarkCounter = new AtomicInteger(0);
	private ArrayList<String> tagList = null;
	/**
	 * Fraction at which the sliding panel rests. Every place that expands the panel uses this
	 * value both as the anchor point and as the expand target.
	 */
	private float panelAnchor = 0.7f;
	int gameType = 0;
	private boolean autoStart = false;

	/**
	 * Tab positions for regular games. Types 2 and 3 have no comment tab, so their discussion
	 * page, when present, sits at PAGE_COMMENT.
	 */
	private final int PAGE_INFO = 0;
	private final int PAGE_COMMENT = 1;
	private final int PAGE_DISCUSS = 2;
	private final int PAGE_STRATEGY = 3;

	/**
	 * Receives the results of the strategy request made by loadStrategyList.
	 */
	IHjRequestNoResultItemListListener<HjInfoListItem> listener = new NewsListListener(
			this);

	/**
	 * Requests strategies for packageName. The game name from the intent serves as keywords, or an
	 * empty string when there is none. The count argument is fixed at 2, and results arrive at
	 * listener.
	 */
	final void loadStrategyList() {
		String keywords = "";
		Log.i("777", " get Strategy mPackageName=" + packageName + " mGameName="
				+ gameName);

		if (gameName != null) {
			keywords = gameName;
		}

		AppUtil.requestSimplifyStrategyList(listener, 2,
				packageName, keywords, HjRequestFrom.hj_gamedetial);
	}

	/**
	 * Builds the intent that readIntentExtras reads, aimed at this app's own package so no other
	 * app resolves it. It returns null when info is null, so callers must check the result before
	 * starting it. The extra keys here must stay in step with readIntentExtras.
	 */
	public static Intent createDetailIntent(Context context, Game info,
			String viewSource1, String viewSource2, int position,
			ArrayList<BriefGame> sourceList) {
		Intent intent = null;
		if (info != null) {
			intent = new Intent();
			intent.setAction("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY");
			String ownPkgname = AppUtil.getOwnPkgname(context);
			intent.setPackage(ownPkgname);
			intent.putExtra("key_view_source1", viewSource1);
			intent.putExtra("key_view_source2", viewSource2);
			intent.putExtra("key_index", position);
			intent.putExtra("key_version_code", info.mVersionCode);
			intent.putExtra("key_game_name", info.mGameName);
			intent.putExtra("key_icon_addr", info.mIconAddr);
			intent.putExtra("key_source_list", sourceList);
			intent.putExtra("key_package_name", info.mPackageName);
			intent.putExtra("key_game_type", info.gameType);
		}
		return intent;
	}

	void ignoreTime(long time) {
	}

	/**
	 * Queues a LoginUrlRunnable2 on the shared background thread, creating that thread first if no
	 * handler exists yet.
	 */
	void saveLanternInBackground(Context context) {
		if (saveHandler == null) {
			saveThread = new HandlerThread("DetailSaveLantern");
			saveThread.setPriority(Thread.MIN_PRIORITY);
			saveThread.start();
			saveHandler = new Handler(saveThread.getLooper());
		}
		saveHandler.post(new LoginUrlRunnable2(this, true));
	}

	// Remembers the closed lantern so it is not shown again and clears the cached one.
	private void removeLantern(Context context, GameLantern gamelantern) {
		long lastRmId = gamelantern.time;
		if (lanternPrefs == null) {
			lanternPrefs = context.getSharedPreferences(
					KEY_COMMENT_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		}
		SharedPreferences.Editor editor = lanternPrefs.edit();
		// shouldShowLantern later compares each lantern's time against this value, so a lantern
		// with the same or an earlier time stays hidden. commit writes synchronously, so a check
		// made right afterwards sees the new value.
		editor.putLong("key_detail_lantern_last_rm_id", lastRmId);
		editor.putString("key_detail_lantern", "");
		editor.commit();
	}

	/**
	 * Copies launch extras into fields. Package name, game name and icon are overwritten only by
	 * non-empty values, so on onNewIntent a missing extra keeps the previous game's value. The
	 * other extras fall back to their defaults of -1, 0 or false.
	 */
	private void readIntentExtras(Intent intent) {
		if (intent != null) {

			mViewSource = intent.getStringExtra("key_view_source1");
			mPosition = intent.getIntExtra("key_index", -1);
			String packageNameTemp = intent
					.getStringExtra("key_package_name");
			if (packageNameTemp != null && packageNameTemp.length() > 0) {
				packageName = packageNameTemp;
			}
			versionCode = intent.getIntExtra("key_version_code", -1);
			String gameNameTemp = intent.getStringExtra("key_game_name");
			if (gameNameTemp != null && gameNameTemp.length() > 0) {
				gameName = gameNameTemp;
			}
			String iconTemp = intent.getStringExtra("key_icon_addr");
			if (iconTemp != null && iconTemp.length() > 0) {
				iconAddr = iconTemp;
			}
			currentPage = intent.getIntExtra("key_detail_current_page", 0);
			// Only the first three tabs can be requested; a value such as 3 is reset to 0, the
			// info tab.
			if (currentPage > PAGE_DISCUSS) {
				currentPage = 0;
			}
			gameType = intent.getIntExtra("key_game_type", 0);
			autoStart = intent.getBooleanExtra("key_detail_auto_start", false);

			Log.i(TAG, "===mVersionCode====" + versionCode);
			Log.i(TAG, "===mPackageName====" + packageName);
			Log.i(TAG, "===mViewSource====" + mViewSource);
			Log.i(TAG, "===mCurrentPage====" + currentPage);
			Log.i(TAG, "===mIconAddr====" + iconAddr);
			Log.i(TAG, "===mGameName====" + gameName);
			Log.i(TAG, "===mPosition====" + mPosition);
			Log.i(TAG, "===mGameType====" + gameType);
			// A source containing "Push" also cancels notification 8911 through the notification
			// manager.
			if (mViewSource != null && mViewSource
					.contains("Push")) {
				NotificationManager mNotificationManager = (NotificationManager) this
						.getSystemService(Context.NOTIFICATION_SERVICE);
				mNotificationManager.cancel(8911);
			}

		}
	}

	/**
	 * Adds the lantern section only when shouldShowLantern accepts the lantern's time. This
	 * activity becomes the widget's load listener, and loadImages later removes the same
	 * lanternView.
	 */
	private void addLanternWidget(ViewGroup.LayoutParams lp, GameLantern gameLantern) {
		if (gameLantern != null && shouldShowLantern(gameLantern)) {
			lanternWidget = DetailLanternWidget2.getInstance();
			lanternWidget.setContext(getApplicationContext());
			lanternWidget.setReportSource(mViewSource);
			lanternWidget.setLoadListener(this);
			lanternView = lanternWidget.createContentView(gameLantern);
			Log.d(TAG, "updateGameDetail >> addLanternWidget : "
					+ gameLantern.name);
			if (contentLayout != null && lanternView != null)
				contentLayout.addView(lanternView, lp);
		}
	}

	/**
	 * Shows the customer-service section when at least one of the five contact fields is non-null;
	 * an object with all five null adds nothing.
	 */
	private void addServiceWidget(ViewGroup.LayoutParams applayout,
			GameServiceInfo serviceInfo) {
		if (serviceInfo != null) {
			if (serviceInfo.qqGropNumber != null
					|| serviceInfo.serviceMail != null
					|| serviceInfo.serviceTel != null
					|| serviceInfo.serviceTime != null
					|| serviceInfo.wechat != null) {
				ServiceInfoWidget serviceInfoWidget = ServiceInfoWidget
						.getInstance();
				serviceInfoWidget.setContext(getApplicationContext());
				serviceInfoWidget.setSourceTag(mViewSource);
				View serviceWidgetView = serviceInfoWidget.createView(serviceInfo);
				Log.d(TAG, "updateGameDetail >> addServiceInfoWidget : "
						+ serviceInfo);
				if (contentLayout != null && serviceWidgetView != null)
					contentLayout.addView(serviceWidgetView, applayout);
			}
		}
	}

	/**
	 * Adds the description and records its child index. With an empty description,
	 * descriptionIndex keeps its current value, which is -1 on a first build, so
	 * addStrategyAfterDescription does not insert.
	 */
	private void addDescriptionWidget(ViewGroup.LayoutParams applayout, String des) {
		if (!TextUtils.isEmpty(des)) {

			DescriptionWidget descriptionWidget = DescriptionWidget.getInstance();
			descriptionWidget.setContext(getApplicationContext());
			View descriptionWidgetView = descriptionWidget.createView(des);
			descriptionWidget.setSource6(mViewSource);
			Log.d(TAG, "updateGameDetail >> addDescriptionWidget : " + des);
			if (contentLayout != null && descriptionWidgetView != null) {
				contentLayout.addView(descriptionWidgetView, applayout);
				descriptionIndex = contentLayout
						.indexOfChild(descriptionWidgetView);
				Log.i("777", " get description index=" + descriptionIndex);
			}
		}
	}

	/**
	 * Adds the gift section for a non-empty list unless the loaded game has gameType 3. The user
	 * id handed to the widget is the MAC address read in onCreate.
	 */
	private void addGiftWidget(ViewGroup.LayoutParams applayout,
			ArrayList<AppGifInfo> giftList) {

		if ((detailData == null || detailData.game == null || detailData.game.gameType != 3)
				&& giftList != null && giftList.size() > 0) {
			giftWidget = DetailGiftWidget.getInstance();
			giftWidget.setContext(getApplicationContext());
			giftWidget.setPackageName(packageName);
			if (detailData != null && detailData.game != null) {
				giftWidget.setAppName(detailData.game.mGameName);
			}
			giftWidget.setSource(mViewSource);
			giftWidget.setIndex(mPosition);
			giftWidget.setUserId(macAddress);
			if (detailData != null && detailData.game != null && detailData.game.gameType == 3) {
				giftWidget.setWarmUp(true);
				giftWidget.setBooked(detailData.game.isBooked);
			} else {
				giftWidget.setWarmUp(false);
			}
			View giftWidgetView = giftWidget.createView(giftList);
			giftWidget.setOnItemClickListener(this);
			Log.d(TAG, "updateGameDetail >> addGiftWidget : " + giftList.size());
			if (contentLayout != null && giftWidgetView != null)
				contentLayout.addView(giftWidgetView, applayout);
		}
	}

	/**
	 * Toggles the soft keyboard and then force-shows it for editText. Any failure in the
	 * input-method calls is swallowed.
	 */
	void showKeyboard(EditText editText) {
		try {
			InputMethodManager imm = (InputMethodManager) getApplicationContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
		} catch (Exception e) {

		}
	}

	/**
	 * Adds the recommendation row. Callers pass the output of pickRecommendations, so the row
	 * holds at most three games. adjustListHeight runs after the view is created and before it is
	 * attached.
	 */
	private void addRecommendWidget(LinearLayout.LayoutParams applayout,
			ArrayList<GameItem> recommendlist) {
		if (recommendlist != null && recommendlist.size() > 0) {
			recommendWidget = DetailRecommendWidget.getInstance();
			recommendWidget.setContext(getApplicationContext());
			recommendWidget.setSourceTag(mViewSource);
			View recommendWidgetView = recommendWidget.createContentView(recommendlist);
			recommendWidget.setOnItemClickListener(this);
			recommendWidget.adjustListHeight();
			Log.d(TAG, "updateGameDetail >> addRecommendsWidget : "
					+ recommendlist.size());
			if (contentLayout != null && recommendWidgetView != null)
				contentLayout.addView(recommendWidgetView, applayout);
		}
	}

	/**
	 * Refreshes a game's installed and download state from DataCache and the package manager.
	 * Missing records are replaced by empty Installed and Download objects, so later code can read
	 * mInstalled and mDownload without null checks; mIsDownload records whether the download
	 * record was real.
	 */
	private void fillInstallState(Game game) {
		if (game != null) {
			Installed installed = DataCache.getInstance(this).getInstalled(
					game.mPackageName);
			game.mIsInstalled = AppUtil.isPackageInstall(this,
					game.mPackageName);
			game.mInstalled = installed != null ? installed : new Installed();

			Download download = DataCache.getInstance(this).getDownload(
					game.mPackageName);
			if (download == null) {
				game.mIsDownload = false;
				download = new Download();
			} else {
				game.mIsDownload = true;
			}
			game.mDownload = download;
		}
	}

	/**
	 * On the first call this builds the gift section and inserts it at index 0 of contentLayout,
	 * above every other section; after that it only rebinds the existing widget. Each gift is
	 * first stamped with the game's name, icon, category, package and size, so detailData.game
	 * must be set whenever list is non-null.
	 */
	void updateGiftWidget(ArrayList<AppGifInfo> list) {
		if (giftWidget == null) {

			LinearLayout.LayoutParams sllp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			sllp.topMargin = getResources().getDimensionPixelOffset(
					R.dimen.common_list_margin_ver);
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					AppGifInfo giftInfo = list.get(i);
					giftInfo.gamename = detailData.game.mGameName;
					giftInfo.gameIconAddr = detailData.game.mIconAddr;
					giftInfo.gameCategory = detailData.game.mCategoryName;
					giftInfo.packageName = detailData.game.mPackageName;
					giftInfo.gameSize = detailData.game.mSize;
				}
				if (list.size() > 0) {
					giftWidget = DetailGiftWidget.getInstance();
					giftWidget.setContext(getApplicationContext());
					giftWidget.setPackageName(packageName);
					giftWidget.setAppName(gameName);
					giftWidget.setSource(mViewSource);
					giftWidget.setIndex(mPosition);
					giftWidget.setUserId(macAddress);
					View giftWidgetView = giftWidget.createView(list);
					giftWidget.setOnItemClickListener(this);
					Log.d(TAG,
							"updateGameDetail >> addGiftWidget : "
									+ list.size());
					contentLayout.addView(giftWidgetView, 0, sllp);
				}
			}
		} else {
			giftWidget.bindData(list);
		}
	}

	/**
	 * Inflates the empty-state stub once and keeps the layout. isNetWork true shows the no-data
	 * state and false the network-error state, and tapping the layout runs RefreshButtonListener.
	 * Showing the empty view also shows the reply box; hiding it hides the input row through
	 * toggleReplyBox(false).
	 */
	private void showEmptyView(boolean isShow, boolean isNetWork) {
		if (isShow) {
			if (mEmptyLayout != null) {
				if (mEmptyLayout.getVisibility() != View.VISIBLE) {
					mEmptyLayout.setVisibility(View.VISIBLE);
				}
			} else {
				if (mEmptyStub != null) {
					mEmptyLayout = (LinearLayout) mEmptyStub
							.inflate();
					mEmptyLayout.setVisibility(View.VISIBLE);
				}
			}
			toggleReplyBox(true);
			if (isNetWork) {
				UiUtils.updateEmptyState(mEmptyLayout, Constants.EmptySate.NoData, -1);
			} else {
				UiUtils.updateEmptyState(mEmptyLayout, Constants.EmptySate.NetError, -1);
			}
			if (mEmptyLayout != null) {
				mEmptyLayout.setOnClickListener(new RefreshButtonListener(this));
			}

		} else {
			toggleReplyBox(false);
			if (mEmptyLayout != null) {
				mEmptyLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Starts a fresh CommentLoadTask and cancels one that is still running, so only the latest
	 * request fills the list. When offline and showStateView is true, no task starts and
	 * showEmptyView(false, ...) is called instead.
	 */
	final void loadCommentPage(boolean reloadCommentCount, boolean fromReply, boolean showStateView) {
		if (!NetworkUtil.checkNetwork(context) && showStateView) {
			showEmptyView(false, NetworkUtil.checkNetwork(context));
		} else {
			if (commentTask != null && !commentTask.isCancelled()) {
				commentTask.cancel(true);
			}
			commentTask = new CommentLoadTask(this, context, packageName, versionCode,
					reloadCommentCount, fromReply);
			commentTask.execute(new Void[0]);
		}
	}

	/**
	 * Builds one ImageView per snapshot URL, or a single one when snaps is null, and hands the
	 * views with the URLs to PreviewPagerAdapter. The indicator count is set only when snaps is
	 * non-null, and a failure in setCurrentPosition is ignored.
	 */
	private void setupBanner(String[] snaps) {

		bannerLayout = (RelativeLayout) findViewById(R.id.preview_layout);
		bannerLayout.setOnClickListener(this);

		List<ImageView> imageList = new ArrayList<ImageView>();

		int size = snaps == null ? 1 : snaps.length;
		for (int i = 0; i < size; i++) {
			ImageView imageView = new ImageView(getApplicationContext());

			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			imageView.setLayoutParams(params);
			imageView.setScaleType(ImageView.ScaleType.FIT_START);
			imageList.add(i, imageView);
			imageView.setOnClickListener(new PreviewClickListener(this));
		}

		imagePagerAdapter = new PreviewPagerAdapter(context, imageList, snaps);

		ViewPager imageViewPager = (ViewPager) findViewById(R.id.preview_pager);

		imageViewPager.setAdapter(imagePagerAdapter);
		pageIndicator = (CustomIndicator) findViewById(R.id.preview_indicator);
		pageIndicator.removeAllViews();
		if (snaps != null) {
			pageIndicator.setCount(snaps.length);
		}

		try {
			pageIndicator.setCurrentPosition(0);
		} catch (Exception ex) {
		}
		imageViewPager.setCurrentItem(0);
		// The offscreen limit equals the page count, so every page stays alive; for example, 5
		// snapshots keep all 5 pages.
		imageViewPager.setOffscreenPageLimit(size);
		imageViewPager.setOnPageChangeListener(new PreviewPageChangeListener(this,
				snaps));

	}

	// Loads the cached detail into detailData and tells whether it needs refreshing.
	boolean isCacheStale(Context context, String packageName) {
		detailData = loadDetailFromDatabase(context, packageName);

		long currentTime = AppUtil.getCurrentMills();

		if (detailData != null) {
			hasCachedDetail = true;

			long lastTime = detailData.detailCheckTime;
			long interval = currentTime - lastTime;

			// For example, a row checked 10 minutes ago returns false when CHECK_INTERVAL is
			// longer than that. A missing row, or a check time at least CHECK_INTERVAL old,
			// returns true.
			if (interval < Settings.CHECK_INTERVAL) {
				return false;
			}
		} else {
			hasCachedDetail = false;
		}
		return true;
	}

	/**
	 * Reads the first Game row for packageName, attaches the lantern cached in preferences and
	 * fills in install and download state. Returns null for a null package name or when no row
	 * matches; the cursor is closed on both paths.
	 */
	private GameDetailData loadDetailFromDatabase(Context context,
			String packageName) {

		GameDetailData result = null;
		ContentResolver resolver = context.getContentResolver();
		if (packageName != null) {

			Cursor cursor = resolver.query(Tables.Game.CONTENT_URI,
					Tables.Game.COLUMNS, "gm_package_name=?",
					new String[] { packageName }, null);
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToNext()) {
					result = GameDetailData.createFromCursor(cursor);
					result.gameLantern = loadLantern(context);
				}
				cursor.close();
			} else if (cursor != null) {
				cursor.close();
			}

		}

		if (result != null && result.game != null) {
			fillInstallStateFor(result.game, result.game.mPackageName);
		}
		return result;
	}

	/**
	 * Builds the description text. Only gameType 2 gets a minimum-SDK prefix: the needed-version
	 * line when minSdkName is set, then a not-supported line if the device SDK is below minSdk,
	 * otherwise a supported line, and then a newline before the description. Example: minSdk 21 on
	 * SDK 19 gives the needed line, the not-supported line, a newline and the description. With
	 * minSdk 0 the text ends after the needed line, with the description appended directly and no
	 * newline.
	 */
	private String buildDescription(Game game) {

		if (game == null) {
			return "";
		} else {
			StringBuilder sb = new StringBuilder();
			String result = "";
			if (gameType == 2) {
				if (!TextUtils.isEmpty(game.minSdkName)) {
					sb.append(String.format(getResources().getString(R.string.detail_description_sdk_need), game.minSdkName));
				}
				if (Build.VERSION.SDK_INT < game.minSdk) {
					sb.append(getResources().getString(R.string.detail_description_sdk_not_ok));
				} else {
					if (game.minSdk == 0) {
						sb.append(game.mDescription);
						result = sb.toString();
						return result;
					}
					sb.append(getResources().getString(R.string.detail_description_sdk_ok));
				}
				sb.append("\n").append(game.mDescription);

				result = sb.toString();
			} else {
				sb.append(game.mDescription);
				result = sb.toString();
			}
			return result;
		}
	}

	// Picks at most three distinct recommendations other than the current game.
	private ArrayList<GameItem> pickRecommendations(ArrayList<GameItem> source) {
		ArrayList<String> added = new ArrayList<String>();
		ArrayList<GameItem> select = new ArrayList<GameItem>();
		// Example: source packages [self, a, a, b, c, d] give [a, b, c]. The current game and
		// repeated packages are skipped, and the loop stops at three. Both source and packageName
		// must be non-null here.
		for (int i = 0; i < source.size() && select.size() < 3; i++) {
			GameItem recommendGame = source.get(i);
			if (recommendGame != null
					&& !packageName.equals(recommendGame.mPackageName)
					&& select.size() < 3
					&& !added.contains(recommendGame.mPackageName)) {
				select.add(recommendGame);
				added.add(recommendGame.mPackageName);
			}
		}
		return select;
	}

	/**
	 * Starts a RegisterTask; postRemark calls this when no client id and pa are available.
	 */
	void registerGame(Context context) {
		new RegisterTask(context).execute(new Void[0]);
	}

	/**
	 * Adds the tag section from the output of splitTags; an empty list adds nothing. onResume
	 * later refreshes the section through updateCategories.
	 */
	private void addTagWidget(ViewGroup.LayoutParams applayout, ArrayList<String> list) {
		if (list != null && list.size() > 0) {
			tagWidget = DetailLanternWidget.getInstance();
			tagWidget.setContext(getApplicationContext());
			View lanternWidgetView = tagWidget.createView(list);
			tagWidget.setSource(mViewSource);
			tagWidget.setOnItemClickListener(this);
			Log.d(TAG, "updateGameDetail >> addTagWidget : " + list.size());
			if (contentLayout != null && lanternWidgetView != null)
				contentLayout.addView(lanternWidgetView, applayout);
		}

	}

	/**
	 * Builds the whole screen once detail data exists and shows the error view when there is no
	 * game. Order matters: setupBanner assigns pageIndicator, which initSlidingPanel reads, and
	 * initTabs creates the pages before the download bar and action views are refreshed.
	 */
	void initMainView(GameDetailData detailData) {
		if (detailData != null && detailData.game != null) {
			Log.i(TAG, "=initMainView==" + detailData.game.gameType);
			initInfoWidget(detailData.game);

			setupBanner(detailData.game.mFullSnapList);
			initSlidingPanel();
			initTabs(detailData);

			headerLayout = (RelativeLayout) findViewById(R.id.dragView);

			TextView titleView = (TextView) findViewById(R.id.action_name);
			// The title is cleared when the game name from the intent differs from the loaded
			// game's name.
			if (titleView != null && gameName != null && !gameName.equals(detailData.game.mGameName)) {
				titleView.setText("");
			}
			initDownloadWidget();
			refreshActionViews();
			// A push launch with key_detail_auto_start set starts the download right away.
			if (mViewSource != null && mViewSource.contains("Push")
					&& autoStart && basicInfoWidget != null) {
				basicInfoWidget.autoStartDownload(this.detailData.game);
			}
		} else {
			toggleErrorView(true);
		}

	}

	/**
	 * Shows or hides the page error view. Unlike toggleErrorView, it sets a NetworkRetryListener
	 * again on every show. It uses the no-data state when the network is up and the network-error
	 * state otherwise.
	 */
	void showLoadingOrError(boolean isError, boolean isNetWork) {
		if (isError) {
			if (errorLayout != null) {
				if (errorLayout.getVisibility() != View.VISIBLE) {
					errorLayout.setVisibility(View.VISIBLE);
				}
			} else {
				if (errorStub != null) {
					errorLayout = (LinearLayout) errorStub.inflate();
					errorLayout.setVisibility(View.VISIBLE);
				}
			}
			Log.i("00", "=isNetWork===" + isNetWork);
			if (isNetWork) {
				UiUtils.updateEmptyState(errorLayout, Constants.EmptySate.NoData, -1);
			} else {
				UiUtils.updateEmptyState(errorLayout, Constants.EmptySate.NetError, -1);
			}
			if (errorLayout != null) {
				errorLayout.setOnClickListener(new NetworkRetryListener(this));
			}

		} else {
			if (errorLayout != null) {
				errorLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Returns true when the lantern's time is newer than the last removed time stored by
	 * removeLantern, which is 0 when none is stored. For example, a stored 100 and a lantern time
	 * of 120 shows the lantern, while a lantern time of 100 does not. A lantern that qualifies
	 * also triggers refreshLanternAsyncFor.
	 */
	private boolean shouldShowLantern(GameLantern gamelantern) {
		boolean isShow = false;
		if (lanternPrefs == null) {
			lanternPrefs = getSharedPreferences(
					KEY_COMMENT_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		}
		long lanternRMId = lanternPrefs.getLong(
				"key_detail_lantern_last_rm_id", 0L);

		if (gamelantern.time > lanternRMId) {
			refreshLanternAsyncFor(gamelantern);
			isShow = true;
		}
		return isShow;
	}

	/**
	 * Returns the cached lantern, or null when nothing is cached or reading fails;
	 * readLanternFromPrefs does the parsing.
	 */
	private GameLantern loadLantern(Context context) {
		GameLantern gameLantern = null;
		try {
			SharedPreferences sharedPreferences = context
					.getSharedPreferences(KEY_COMMENT_SHARED_PREFERENCE,
							Context.MODE_PRIVATE);
			String jsonText = sharedPreferences.getString(
					"key_detail_lantern", "");
			if (!TextUtils.isEmpty(jsonText)) {
				gameLantern = readLanternFromPrefs(context);
			}
		} catch (Exception e) {

		}

		return gameLantern;
	}

	/**
	 * Handles the outcome of a comment post. On success it clears the rating and text, hides the
	 * keyboard and reloads the list. In every case both send buttons are enabled again, since
	 * onClick disabled the one that was tapped.
	 */
	void onRemarkResult(int what) {
		// 163 marks a successfully posted remark
		if (what == 163) {
			if (mRatingBar != null) {
				mRatingBar.setRating(0.0f);
			}

			if (mInputContentET != null) {
				mInputContentET.setText("");
			}

			hideKeyboard();
			reloadComments();
		}

		if (mSubmitButton != null) {
			mSubmitButton.setEnabled(true);
		}
		if (mReplyButton != null) {
			mReplyButton.setEnabled(true);
		}
		onRemarkFailed(false);
	}

	/**
	 * Adds the video section for a non-empty list. For gameType 3 the widget is put in warm-up
	 * mode with the game's booked flag.
	 */
	private void addVideoWidget(ViewGroup.LayoutParams applayout,
			ArrayList<Video> videoList) {
		if (videoList != null && videoList.size() > 0) {
			videoWidget = DetailVideoWidget.getInstance();
			videoWidget.setContext(getApplicationContext());
			videoWidget.setPackageName(packageName);
			if (detailData != null && detailData.game != null) {
				videoWidget.setGameName(detailData.game.mGameName);
				videoWidget.setGameSize(detailData.game.mSize);
			}
			videoWidget.setSource(mViewSource);
			videoWidget.setIndex(mPosition);
			if (detailData != null && detailData.game != null && detailData.game.gameType == 3) {
				videoWidget.setWarmUp(true);
				videoWidget.setBooked(detailData.game.isBooked);

			} else {
				videoWidget.setWarmUp(false);
			}
			View videoWidgetView = videoWidget.createView(videoList);
			videoWidget.setOnItemClickListener(this);
			Log.d(TAG, "updateGameDetail >> addVideoWidget : " + videoList.size());
			if (contentLayout != null && videoWidgetView != null)
				contentLayout.addView(videoWidgetView, applayout);
		}
	}

	/**
	 * Creates the basic-info header for the game and puts it in the basic-info container,
	 * replacing any earlier header such as one from a previous intent. Attaching the click
	 * listener sits inside a try, so a failure there still lets the view be added.
	 */
	private void initInfoWidget(Game game) {

		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.detail_basicinfo_container);

		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		if (game != null) {

			basicInfoWidget = DetailBasicInfoWidget.getInstance();
			basicInfoWidget.setContext(getApplicationContext());
			basicInfoWidget.setRefTag(mViewSource);
			basicInfoWidget.setPosition(mPosition);

			View detailBasicInfoView = basicInfoWidget.createView(game);

			if (detailBasicInfoView != null) {
				try {
					detailBasicInfoView.setOnClickListener(new RefreshClickListener2(this));
				} catch (Exception e) {
				}
			}

			if (linearLayout != null && detailBasicInfoView != null) {
				linearLayout.removeAllViews();
				linearLayout.addView(detailBasicInfoView, lp);
			}
		}
	}

	/**
	 * Builds the pager pages and their titles. The info page always comes first. Games other than
	 * types 2 and 3 get a comment page whose title shows the comment count, followed by a
	 * discussion page only when a forum URL exists. The titles array always has three slots, and
	 * unused slots stay null.
	 */
	private void initTabs(GameDetailData detailData) {
		String[] tabTitleString = new String[3];
		tabTitleString[PAGE_INFO] = getResources().getString(
				R.string.game_detail);

		View detailView = createDetailView();
		ArrayList<View> viewsList = new ArrayList<View>();
		viewsList.add(detailView);

		if (detailData != null && detailData.game != null) {
			if (detailData.game.gameType != 2 && detailData.game.gameType != 3) {
				viewsList.add(createCommentView());
				if (detailData.game.mCommentsNum > 0) {
					tabTitleString[PAGE_COMMENT] = String
							.format(getResources().getString(R.string.comment),
									String.valueOf(detailData.game.mCommentsNum));
				} else {
					tabTitleString[PAGE_COMMENT] = getResources().getString(
							R.string.detail_tab_comment_without_num);
				}

				if (!TextUtils.isEmpty(detailData.game.mbbsUrl)) {
					viewsList.add(createWebView());
					tabTitleString[PAGE_DISCUSS] = getResources().getString(
							R.string.gw_mygame_chile_action_bbs);
				}
			} else {
				// without a comment tab the discussion page is the second one
				if (!TextUtils.isEmpty(detailData.game.mbbsUrl)) {
					viewsList.add(createWebView());
					tabTitleString[PAGE_COMMENT] = getResources().getString(
							R.string.gw_mygame_chile_action_bbs);
				}
			}

			ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(viewsList,
					tabTitleString);
			mPager = (GameWorldViewPager) findViewById(R.id.pager);
			if (mPager != null) {
				mPager.setAdapter(pagerAdapter);
				// A limit of 2 keeps all three possible pages alive, so the comment list and the
				// web view are not rebuilt when switching tabs.
				mPager.setOffscreenPageLimit(2);
			}

			mIndicator = (TabPageIndicator) findViewById(R.id.gw_download_indicator);
			if (mIndicator != null) {
				mIndicator.setViewPager(mPager);
				mIndicator.setOnPageChangeListener(this);
			}

			if (mPager != null) {
				// currentPage comes from readIntentExtras and is already limited to 0 through 2.
				mPager.setCurrentItem(currentPage);
			}
		}
	}

	/**
	 * Queues a LoginUrlRunnable for the forum URL on the shared background thread. onPageSelected
	 * calls this on the first visit to the discussion tab.
	 */
	private void loadDiscussAsync(String url) {
		if (saveHandler == null) {
			saveThread = new HandlerThread("DetailSaveLantern");
			saveThread.setPriority(Thread.MIN_PRIORITY);
			saveThread.start();
			saveHandler = new Handler(saveThread.getLooper());
		}
		saveHandler.post(new LoginUrlRunnable(this, url));
	}

	/**
	 * Sends a Detail tracking event with page as the action and pos as the label, after filling
	 * five custom parameters. When detailData is set, its game must be non-null because game
	 * fields are read directly.
	 */
	void reportPageStat(String page, int pos) {
		if (statisticsAgent == null) {
			statisticsAgent = ReaperTracker.getInstance();
		}

		statisticsAgent.setParam(1, "packagename",
				(detailData != null ? detailData.game.mPackageName : ""));
		statisticsAgent.setParam(2, "versioncode",
				(detailData != null ? String.valueOf(detailData.game.mVersionCode)
						: ""));
		statisticsAgent.setParam(3, "lcaid", (detailData != null ? String
				.valueOf(detailData.game.mLcaId) : ""));
		statisticsAgent.setParam(4, "position",
				String.valueOf(mPosition));
		statisticsAgent.setParam(5, "source", mViewSource);
		statisticsAgent.trackEvent("Detail", page,
				String.valueOf(pos), (int) AppUtil.getCurrentMills());

	}

	/**
	 * Shows the forum progress layout, inflating its stub on first use, or hides it. Hiding also
	 * drops the layout reference.
	 */
	void toggleWebProgress(boolean isShow) {
		if (isShow) {
			try {
				if (bbsProgressLayout != null) {
					if (bbsProgressLayout.getVisibility() != View.VISIBLE) {
						bbsProgressLayout.setVisibility(View.VISIBLE);
					}
				} else {
					if (bbsProgressStub != null) {
						bbsProgressLayout = (LinearLayout) bbsProgressStub
								.inflate();
						bbsProgressLayout.setVisibility(View.VISIBLE);
					}
				}
			} catch (Exception e) {
			}
		} else {
			if (bbsProgressLayout != null) {
				if (bbsProgressLayout.getVisibility() != View.GONE) {
					bbsProgressLayout.setVisibility(View.GONE);
					bbsProgressLayout = null;
				}
			}
		}
	}

	/**
	 * Parses the cached lantern JSON into name, time, type and url with opt getters, so a missing
	 * key gives an empty string or 0. Malformed JSON yields null.
	 */
	private GameLantern readLanternFromPrefs(Context context) {
		GameLantern gameLantern = null;
		SharedPreferences sharedPreferences = this.context.getSharedPreferences(
				KEY_COMMENT_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String jsonText = sharedPreferences.getString("key_detail_lantern",
				"");
		if (!TextUtils.isEmpty(jsonText)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonText);
				if (jsonObject != null) {
					GameLantern parsed = new GameLantern();
					parsed.name = jsonObject.optString("name");
					parsed.time = jsonObject.optLong("time");
					parsed.type = jsonObject.optString("type");
					parsed.url = jsonObject.optString("url");
					gameLantern = parsed;
				}
			} catch (JSONException e) {
			}
		}
		return gameLantern;
	}

	/**
	 * Splits the comma-separated tag string; for example, "rpg,card" gives [rpg, card]. Null or
	 * empty input returns an empty list, never null.
	 */
	private ArrayList<String> splitTags(String tags) {
		ArrayList<String> list = new ArrayList<String>();
		if (tags != null && tags.length() > 0) {
			try {
				String[] tagArray = tags.split(",");
				for (int i = 0; i < tagArray.length; i++) {
					list.add(tagArray[i]);
				}
			} catch (Exception e) {
			}
		}

		return list;
	}

	// The detail stack holds "package(gameType);" entries used for back navigation.
	private void updateDetailStack(int flag) {
		// Flag 0, used by onCreate, replaces the stack with only the current game. Flag 1, used by
		// onNewIntent, appends the current game. Flag 2, used by onDestroy, clears the stack.
		switch (flag) {
		case 0:
			String text = packageName + "(" + gameType + ")" + ";";
			saveDetailStack(text);
			break;

		case 1: {
			String stacklist = readDetailStack();
			String[] array = stacklist.split(";");
			int length = array.length;
			// With three or more entries, the entry before the last is blanked before the rebuild.
			// Example: "a(0);b(0);c(0);" becomes "a(0);c(0);", and appending the current game d of
			// type 1 gives "a(0);c(0);d(1);". With two or fewer entries, all are kept.
			if (length > 2) {
				int stackType = length - 3;
				array[stackType + 1] = "";
			}
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < array.length; i++) {
				if (!TextUtils.isEmpty(array[i])) {
					builder.append(array[i]);
					builder.append(";");
				}

			}
			if (!TextUtils.isEmpty(packageName)) {
				builder.append(packageName);
				builder.append("(" + gameType + ")");
				builder.append(";");
			}
			saveDetailStack(builder.toString());
			break;
		}
		case 2:
			saveDetailStack("");
			break;
		default:
			break;
		}
	}

	/**
	 * Adds the activity section only when detailData.game is present, since the game supplies the
	 * activity URL; otherwise even a non-empty list is ignored.
	 */
	private void addActivityWidget(ViewGroup.LayoutParams applayout,
			ArrayList<GameActivity> activityList) {
		if (activityList != null && activityList.size() > 0) {
			activityWidget = ActivityWidget.getInstance();
			activityWidget.setContext(getApplicationContext());
			activityWidget.setPackageName(packageName);
			if (detailData != null && detailData.game != null) {
				activityWidget.setActivityUrl(detailData.game.activityUrl);
				View activityView = activityWidget.createView(activityList);
				activityWidget.setViewSource(mViewSource);
				activityWidget.setPosition(mPosition);
				activityWidget.setOnItemClickListener(this);
				Log.d(TAG, "updateGameDetail >> addActivityWidget : "
						+ activityList.size());
				if (contentLayout != null && activityView != null)
					contentLayout.addView(activityView, applayout);
			}
		}
	}

	/**
	 * Keeps the header input row and the floating reply box in step. Showing copies text,
	 * remaining count and rating from the header row into the reply box; hiding copies them back
	 * and hides the input row, so the text survives whichever box was used. The reply box is
	 * inflated from its stub here only if createCommentView has not already done so.
	 */
	private void toggleReplyBox(boolean isShow) {
		if (isShow) {
			if (mInputLayout != null) {
				mInputLayout.setVisibility(View.VISIBLE);
			}
			if (mReplyLayout != null) {
				if (mReplyLayout.getVisibility() != View.VISIBLE) {
					mReplyLayout.setVisibility(View.VISIBLE);
				}
			} else {
				if (mReplyStub != null) {
					mReplyLayout = (RelativeLayout) mReplyStub.inflate();
					mReplyLayout.setVisibility(View.VISIBLE);
				}
			}
			if (mReplyLayout != null) {
				if (mReplyButton == null) {
					mReplyButton = (Button) mReplyLayout
							.findViewById(R.id.action_send);
				}
				mReplyButton.setOnClickListener(this);

				if (mReplyContentET == null)
					mReplyContentET = (EditText) mReplyLayout
							.findViewById(R.id.comment_text);
				mReplyContentET.addTextChangedListener(this);
				if (mReplyContentET != null && mInputContentET != null) {
					mReplyContentET.setText(mInputContentET.getText());
				}
				if (mReplyContentET == null)
					mReplyCharCountTV = (TextView) mReplyLayout
							.findViewById(R.id.left_number);
				if (mCharCountTV != null && mReplyCharCountTV != null) {
					mReplyCharCountTV.setText(mCharCountTV.getText());
				}

				if (mReplyRatingBar == null) {
					mReplyRatingBar = (RatingBar) mReplyLayout
							.findViewById(R.id.ratingBar);
				}
				if (mRatingBar != null && mReplyRatingBar != null)
					mReplyRatingBar.setRating(mRatingBar.getRating());
			}
		} else {
			if (mInputContentET != null && mReplyContentET != null)
				mInputContentET.setText(mReplyContentET.getText());
			if (mCharCountTV != null && mReplyCharCountTV != null) {
				mCharCountTV.setText(mReplyCharCountTV.getText());
			}
			if (mRatingBar != null && mReplyRatingBar != null) {
				mRatingBar.setRating(mReplyRatingBar.getRating());
			}
			if (mInputLayout != null) {
				mInputLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Adds the strategy section at the end of the page and starts its load. For gameType 3 the
	 * widget uses warm-up mode with the booked flag. addStrategyAfterDescription is the variant
	 * that places the section right after the description.
	 */
	private void addStrategyWidget(ViewGroup.LayoutParams lp,
			ArrayList<GameStrategyInfo> strategyList) {
		if (strategyList != null && strategyList.size() > 0) {
			strategyWidget = StrategyWidget.getInstance();
			strategyWidget.setContext(getApplicationContext());
			if (detailData != null && detailData.game != null && detailData.game.gameType == 3) {
				strategyWidget.setWarmUp(true);
				strategyWidget.setBooked(detailData.game.isBooked);
			} else {
				strategyWidget.setWarmUp(false);
			}
			View strategyView = strategyWidget.createView(strategyList);
			strategyWidget.setViewSource(mViewSource);
			strategyWidget.setPosition(mPosition);
			strategyWidget.setPackageName(packageName);

			if (detailData != null && detailData.game != null) {
				strategyWidget.setIconAddr(detailData.game.mIconAddr);
				strategyWidget.setGameName(detailData.game.mGameName);
			}
			strategyWidget.setOnItemClickListener(this);
			strategyWidget.load();
			Log.d(TAG, "updateGameDetail >> addStrategyWidget : "
					+ strategyList.size());
			if (contentLayout != null && strategyView != null)
				contentLayout.addView(strategyView, lp);
		}
	}

	/**
	 * Makes the same tracking call as reportEvent, but prefers the intent's packageName for the
	 * package parameter. It uses statisticsAgent without a null check, so it relies on onCreate
	 * having set that field.
	 */
	void reportDetailAction(String action) {
		statisticsAgent.setParam(1, "packagename",
				(TextUtils.isEmpty(packageName) ? (detailData != null ? detailData.game.mPackageName
						: "") : packageName));

		statisticsAgent.setParam(2, "versioncode",
				(detailData != null ? String.valueOf(detailData.game.mVersionCode)
						: ""));
		statisticsAgent.setParam(3, "lcaid", (detailData != null ? String
				.valueOf(detailData.game.mLcaId) : ""));
		statisticsAgent.setParam(4, "position",
				String.valueOf(mPosition));
		statisticsAgent.setParam(5, "source", mViewSource);
		statisticsAgent.trackEvent("Detail", action, null,
				(int) AppUtil.getCurrentMills());
	}

	/**
	 * Shows the comment loading layout, inflating its stub once, or hides it. Showing also shows
	 * the reply box, and hiding hides the input row.
	 */
	void toggleLoadingView(boolean isShow) {
		if (isShow) {
			toggleReplyBox(true);
			try {
				if (loadingLayout != null) {
					if (loadingLayout.getVisibility() != View.VISIBLE) {
						loadingLayout.setVisibility(View.VISIBLE);
					}
				} else {
					if (loadingStub != null) {
						loadingLayout = (LinearLayout) loadingStub
								.inflate();
						loadingLayout.setVisibility(View.VISIBLE);
					}
				}
			} catch (Exception e2) {
			}
		} else {
			toggleReplyBox(false);
			if (loadingLayout != null) {
				loadingLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Sends a Detail tracking event with page as the action and no label, creating the tracking
	 * agent first if needed.
	 */
	void reportEvent(String page) {

		if (statisticsAgent == null) {
			statisticsAgent = ReaperTracker.getInstance();
		}

		statisticsAgent.setParam(1, "packagename",
				(detailData != null ? detailData.game.mPackageName : ""));
		statisticsAgent.setParam(2, "versioncode",
				(detailData != null ? String.valueOf(detailData.game.mVersionCode)
						: ""));
		statisticsAgent.setParam(3, "lcaid", (detailData != null ? String
				.valueOf(detailData.game.mLcaId) : ""));
		statisticsAgent.setParam(4, "position",
				String.valueOf(mPosition));
		statisticsAgent.setParam(5, "source", mViewSource);
		statisticsAgent.trackEvent("Detail", page, null,
				(int) AppUtil.getCurrentMills());
	}

	/**
	 * Shows the page error view, inflating its stub once. The ReloadClickListener is attached only
	 * on that first inflation.
	 */
	void toggleErrorView(boolean isShow) {
		if (isShow) {
			if (errorLayout != null) {
				if (errorLayout.getVisibility() != View.VISIBLE) {
					errorLayout.setVisibility(View.VISIBLE);
				}
			} else {
				if (errorStub != null) {
					errorLayout = (LinearLayout) errorStub.inflate();
					errorLayout.setVisibility(View.VISIBLE);
					errorLayout.setOnClickListener(new ReloadClickListener(this));
				}
			}

		} else {
			if (errorLayout != null) {
				errorLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Writes the back-stack text. commit is synchronous, so a readDetailStack call right
	 * afterwards sees the new value.
	 */
	private void saveDetailStack(String stackText) {
		if (prefs == null) {
			prefs = getSharedPreferences(KEY_COMMENT_SHARED_PREFERENCE,
					Context.MODE_PRIVATE);
		}
		prefs.edit().putString(KEY_DETAIL_STACK_LIST, stackText).commit();

	}

	/**
	 * Shows or hides the detail loading view, inflated once from mLoadingViewStub; exceptions
	 * while showing it are ignored.
	 */
	void toggleDetailLoadingView(boolean isShow) {
		if (isShow) {
			try {
				if (mLoadingViewLayout != null) {
					if (mLoadingViewLayout.getVisibility() != View.VISIBLE) {
						mLoadingViewLayout.setVisibility(View.VISIBLE);
					}
				} else {
					if (mLoadingViewStub != null) {
						mLoadingViewLayout = (LinearLayout) mLoadingViewStub
								.inflate();
						mLoadingViewLayout.setVisibility(View.VISIBLE);
					}
				}
			} catch (Exception e) {
			}
		} else {
			if (mLoadingViewLayout != null) {
				mLoadingViewLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * With isFromEdit true, as after a post from onClick, this hides the keyboard and shows the
	 * submit toast; with false it does nothing.
	 */
	private void onRemarkFailed(boolean isFromEdit) {
		if (isFromEdit) {
			hideKeyboard();
			Toast.makeText(context, R.string.submit_comment,
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Creates the download bar once per game. It runs only while downloadWidget is null and
	 * packageName is known, and returns early when detailData has no game, so a later
	 * refreshActionViews can try again. favoriteState is taken from the game only while it is
	 * still -1.
	 */
	private void initDownloadWidget() {
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		if (downloadWidget == null && packageName != null) {
			downloadWidget = DetailDownloadWidget.getInstance();
			if (downloadWidget == null || detailData == null || detailData.game == null) {
				return;
			}
			downloadWidget.setContext(this);
			downloadWidget.setReportSource(mViewSource);
			downloadWidget.setDownloadType(mPosition);
			downloadWidget.setAppType(gameType);
			downloadWidget.setGameName(gameName);
			downloadWidget.setGame(detailData.game);
			downloadWidget.setAppId(detailData.game.mSize);
			if (favoriteState == -1) {
				favoriteState = detailData.game.mFavorite;
			}
			downloadWidget.setActionState(favoriteState);
			downloadWidget.setWarmFlag(true);
			downloadWidget.setCallback(new FavoriteActionListener(this));
			downloadWidget.setActionListener(new DetailCallback(this));

			if (detailData != null && detailData.game != null && detailData.game.gameType == 3) {
				downloadWidget.setWarmUp(true);
				downloadWidget.setBooked(detailData.game.isBooked);
			}
			View downloadView = downloadWidget.createContentView(packageName);
			Log.d(TAG, "updateGameDetail >> basicInfo : " + packageName);
			if (basicInfoContainer != null) {
				basicInfoContainer.removeAllViews();
				// Replaces whatever the container held, such as the bar of a previous game.
				basicInfoContainer.addView(downloadView, lp);
			}
		}
		Log.i(TAG, "==addDetailDownloadWidget===downloadWidget=====" + downloadWidget);
	}

	/**
	 * Queues a GifLoaderRunnable on the shared background thread; onResume calls this once detail
	 * data is loaded.
	 */
	private void refreshLanternAsync() {
		if (saveHandler == null) {
			saveThread = new HandlerThread("DetailSaveLantern");
			saveThread.setPriority(Thread.MIN_PRIORITY);
			saveThread.start();
			saveHandler = new Handler(saveThread.getLooper());
		}
		saveHandler.post(new GifLoaderRunnable(this));
	}

	/**
	 * Creates the background HandlerThread at minimum priority if no handler exists yet. Other
	 * posting methods repeat this check inline, so whichever runs first creates the thread and all
	 * later posts reuse its looper.
	 */
	private void ensureSaveThread() {
		if (saveHandler == null) {
			saveThread = new HandlerThread("DetailSaveLantern");
			saveThread.setPriority(Thread.MIN_PRIORITY);
			saveThread.start();
			saveHandler = new Handler(saveThread.getLooper());
		}
	}

	/**
	 * Looks up the top-level stubs and containers and anchors the sliding panel at panelAnchor.
	 * createDetailView later points mLoadingViewStub and errorStub at the stubs inside the info
	 * page.
	 */
	private void initLayout() {
		Log.d(TAG, "initLayout >> 11 >>  mLoadingViewStub : " + mLoadingViewStub);
		mLoadingViewStub = (ViewStub) findViewById(R.id.loading_view_stub);
		errorStub = (ViewStub) findViewById(R.id.gw_empty_stub);
		basicInfoContainer = (LinearLayout) findViewById(R.id.download_container);

		slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
		slidingPanel.setAnchorPoint(panelAnchor);
		slidingPanel.expandPanel(panelAnchor);
	}

	/**
	 * Clears the title text when a game name is known and wires the back button to onClick.
	 */
	private void initTitleBar() {

		TextView titleView = (TextView) findViewById(R.id.action_name);
		if (gameName != null) {
			titleView.setText("");
		}

		mBackButton = (ImageButton) findViewById(R.id.action_back);
		mBackButton.setOnClickListener(this);
	}

	/**
	 * Detaches this activity from views and section widgets before destruction. Listeners are
	 * removed and widget contexts set to null, then the fields are cleared. Image loading is
	 * enabled again on the recommend and gift widgets before they are dropped.
	 */
	private void releaseViews() {
		if (bannerLayout != null) {
			bannerLayout.setOnClickListener(null);
			bannerLayout = null;
		}
		if (detailData != null) {
			detailData = null;
		}
		if (mReplyContentET != null) {
			mReplyContentET.setOnClickListener(null);
			mReplyContentET.setOnLongClickListener(null);
			mReplyContentET.removeTextChangedListener(this);
			mReplyContentET = null;
		}
		if (mInputContentET != null) {
			mInputContentET.setOnClickListener(null);
			mInputContentET.setOnLongClickListener(null);
			mInputContentET.removeTextChangedListener(this);
			mInputContentET = null;
		}
		if (mReplyButton != null) {
			mReplyButton.setOnClickListener(null);
			mReplyButton = null;
		}
		if (mSubmitButton != null) {
			mSubmitButton.setOnClickListener(null);
			mSubmitButton.setOnLongClickListener(null);
			mSubmitButton = null;
		}
		if (contentLayout != null) {
			contentLayout.removeAllViews();
		}
		if (recommendWidget != null) {
			recommendWidget.setOnItemClickListener(null);
			recommendWidget.setContext(null);
			recommendWidget.enableImageLoading();
			recommendWidget = null;
		}
		if (tagWidget != null) {
			tagWidget.setOnItemClickListener(null);
			tagWidget.setContext(null);
			tagWidget = null;
		}
		if (strategyWidget != null) {
			strategyWidget.setOnItemClickListener(null);
			strategyWidget.setContext(null);
			strategyWidget = null;
		}
		if (videoWidget != null) {
			videoWidget.setOnItemClickListener(null);
			videoWidget.setContext(null);
			videoWidget = null;
		}

		if (lanternWidget != null) {
			lanternWidget.setLoadListener(null);
			lanternWidget.setContext(null);
			lanternWidget = null;
		}

		if (activityWidget != null) {
			activityWidget.setOnItemClickListener(null);
			activityWidget.setContext(null);
			activityWidget = null;
		}

		if (giftWidget != null) {
			giftWidget.setOnItemClickListener(null);
			giftWidget.setContext(null);
			giftWidget.enableImageLoading();
			giftWidget = null;
		}
		if (mIndicator != null) {
			mIndicator.setOnPageChangeListener(null);
			mIndicator = null;
		}
		if (detailScrollView != null) {
			detailScrollView.setScrollListener(null);
			detailScrollView = null;
		}
	}

	/**
	 * Inflates the comment tab. The input row is added as a list header, so it scrolls with the
	 * comments, while the reply box from the stub inside mInputLayout stays outside the list. The
	 * empty and loading stubs are inflated at once, and loading starts visible until
	 * refreshCommentList hides it. If inflation fails, the method returns null.
	 */
	private View createCommentView() {
		View commentView = null;
		try {
			commentView = LayoutInflater.from(getApplicationContext()).inflate(
					R.layout.detail_comment_fragment_layout, null);
		} catch (Exception e) {
		}
		if (commentView != null) {
			resolver = context.getContentResolver();

			lanternPrefs = context.getSharedPreferences(
					KEY_COMMENT_SHARED_PREFERENCE, Context.MODE_PRIVATE);

			mInputLayout = (LinearLayout) commentView
					.findViewById(R.id.comment_header_empty);

			loadingStub = (ViewStub) mInputLayout.findViewById(R.id.comment_loading_view_stub);

			mEmptyStub = (ViewStub) mInputLayout
					.findViewById(R.id.gw_empty_stub);

			mReplyStub = (ViewStub) mInputLayout
					.findViewById(R.id.comment_header);

			commentLayout = (LinearLayout) commentView
					.findViewById(R.id.comment_content);

			mRefreshList = (PullToRefreshListView) commentView
					.findViewById(R.id.comment_list);

			mListView = mRefreshList.getRefreshableView();

			if (mEmptyStub != null) {
				mEmptyLayout = (LinearLayout) mEmptyStub.inflate();
			}

			if (loadingStub != null) {
				loadingLayout = (LinearLayout) loadingStub
						.inflate();
				loadingLayout.setVisibility(View.VISIBLE);
			}

			View inputLayout = LayoutInflater.from(getApplicationContext())
					.inflate(R.layout.detail_comment_list_header, null);
			mRatingBar = (RatingBar) inputLayout
					.findViewById(R.id.ratingBar);

			mSubmitButton = (Button) inputLayout
					.findViewById(R.id.action_send);
			mSubmitButton.setOnClickListener(this);

			mInputContentET = (EditText) inputLayout
					.findViewById(R.id.comment_text);
			// swap the cursor drawable through the hidden TextView field
			try {
				Field f = TextView.class
						.getDeclaredField("mCursorDrawableRes");
				f.setAccessible(true);
				f.set(mInputContentET, R.drawable.cusor);
			} catch (Exception ex) {
			}
			mInputContentET.setOnClickListener(new ButtonClickListener(this));
			mCharCountTV = (TextView) inputLayout
					.findViewById(R.id.left_number);

			mInputContentET.addTextChangedListener(this);

			mSubmitButton.setOnLongClickListener(this);

			// The header row is added before setAdapter, the order ListView requires on older
			// platform versions.
			mListView.addHeaderView(inputLayout);

			mAdapter = new CommentAdapter(getApplicationContext(), packageName, versionCode,
					commentList, mListView);
			// The adapter shares commentList, so changes to that list show after
			// notifyDataSetChanged.
			mAdapter.setLoadMoreListener(new LoadStateListener(this));
			mListView.setAdapter(mAdapter);

			mListView.setOnScrollListener(new DetailScrollListener(this));
			mRefreshList.setOnRefreshListener(new PullRefreshListener(this));

			if (mReplyStub != null) {

				mReplyLayout = (RelativeLayout) mReplyStub.inflate();

				mReplyButton = (Button) mReplyLayout
						.findViewById(R.id.action_send);
				mReplyButton.setOnClickListener(this);

				mReplyContentET = (EditText) mReplyLayout
						.findViewById(R.id.comment_text);

				try {
					Field f = TextView.class
							.getDeclaredField("mCursorDrawableRes");
					f.setAccessible(true);
					f.set(mReplyContentET, R.drawable.cusor);
				} catch (Exception ex) {
				}

				mReplyContentET
						.setOnClickListener(new ButtonClickListener(this));
				mReplyContentET.addTextChangedListener(this);

				mReplyCharCountTV = (TextView) mReplyLayout
						.findViewById(R.id.left_number);

				mReplyRatingBar = (RatingBar) mReplyLayout
						.findViewById(R.id.ratingBar);
			}
		}

		return commentView;
	}

	/**
	 * Reloads comments from the start with the count refreshed, marking the request as following a
	 * reply, and lets the offline state view be shown.
	 */
	final void reloadComments() {
		loadCommentPage(true, true, true);
	}

	/**
	 * Hides the soft keyboard for whichever comment boxes exist.
	 */
	final void hideKeyboard() {
		if (mInputContentET != null) {
			((InputMethodManager) getApplicationContext().getSystemService(
					Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					mInputContentET.getWindowToken(), 0);
		}
		if (mReplyContentET != null) {
			((InputMethodManager) getApplicationContext().getSystemService(
					Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					mReplyContentET.getWindowToken(), 0);
		}
	}

	/**
	 * Inflates the info page, takes its content container and stubs, and listens to its scroll
	 * view. It then fills the page through initDetailViews and resets the scroll to the top.
	 */
	private View createDetailView() {
		View detailView = LayoutInflater.from(this).inflate(
				R.layout.detail_profile_fragment_layout, null);
		contentLayout = (LinearLayout) detailView
				.findViewById(R.id.home_fragment_container);
		mLoadingViewStub = (ViewStub) detailView
				.findViewById(R.id.home_loading_stub);
		errorStub = (ViewStub) detailView.findViewById(R.id.home_empty_stub);
		detailScrollView = (MyScrollView) detailView
				.findViewById(R.id.scroll_view);

		detailScrollView.setScrollListener(this);
		initDetailViews();

		detailScrollView.smoothScrollTo(0, 0);
		return detailView;
	}

	/**
	 * Enables sliding and installs a PanelSlideListener with three dimension values and the
	 * indicator's current top, so setupBanner must have set pageIndicator before this runs.
	 */
	private void initSlidingPanel() {
		slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
		slidingPanel.setAnchorPoint(panelAnchor);
		slidingPanel.expandPanel(panelAnchor);

		slidingPanel.setSlidingEnabled(true);

		final int Dimension1 = getResources().getDimensionPixelOffset(
				R.dimen.detail_preview_dot_padding_test);
		final int Dimension2 = getResources().getDimensionPixelOffset(
				R.dimen.detail_preview_dot_padding);
		final int Dimension3 = getResources().getDimensionPixelOffset(
				R.dimen.detail_preview_dot_padding_top);
		final int top = pageIndicator.getTop();

		slidingPanel.setPanelSlideListener(new PanelSlideListener(this,
				Dimension2, Dimension3, Dimension1, top));

	}

	/**
	 * A non-push launch first tries to reopen the previous game from the stack; when that
	 * succeeds, this activity is left as it is. Otherwise assistant sources return to the game
	 * itself, push sources open home, and every other source just finishes. Because of
	 * short-circuit evaluation, push launches never touch the stack here.
	 */
	private void handleBack() {
		if ((!TextUtils.isEmpty(mViewSource) && mViewSource.contains("Push"))
				|| !returnToPreviousDetail()) {
			if (mViewSource != null && (mViewSource.contains("Assistant")
					|| mViewSource.contains("thirdparty-game-assistant")
					|| "native-game-assistant".equals(mViewSource))) {
				HomeLauncher.returnToGame(this, packageName);
				finish();
			} else if (mViewSource != null && mViewSource.contains("Push")) {
				HomeLauncher.openHome(this, mViewSource);
				finish();
			} else {
				finish();
			}
		}
	}

	/**
	 * Height of the title banner; onCreate passes it negated as the panel height when restoring a
	 * hidden banner.
	 */
	private int getBannerHeight() {
		RelativeLayout banner = (RelativeLayout) findViewById(R.id.game_info_title);
		return banner.getHeight();
	}

	/**
	 * An expanded panel collapses; a collapsed or anchored panel expands to panelAnchor; any other
	 * state collapses.
	 */
	final void togglePanel() {
		if (slidingPanel.isPanelExpanded()) {
			slidingPanel.collapsePanel();
		} else if (slidingPanel.isPanelCollapsed()) {
			slidingPanel.expandPanel(panelAnchor);
		} else if (slidingPanel.isPanelAnchored()) {
			slidingPanel.expandPanel(panelAnchor);
		} else {
			slidingPanel.collapsePanel();
		}
	}

	// Pops the previous detail page off the stack and reopens it.
	private boolean returnToPreviousDetail() {
		boolean isBack = false;
		String stackText = readDetailStack();
		Log.i("===bug==", "========mDetailStackList====" + stackText);
		if (!TextUtils.isEmpty(stackText)) {
			String[] array = stackText.split(";");
			int len = array.length;
			Log.i("===bug==", "========length====" + len);
			// Needs at least two entries: the last one stands for this page and the one before it
			// is the target. Example: "a(0);b(2);" saves an empty stack and opens package a with
			// game type 0. With a single entry, nothing happens and false is returned.
			if (len >= 2) {
				String pkgname = array[len - 2];
				array[len - 1] = "";
				array[len - 2] = "";
				StringBuilder builder = new StringBuilder();
				for (int i = 0; i < array.length; i++) {
					if (!TextUtils.isEmpty(array[i])) {
						builder.append(array[i]);
						builder.append(";");
					}
				}
				saveDetailStack(builder.toString());

				Log.i("===bug==", "========pkgname====" + pkgname);
				// Each entry must look like name(type): indexOf on the brackets splits it, and
				// Integer.valueOf parses the type.
				String realPkgname = pkgname.substring(0,
						pkgname.indexOf("("));
				String realGametype = pkgname.substring(
						pkgname.indexOf("(") + 1, pkgname.indexOf(")"));

				Log.i("===bug==", "========realPkgname====" + realPkgname);
				Log.i("===bug==", "========realGametype====" + realGametype);

				Intent detailIntentFromOtherApp = new Intent(
						Intent.ACTION_VIEW);
				detailIntentFromOtherApp
						.addCategory(Intent.CATEGORY_DEFAULT);
				detailIntentFromOtherApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				detailIntentFromOtherApp.setPackage(GameWorld
						.getApplication().getPackageName());
				detailIntentFromOtherApp.setAction("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY");
				detailIntentFromOtherApp.putExtra("key_view_source1",
						"RelativeReturn");
				detailIntentFromOtherApp.putExtra("key_package_name",
						realPkgname);
				detailIntentFromOtherApp.putExtra("key_game_type",
						Integer.valueOf(realGametype));
				startActivity(detailIntentFromOtherApp);
				isBack = true;
			}
		}
		return isBack;
	}

	/**
	 * Returns the stored stack text, or an empty string when none has been saved.
	 */
	private String readDetailStack() {
		if (prefs == null) {
			prefs = getSharedPreferences(KEY_COMMENT_SHARED_PREFERENCE,
					Context.MODE_PRIVATE);
		}
		return prefs.getString(KEY_DETAIL_STACK_LIST, "");
	}

	/**
	 * Counts top-level comments and adds one. For example, three parent comments and two child
	 * replies give 4.
	 */
	final int countParentComments() {
		int parentCount = 1;
		if (commentList != null) {
			int size = commentList.size();
			for (int i = 0; i < size; i++) {
				if (!commentList.get(i).isChild) {
					parentCount++;
				}
			}
		}
		return parentCount;
	}

	/**
	 * Inserts the strategy section at descriptionIndex + 1, directly below the description. It
	 * does nothing when there is no strategy list or the description was never added. detailData
	 * must be non-null on entry.
	 */
	final void addStrategyAfterDescription() {
		ArrayList<GameStrategyInfo> strategyList = (ArrayList<GameStrategyInfo>) detailData.strategylist;
		LinearLayout.LayoutParams sllp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		sllp.topMargin = getResources().getDimensionPixelOffset(
				R.dimen.common_list_margin_ver);
		if (strategyList != null && strategyList.size() > 0
				&& descriptionIndex >= 0) {
			strategyWidget = StrategyWidget.getInstance();
			strategyWidget.setContext(getApplicationContext());
			if (detailData != null && detailData.game != null && detailData.game.gameType == 3) {
				strategyWidget.setWarmUp(true);
				strategyWidget.setBooked(detailData.game.isBooked);
			} else {
				strategyWidget.setWarmUp(false);
			}
			View strategyView = strategyWidget.createView(strategyList);
			strategyWidget.setViewSource(mViewSource);
			strategyWidget.setPosition(mPosition);
			strategyWidget.setPackageName(packageName);
			if (detailData != null && detailData.game != null) {
				strategyWidget.setIconAddr(detailData.game.mIconAddr);
				strategyWidget.setGameName(detailData.game.mGameName);
			}
			strategyWidget.setOnItemClickListener(this);
			strategyWidget.load();
			Log.d(TAG, "updateGameDetail >> addStrategyWidget : "
					+ strategyList.size());
			if (contentLayout != null && strategyView != null)
				contentLayout.addView(strategyView, descriptionIndex + 1, sllp);
		}
	}

	/**
	 * When a token exists and the URL is on the forum host and has an fid parameter, this returns
	 * a third-party login URL on that host carrying the token, that fid and a from marker;
	 * otherwise subPath comes back unchanged. For example, a path ending "?fid=12&page=3" keeps
	 * fid 12. subPath must not be null.
	 */
	protected String rewriteThirdPartyUrl(String token, String subPath) {
		String url = subPath;
		if (token != null && url.indexOf("forum.example") != -1
				&& url.indexOf("fid=") != -1) {
			String temp = url.substring(url.indexOf("fid=") + 4,
					url.length());
			if (temp.indexOf("&") != -1) {
				temp = temp.substring(0, temp.indexOf("&"));
			}
			url = "https://forum.example/login.php?mod=third_partner_login&lpsust="
					+ token + "&fid=" + temp + "&from=gameworld";
		}
		return url;
	}

	/**
	 * Refreshes the download bar, creating it if needed. For gameType 3, the booked state, taken
	 * from the server flag or the stored booked string, is pushed to the download, strategy, gift
	 * and video widgets. The method then queues DetailStatusUpdater on the background thread and
	 * refreshes install state and the basic-info widget's download display, ignoring failures in
	 * that last step.
	 */
	public void refreshActionViews() {
		Log.i(TAG, "=updateActionView====downloadWidget=====" + downloadWidget);
		if (detailData != null) {
			if (downloadWidget == null) {
				initDownloadWidget();
			}
			if (downloadWidget != null) {
				if (detailData != null && detailData.game != null && detailData.game.gameType == 3) {
					downloadWidget.setGameName(gameName);
					downloadWidget.setWarmUp(true);
					prefs = getSharedPreferences(
							KEY_COMMENT_SHARED_PREFERENCE,
							Context.MODE_PRIVATE);
					if (prefs != null) {
						String str = prefs.getString(KEY_DETAIL_WARM_UP_BOOKED_PNS, "");
						downloadWidget.setBooked(detailData.game.isBooked ? true : str.contains(packageName));
						StrategyWidget.getInstance().setBooked(detailData.game.isBooked ? true : str.contains(packageName));
						DetailGiftWidget.getInstance().setBooked(detailData.game.isBooked ? true : str.contains(packageName));
						DetailVideoWidget.getInstance().setBooked(detailData.game.isBooked ? true : str.contains(packageName));
					}
				} else {
					downloadWidget.setWarmUp(false);
				}
				downloadWidget.updateStatus(packageName);
				if (saveHandler == null) {
					saveThread = new HandlerThread("DetailSaveLantern");
					saveThread.setPriority(Thread.MIN_PRIORITY);
					saveThread.start();
					saveHandler = new Handler(saveThread.getLooper());
				}
				if (saveHandler != null) {
					saveHandler.post(new DetailStatusUpdater(this));
				}
			}
		}
		if (detailData != null) {
			fillInstallState(detailData.game);
			try {
				if (basicInfoWidget != null) {
					basicInfoWidget.updateDownloadState(detailData.game);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Hides the title banner once the slide offset reaches 0.9; for example, 0.95 hides it and 0.7
	 * shows it. onCreate calls this with 1.0 to restore a hidden banner.
	 */
	public void onPanelSlide(float panelHeight, float slideOffset) {
		View banner = (RelativeLayout) findViewById(R.id.game_info_title);
		if (slideOffset < 0.9f) {
			banner.setVisibility(View.VISIBLE);
		} else {
			banner.setVisibility(View.GONE);
		}
	}

	@Override
	public void onIndexChanged(int scrollY) {
		Log.i(TAG, "=====scrollY===" + scrollY);
		if (mPager.getCurrentItem() != 1) {
			if (scrollY <= 0) {
				slidingPanel.setSlidingEnabled(true);
			} else {
				slidingPanel.setSlidingEnabled(false);
			}
		}
	}

	@Override
	public void onTouchDown(MotionEvent ev) {
	}

	/**
	 * Does the same as fillInstallState, but for an explicit package name and using the context
	 * field; game must be non-null.
	 */
	public void fillInstallStateFor(Game game, String packageName) {
		Installed installed = DataCache.getInstance(context).getInstalled(
				packageName);

		game.mIsInstalled = AppUtil.isPackageInstall(context, packageName);
		game.mInstalled = installed != null ? installed : new Installed();

		Download download = DataCache.getInstance(context).getDownload(
				packageName);
		if (download == null) {
			game.mIsDownload = false;
			download = new Download();
		} else {
			game.mIsDownload = true;
		}
		game.mDownload = download;

	}

	/**
	 * Clears the cached lantern when freshly loaded data has none, so loadLantern returns null
	 * next time.
	 */
	public void clearEmptyLantern(GameDetailData detailData) {
		if (detailData.gameLantern == null) {
			SharedPreferences.Editor editor = context
					.getSharedPreferences(KEY_COMMENT_SHARED_PREFERENCE,
							Context.MODE_PRIVATE).edit();
			editor.putString("key_detail_lantern", "");
			editor.commit();
		}
	}

	/**
	 * Queues a SaveLanternRunnable on the background thread; shouldShowLantern calls this each
	 * time a lantern qualifies.
	 */
	public void refreshLanternAsyncFor(GameLantern gamelantern) {
		if (saveHandler == null) {
			saveThread = new HandlerThread("DetailSaveLantern");
			saveThread.setPriority(Thread.MIN_PRIORITY);
			saveThread.start();
			saveHandler = new Handler(saveThread.getLooper());
		}
		saveHandler.post(new SaveLanternRunnable(this));
	}

	public void playGameStatAction(String dir) {
		DetailRecommendWidget.getInstance().setSource(dir);
	}

	/**
	 * Prepares a comment post. Client id and pa come from default preferences, or else from
	 * SynchronousRegister. If either is still missing, the method starts registration, sends
	 * MESSAGE_CHECK_CURRENT_LONIN_USER and returns without posting. Otherwise it queues request 63
	 * and logs a RemarkPost event.
	 */
	public void postRemark(String st, String content, int uxip) {
		SharedPreferences mSharedPreferences = AppUtil
				.getDefaultSharedPreferences(context);
		String clientId = mSharedPreferences.getString("key_clientid", null);
		String pa = mSharedPreferences.getString("key_pa", null);

		if (clientId == null || pa == null) {
			String[] register = SynchronousRegister.getInstance()
					.getRegisterInfo();
			if (register == null) {
				registerGame(context);
				uiHandler.obtainMessage(MESSAGE_CHECK_CURRENT_LONIN_USER)
						.sendToTarget();
				return;
			}
			if (register[0] == null || register[1] == null) {
				registerGame(context);
				uiHandler.obtainMessage(MESSAGE_CHECK_CURRENT_LONIN_USER)
						.sendToTarget();
				return;
			}
			clientId = register[0];
			pa = register[1];
		}
		String APID = "APP";
		String channelId = Constants.App.CHANNEL_ID;
		String fromPlatform = "GAMEWORLD";
		String ext = "n";
		int lcaid = -1;
		String lang = GameWorld.getApplication().getLocale();
		// Example: st "T", client id "C" and channel "X" give "lpsust=T;clientid=C;channelid=X".
		String searchUrl = "lpsust=" + st + ";clientid=" + clientId + ";"
				+ "channelid=" + channelId;

		String versionCodeTemp = versionCode == -1 ? "" : String
				.valueOf(versionCode);

		// Argument order matters here: the 63 branch of afterServiceReady reads uxip at index 6
		// and lcaid at index 12 as Integer, and does not read ext at index 11.
		callAfterReady(63, "clientid", clientId, lang,
				APID, packageName, versionCodeTemp, uxip, content, pa,
				searchUrl, fromPlatform, ext, lcaid);
		reportEvent("RemarkPost");
	}

	/**
	 * Shows or hides the forum error view. Hiding also inflates the stub if needed, so the layout
	 * exists afterwards and a later show only changes its visibility.
	 */
	protected void toggleBbsErrorView(boolean isShow) {
		if (!isShow) {
			if (bbsErrorLayout != null) {
				bbsErrorLayout.setVisibility(View.GONE);
			} else if (bbsErrorStub != null) {
				bbsErrorLayout = (LinearLayout) bbsErrorStub.inflate();
				bbsErrorLayout.setVisibility(View.GONE);
			}
		} else if (bbsErrorLayout != null) {
			if (bbsErrorLayout.getVisibility() != View.VISIBLE) {
				bbsErrorLayout.setVisibility(View.VISIBLE);
			}
		} else if (bbsErrorStub != null) {
			bbsErrorLayout = (LinearLayout) bbsErrorStub.inflate();
			bbsErrorLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Writes a full Game row from detailData, updating by package name when isUpdate is true and
	 * inserting otherwise. Brief comments and comment counters are reset, the lists are stored as
	 * fastjson strings, and service fields are written only when service info exists. Any
	 * exception is caught and logged.
	 */
	public void updateDatabase(boolean isUpdate, GameDetailData detailData) {
		try {
			ContentValues cv = new ContentValues();
			Game game = detailData.game;
			if (game != null) {
				cv.put("gm_package_name", game.mPackageName);
				cv.put("gm_app_type_code", game.mAppTypeCode);
				cv.put("gm_game_name", game.mGameName);
				cv.put("gm_version_name", game.mVersion);
				cv.put("gm_version_code", Integer.valueOf(game.mVersionCode));
				cv.put("gm_rating", Float.valueOf(game.mRating));
				cv.put("gm_supported_language", game.mSupportedLanguage);
				cv.put("gm_developer_id", game.mDeveloperId);
				cv.put("gm_author_pro_num", Integer.valueOf(game.mAuthorProNum));
				cv.put("gm_excellent", Integer.valueOf(game.mExcellent));
				cv.put("gm_offical", Integer.valueOf(game.mOffical));
				cv.put("gm_chinesize", Integer.valueOf(game.mChinesize));
				cv.put("gm_no_add", Integer.valueOf(game.mNoAd));
				cv.put("gm_description", game.mDescription);
				cv.put("gm_short_desc", game.mShortDesc);
				cv.put("gm_first_publish", Integer.valueOf(game.mFirstPublish));
				cv.put("gm_version_code_num", Integer.valueOf(game.mVersionCodeNum));
				cv.put("gm_developer_name", game.mDeveloperName);
				cv.put("gm_icon_addr", game.mIconAddr);
				cv.put("gm_publish_date", Long.valueOf(game.mPublishDate));
				cv.put("gm_definition", game.mDefinition);
				cv.put("gm_download_count",
						TextUtils.isEmpty(game.mDownloadCount) ? ""
								: game.mDownloadCount);
				cv.put("gm_comments_num", Integer.valueOf(game.mCommentsNum));
				cv.put("gm_language", Integer.valueOf(game.mLanguage));
				cv.put("gm_lca_id", Integer.valueOf(game.mLcaId));
				cv.put("gm_discount", game.mDiscount);
				cv.put("gm_size", Long.valueOf(game.mSize));
				cv.put("gm_price", game.mPrice);
				cv.put("gm_hot", Integer.valueOf(game.mHot));
				cv.put("gm_favorite", Integer.valueOf(game.mFavorite));
				cv.put("gm_request_guide", Integer.valueOf(game.mRequestGuide));
				cv.put("game_bbs", game.mbbsUrl);
				cv.put("gm_activity_url", game.activityUrl);
				cv.put("gm_has_gift", Integer.valueOf(game.hasGift));
				cv.put("gm_has_strategy", Integer.valueOf(game.hasStrategy));

				// Snapshot URLs are joined with "|", so [a, b, c] becomes "a|b|c" and an empty
				// array stores an empty string.
				if (game.mSnapList != null) {
					StringBuilder sb = new StringBuilder();
					int i = 0;
					int count = game.mSnapList.length - 1;
					for (; i <= count; i++) {
						sb.append(game.mSnapList[i]);
						if (i < count) {
							sb.append("|");
						}
					}
					cv.put("gm_snap_list", sb.toString());
				}

				if (game.mFullSnapList != null) {
					StringBuilder sb = new StringBuilder();
					int i = 0;
					int count = game.mFullSnapList.length - 1;
					for (; i <= count; i++) {
						sb.append(game.mFullSnapList[i]);
						if (i < count) {
							sb.append("|");
						}
					}
					cv.put("gm_full_snap_list", sb.toString());
				}

				cv.put("gm_recommend", game.mRecommend);
				cv.put("gm_real_down_count", Integer.valueOf(game.mRealDownCount));
				cv.put("gm_overflow_rice", game.mOverflowPrice);
				cv.put("gm_sms_support", Integer.valueOf(game.mSmsSupport));
				cv.put("gm_is_pay", Integer.valueOf(game.mIsPay));
				cv.put("gm_one_Star", Integer.valueOf(game.mOneStar));
				cv.put("gm_two_stars", Integer.valueOf(game.mTwoStars));
				cv.put("gm_three_stars", Integer.valueOf(game.mThreeStars));
				cv.put("gm_four_stars", Integer.valueOf(game.mFourStars));
				cv.put("gm_five_stars", Integer.valueOf(game.mFiveStars));
				cv.put("gm_check_time", Long.valueOf(game.mCheckTime));
				cv.put("gm_like_count", Integer.valueOf(game.mLikeCount));
				cv.put("gm_dislike_count", Integer.valueOf(game.mDislikeCount));
				cv.put("gm_with_net", Integer.valueOf(game.mWithNet));
				cv.put("gm_with_virus", Integer.valueOf(game.mWithVirus));
				cv.put("category_name", game.mCategoryName);
				cv.put("gm_feature_tags", game.mFeatureTags);
				cv.put("gm_newlanguage", game.gameLanguage);
				cv.put("gm_tags", game.mTags);
				cv.put("gm_detail_net_state", game.netstate);

				cv.put("gm_brief_comments", "");
				cv.put("gm_request_comment_times", Integer.valueOf(0));
				cv.put("gm_comments_count", Integer.valueOf(0));

				GameServiceInfo gameServiceInfo = detailData.gameServiceInfo;
				if (gameServiceInfo != null) {
					cv.put("gm_service_mail", gameServiceInfo.serviceMail);
					cv.put("gm_service_qq_group",
							gameServiceInfo.qqGropNumber);
					cv.put("gm_service_tel", gameServiceInfo.serviceTel);
					cv.put("gm_service_time", gameServiceInfo.serviceTime);
					cv.put("gm_service_wechat", gameServiceInfo.wechat);
				}
				String activitylist = JSON.toJSONString(detailData.activitylist);
				cv.put("gm_activity_list_string", activitylist);
				String strategylist = JSON.toJSONString(detailData.strategylist);
				cv.put("gm_strategy_list_string", strategylist);
				String videolist = JSON.toJSONString(detailData.videolist);
				cv.put("gm_video_list_string", videolist);
				String gift_list = JSON.toJSONString(detailData.giftlist);
				cv.put("gm_gift_list_string", gift_list);
				String recommendlist = JSON.toJSONString(detailData.recommendlist);
				cv.put("gm_recommend_list_string", recommendlist);

				// isCacheStale compares this check time against CHECK_INTERVAL on the next visit.
				cv.put("gm_detail_check_time", Long.valueOf(detailData.detailCheckTime));

				cv.put("gm_game_type", Integer.valueOf(game.gameType));
				cv.put("gm_game_min_sdk", Integer.valueOf(detailData.game.minSdk));
				cv.put("gm_game_min_sdk_name", detailData.game.minSdkName);

				if (isUpdate) {
					resolver.update(Tables.Game.CONTENT_URI, cv,
							"gm_package_name=?",
							new String[] { game.mPackageName });
				} else {
					resolver.insert(Tables.Game.CONTENT_URI, cv);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();

			StringWriter err2 = new StringWriter();
			e.printStackTrace(new PrintWriter(err2, true));
			String result2 = err2.toString();
			System.out.println("==========");
			System.out.println(result2);

			Log.i(TAG, "==updateDatabase===e==" + result2 + "---:" + e.getCause());

		}
	}

	/**
	 * Returns true when the remark is invalid, after showing a toast. Blank text after trimming is
	 * checked first, then a rating of 0 or less. For example, "  " with 4 stars fails on the text
	 * and "good" with 0 stars fails on the rating. text must be non-null.
	 */
	public boolean validateRemark(String text, int uxip) {
		boolean isError = true;
		if (text.trim().isEmpty()) {
			AppUtil.toastShow(context,
					getString(R.string.hint_post_comment));
		} else if (uxip <= 0) {
			AppUtil.toastShow(context,
					getString(R.string.need_score));
		} else {
			isError = false;
		}
		return isError;
	}

	@Override
	protected void afterServiceReady(ServiceManager manager, int what, Object... params) {
		super.afterServiceReady(manager, what, params);
		switch (what) {
		case 42: {
			IApiService service = manager.getService(IApiService.class);
			try {
				service.getAppComment("clientid", (String) params[0], (String) params[1], (String) params[2],
						(String) params[3], (String) params[4], (String) params[5], (String) params[6],
						new CommentListCallback(this));
			} catch (RemoteException e) {
			}
			break;
		}
		case 63: {
			IApiService service = manager.getService(IApiService.class);
			try {
				service.addAppComment((String) params[0], (String) params[1], (String) params[2],
						(String) params[3], (String) params[4], (String) params[5], (Integer) params[6],
						(String) params[7], (String) params[8], (String) params[9], (String) params[10],
						(Integer) params[12], new PostCommentCallback(this));
			} catch (RemoteException e) {
			}
			break;
		}
		case 78: {
			IApiService service = manager.getService(IApiService.class);
			try {
				// params[1] is not read, and an empty string takes its place; params[4] must be a
				// Boolean, which goes to GameDetailCallback.
				service.getAppDetail5((String) params[0], "", (Integer) params[2], (String) params[3],
						new GameDetailCallback((Boolean) params[4], this));
			} catch (RemoteException e) {
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		try {
			mCharCountTV.setText(String.valueOf(INPUT_COUNT - s.length()));
			mReplyCharCountTV.setText(String.valueOf(INPUT_COUNT - s.length()));
		} catch (Exception e) {

		}
	}

	/**
	 * Maximum comment length behind the remaining-character counters.
	 */
	private static final int INPUT_COUNT = 140;

	/**
	 * Reads gm_favorite for the current package and returns 0 when there is no row or the query
	 * fails. The cursor is always closed.
	 */
	public int loadFavoriteCount() {
		Cursor cursor = null;
		int favorite = 0;
		try {
			ContentResolver resolver = getContentResolver();
			cursor = resolver
					.query(Tables.Game.CONTENT_URI,
							new String[] { "gm_favorite" },
							"gm_package_name=?", new String[] { packageName },
							null);
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				int column_index = cursor
						.getColumnIndexOrThrow("gm_favorite");
				favorite = cursor.getInt(column_index);
			}
		} catch (Exception e) {
			favorite = 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return favorite;

	}

	/**
	 * Extracts the package name from a URL: the text after pkgnamefgc= up to the next ampersand.
	 * For example, "...?pkgnamefgc=com.a.b&x=1" gives "com.a.b". Returns null when the key is
	 * missing or nothing follows it.
	 */
	protected String getPackageNameFromString(String url) {
		String pkgname = null;
		if (url != null && url.length() != 0) {
			try {
				int index = url.indexOf(pkgnamePrefix);
				if (index != -1) {
					String temp = url.substring(index
							+ pkgnamePrefix.length());
					Log.i(TAG, "=getPackageNameFromString==pkgnamewithtail="
							+ temp);

					if (temp != null && temp.length() != 0) {

						index = temp.indexOf("&");
						Log.i(TAG, "=getPackageNameFromString==index=" + index);

						if (index != -1) {
							temp = temp.substring(0, index);
						}

						if (temp != null && temp.length() != 0) {
							pkgname = temp;
						}

					}
				}
			} catch (Exception e) {
			}
		}
		return pkgname;
	}

	/**
	 * Pushes a new favorite state to the download bar and to the strategy, gift and video widgets,
	 * but only while the download bar exists.
	 */
	public void setFavoriteCount(int favorite) {
		if (downloadWidget != null) {
			downloadWidget.updateActionState(favorite);
			StrategyWidget.getInstance().setFavorite(favorite);
			DetailGiftWidget.getInstance().setFavorite(favorite);
			DetailVideoWidget.getInstance().setFavorite(favorite);
		}
	}

	@Override
	public void onTouchMove(MotionEvent ev) {
	}

	@Override
	public void onTouchUp(MotionEvent ev) {
	}

	/**
	 * Queues an UpdateGameFieldRunnable with page and position. The method is synchronized on the
	 * activity, and it creates the background thread first if no handler exists yet.
	 */
	protected synchronized void postPageStatAsync(String page, int pos) {
		if (saveHandler == null) {
			saveThread = new HandlerThread("DetailSaveLantern");
			saveThread.setPriority(Thread.MIN_PRIORITY);
			saveThread.start();
			saveHandler = new Handler(saveThread.getLooper());
		}
		saveHandler.post(new UpdateGameFieldRunnable(this, page, pos));
	}

	/**
	 * Starts a fresh ArticleStatusTask for the current package and version and cancels one that is
	 * still running. When offline and showStateView is true, it shows the error view instead;
	 * onCreate and onNewIntent pass false, so they always start the task.
	 */
	public final void loadDetailData(boolean showStateView) {
		if (!NetworkUtil.checkNetwork(getApplicationContext()) && showStateView) {
			toggleErrorView(true);
		} else {
			if (detailTask != null && !detailTask.isCancelled()) {
				detailTask.cancel(true);
			}
			detailTask = new ArticleStatusTask(this, getApplicationContext(), packageName, versionCode);
			detailTask.execute(new Void[0]);
		}
	}

	/**
	 * Rewrites only the stored strategy list JSON in the game's row; with isUpdate false nothing
	 * is written. Failures are ignored.
	 */
	public void updateStrategyJson(boolean isUpdate, GameDetailData detailData) {
		try {
			ContentValues cv = new ContentValues();
			if (detailData != null) {
				Game game = detailData.game;
				if (game != null) {
					String strategylist = JSON.toJSONString(detailData.strategylist);
					cv.put("gm_strategy_list_string", strategylist);
					if (isUpdate) {
						resolver.update(Tables.Game.CONTENT_URI, cv,
								"gm_package_name=?",
								new String[] { game.mPackageName });
					}
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/**
	 * Reads the gift list from the first Game row for the package. Returns null when there is no
	 * package name, no row, or a failure.
	 */
	protected List<AppGifInfo> loadGiftList() {
		List<AppGifInfo> list = null;
		Cursor cursor = null;
		try {
			if (packageName != null) {
				cursor = getContentResolver().query(
						Tables.Game.CONTENT_URI,
						Tables.Game.COLUMNS,
						"gm_package_name=?",
						new String[] { packageName }, null);
				if (cursor != null && cursor.getCount() > 0
						&& cursor.moveToNext()) {
					list = GameDetailData.createGiftListFromCursor(cursor);
				}
			}
		} catch (Exception e) {
			list = null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return list;
	}

	public void onMoveUp(MotionEvent ev) {
		Log.d(TAG, "onMoveMotionEvent..........");
	}

	/**
	 * Builds the discussion page around a GWebView with JavaScript on, file access off, plugins on
	 * and the app's user agent, and exposes a GameWorldBbsJs object to page scripts under that
	 * name. The progress view is shown at once. DetailWebViewClient and DownloadStartListener are
	 * installed as the page client and download listener.
	 */
	public View createWebView() {
		Log.e("======", "CategoryFragment -> initContentView");

		View view = LayoutInflater.from(this).inflate(
				R.layout.detail_discuss_fragment_layout, null);
		webViewCreated = true;
		bbsProgressStub = (ViewStub) view
				.findViewById(R.id.show_loading_view_stub);
		bbsErrorStub = (ViewStub) view.findViewById(R.id.gw_empty_stub);

		bbsWebView = (GWebView) view.findViewById(R.id.web_container);

		bbsWebView.setScrollListener(new WebScrollListener(this));

		final WebSettings webViewSettings = bbsWebView.getSettings();
		webViewSettings.setJavaScriptEnabled(true);
		webViewSettings.setAllowFileAccess(false);
		webViewSettings.setPluginsEnabled(true);
		webViewSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webViewSettings.setAppCacheEnabled(true);
		webViewSettings.setUseWideViewPort(true);
		webViewSettings.setLoadWithOverviewMode(true);
		webViewSettings.setPluginState(WebSettings.PluginState.ON);
		webViewSettings.setUserAgentString(Device.getUserAgent());
		GameWorldBbsJs gameworldJavaScript = new GameWorldBbsJs(context);
		bbsWebView.addJavascriptInterface(gameworldJavaScript,
				"GameWorldBbsJs");

		jsBridgeAttached = true;

		toggleWebProgress(true);
		bbsWebView.setWebViewClient(new DetailWebViewClient(this));
		bbsWebView.setDownloadListener(new DownloadStartListener(this));
		return view;
	}

	/**
	 * Fetches an ST token for the realm that matches baseUrl: the test realm for DEV_URL, or the
	 * forum realm for URL, which also logs a tracking event. Any other baseUrl returns null.
	 */
	protected String getStToken() {
		String token = null;
		if (DEV_URL.equals(baseUrl)) {
			token = PsAuthenServiceL.getStData(context,
					"auth-test.example", false);
		} else if (URL.equals(baseUrl)) {
			ReaperTracker.getInstance().trackEvent("Webview", "WebviewGetTokenOnline",
					"GameDetailActivity",
					(int) AppUtil.getCurrentMills());
			token = PsAuthenServiceL.getStData(context,
					"forum.example", true);
		}
		return token;
	}

	/**
	 * Shows fetched comments. It hides loading on the first page, shows the list or the empty
	 * view, builds the adapter on first use or rebinds it, and ends pull-to-refresh for later
	 * pages. The tab title is rebuilt from totalComments and capped as 9999+ above 9999, so 12000
	 * shows 9999+.
	 */
	public void refreshCommentList() {
		if (commentLayout != null) {
			commentLayout.setVisibility(View.VISIBLE);
		}
		if (isFirstPage) {
			toggleLoadingView(false);
		}
		if (commentList != null && commentList.size() > 0) {

			showEmptyView(false, NetworkUtil.checkNetwork(context));

			if (mAdapter == null) {
				mAdapter = new CommentAdapter(context, packageName, versionCode,
						commentList, mListView);
				mAdapter.setLoadMoreListener(new LoadStateRefresher(this));
				mListView.setAdapter(mAdapter);
				mListView.setVisibility(View.VISIBLE);
				if (scrollToTop) {
					mListView.setSelection(0);
				}

			} else {
				mAdapter.setComments(commentList);
				mAdapter.setPackageName(packageName);
				mAdapter.setVersionCode(versionCode);
				mAdapter.notifyDataSetChanged();
			}
		} else {
			showEmptyView(true, NetworkUtil.checkNetwork(context));
		}

		// The last-page toast appears on the refresh after limitToastShown was set; otherwise the
		// flag is recomputed, so pageNumber 3 with totalComments 2 sets it.
		if (limitToastShown && commentList != null && commentList.size() > 0) {
			AppUtil.toastShow(context, getString(R.string.last_page));
		} else {
			limitToastShown = pageNumber > totalComments;
		}
		if (!isFirstPage) {
			mRefreshList.onRefreshComplete();
		}
		if (totalComments > 9999) {
			String tabTitle = getResources().getString(
					R.string.detail_tab_comment_without_num)
					+ "(9999+)";
			mIndicator.resetTabText(PAGE_COMMENT, tabTitle);
		} else {
			mIndicator
					.resetTabText(
							PAGE_COMMENT,
							String.format(
									getResources().getString(R.string.comment),
									Integer.valueOf(totalComments)));
		}
	}

	@Override
	public void loadImages() {
		contentLayout.removeView(lanternView);
		removeLantern(getApplicationContext(), lantern);
	}

	/**
	 * Fills the info page in a fixed order: gifts, lantern, activities, description, strategies,
	 * videos, tags, recommendations and service info. Each helper skips itself on empty input.
	 * Without detailData it shows the loading-or-error view instead. giftlist must be non-null
	 * because it is iterated directly.
	 */
	public void initDetailViews() {
		if (detailData == null) {
			showLoadingOrError(true, NetworkUtil.checkNetwork(getApplicationContext()));
		} else {

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.topMargin = getResources().getDimensionPixelOffset(
					R.dimen.common_list_margin_ver);

			// gift
			ArrayList<AppGifInfo> giftList = (ArrayList<AppGifInfo>) detailData.giftlist;
			// Each gift is stamped with the game's identity before the widget receives it.
			for (int i = 0; i < giftList.size(); i++) {
				AppGifInfo giftInfo = giftList.get(i);
				giftInfo.gamename = detailData.game.mGameName;
				giftInfo.gameIconAddr = detailData.game.mIconAddr;
				giftInfo.gameCategory = detailData.game.mCategoryName;
				giftInfo.packageName = detailData.game.mPackageName;
				giftInfo.gameSize = detailData.game.mSize;
			}
			addGiftWidget(lp, giftList);

			// lantern
			lantern = detailData.gameLantern;
			addLanternWidget(lp, lantern);

			// activity
			ArrayList<GameActivity> activityList = (ArrayList<GameActivity>) detailData.activitylist;
			addActivityWidget(lp, activityList);

			// description
			addDescriptionWidget(lp, buildDescription(detailData.game));

			// strategy
			ArrayList<GameStrategyInfo> strategyList = (ArrayList<GameStrategyInfo>) detailData.strategylist;
			addStrategyWidget(lp, strategyList);

			// video
			ArrayList<Video> videoList = (ArrayList<Video>) detailData.videolist;
			addVideoWidget(lp, videoList);

			// tag
			tagList = splitTags(detailData.game.mTags);
			addTagWidget(lp, tagList);

			// recommend
			ArrayList<GameItem> recommendList = (ArrayList<GameItem>) detailData.recommendlist;
			addRecommendWidget(lp, pickRecommendations(recommendList));

			// service
			addServiceWidget(lp, detailData.gameServiceInfo);
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.action_back:
			handleBack();
			break;
		case R.id.action_send:
			if (detailData != null && detailData.game != null) {
				// Commenting requires the game to be installed; otherwise a toast explains this
				// and nothing is posted.
				if (!AppUtil.isPackageInstall(context, detailData.game.mPackageName)) {
					AppUtil.toastShow(context, getString(R.string.gw_detail_comment_install_notify));
					break;
				}
				String content = "";
				if (mInputContentET != null) {
					if (mInputContentET.getText() != null) {
						content = mInputContentET.getText().toString();
					} else {
						content = "";
					}
				}
				int rating;
				if (mRatingBar != null) {
					rating = (int) mRatingBar.getRating();
				} else {
					rating = 0;
				}
				// the floating reply box takes precedence while it is shown
				if (mInputLayout != null && mInputLayout.getVisibility() == View.VISIBLE) {
					if (mReplyContentET != null) {
						if (mReplyContentET.getText() != null) {
							content = mReplyContentET.getText().toString();
						} else {
							content = "";
						}
					}
					if (mReplyRatingBar != null) {
						rating = (int) mReplyRatingBar.getRating();
					}
				}
				// For a valid remark with network, the post goes to a TokenFetchRunnable on the
				// background thread, and the tapped button stays disabled until onRemarkResult.
				// Without network, the handler is told to report that; an invalid remark has
				// already shown its own toast.
				if (!validateRemark(content, rating)) {
					if (NetworkUtil.checkNetwork(context)) {
						if (saveHandler == null) {
							saveThread = new HandlerThread("DetailSaveLantern");
							saveThread.setPriority(Thread.MIN_PRIORITY);
							saveThread.start();
							saveHandler = new Handler(saveThread.getLooper());
						}
						remarkCounter.set(0);
						saveHandler.post(new TokenFetchRunnable(this, true, content, rating));
						view.setEnabled(false);
						onRemarkFailed(true);
						break;
					}
					if (uiHandler != null) {
						uiHandler.obtainMessage(MESSAGE_CHECK_CURRENT_LONIN_USER,
								getResources().getString(R.string.network_unavailable)).sendToTarget();
					}
				}
			}
			break;
		case R.id.detail_basicinfo_container:
			togglePanel();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_main_layout);
		if (this.logWriter != null) {
			this.logWriter.write(TAG, "onCreate");
		}
		context = this;
		uid = SimCard.getInstance(getApplicationContext()).getUID(
				getApplicationContext());
		macAddress = SimCard.getInstance(getApplicationContext()).getMacAdress(
				getApplicationContext());

		resolver = context.getContentResolver();
		statisticsAgent = ReaperTracker.getInstance();
		prefs = getSharedPreferences(KEY_COMMENT_SHARED_PREFERENCE,
				Context.MODE_PRIVATE);

		uiHandler = new DetailHandler(this, this);
		initLayout();
		readIntentExtras(getIntent());

		updateDetailStack(0);
		initTitleBar();
		ensureSaveThread();

		loadDetailData(false);

		if (savedInstanceState != null && savedInstanceState
				.getBoolean("saved_state_action_bar_hidden", false)) {
			// onSaveInstanceState stored whether the action bar was hidden; replaying a full slide
			// hides the banner again.
			onPanelSlide(-getBannerHeight(), 1.0f);
		}

		networkReceiver = new ReloadCommentReceiver(this);
		intentFilter.addAction("com.lenovo.gamecenter.phone.action.ACTION_DETAILCOMMENTRELOAD");
		registerReceiver(networkReceiver, intentFilter);

	}

	@Override
	protected void onDestroy() {

		// Tears down views and widgets, pending handler messages, the receiver, the detail task
		// and the download bar, then clears the back stack, destroys the web view and quits the
		// background thread.
		releaseViews();

		uiHandler.removeCallbacksAndMessages(null);

		unregisterReceiver(networkReceiver);

		if (detailTask != null && !detailTask.isCancelled()) {
			detailTask.cancel(true);
		}

		if (downloadWidget != null) {
			downloadWidget.stopProgress();
			downloadWidget.setActionListener(null);
			downloadWidget.setCallback(null);
			downloadWidget.setContext(null);
			downloadWidget.enableImageLoading();
			downloadWidget = null;
		}

		if (basicInfoContainer != null) {
			basicInfoContainer.removeAllViews();
		}
		if (basicInfoWidget != null) {
			basicInfoWidget.enableImageLoading();
			basicInfoWidget = null;
		}

		// Flag 2 empties the stored stack, so returnToPreviousDetail finds nothing once this page
		// is gone.
		updateDetailStack(2);

		if (bbsWebView != null) {
			bbsWebView.stopLoading();
			bbsWebView.clearCache(false);
			bbsWebView.setWebViewClient(null);
			bbsWebView.destroy();
			bbsWebView = null;
		}

		if (this.logWriter != null) {
			this.logWriter.write(TAG, "onDestroy");
		}
		if (imagePagerAdapter != null) {
			imagePagerAdapter.releaseViews();
		}

		if (saveThread != null) {
			saveThread.quit();
		}

		if (mLoadingViewLayout != null) {
			mLoadingViewLayout = null;
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		case R.id.gamestrategy_list:
		case com.lenovo.gameworldphone.R.id.video_list: {
			String tag = (String) parent.getTag();
			if ("detail_activity".equals(tag)) {
				ActivityWidget.getInstance().onItemClick(parent, view, position, id);
				break;
			}
			if ("detail_strategy".equals(tag)) {
				StrategyWidget.getInstance().onItemClick(parent, view, position, id);
				break;
			}
			if ("detail_video".equals(tag)) {
				DetailVideoWidget.getInstance().onItemClick(parent, view, position, id);
			}
			break;
		}
		case com.lenovo.gameworldphone.R.id.hlv_app_list:
			if ("detail_recommend".equals((String) parent.getTag())) {
				DetailRecommendWidget.getInstance().onItemClick(parent, view, position, id);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBack();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onLongClick(View view) {
		UiUtils.showToastNearView(context, view);
		return false;
	}

	@Override
	public void onMessageReceive(int what, Bundle object) {
		Message msg = uiHandler.obtainMessage(what);
		msg.setData(object);
		msg.sendToTarget();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (imagePagerAdapter != null) {
			imagePagerAdapter.releaseViews();
		}
		if (commentTask != null && !commentTask.isCancelled()) {
			commentTask.cancel(true);
			isFirstPage = true;
			scrollToTop = false;
			commentOffset = 0;
			childOffset = 0;
			pageNumber = 1;
			limitToastShown = false;
			commentList = new ArrayList<CommentInfo>();
		}
		if (this.logWriter != null) {
			this.logWriter.write(TAG, "onNewIntent");
		}
		downloadWidget = null;

		if (basicInfoWidget != null) {
			basicInfoWidget.enableImageLoading();
			basicInfoWidget = null;
		}

		DetailRecommendWidget.getInstance().enableImageLoading();
		slidingPanel.setDragEnabled(false);
		slidingPanel.setAnchorPoint(panelAnchor);
		slidingPanel.expandPanel(panelAnchor);
		readIntentExtras(intent);

		if (TextUtils.isEmpty(mViewSource) || !mViewSource.contains("Push")) {
			updateDetailStack(1);
		}

		initTitleBar();
		ensureSaveThread();
		discussLoaded = false;
		commentsLoaded = false;
		loadDetailData(false);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE && detailScrollView != null) {
			int scrollY = detailScrollView.getScrollY();
			detailScrollView.smoothScrollTo(0, scrollY);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		Log.d(TAG, "onPageSelected >> mLayout : " + slidingPanel);
		if (slidingPanel != null) {
			slidingPanel.setSlidingEnabled(false);
		}
		if (position != 1) {
			hideKeyboard();
		}
		if (detailData != null && detailData.game != null
				&& detailData.game.gameType != 2 && detailData.game.gameType != 3) {
			switch (position) {
			case 0:
				Log.i(TAG, "===PAGE_INFO==");
				reportDetailAction("ProfileEnter");
				break;
			case 1:
				Log.i(TAG, "===PAGE_COMMENT==");
				if (!commentsLoaded) {
					loadCommentPage(true, false, false);
					commentsLoaded = true;
					break;
				}
				reportDetailAction("RemarkEnter");
				break;
			case 2:
				Log.i(TAG, "===PAGE_DISCUSS==");
				if (!discussLoaded) {
					if (detailData != null && detailData.game != null) {
						loadDiscussAsync(detailData.game.mbbsUrl);
					}
					discussLoaded = true;
					break;
				}
				reportDetailAction("DiscussEnter");
				break;
			default:
				break;
			}
		} else {
			switch (position) {
			case 0:
				Log.i(TAG, "===PAGE_INFO==");
				reportDetailAction("ProfileEnter");
				break;
			case 1:
				Log.i(TAG, "===PAGE_DISCUSS==");
				if (!discussLoaded) {
					if (detailData != null && detailData.game != null) {
						loadDiscussAsync(detailData.game.mbbsUrl);
					}
					discussLoaded = true;
					break;
				}
				reportDetailAction("DiscussEnter");
				break;
			default:
				break;
			}
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();

		Log.d(TAG, "onResume ");

		if (detailData != null && detailData.game != null) {
			refreshActionViews();
			refreshLanternAsync();
		}
		DetailRecommendWidget.getInstance().onStart();

		if (tagWidget != null && tagList != null) {
			tagWidget.updateCategories(mViewSource, tagList);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("saved_state_action_bar_hidden",
				slidingPanel != null ? slidingPanel.isActionBarHidden() : false);
	}

	@Override
	public void onStop() {
		super.onStop();
		hideKeyboard();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}
}
