/*
 * Shows the games of the selected category in a pull-to-refresh list, fetched from IApiService
 * twelve at a time. startRefresh calls callAfterReady, afterServiceReady requests the page that
 * begins at start, and handleResult appends the converted games, rebuilds the package-to-row map
 * and decides whether more pages remain. serviceRequested stays true while a request is out, so
 * loadCategory parks a category switch in pendingCode until the result arrives. loadFinished and
 * gameAdapter are static, so every instance shares them; TitleFragment resets loadFinished and
 * supplies currentName and currentCode.
 */
package com.lenovo.gamecenter.phone.category.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.category.CategoryGameAdapter;
import com.lenovo.gamecenter.phone.custom.DownloadAnimCallback;
import com.lenovo.gamecenter.phone.custom.LoadMoreCallback;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.lenovo.gamecenter.platform.model.BriefGame;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.parsejson.model.CustomTagCategorynew;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.platform.ui.fragment.BaseFragment;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.util.ArrayList;
import java.util.HashMap;

public class ConetFragment extends BaseFragment implements
		AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener<ListView>, LoadMoreCallback {
	String tag = ConetFragment.class.getSimpleName();
	Context hostContext = null;

	private ArrayList<BriefGame> briefGames;

	/**
	 * Maps each loaded package name to its row in games. handleResult rebuilds it after every
	 * result, and updateItem reads it to find the row to refresh.
	 */
	private final HashMap<String, Integer> packageIndex = new HashMap<String, Integer>();
	/**
	 * Offset sent with the next request and the count of rows already loaded. A value of 0 means
	 * the next result replaces the list instead of extending it.
	 */
	private int start = 0;
	/**
	 * Static, so shared across instances. It is set once the loaded row count reaches totalCount,
	 * and reset by reload, onDestroy and TitleFragment's item clicks. While it is true,
	 * requestMore shows a toast instead of loading.
	 */
	protected static boolean loadFinished = false;

	boolean toastPending = false;
	final TitleFragment titleFragment = new TitleFragment();
	/**
	 * Set in onDestroyView so that the next refreshGames re-registers the message listener.
	 */
	boolean registerPending = false;
	int retryCount = 0;
	int retryLimit = 0;
	private boolean recovering = false;

	/**
	 * Static: the latest initViews call replaces it for every instance, and onDestroy releases it.
	 */
	private static CategoryGameAdapter gameAdapter;

	ConetHandler uiHandler;
	private String categoryCode;

	private String categoryName;
	protected static final String actionName = GameWorld.getApplication()
			.getPackageName() + ".ConetFragment";

	private LinearLayout emptyView;
	private ViewStub emptyStub;
	private LinearLayout loadingView;
	private ViewStub loadingStub;
	private int totalCount;
	private ArrayList<Game> games;
	PullToRefreshListView refreshListView;
	/**
	 * Records whether the current load showed the loading view; handleResult hides that view only
	 * when this is true.
	 */
	private boolean pullRefresh;
	private DownloadAnimCallback dataListener = new ConetCustomClickHandler(
			this);
	/**
	 * Category chosen while a request was outstanding. handleResult sees it, drops that result and
	 * loads this category instead.
	 */
	private String pendingCode;

	private String pendingName;

	/**
	 * Opens the game detail screen for the tapped row. The intent is started from the application
	 * context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required; setPackage keeps
	 * it inside this app. The whole briefGames list travels with the tapped index.
	 */
	private void openGameDetail(final int index, final String packageName,
			final int versionCode, final String gameName,
			final String iconAddr, final ArrayList<BriefGame> sourceList) {
		Context context = GameWorld.getApplication().getApplicationContext();
		Intent intent = new Intent();
		intent.addCategory("android.intent.category.DEFAULT");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setPackage(GameWorld.getApplication().getPackageName());
		intent.setAction("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY");
		String source = "Class";
		intent.putExtra("key_view_source1", source + TitleFragment.currentName);
		intent.putExtra("key_index", index);
		intent.putExtra("key_package_name", packageName);
		intent.putExtra("key_version_code", versionCode);
		intent.putExtra("key_game_name", gameName);

		intent.putExtra("key_source_list", sourceList);
		context.startActivity(intent);
	}

	private void initViews(View root) {

		// handleResult fills games and briefGames in the same loop, so row i of one list matches
		// row i of the other; onItemClick relies on this when it passes a position together with
		// briefGames.
		games = new ArrayList<Game>();
		briefGames = new ArrayList<BriefGame>();

		refreshListView = (PullToRefreshListView) root
				.findViewById(R.id.list_view);
		ListView listView = refreshListView.getRefreshableView();
		gameAdapter = new CategoryGameAdapter(this.getActivity(), games,
				listView);
		gameAdapter.setSelectedPosition(1);
		gameAdapter.setPageName("Class");
		gameAdapter.setSourceId("DownNum");
		gameAdapter.setLoadMoreCallback(this);
		gameAdapter.setDownloadEnabled(true);
		gameAdapter.setDownloadAnimCallback(dataListener);

		emptyStub = (ViewStub) (root.findViewById(R.id.empty));
		loadingStub = (ViewStub) root.findViewById(R.id.loading);

		refreshListView.setOnItemClickListener(this);
		refreshListView.setOnRefreshListener(this);

		PauseOnScrollListener listener = new PauseOnScrollListener(
				ImageLoader.getInstance(), false, true);
		listView.setOnScrollListener(listener);
		// Starts the first page with the loading view shown.
		this.requestMore(true);
		listView.setOnScrollListener(new ListScrollListener(this, listView));
	}

	private void requestTagApps(IApiService service, String code,
			String osName, int start, int limit) throws RemoteException {
		service.getTagAppsByCategoryId(code, osName, start, limit,
				new ConetApiCallback(this));

		Log.v("Tag", "getTagAppsByCategoryId..");
	}

	/**
	 * Applies one page result. A pending category switch wins: the result is dropped and
	 * loadCategory starts the new category from row 0. Otherwise a result for start 0 first
	 * empties the lists, then the page's games are appended, the index and start are recomputed
	 * and the empty view is updated.
	 */
	void handleResult(Result result) {

		Log.d(tag, "refreshData >> result : " + result);
		// Cleared first so that loadCategory below reloads instead of deferring again.
		serviceRequested = false;
		if (pendingCode != null) {
			loadCategory(pendingCode, pendingName);
			return;

		}

		boolean haveData = false;

		if (result != null) {
			// start 0 marks the first page of a category or a reload, so old rows are removed
			// rather than appended to.
			if (start == 0) {
				games.clear();
				if (briefGames != null) {
					briefGames.clear();

				}
				if (!packageIndex.isEmpty()) {
					packageIndex.clear();
				}
			}

			CustomTagCategorynew categoryItem = (CustomTagCategorynew) result
					.getSerializableResult();
			Log.d("Tag", " getSerializableResult: " + categoryItem);
			gameAdapter.setChannelName("Class" + TitleFragment.currentName);
			// A null datalist leaves haveData false, and with no rows loaded that shows the
			// network-error view. An empty but non-null list only keeps the view hidden.
			if (categoryItem.getDatalist() != null) {
				haveData = true;
				totalCount = categoryItem.getAllcount();
				Log.d("Tag", " getAllcount: " + totalCount);
				java.util.List<GameItem> itemList = categoryItem.getDatalist();
				for (GameItem item : itemList) {
					UiUtils.getInstance();
					Game game = UiUtils.toGame(item);
					Installed installed = DataCache.getInstance(getActivity())
							.getInstalled(game.getPackageName());
					game.mIsInstalled = AppUtil.isPackageInstall(
							getActivity(), game.getPackageName());
					// Empty Installed and Download objects are used when the cache has no entry,
					// so mInstalled and mDownload are never left null; mIsDownload records which
					// case occurred.
					if (installed == null) {
						installed = new Installed();
					}

					game.mInstalled = installed;
					Download download = DataCache
							.getInstance(getActivity()).getDownload(
									item.getPackageName());
					if (download == null) {
						game.mIsDownload = false;
						download = new Download();
					} else {
						game.mIsDownload = true;

					}

					game.mDownload = download;

					games.add(game);
					
					
					
					 BriefGame bg = new BriefGame();
						bg.setGameName(game.getName());
						bg.setIconAddr(game.getIconAddr());
						bg.setPackageName(game.getPackageName());
						bg.setVersionCode(game.getVersioncode());
					briefGames.add(bg);
				}
			}
		}

		refreshListView.onRefreshComplete();
		// Only loads started through startRefresh(true) showed the loading view, so only they hide
		// it here.
		if (pullRefresh && (loadingView != null)
				&& (loadingView.getVisibility() != View.GONE)) {
			loadingView.setVisibility(View.GONE);
		}

		// The index is rebuilt from games and `start` is the number of rows loaded. A package name
		// that appears twice holds one key, but `start` still counts both of its rows.
		packageIndex.clear();
		start = games.size();
		Log.d(tag, "refreshData >> mStart : " + start);
		try {
			if (start > 0) {
				int end = games.size();
				for (int i = 0; i < end; i++) {
					packageIndex.put(games.get(i).getPackageName(), i);
				}

			}

			gameAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			Log.d(tag, "do refresh error.", e);
		}
		start = games.size();
		if (loadFinished) {
			refreshListView.onRefreshComplete();
		} else {
			// Example with totalCount 30: pages of 12 give start 12, then 24, then 30, and only
			// the third sets loadFinished. When start is 0 the flag is left as it is.
			if (start != 0) {
				loadFinished = (start >= totalCount);
			}

			if (start > 0) {
				updateEmptyView(false, true);
			} else {
				// With no rows loaded, the empty view appears, always in its network-error form,
				// only when the result was null or had no data list.
				updateEmptyView(!haveData, true);
			}
		}
	}

	/**
	 * Refreshes one row after a package event: it rereads the row's installed and download state
	 * from DataCache and redraws it. Packages missing from packageIndex are ignored, and an empty
	 * map makes this a no-op.
	 */
	final void updateItem(String packageName) {
		Log.d(tag, "updateView >> packageName : " + packageName);
		if (!packageIndex.isEmpty()) {
			if (packageIndex.containsKey(packageName)) {
				int index = packageIndex.get(packageName);
				try {
					Game game = games.get(index);
					Installed installed = DataCache
							.getInstance(getActivity()).getInstalled(
									game.getPackageName());
					game.mIsInstalled = AppUtil.isPackageInstall(
							getActivity(), game.getPackageName());
					if (installed == null) {
						installed = new Installed();
					}
					game.mInstalled = installed;
					Download download = DataCache
							.getInstance(getActivity()).getDownload(
									game.getPackageName());
					if (download == null) {
						game.mIsDownload = false;
						download = new Download();
					} else {
						game.mIsDownload = true;

					}
					game.mDownload = download;
					gameAdapter.refreshItemView(refreshListView
							.getRefreshableView(), packageName, 1);
					gameAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					Log.d(tag, "update view error.", e);
				}
			}
		}
	}

	/**
	 * Loads the next page, or only shows the no-more-data toast once loadFinished is set.
	 */
	private void requestMore(boolean isVisible) {
		if (loadFinished) {
			Toast.makeText(getActivity(), R.string.no_more_data,
					Toast.LENGTH_SHORT).show();
		} else {
			startRefresh(isVisible);
		}
	}

	/**
	 * Shows or hides the empty view. The stub is inflated on the first show, and a ViewStub can be
	 * inflated only once, so later calls reuse emptyView. When showing, isNetWork picks the
	 * network-error state, which also attaches a RefreshClickListener2, or else the no-data state;
	 * it is ignored when hiding.
	 */
	void updateEmptyView(boolean display, boolean isNetWork) {
		Log.d(tag, "setEmptyView >> visible : " + display + "  ; isNetWork : "
				+ isNetWork);
		if (display) {
			if (emptyView != null) {
				if (emptyView.getVisibility() != View.VISIBLE) {
					emptyView.setVisibility(View.VISIBLE);
				}
			} else {
				emptyView = (LinearLayout) emptyStub.inflate();
				emptyView.setVisibility(View.VISIBLE);
			}
			if (isNetWork) {
				UiUtils.updateEmptyState(emptyView, Constants.EmptySate.NetError,
						-1);
				emptyView
						.setOnClickListener(new RefreshClickListener2(this));
			} else {
				UiUtils.updateEmptyState(emptyView, Constants.EmptySate.NoData, -1);
			}

		} else {
			if (emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * The first show inflates loadingStub and keeps the resulting view; until that happens, hiding
	 * does nothing.
	 */
	final void setLoadingVisible(boolean visible) {
		if (visible) {
			if (this.loadingView != null) {
				if (this.loadingView.getVisibility() != View.VISIBLE) {
					this.loadingView.setVisibility(View.VISIBLE);
				}
			} else if (this.loadingStub != null) {
				this.loadingView = (LinearLayout) this.loadingStub.inflate();
			}
		} else if (this.loadingView != null) {
			this.loadingView.setVisibility(View.GONE);
		}
	}

	/**
	 * Starts a load: it shows the loading view only when isVisible is true, hides the empty view
	 * and calls callAfterReady(62). afterServiceReady in this class does not check messageId.
	 */
	private void startRefresh(boolean isVisible) {
		this.pullRefresh = isVisible;
		if (this.pullRefresh) {
			setLoadingVisible(true);
		}
		updateEmptyView(false, NetworkUtil.checkNetwork(getActivity()));
		callAfterReady(62);
	}

	private void postDataReady() {
		uiHandler.sendEmptyMessage(Integer.MAX_VALUE - 1);
	}

	/**
	 * Re-registers the message listener once after the view was destroyed, then recomputes each
	 * game's download state and redraws the list.
	 */
	final void refreshGames() {
		if (this.needRegisterEvent()) {
			if (this.registerPending) {
				this.registerMessageListener();
				this.registerPending = false;
			}
		}
		for (Game g : this.games) {
			g.updateDownloadState(getActivity());
		}
		if (gameAdapter != null) {
			gameAdapter.notifyDataSetChanged();

		}
	}

	/**
	 * Restarts the current category from row 0. start must be 0 before startRefresh so that
	 * afterServiceReady requests offset 0 and handleResult clears the lists; briefGames is emptied
	 * then. loadFinished is cleared so the new category can page again.
	 */
	public void reload() {
		this.packageIndex.clear();
		this.games.clear();
		gameAdapter.notifyDataSetChanged();

		this.refreshGames();

		this.start = 0;
		loadFinished = false;
		startRefresh(true);
	}

	/**
	 * Switches category. While a request is outstanding, the switch is only recorded in
	 * pendingCode and pendingName and later applied by handleResult; otherwise the code and name
	 * are stored and the list is reloaded.
	 */
	public void loadCategory(String code, String name) {
		Log.d("ready", "-----------接受到的-------------loadData >> mCategoryCode : "
				+ this.categoryCode + " ; mCategoryName : " + this.categoryName);
		if (!this.serviceRequested) {
			this.categoryCode = code;
			this.categoryName = name;
			pendingCode = null;
			reload();
		} else {
			pendingCode = code;
			pendingName = name;
		}
	}

	/**
	 * True from a request call in afterServiceReady that did not throw until handleResult runs.
	 */
	private boolean serviceRequested = false;

	@Override
	protected void afterServiceReady(ServiceManager serviceManager,
			int messageId, Object... extraData) {
		super.afterServiceReady(serviceManager, messageId, extraData);
		IApiService service = serviceManager
				.getService(IApiService.class);
		Log.d(tag, "afterServiceReady >> mStart : " + this.start);
		try {
			// Without an explicit category, the list uses TitleFragment.currentCode.
			if (this.categoryCode == null) {
				this.categoryCode = TitleFragment.currentCode;
			}

			// Requests 12 games for the "ph" OS name from offset start; serviceRequested is set
			// only if this call does not throw.
			requestTagApps(service, categoryCode, "ph",
					this.start, 12);
			serviceRequested = true;
			Log.i("Tag", "-----------this------------------" + categoryCode);
		} catch (Exception e) {
			Log.d(tag, "afterServiceReady error.", e);
		}
	}

	/**
	 * Called when the last row becomes visible. While pages remain it puts the list into its
	 * refreshing state; otherwise it ends the refresh and shows the no-more-data toast once if
	 * toastPending is set.
	 */
	@Override
	public void onLoadMore() {
		Log.d(tag, "OnLastItemVisable >>  mLoadFinished : " + loadFinished);
		if (refreshListView != null) {
			if (!loadFinished) {
				refreshListView.setRefreshing();
			} else {
				refreshListView.onRefreshComplete();
				if (toastPending) {
					toastPending = false;
					Toast.makeText(getActivity(), R.string.no_more_data,
							Toast.LENGTH_SHORT).show();
				}
			}
		}

	}

	public void notifyDataChanged() {
		if (gameAdapter != null) {
			gameAdapter.notifyDataSetChanged();

		}
	}

	@Override
	public View initContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.category_fragment2, null);
		// uiHandler is created before initViews starts the first load.
		uiHandler = new ConetHandler(this, this);
		initViews(root);
		return root;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		if (this.hostContext == null) {
			this.hostContext = getActivity();
		}
		// The fragment instance is retained across configuration changes, so games, start and the
		// other fields survive activity recreation.
		setRetainInstance(true);
	}

	@Override
	public void onDestroy() {
		// Resets the shared loadFinished flag and start, empties the lists and the index, clears
		// the handler's fragmentRef and releases the shared adapter.
		Log.d(this.tag, "onDestroy .....");
		loadFinished = false;
		if ((this.uiHandler != null) && (this.uiHandler.fragmentRef != null)) {
			this.uiHandler.fragmentRef.clear();

		}
		if (this.briefGames != null) {
			this.briefGames.clear();

		}
		if (this.games != null) {
			this.games.clear();

		}
		if (this.packageIndex != null) {
			this.packageIndex.clear();
		}
		this.start = 0;
		if (gameAdapter != null) {
			gameAdapter.release();

		}
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// Makes the next refreshGames re-register the message listener.
		this.registerPending = true;
		super.onDestroyView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.d(tag, "onItemClick >> position : " + position);
		Game game = (Game) parent.getAdapter().getItem(position);
		openGameDetail(position, game.mPackageName, game.mVersionCode,
				game.mGameName, game.mIconAddr, briefGames);
	}

	@Override
	public void onMessageReceive(int optCode, Bundle data) {
		super.onMessageReceive(optCode, data);
		// Forwards the event code and its bundle to uiHandler as a Message, so the handling runs
		// on the handler's thread.
		Message msg = uiHandler.obtainMessage(optCode);
		msg.setData(data);
		msg.sendToTarget();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * 刷新
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		Log.d(tag, "avatar >> reload");
		// false: a pull refresh leaves the loading view hidden and relies on the list's own
		// refresh indicator.
		startRefresh(false);
		ReaperTracker.getInstance().trackEvent("Class", "RightLoadMore",
				TitleFragment.currentName, (int)AppUtil.getCurrentMills());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Posts Integer.MAX_VALUE - 1 to uiHandler on every resume.
		postDataReady();
	}
}
