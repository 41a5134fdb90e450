/*
 * Shows a paged, pull-to-refresh list of games for one category card, whose id, title and query
 * parameters come from the launching intent. startLoad lets only one request run at a time through
 * the canLoad flag and goes through callAfterReady. afterServiceReady then calls getAppsByCard
 * with a CategoryCallback. onDataLoaded appends pendingGames to games, moves the paging window and
 * updates the loading and empty views, while onLoadFailed shows the error state; both re-enable
 * loading. packageIndexMap mirrors games so a download-state change for one package can redraw
 * just that row, and a new intent resets all paging state and reloads from offset 0.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lenovo.gamecenter.phone.custom.LoadMoreCallback;
import com.lenovo.gamecenter.phone.detail.ui.GameDetailActivity;
import com.lenovo.gamecenter.phone.home.HomeUserTopListAdapter;
import com.lenovo.gamecenter.phone.search.ui.SearchActivity;
import com.lenovo.gamecenter.phone.utils.HomeLauncher;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.Constants.EmptySate;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gameworldphone.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.widgets.animationadpater.AlphaInAnimationAdapter;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryMoreActivity extends BaseFragmentActivity implements View.OnClickListener,
		View.OnLongClickListener, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener<ListView>, LoadMoreCallback {
	
	public static final String CLASS_NAME = CategoryMoreActivity.class
			.getCanonicalName();

	String tag = "CategoryMoreActivity";

	private ImageButton backButton;

	private TextView titleView;

	private ImageButton searchButton;
	private PullToRefreshListView listView;
	HomeUserTopListAdapter adapter;

	private ViewStub loadingStub;

	private LinearLayout loadingView;

	private ViewStub emptyStub;

	private UiUtils emptyStateHelper;

	private LinearLayout emptyView;

	private ImageLoader imageLoader;

	/**
	 * Handed to the adapter in initViews and changed in place by onDataLoaded (append) and
	 * onNewIntent (clear).
	 */
	private ArrayList<Game> games;
	


	String viewSource;

	private String title;

	private String cardId;
	private int chooseType;
	private int linkType;
	private String linkContent;
	/**
	 * startIndex is the offset of the next request: the first page fetches 13 items from 0, so
	 * after page n it is 12n+1, e.g. 13, then 25.
	 */
	int pageIndex = 0;
	int startIndex = 0;
	int loadCount = 0;

	/**
	 * Once true, onLoadMore stops triggering requests and onDataLoaded shows the last-page toast
	 * instead of recomputing it.
	 */
	private boolean loadFinished = false;

	private int categoryType;

	int totalCount;

	/**
	 * Maps each package name to its index in games, rebuilt in full after every append so
	 * updateView can find a row without scanning.
	 */
	private final HashMap<String, Integer> packageIndexMap = new HashMap<String, Integer>();

	/**
	 * Cleared when a request starts and set again only by onDataLoaded, onLoadFailed or
	 * onNewIntent, so a second pull or load-more before a result arrives is ignored.
	 */
	private boolean canLoad = true;

	private final static int REQUEST_LOAD_DATA = 1006;
	
	CategoryMoreHandler handler;
	/**
	 * onDataLoaded appends these to games; startLoad empties the list before every request.
	 */
	ArrayList<Game> pendingGames = new ArrayList<Game>();

	/**
	 * Called from onCreate and again from onNewIntent; missing int extras fall back to 0 and
	 * missing strings to null.
	 */
	private void readIntentExtras(Intent intent) {
		categoryType = intent.getIntExtra("category_type", 0);
		viewSource = intent.getStringExtra("key_view_source1");
		cardId = intent.getStringExtra("category_cateid");
		title = intent.getStringExtra("category_title");
		chooseType = intent.getIntExtra("key_extra_category_choose_type", 0);
		linkType = intent.getIntExtra("key_extra_category_link_type", 0);
		linkContent = intent.getStringExtra("key_extra_category_link_content");
	}

	/**
	 * The list receives the animation wrapper, but changes are still announced through the inner
	 * adapter's notifyDataSetChanged.
	 */
	private void bindAdapter(HomeUserTopListAdapter adapter, ListView lv) {
		AlphaInAnimationAdapter animAdapter = new AlphaInAnimationAdapter(
				adapter);
		animAdapter.setAbsListView(lv);
		lv.setAdapter(animAdapter);
	}

	/**
	 * A value of 0 makes onDataLoaded mark the list finished; onNewIntent puts it back to 1.
	 */
	int hasMore = 1;
	/**
	 * True for loads started by initViews or onNewIntent, false for pull or load-more loads; only
	 * the latter end with onRefreshComplete.
	 */
	boolean refreshing;

	private void requestCards(IApiService apiService, String categoryID,
			int chooseType, int linkType, String ids, int start, int length)
			throws RemoteException {
		// The result comes back through the CategoryCallback built around this activity, not
		// through a return value.
		apiService.getAppsByCard(categoryID, chooseType, linkType, ids,
				start, length, new CategoryCallback(this));
	}

	/**
	 * 更新UI。
	 * 
	 * @param packageName
	 *            包名。
	 */
	final void updateView(String packageName) {
		Log.d(tag, "updateView >> packageName : " + packageName
				+ " ; mPackageNames.containsKey(packageName) : "
				+ packageIndexMap.containsKey(packageName));
		// Packages outside the current list are ignored; the map must match games, or the index
		// would point at the wrong game.
		if (packageIndexMap.containsKey(packageName)) {
			int index = packageIndexMap.get(packageName);
			Log.d(tag, "updateView >> 1111 >> index : " + index);
			Game game = games.get(index);
			Log.d(tag, "updateView >> 222 >> index : " + index);
			if (game != null) {
				game.updateDownloadState(this);
				adapter.refreshItemView(listView.getRefreshableView(),
						packageName, 2);
			}
		}
	}

	/**
	 * 设置正在加载时，界面状态的显示。
	 * 
	 * @param visible
	 *            是否可见。
	 */
	void setLoadingVisible(boolean visible) {
		// The ViewStub is inflated only the first time; later calls reuse the inflated view and
		// only toggle its visibility.
		if (visible) {
			if (loadingView != null) {
				if (loadingView.getVisibility() != View.VISIBLE)
					loadingView.setVisibility(View.VISIBLE);
			} else if (loadingStub != null) {
				loadingView = (LinearLayout) loadingStub.inflate();
				loadingView.setVisibility(View.VISIBLE);
			}
		} else {
			if (loadingView != null) {
				loadingView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 数据加载完成，没有数据时显示的界面状态。
	 * 
	 * @param visible
	 *            是否可见。
	 * @param isNetWork
	 *            是否是网络问题。
	 */
	void setEmptyVisible(boolean visible, boolean isNetWork) {
		Log.d(tag, "setEmptyView >> visible : " + visible + "  ; isNetWork : "
				+ isNetWork);
		if (visible) {
			if (emptyView != null) {
				if (emptyView.getVisibility() != View.VISIBLE)
					emptyView.setVisibility(View.VISIBLE);
			} else if (emptyStub != null) {
				emptyView = (LinearLayout) emptyStub.inflate();
				emptyView.setVisibility(View.VISIBLE);
			}
			// Only the network-error state gets a click listener, so tapping it can retry; the
			// no-data state stays passive.
			if (isNetWork) {
				UiUtils.updateEmptyState(emptyView, EmptySate.NetError, -1);
				if (emptyView != null) {
					emptyView.setOnClickListener(new RefreshClickListener(this));
				}
			} else {
				UiUtils.updateEmptyState(emptyView, EmptySate.NoData, -1);
			}
		} else {
			if (emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	final void loadData(boolean isRefresh) {
		startLoad(isRefresh);
	}
	
	private void startLoad(boolean isRefresh) {
		// The pending list and the refreshing flag are reset even when a request is already
		// running and the new one is dropped by the guard below.
		pendingGames.clear();
		refreshing = isRefresh;
		if (canLoad) {
			canLoad = false;
			callAfterReady(REQUEST_LOAD_DATA);
		}
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.gw_fun_list_back);
		backButton.setOnClickListener(new CategoryMoreClickListener(this));

		titleView = (TextView) findViewById(R.id.gw_fun_list_title);
		titleView.setText(title);

		listView = (PullToRefreshListView) findViewById(R.id.gw_fun_list_view);
		listView.setOnRefreshListener(this);
		ListView lv = listView.getRefreshableView();
		lv.setSelector(android.R.color.transparent);

		// The header is added before setAdapter, which older ListView versions require for header
		// views.
		View header = getLayoutInflater().inflate(R.layout.empty_header_for_firstpage, null);
		lv.addHeaderView(header);

		// Image loading goes on during slow scrolls and pauses only while the list is flung.
		lv.setOnScrollListener(new PauseOnScrollListener(ImageLoader
				.getInstance(), false, true));

		games = new ArrayList<Game>();

		adapter = new HomeUserTopListAdapter(this, games,
				"FirstPage",
				"CommenListClick", lv);
		// Any source containing "NewGamePage" is reported under that page name; every other
		// source, including null, counts as FirstPage.
		if (viewSource != null
				&& viewSource.contains("NewGamePage")) {
			adapter.setSourceName("NewGamePage");
		} else {
			adapter.setSourceName("FirstPage");
		}
		adapter.setSourceId("CommenListClick");
		adapter.setChannelName(viewSource);
		adapter.setPositionOffset(1);
		adapter.setLoadMoreCallback(this);
		lv.setOnItemClickListener(this);
		bindAdapter(adapter, lv);
		// Starts the first page as a non-pull load, so its completion will not call
		// onRefreshComplete.
		loadData(true);

	}

	/**
	 * Re-reads each game's download state, then redraws the whole list at once rather than row by
	 * row as updateView does.
	 */
	private void refreshDownloadStates() {
		for (Game appInfo : games) {
			appInfo.updateDownloadState(this);
		}
		adapter.notifyDataSetChanged();
	}

	public void onLoadFailed() {
		setLoadingVisible(false);
		// Pull-started loads have a visible refresh indicator that must be closed here, as in
		// onDataLoaded.
		if (!refreshing) {
			listView.onRefreshComplete();
		}
		// With games already shown, a failed next page hides the empty view instead of replacing
		// the list with the error state.
		if (games != null && games.size() > 0) {
			setEmptyVisible(false, true);
		} else {
			setEmptyVisible(true, true);
		}
		canLoad = true;
	}

	public void fillGameInfo(Game game) {
		Context context = getBaseContext();
		// The short description falls back first to the full description, then to a string
		// formatted with the game name, so it is never left empty.
		if (TextUtils.isEmpty(game.mShortDesc)) {
			game.mShortDesc = game.mDescription;
		}
		if (TextUtils.isEmpty(game.mShortDesc)) {
			game.mShortDesc = context.getResources().getString(
					R.string.rank_short_desc, game.mGameName);
		}

		game.mCategory = game.mCategoryName;
		Log.i(tag, "mCategory --" + game.mCategory);

		Installed ip = DataCache.getInstance(context).getInstalled(
				game.mPackageName);

		game.mIsInstalled = AppUtil.isPackageInstall(context,
				game.mPackageName);

		// Missing cache entries are replaced by fresh objects, so mInstalled and mDownload are
		// non-null after this method; mIsDownload records whether a real record existed.
		game.mInstalled = (ip == null) ? new Installed() : ip;

		Download down = DataCache.getInstance(context).getDownload(
				game.mPackageName);
		if (down == null) {
			game.mIsDownload = false;
			down = new Download();
		} else {
			game.mIsDownload = true;
		}

		game.mDownload = down;
	}

	@Override
	protected void afterServiceReady(ServiceManager mgr, int requestType,
			Object... data) {
		super.afterServiceReady(mgr, requestType, data);
		switch (requestType) {
		case REQUEST_LOAD_DATA:
			IApiService apiService = mgr.getService(IApiService.class);
			try {
				// the first page asks for one item more
				int length = 12;
				if (startIndex == 0) {
					length += 1;
				}
				requestCards(apiService, cardId, chooseType, linkType,
						linkContent, startIndex, length);
			} catch (RemoteException e) {
				e.printStackTrace();
				// Resets canLoad, otherwise a failed remote call would block every later load.
				onLoadFailed();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onLoadMore() {
		Log.d(tag, "OnLastItemVisable >>  mLoadFinished : " + loadFinished);
		if (listView != null) {
			// Before the last page, setRefreshing shows the pull indicator and lets the refresh
			// listener, onRefresh, start the next page; after it, any indicator is simply closed.
			if (!loadFinished) {
				listView.setRefreshing();
			} else {
				listView.onRefreshComplete();
			}
		}
	}

	public void onDataLoaded() {
		setLoadingVisible(false);
		loadCount++;
		pageIndex++;
		// Example: after the first 13-item page pageIndex is 1 and startIndex 13; after the next,
		// pageIndex 2 and startIndex 25.
		startIndex = 12 * pageIndex + 1;
		if (games == null) {
			games = new ArrayList<Game>();
		}
		// The map is cleared before the append and rebuilt over the whole list, since indices
		// cover all pages, not just the new one.
		packageIndexMap.clear();
		games.addAll(pendingGames);
		int size = games.size();
		if(size > 0){
			adapter.notifyDataSetChanged();
		}
		for (int i = 0; i < size; i++) {
			packageIndexMap.put(games.get(i).mPackageName, i);
		}

		if (loadFinished) {
			Toast.makeText(this, R.string.last_page, Toast.LENGTH_SHORT)
					.show();
		} else {
			// Example: with totalCount 20, after two pages startIndex is 25 ≥ 20, so the list is
			// finished even if hasMore is still 1.
			loadFinished = 0 == hasMore || startIndex >= totalCount;
		}

		if (!refreshing) {
			listView.onRefreshComplete();
		}
		if (games.size() > 0) {
			setEmptyVisible(false, true);
		} else {
			setEmptyVisible(true, false);
		}
		// Re-enabled last, after games and the map are consistent, so a new request cannot start
		// against a half-updated list.
		canLoad = true;
	}

	@Override
	protected boolean isUpdateDownloadNums() {
		return true;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// When opened from a push or assistant source, the activity also opens a home tab after
		// finishing instead of just returning to the previous screen.
		case R.id.action_back:
			if (viewSource != null
					&& (viewSource.contains("Push")
							|| "Assistant".equals(viewSource) || "native-game-assistant"
							.equals(viewSource))) {
				finish();
				HomeLauncher.openHomeTab(this,
						1, viewSource);
			} else {
				finish();
			}
			break;
		case R.id.gw_fun_list_but1:
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.addCategory(Intent.CATEGORY_DEFAULT);
			i.setClass(this, SearchActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(i);
			break;
		}
	}

	/**
	 * overrider for super.onCreate
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_zone_list_layout);
		searchButton = (ImageButton) findViewById(R.id.gw_fun_list_but1);
		searchButton.setOnClickListener(this);
		searchButton.setOnLongClickListener(this);
		imageLoader = ImageLoader.getInstance();
		emptyStateHelper = UiUtils.getInstance();
		loadingStub = (ViewStub) findViewById(R.id.gw_fun_dialog_stub);
		emptyStub = (ViewStub) findViewById(R.id.gw_empty_stub);
		readIntentExtras(getIntent());
		Log.d(tag, "onCreate >> mCardId : " + cardId + " mCardTitle:" + title);
		handler = new CategoryMoreHandler(this, this);
		initViews();

		Log.i(tag, "initLayout");
		setLoadingVisible(true);
	}

	@Override
	protected void onDestroy() {
		// Drops the handler's activity reference and releases the adapter before the base class
		// tears down.
		if (handler.activityRef != null) {
			handler.activityRef.clear();
		}
		if(adapter!=null){
			adapter.release();
		}
		super.onDestroy();
	}

	@Override
	protected void updateDownloadNums(int nums) {
		// The download count itself is ignored; the posted runnable does the UI work on the
		// handler's thread.
		handler.post(new CategoryMoreRunnable(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Adapter adapter = parent.getAdapter();
		Game gameInfo = (Game) adapter.getItem(position);
		// Any exception from building or starting the detail intent is swallowed, so the user
		// stays on the list.
		try {
			// Positions 0 and 1 are the list's own loading row and the header, so position - 1 is
			// the game's index plus one. This matches setPositionOffset(1).
			startActivity(GameDetailActivity.createDetailIntent(this, gameInfo, viewSource, null,
					position - 1, null));
		} catch (Exception e) {

		}
	}

	/**
	 * override for super.onKeyDown
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// The back key is always consumed here and returns true; other keys go to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (viewSource != null
					&& (viewSource.contains("Push")
							|| "Assistant".equals(viewSource) || "native-game-assistant"
							.equals(viewSource))) {
				finish();
				HomeLauncher.openHomeTab(this,
						1, viewSource);
			} else {
				finish();
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public boolean onLongClick(View v) {
		return false;
	}

	@Override
	public void onMessageReceive(int what, Bundle data) {
		// Forwards pushed messages into the handler so they are processed on its thread with the
		// same what code and bundle.
		Message msg = handler.obtainMessage(what);
		msg.setData(data);
		msg.sendToTarget();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Extras are read before the reset so the reload below uses the new card id and link
		// parameters.
		if (intent != null) {
			readIntentExtras(intent);
			if (titleView != null) {
				titleView.setText(title);
			}
		}
		if(games!=null){
			games.clear();
		}
		packageIndexMap.clear();
		loadFinished = false;
		hasMore = 1;
		totalCount = 0;
		// canLoad must be true before loadData, or the startLoad guard would skip the reload while
		// an older request was pending.
		canLoad = true;
		startIndex = 0;
		loadCount = 0;
		pageIndex =0;
		loadData(true);
		setLoadingVisible(true);
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		// Download or install states may change while the activity is stopped, so every row is
		// refreshed on return.
		refreshDownloadStates();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		ReaperTracker tracker = ReaperTracker.getInstance();
		tracker.setParam(1, "catId", linkContent);
		tracker.setParam(5, "source", viewSource);
		tracker.trackEvent("Class", "ClassRefrsh", title, (int)AppUtil.getCurrentMills());
		// Passing false marks this as a pull load, so onDataLoaded or onLoadFailed closes the
		// refresh indicator.
		startLoad(false);
		
		// Uses the offset from the last completed page, e.g. startIndex 13 with totalCount 13
		// marks the list finished.
		if(startIndex >= totalCount){
			loadFinished = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
