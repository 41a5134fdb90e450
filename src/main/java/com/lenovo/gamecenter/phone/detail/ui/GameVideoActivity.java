/*
 * Shows the videos for one game in a list, puts a DetailDownloadWidget in the detail_info
 * container, and opens a web page for a tapped video. onCreate reads the intent and sets up the
 * views. It then calls requestVideos, which asks the base activity to run action 34 once its
 * service is ready. afterServiceReady then calls IApiService.getAppArticleGetVideoList with a
 * GameVideoLoadCallback, and GameVideoHandler is also given this activity. onVideosLoaded builds
 * the title, widget and adapter only when videos exist. onResume refreshes the widget and may
 * create it earlier.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.detail.VideoListAdapter;
import com.lenovo.gamecenter.phone.detail.widget.DetailDownloadWidget;
import com.lenovo.gamecenter.phone.utils.HomeLauncher;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.Constants.EmptySate;
import com.lenovo.gamecenter.platform.database.Tables.Game;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lenovo.gamecenter.platform.model.Video;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gamecenter.platform.utils.SimCard;
import com.lenovo.lps.reaper.sdk.a_2;

import java.util.ArrayList;

/**
 * Acts as its own click and item-click listener. The list has no pull-to-refresh, and a retry
 * comes only through the empty view's listener.
 */
public class GameVideoActivity extends BaseFragmentActivity implements
		OnClickListener, OnItemClickListener {
	private Context context;
	SharedPreferences prefs;
	private int gameType;
	private String viewSource;
	private String source;
	String packageName;
	private int versionCode;
	private int index;
	String gameName;
	private String gameNameExtra;
	private String iconAddr;
	int favoriteState;
	private ImageLoader imageLoader;
	private long startTime;
	private ViewStub loadingStub, emptyStub;
	private LinearLayout loadingView, emptyView;
	private TextView titleText;
	private ImageButton backButton;
	GameVideoHandler handler;
	private String uid;
	private long gameSize;
	private String macAddress;
	private a_2 reaperStats;
	String logTag = "GameStratgesActivity";
	/**
	 * Never filled here. onVideosLoaded and onItemClick read it.
	 */
	ArrayList<Video> videoItems = new ArrayList<Video>();
	private ListView videoList;
	private LinearLayout detailContainer;
	/**
	 * Created only by initDetailView, at most once per activity, and released in onDestroy.
	 */
	DetailDownloadWidget detailView = null;
	private boolean isBooked;
	private VideoListAdapter videoAdapter;
	/**
	 * When true, the request uses type 3 in place of gameType and refreshDetail does nothing.
	 */
	boolean isWarmUpGame;
	public static final String CLASS_NAME = GameVideoActivity.class
			.getCanonicalName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gamevideo);
		context = this;

		// Must precede initViews and requestVideos, which depend on packageName, versionCode,
		// gameType and the warm-up flag.
		parseIntent(getIntent());

		imageLoader = ImageLoader.getInstance();
		handler = new GameVideoHandler(this, this);

		reaperStats = a_2.a();

		prefs = getSharedPreferences("share_preference_gameworld",
				Context.MODE_PRIVATE);
		uid = SimCard.getInstance(context).getUID(context);
		macAddress = SimCard.getInstance(context).getMacAdress(context);
		initViews();
		requestVideos();

	}

	/**
	 * Follows the same rules as the strategy page: package name and game name are replaced only by
	 * non-empty extras. Here gameSize defaults to 0 and there is no action-specific override.
	 */
	private void parseIntent(Intent intent) {
		if (intent != null) {
			viewSource = intent.getStringExtra("key_view_source1");
			source = viewSource;
			String str = intent.getStringExtra("key_package_name");
			if (str != null && str.length() > 0) {
				packageName = str;
			}
			versionCode = intent.getIntExtra("key_version_code", -1);
			index = intent.getIntExtra("key_index", -1);
			str = intent.getStringExtra("key_game_name");
			if (str != null && str.length() > 0) {
				gameName = str;
			}
			favoriteState = intent.getIntExtra("key_detail_favorite",
					-1);
			gameNameExtra = intent.getStringExtra("key_game_name");
			iconAddr = intent.getStringExtra("key_icon_addr");
			gameType = intent.getIntExtra("key_game_type", 0);
			gameSize = intent.getLongExtra("key_game_size", 0L);
			isWarmUpGame = intent.getBooleanExtra(
					"key_is_warm_up_game", false);
			isBooked = intent.getBooleanExtra("key_is_booked",
					false);
		}
	}

	/**
	 * Reports viewSource as the source, with the same swallowed-exception handling.
	 */
	void reportEvent(String type) {
		try {
			if (reaperStats == null) {
				reaperStats = a_2.a();
			}
			reaperStats.a(1, "packagename", packageName);
			reaperStats.a(2, "versioncode", String.valueOf(versionCode));
			reaperStats.a(5, "source", viewSource);
			reaperStats.a("Detail", type, null,
					(int) AppUtil.getCurrentMills());
		} catch (Exception e) {
		}
	}

	/**
	 * A ViewStub inflates only once, so later calls toggle the cached loadingView. An inflation
	 * error is swallowed and the stub is tried again on the next show.
	 */
	void setLoadingVisible(boolean visible) {
		if (visible) {
			try {
				if (loadingView != null) {
					if (loadingView.getVisibility() != View.VISIBLE) {
						loadingView.setVisibility(View.VISIBLE);
					}
				} else if (loadingStub != null) {
					loadingView = (LinearLayout) loadingStub.inflate();
					loadingView.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
			}
		} else {
			if (loadingView != null) {
				loadingView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * isNetWork is only logged. The empty state is always NetError, and a new
	 * GameVideoRefreshListener is attached on every show.
	 */
	void setEmptyViewVisible(boolean visible, boolean isNetWork) {
		Log.d(logTag, "setEmptyView >> visible : " + visible
				+ "  ; isNetWork : " + isNetWork);
		if (visible) {
			if (emptyView != null) {
				if (emptyView.getVisibility() != View.VISIBLE) {
					emptyView.setVisibility(View.VISIBLE);
				}
			} else if (emptyStub != null) {
				emptyView = (LinearLayout) emptyStub.inflate();
				emptyView.setVisibility(View.VISIBLE);
			}
			UiUtils.updateEmptyState(emptyView, EmptySate.NetError, -1);
			if (emptyView != null) {
				emptyView.setOnClickListener(new GameVideoRefreshListener(this));
			}
		} else {
			if (emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	private void setTitleText(String gameName) {
		titleText.setText(gameName + getResources().getString(R.string.videos));
	}

	/**
	 * 请求视频列表
	 */
	final void requestVideos() {
		// The loading view shown here is hidden again by onVideosLoaded.
		setLoadingVisible(true);
		setEmptyViewVisible(false, NetworkUtil.checkNetwork(this));
		startTime = AppUtil.getCurrentMills();
		// A missing version code (-1) is sent as an empty string, while 57 is sent as "57".
		String version = versionCode == -1 ? "" : String.valueOf(versionCode);
		// Warm-up games are requested with type 3: gameType 1 with isWarmUpGame true sends 3.
		int gType = isWarmUpGame ? 3 : gameType;
		// Action 34 and the argument order must match afterServiceReady, which casts them back as
		// String, String and Integer.
		callAfterReady(34,
				packageName, version, gType);
	}

	/**
	 * The list adapter and its item listener are set later, in onVideosLoaded.
	 */
	private void initViews() {
		loadingStub = (ViewStub) findViewById(R.id.loading_stub);
		emptyStub = (ViewStub) findViewById(R.id.empty_stub);
		LinearLayout descriptionContainer = (LinearLayout) findViewById(R.id.description_detail);
		descriptionContainer.setVisibility(View.GONE);
		videoList = (ListView) findViewById(R.id.video_list);
		titleText = (TextView) findViewById(R.id.title_text);
		backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
	}

	private void initDetailView() {
		detailContainer = (LinearLayout) findViewById(R.id.detail_info);
		android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		// Builds the widget only once, and only when packageName is known. Later calls just push
		// favoriteState to the existing widget. With no package and no widget, it does nothing.
		if (detailView == null && packageName != null) {
			detailView = DetailDownloadWidget.getInstance();
			detailView.setContext((Context) this);
			detailView.setReportSource(viewSource);
			detailView.setActionState(favoriteState);
			detailView.setAppType(gameType);
			detailView.setGameName(gameName);
			detailView.setGame(getStoredGame());
			detailView.setDownloadType(index);
			detailView.setAppId(gameSize);
			detailView.setChannel(gameNameExtra);
			detailView.setExtraInfo(iconAddr);
			detailView.setWarmFlag(true);
			detailView.setCallback(new GameVideoActionListener(this));
			detailView.setWarmUp(isWarmUpGame);
			detailView.setBooked(isBooked);
			// The content view is created only after every setter has run, and is keyed by
			// packageName.
			final View view = detailView.createContentView(packageName);
			Log.d("000", "updateGameDetail >> basicInfo : " + packageName);
			// The widget view is added at full width with wrapped height.
			detailContainer.addView(view, params);
		} else if (detailView != null) {
			detailView.updateActionState(favoriteState);
		}
	}

	/**
	 * Sources containing "Assistant", or one of the two other assistant values, return to the game
	 * through HomeLauncher.returnToGame.
	 */
	private void exitActivity() {
		finish();
		if (viewSource != null
				&& (viewSource.contains("Assistant")
						|| viewSource
								.contains("thirdparty-game-assistant") || "native-game-assistant"
							.equals(viewSource))) {
			// 返回到各自的主页
			HomeLauncher.returnToGame(this, packageName);
			finish();
		} else {
			finish();
		}
	}

	/**
	 * Consumes the back key through exitActivity. Other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			exitActivity();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Each call with items builds a new adapter over videoItems and re-attaches the item listener.
	 * An empty list only shows the NetError empty view.
	 */
	public void onVideosLoaded() {
		setLoadingVisible(false);
		if (videoItems != null && videoItems.size() > 0) {
			setEmptyViewVisible(false, NetworkUtil.checkNetwork(context));
			setTitleText(gameName);
			initDetailView();
			videoAdapter = new VideoListAdapter(context, videoItems, viewSource);
			videoList.setAdapter(videoAdapter);
			videoList.setOnItemClickListener(this);
		} else {
			setEmptyViewVisible(true, NetworkUtil.checkNetwork(context));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int postion,
			long id) {
		// Positions map directly to videoItems. A position at or past its size is ignored.
		if (postion < videoItems.size()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.putExtra("key_video_list", videoItems.get(postion));
			intent.putExtra("key_package_name", packageName);
			intent.putExtra("key_version_code", versionCode);
			// The explicit action and the app's own package keep the video page inside this app.
			intent.setAction("com.lenovo.gamecenter.action.DETAILWEBVIEWACTIVITY");
			intent.setPackage(AppUtil.getOwnPkgname(context));
			intent.putExtra("key_view_source1", viewSource);
			startActivity(intent);
		}

	}

	/**
	 * Each call starts a new thread that runs GameVideoSettingUpdater with the given package and
	 * version. synchronized only serializes starting the thread, not the work itself.
	 */
	protected synchronized void loadInBackground(String packageName2,
			int versionCode2) {
		Thread thread = new Thread(new GameVideoSettingUpdater(this,
				packageName2, versionCode2));
		thread.start();
	}

	@Override
	protected void afterServiceReady(ServiceManager manager, int action,
			Object... args) {
		super.afterServiceReady(manager, action, args);
		switch (action) {
		case 34: {
			IApiService service = manager.getService(IApiService.class);
			try {
				// The arguments come from requestVideos: package name, version string and type.
				service.getAppArticleGetVideoList(
						(String) args[0], (String) args[1],
						(Integer) args[2],
						new GameVideoLoadCallback(this));
			} catch (RemoteException e) {
			}
			break;
		}

		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// For assistant sources, the on-screen back button opens home tab 0 with viewSource. The
		// back key instead returns to the game.
		case R.id.back_button: {
			if (viewSource != null
					&& (viewSource.contains("Assistant")
							|| viewSource
									.contains("thirdparty-game-assistant") || "native-game-assistant"
								.equals(viewSource))) {
				this.finish();
				HomeLauncher.openHomeTab(this, 0, viewSource);
			} else {
				this.finish();
			}
			break;
		}

		default:
			break;
		}

	}

	/**
	 * Does nothing for warm-up games. Otherwise it creates the widget if it is missing (which
	 * still needs packageName), then updates its game name and status for packageName.
	 */
	public void refreshDetail() {
		if (!isWarmUpGame) {
			if (detailView == null) {
				initDetailView();
			}
			if (detailView != null) {
				detailView.setGameName(gameName);
				detailView.updateStatus(packageName);
			}
		}
	}

	/**
	 * Reads gm_favorite from the first Game row with this package name. It returns 0 when the
	 * query yields no cursor or no rows.
	 */
	public int getFavoriteState() {
		ContentResolver resolver = getContentResolver();
		Cursor cursor = resolver.query(Game.CONTENT_URI,
				new String[] { "gm_favorite" },
				"gm_package_name=?", new String[] { packageName }, null);
		int favorite = 0;
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				favorite = cursor.getInt(cursor
						.getColumnIndexOrThrow("gm_favorite"));
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return favorite;
	}

	/**
	 * The game as the detail page stored it in the Game table (the download takes its name and
	 * version, which this page is opened without); an empty one when no row matches.
	 */
	private com.lenovo.gamecenter.platform.model.Game getStoredGame() {
		Cursor cursor = getContentResolver().query(Game.CONTENT_URI, Game.COLUMNS,
				"gm_package_name=?", new String[] { packageName }, null);
		com.lenovo.gamecenter.platform.model.Game game = new com.lenovo.gamecenter.platform.model.Game();
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				game = com.lenovo.gamecenter.platform.model.Game.createFromCursor(cursor);
			}
			// The cursor is closed whether or not a row matched.
			cursor.close();
		}
		return game;
	}

	@Override
	protected void onDestroy() {
		// Detaches the handler's activity reference, calls enableImageLoading on the widget, and
		// drops it before the base class tears down.
		if (handler != null && handler.activityRef != null) {
			handler.activityRef.clear();
		}
		if (detailView != null) {
			detailView.enableImageLoading();
		}
		detailView = null;
		super.onDestroy();
	}

	@Override
	public void onMessageReceive(int what, Bundle data) {
		// Re-posts the message to the handler with the same what code and the Bundle as its data.
		final Message message = handler.obtainMessage(what);
		message.setData(data);
		message.sendToTarget();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only the fields are reparsed. The list and title stay as they were, but the onResume
		// that follows refreshes the widget for the current packageName.
		parseIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d(logTag, "onResume ");
		// Runs on every resume, including right after onCreate, so the widget can exist before any
		// videos arrive.
		refreshDetail();
	}

}
