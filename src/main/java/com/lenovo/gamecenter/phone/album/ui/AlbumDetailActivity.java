/*
 * Shows one game album as a pull-to-refresh list under a header banner, and loads its games from
 * the album service twelve at a time. loadData checks the network and the loading and allLoaded
 * flags, then asks the base activity to run instruction 61 once the service is ready.
 * afterServiceReady sends the request with an AlbumApiCallback, and the reply travels through
 * AlbumHandler into bindData. bindData fills games, packageNames and briefGames in step and sets
 * loadedCount and allLoaded, which steer the next request. Package-state messages arrive through
 * the same handler and redraw one row through updateGameStatus.
 */
package com.lenovo.gamecenter.phone.album.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.GameListAdapter;
import com.lenovo.gamecenter.phone.custom.LoadMoreCallback;
import com.lenovo.gamecenter.phone.search.ui.SearchActivity;
import com.lenovo.gamecenter.phone.utils.DownloadTaskInfo;
import com.lenovo.gamecenter.phone.utils.GameHolder;
import com.lenovo.gamecenter.phone.utils.HomeLauncher;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.Constants.EmptySate;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.lenovo.gamecenter.platform.model.BriefGame;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.parsejson.model.AlbumItem;
import com.lenovo.gamecenter.platform.parsejson.model.AlbumItemInfo;
import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;
import com.lenovo.gamecenter.platform.parsejson.model.CategoryItem;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class AlbumDetailActivity extends BaseFragmentActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView>, View.OnLongClickListener,
		LoadMoreCallback {
	public static final String className = AlbumDetailActivity.class
			.getCanonicalName();

	private View headerView;

	private String albumName;

	private ImageButton backButton;

	private ImageButton searchButton;

	private TextView titleView;

	/**
	 * Set, together with msgId, only for album type 3, from the lenovoid and msgid extras.
	 */
	private String lenovoId;

	private String msgId = "";

	/**
	 * Chooses the adapter source id and viewSource in onCreate and onNewIntent. Types 0 to 3 are
	 * handled; the default -1 changes neither.
	 */
	private int albumsType;

	/**
	 * Album id, sent as the first request parameter and tracked on a pull-up refresh.
	 */
	private String albumUuid;

	/**
	 * A ViewStub inflates only once, so loadingView keeps the result and loadData inflates the
	 * stub only while loadingView is still null.
	 */
	private ViewStub loadingStub;
	private InstalledStateTask task;

	private LinearLayout loadingView;

	private LinearLayout emptyView;

	private PullToRefreshListView listView;

	private View oneKeyDownButton;
	GameListAdapter adapter;
	/**
	 * Receives both the service replies and the package-state messages, so all binding runs on the
	 * handler's thread.
	 */
	AlbumHandler handler;
	private final ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Games in list order; index i here matches index i in packageNames and briefGames.
	 */
	ArrayList<Game> games = new ArrayList<Game>();
	/**
	 * Name, icon, package and version of each game, passed whole to the detail screen.
	 */
	private ArrayList<BriefGame> briefGames = new ArrayList<BriefGame>();
	private TextView emptyText;

	/**
	 * True from the moment a page request is sent until the callback answers or the remote call
	 * throws; loadData sends no second request while it is set.
	 */
	boolean loading = false;
	/**
	 * Album size reported by the first page only; bindData compares loadedCount against it.
	 */
	private int totalCount = 0;
	private int refreshFlag = 0;
	/**
	 * Number of games held; it is the start position of the next request, and zero marks the next
	 * reply as a first page.
	 */
	int loadedCount = 0;
	private String viewSource;
	private PullToRefreshBase.Mode refreshMode;
	private boolean refreshing;
	/**
	 * Set once loadedCount reaches totalCount and cleared by a flag-1 load.
	 */
	private boolean allLoaded = false;
	private String cateId;

	/**
	 * Each request gets its own callback bound to this activity, and the result arrives on that
	 * callback rather than as a return value.
	 */
	private void requestAlbumApps(final IApiService api, final String uuid,
			final int startPos, final int count) throws RemoteException {
		IApiCallback callback = new AlbumApiCallback(this);
		api.getAlbumAppsByCategoryId(uuid, startPos, count, callback);
	}

	/**
	 * Package of each entry in games at the same index, so updateGameStatus can find a game with
	 * indexOf.
	 */
	List<String> packageNames = new ArrayList<String>();

	/**
	 * Re-reads the installed and download state for the game with this package from DataCache and
	 * the package manager, then redraws only that row. A package not in the list is ignored, and
	 * with duplicates indexOf picks the first match. A missing Installed or Download record is
	 * replaced by an empty one, so the game never holds null.
	 */
	final void updateGameStatus(final String packageName) {
		if (packageNames.contains(packageName)) {
			int position = packageNames.indexOf(packageName);
			Game game = games.get(position);

			Installed item = DataCache.getInstance(this).getInstalled(
					game.mPackageName);
			game.mIsInstalled = AppUtil.isPackageInstall(this,
					game.mPackageName);

			if (item == null) {
				item = new Installed();
			}
			game.mInstalled = item;

			Download download = DataCache.getInstance(this).getDownload(
					game.mPackageName);
			if (download == null) {
				game.mIsDownload = false;
				download = new Download();
			} else {
				game.mIsDownload = true;
			}
			game.mDownload = download;

			adapter.refreshItemView(listView.getRefreshableView(), packageName, 2);
		}

	}

	/**
	 * Fills the list header with each non-empty value among banner, remark and date; empty values
	 * leave their view as the layout set it. onCreate calls it with intent extras and bindData
	 * calls it with the first page's category, so the later call overwrites.
	 */
	private void bindHeader(String banner, String remark, String showDate) {
		if (headerView != null) {
			if (!TextUtils.isEmpty(banner)) {
				ImageView iv = (ImageView) headerView
						.findViewById(R.id.iv_detail);
				iv.setVisibility(View.VISIBLE);

				// Starts from the library's simple options when they exist and sets one
				// placeholder for an empty URI, for loading and for failure.
				DisplayImageOptions.Builder builder = null;
				DisplayImageOptions config = DisplayImageOptions
						.createSimple();
				if (config != null) {
					builder = new DisplayImageOptions.Builder()
							.cloneFrom(config);
				} else {
					builder = new DisplayImageOptions.Builder();
				}
				config = builder
						.showImageForEmptyUri(R.drawable.img_defaul_nograph_detail)
						.showStubImage(R.drawable.img_defaul_nograph_detail)
						.showImageOnFail(R.drawable.img_defaul_nograph_detail)
						.build();

				imageLoader.displayImage(banner, iv, config);
			}

			if (!TextUtils.isEmpty(remark)) {
				TextView tv_remark = (TextView) headerView
						.findViewById(R.id.tv_remark);
				tv_remark.setVisibility(View.VISIBLE);
				tv_remark.setText(remark);
			}

			if (!TextUtils.isEmpty(showDate)) {
				TextView tv_show_date = (TextView) headerView
						.findViewById(R.id.tv_show_date);
				tv_show_date.setVisibility(View.VISIBLE);
				tv_show_date.setText(showDate);
			}
		}
	}

	/**
	 * Flag 1 restarts from the first page: the list switches to PULL_FROM_END, and loadedCount and
	 * allLoaded are reset. Any other flag appends from loadedCount. show decides whether the
	 * loading view appears, and pull gestures pass false.
	 */
	final void loadData(final boolean show, final int flag) {
		refreshing = show;
		refreshFlag = flag;
		if (flag == 1) {
			refreshMode = PullToRefreshBase.Mode.PULL_FROM_END;
			listView.setMode(refreshMode);
		}
		if (NetworkUtil.checkNetwork(this)) {
			if (show) {
				if (loadingView != null) {
					if (loadingView.getVisibility() != View.VISIBLE) {
						loadingView.setVisibility(View.VISIBLE);
					}

				} else if (loadingStub != null) {
					loadingView = (LinearLayout) loadingStub.inflate();
				}
			}
			if (emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}
			// The reset has to come before the allLoaded check below, or a fully loaded album
			// could never reload.
			if (flag == 1) {
				loadedCount = 0;
				allLoaded = false;
			}
			// While a page is loading or all pages are in, a toast takes the place of the request
			// and the pull indicator is closed.
			if (allLoaded || loading) {
				// 如果已全部加载或者正在加载
				Toast.makeText(this, R.string.lps_loading_all, Toast.LENGTH_SHORT)
						.show();
				listView.onRefreshComplete();

			} else {
				loading = true;
				// Sends instruction 61 with the album id, the start position and a page size of
				// 12. After a first page of 12, loadedCount is 12 and the next request starts at
				// position 12.
				this.callAfterReady(61, albumUuid, loadedCount, 12, this);
			}
		} else {
			// Without a network the empty view appears only when nothing has loaded yet; games
			// already shown stay.
			if (emptyView != null && loadedCount == 0) {
				emptyView.setVisibility(View.VISIBLE);
			}
			if (loadingView != null) {
				loadingView.setVisibility(View.GONE);
			}
			listView.onRefreshComplete();
		}
	}

	/**
	 * Starts a download for each game whose status is 0, and only when the album holds one to five
	 * games. i counts every game, downloaded or not, so status carries the list index: with
	 * statuses 0, 3, 0 the two tasks get 0 and 2.
	 */
	private void oneKeyDownload() {
		String albumName = "mAlbumName";
		albumName += "";
		if (games.size() > 0 && games.size() <= 5) {
			int i = 0;
			String source = viewSource;
			for (Game game : games) {
				if (game.getStatus() == 0) {
					GameHolder gameHolder = new GameHolder();
					DownloadTaskInfo task = new DownloadTaskInfo();
					task.tag = source;
					task.status = i;
					gameHolder.game = game;
					gameHolder.extras = task;
					UiUtils.startGameDownload(this, gameHolder);
				}
				i++;
			}

			// The event parameter reads the field this.albumName, not the local albumName above.
			ReaperTracker reap = ReaperTracker.getInstance();
			reap.setParam(1, "name", this.albumName);
			reap.trackEvent("Album", "OneKeyDownNum", null,
					(int) AppUtil.getCurrentMills());
			Log.d("analy", "category :" + "Album" + "aciton :" + "OneKeyDownNum");
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Runs after a failed reply or a 128 message. It hides the loading view, shows the one-key
	 * button only for one to five games, and switches between the list and an empty view that
	 * reports a network error or no data. It always closes the pull indicator.
	 */
	public void updateViewState() {
		if (loadingView != null && loadingView.getVisibility() != View.GONE) {
			loadingView.setVisibility(View.GONE);
		}
		if (games.size() <= 5 && games.size() != 0) {
			oneKeyDownButton.setVisibility(View.VISIBLE);
		} else {
			oneKeyDownButton.setVisibility(View.GONE);
		}

		// 显示LIstView
		if (games.size() > 0) {
			if (emptyView != null && emptyView.getVisibility() != View.GONE) {
				emptyView.setVisibility(View.GONE);
			}
			if (listView != null && listView.getVisibility() != View.VISIBLE) {
				listView.setVisibility(View.VISIBLE);
			}
		} else {
			if (!NetworkUtil.checkNetwork(this)) {
				UiUtils.updateEmptyState(emptyView, EmptySate.NetError, -1);
			} else {
				UiUtils.updateEmptyState(emptyView, EmptySate.NoData, -1);
			}
			if (emptyView != null && emptyView.getVisibility() != View.VISIBLE) {
				emptyView.setVisibility(View.VISIBLE);
			}
			if (listView != null && listView.getVisibility() != View.GONE) {
				listView.setVisibility(View.GONE);
			}
		}
		if (listView != null) {
			listView.onRefreshComplete();
		}
	}

	/**
	 * A zero loadedCount marks info as the first page, which must be an AlbumItem: that page
	 * resets all three lists, sets totalCount and fills the header. Otherwise info is a
	 * CategoryItem and its games are appended. The view-state steps at the end match
	 * updateViewState.
	 */
	public void bindData(BaseInfo info) {
		if (loadingView != null && loadingView.getVisibility() != View.GONE) {
			loadingView.setVisibility(View.GONE);
		}

		if (info != null) {
			// This local list shadows the games field only inside this block; the size checks
			// after the block read the field.
			List<GameItem> games = null;
			if (loadedCount == 0) {
				AlbumItem allGames = (AlbumItem) info;
				games = allGames.getDatalist();
				totalCount = allGames.getAllcount();
				packageNames.clear();
				this.games.clear();
				briefGames.clear();
				titleView.setText(albumName);
				Log.i("push", "===mViewSource1======" + viewSource);
				adapter.setChannelName(viewSource);
				AlbumItemInfo headerInfo = allGames.getCategory();
				if (headerInfo != null) {
					bindHeader(headerInfo.getBanner(), headerInfo.getRemark(),
							headerInfo.getShowDate());
					// The category name replaces the title taken from the intent.
					titleView.setText(headerInfo.getName());
				}
			} else {
				CategoryItem allGames = (CategoryItem) info;
				games = allGames.getDatalist();
			}
			if (games != null) {
				if (games.size() > 0) {
					// Each Game is added with its BriefGame and package name, so the three lists
					// keep the same indexes.
					for (GameItem brief : games) {
						UiUtils.getInstance();
						Game item = UiUtils.toGame(brief);
						String packageName = item.getPackageName();
						Installed install = DataCache.getInstance(this)
								.getInstalled(packageName);
						if (install == null) {
							install = new Installed();
						}
						item.mIsInstalled = AppUtil.isPackageInstall(this,
								packageName);
						item.mInstalled = install;

						Download download = DataCache.getInstance(this)
								.getDownload(packageName);
						if (download == null) {
							item.mIsDownload = false;
							download = new Download();
						} else {
							item.mIsDownload = true;
						}
						item.mDownload = download;

						BriefGame b = new BriefGame();
						b.setGameName(item.getName());
						b.setIconAddr(item.getIconAddr());
						b.setPackageName(packageName);
						b.setVersionCode(item.getVersioncode());
						briefGames.add(b);

						packageNames.add(item.getPackageName());
						this.games.add(item);
					}
					// loadedCount follows the list size, so an empty page leaves the next start
					// position unchanged.
					this.loadedCount = this.games.size();
				}
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		}

		if (games.size() <= 5 && games.size() != 0) {
			oneKeyDownButton.setVisibility(View.VISIBLE);
		} else {
			oneKeyDownButton.setVisibility(View.GONE);
		}
		if (games.size() > 0) {
			if (emptyView != null && emptyView.getVisibility() != View.GONE) {
				emptyView.setVisibility(View.GONE);
			}
			if (listView != null && listView.getVisibility() != View.VISIBLE) {
				listView.setVisibility(View.VISIBLE);
			}
		} else {
			if (!NetworkUtil.checkNetwork(this)) {
				UiUtils.updateEmptyState(emptyView, EmptySate.NetError, -1);
			} else {
				UiUtils.updateEmptyState(emptyView, EmptySate.NoData, -1);
			}
			if (emptyView != null && emptyView.getVisibility() != View.VISIBLE) {
				emptyView.setVisibility(View.VISIBLE);
			}
			if (listView != null && listView.getVisibility() != View.GONE) {
				listView.setVisibility(View.GONE);
			}
		}
		if (listView != null) {
			listView.onRefreshComplete();
		}
		// With totalCount 30 and pages of 12, loadedCount goes 12, 24, 30, and only the third page
		// sets allLoaded. A first page with no games and an allcount of 0 sets it as well.
		allLoaded = loadedCount >= totalCount;
	}

	/**
	 * Runs instruction 61 once the service manager is ready, unpacking the parameters in the order
	 * loadData passed them.
	 */
	@Override
	protected void afterServiceReady(ServiceManager sm, int instrcution,
			Object... params) {
		super.afterServiceReady(sm, instrcution, params);
		switch (instrcution) {
		case 61:
			final IApiService api = sm.getService(IApiService.class);
			try {
				String uuid = (String) params[0];
				int startPos = (Integer) params[1];
				int count = (Integer) params[2];
				requestAlbumApps(api, uuid, startPos, count);
			} catch (RemoteException e) {
				// A failed call leaves no callback to clear the flag, so it is cleared here;
				// otherwise every later loadData would only show the toast.
				loading = false;
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onLoadMore() {
		if (listView != null) {
			if (!allLoaded) {
				// 还未全部加载
				listView.setRefreshing();
			} else {
				listView.onRefreshComplete();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_home:
			// A view source containing Push finishes the page and opens home tab 3 with that
			// source; any other source only finishes.
			if(viewSource!=null && viewSource.contains("Push")){
				finish();
				HomeLauncher.openHomeTab(this, 3, viewSource);
			}else{
				finish();
			}
			break;
		case R.id.action_bar_search:
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setClass(this, SearchActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
			break;
		// Tapping the empty view retries an append from loadedCount with the loading view shown.
		case R.id.layout_empty:
			if (loadingView != null && loadingView.getVisibility() != View.VISIBLE) {
				loadingView.setVisibility(View.VISIBLE);
			}
			loadData(true, 0);
			break;
		case R.id.btn_one_key_download:
			oneKeyDownload();
			break;
		}
	}

	/**
	 * Wires the views, reads the album from the intent, builds the header and the adapter, and
	 * starts the first page with loadData(true, 1).
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album);
		handler = new AlbumHandler(this, this);
		backButton = (ImageButton) findViewById(R.id.back_home);
		backButton.setOnClickListener(this);
		searchButton = (ImageButton) findViewById(R.id.action_bar_search);
		searchButton.setOnClickListener(this);
		searchButton.setOnLongClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		Intent intent = getIntent();
		String albumDes = null;
		String albumBanner = null;
		String albumDate = null;
		try {
			albumName = URLEncoder.encode(albumName, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			albumName = AppUtil.convertURL(albumName);
		} catch (Exception e) {

		}

		// The extras give the title, album type, album id, and the header texts shown before the
		// first reply.
		if (intent != null) {
			albumName = intent.getStringExtra("key_album_name");
			if (albumName != null && albumName.length() > 0) {
				titleView.setText(albumName);
			}
			albumsType = intent.getIntExtra("key_albums_type", -1);
			albumUuid = intent.getStringExtra("key_uuid");
			albumDes = intent.getStringExtra("key_ablums_des");
			albumBanner = intent.getStringExtra("key_ablums_banner");
			albumDate = intent.getStringExtra("key_ablums_date");
			cateId = intent.getStringExtra("category_cateid");
		}

		loadingStub = (ViewStub) findViewById(R.id.stub_loading);
		emptyView = (LinearLayout) findViewById(R.id.layout_empty);
		emptyView.setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		listView.setOnRefreshListener(this);

		headerView = getLayoutInflater().inflate(R.layout.layout_list_header,
				null);
		headerView.setClickable(false);
		bindHeader(albumBanner, albumDes, albumDate);

		// The one-key button lives inside the header, so it scrolls with the list.
		oneKeyDownButton = headerView.findViewById(R.id.btn_one_key_download);
		oneKeyDownButton.setOnClickListener(this);

		ListView actualListView = listView.getRefreshableView();
		actualListView.setSelector(android.R.color.transparent);
		actualListView.setOnItemClickListener(this);
		actualListView.addHeaderView(headerView);
		emptyText = new TextView(this);
		emptyText.setText(R.string.empty_null);
		emptyText.setTextAppearance(this, R.style.text_color_primary_small);
		emptyText.setGravity(Gravity.CENTER_HORIZONTAL);
		emptyText.getLayoutParams();
		int height = (int) getResources().getDimension(
				R.dimen.app_list_item_height_large);
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				height);
		emptyText.setLayoutParams(params);
		emptyText.setPadding(0, 10, 0, 0);
		adapter = new GameListAdapter(this, games, actualListView);
		adapter.setSourceName("Album");
		adapter.setLoadMoreCallback(this);
		adapter.setPositionOffset(1);

		// Types 0 to 2 set a fixed source with underscores removed, so favorite_ablum becomes
		// favoriteablum. Type 3 takes the source from the key_view_source1 extra.
		if (albumsType == 0) {
			adapter.setSourceId("ChoiceAlbumDownNum");
			viewSource = "favorite_ablum";
			if (viewSource != null) {
				viewSource = viewSource.replace("_", "");
			}
		} else if (albumsType == 1) {
			adapter.setSourceId("ChoiceTopDevDownNum");
			viewSource = "top_developer";
			if (viewSource != null) {
				viewSource = viewSource.replace("_", "");
			}
		} else if (albumsType == 2) {
			adapter.setSourceId("ChoiceIndexBannerEnter");
			viewSource = "index_banner";
			if (viewSource != null) {
				viewSource = viewSource.replace("_", "");
			}
		} else if (albumsType == 3) {
			adapter.setSourceId("ChoicePushEnter");

			lenovoId = getIntent().getStringExtra("lenovoid");
			msgId = getIntent().getStringExtra("msgid");
			viewSource = getIntent().getStringExtra("key_view_source1");
		}

		// A non-null key_view_source1 extra overrides the source chosen above for every type.
		if (getIntent().getStringExtra("key_view_source1") != null) {
			viewSource = getIntent().getStringExtra("key_view_source1");
		}

		adapter.setChannelName(viewSource + "_ABLUM");
		actualListView.setOnItemClickListener(this);
		actualListView.setOnScrollListener(new PauseOnScrollListener(
				ImageLoader.getInstance(), false, true));
		// The stub is inflated here, so the first loadData finds loadingView already present and
		// only makes it visible.
		if (loadingStub != null) {
			loadingView = (LinearLayout) loadingStub.inflate();
			if (loadingView.getVisibility() != View.VISIBLE) {
				loadingView.setVisibility(View.VISIBLE);
			}
		}
		briefGames.clear();
		games.clear();
		loadData(true, 1);
	}

	/**
	 * Clearing the handler's weak reference means any message still queued finds no activity and
	 * is dropped.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		if (task != null && !task.isCancelled()) {
			task.cancel(true);
		}

		if (task != null && !task.isCancelled()) {
			task.cancel(true);
			task = null;
		}

		if (packageNames != null) {
			packageNames.clear();
			packageNames = null;
		}

		if (games != null) {
			games.clear();
			games = null;
		}

		if (briefGames != null) {
			briefGames.clear();
			briefGames = null;
		}

		// Stops any banner load still bound to the header image.
		ImageView iv = (ImageView) headerView.findViewById(R.id.iv_detail);
		imageLoader.cancelDisplayTask(iv);
		headerView = null;

		if (handler != null) {
			if (handler.activityRef != null) {
				handler.activityRef.clear();
			}
			handler = null;
		}

		if (adapter != null) {
			adapter.release();
		}
	}

	/**
	 * Position 1 is ignored. Any other position maps to games at position minus 2 and sends
	 * position minus 1 as key_index, so position 2 opens games[0] with index 1.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position != 1) {

			Game item = games.get(position - 2);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setPackage(AppUtil.getOwnPkgname(this));
			intent.setAction("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY");
			intent.putExtra("key_view_source1", viewSource + "_ALBUM");

			intent.putExtra("key_index", position - 1);
			intent.putExtra("key_package_name", item.mPackageName);
			intent.putExtra("key_game_name", item.mGameName);
			intent.putExtra("key_icon_addr", item.mIconAddr);
			intent.putExtra("key_source_list", briefGames);// source为该App信息列表

			intent.putExtra("key_version_code", item.mVersionCode);
			startActivity(intent);
		}
	}

	/**
	 * Back follows the same Push rule as the back button and is always consumed; other keys go to
	 * the base activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(viewSource!=null && viewSource.contains("Push")){
				finish();
				HomeLauncher.openHomeTab(this, 3, viewSource);
			}else{
				finish();
			}
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * Shows the button's hint toast; returning false leaves the long press unconsumed.
	 */
	@Override
	public boolean onLongClick(View v) {
		UiUtils.showToastNearView(this, v);
		return false;
	}

	/**
	 * Hands the base activity's message to the handler with its Bundle, so package codes reach
	 * updateGameStatus through key_package_name.
	 */
	@Override
	public void onMessageReceive(int what, Bundle data) {
		Message msg = handler.obtainMessage(what);
		msg.setData(data);
		handler.sendMessage(msg);
	}

	/**
	 * Reuses the page for another album: it reads the new name, type and id, picks the source as
	 * onCreate does, and reloads from the first page.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			albumName = intent.getStringExtra("key_album_name");
			if (albumName != null && albumName.length() > 0) {
				titleView.setText(albumName);
			}
			albumsType = intent.getIntExtra("key_albums_type", -1);
			albumUuid = intent.getStringExtra("key_uuid");
		}

		if (albumsType == 0) {
			adapter.setSourceId("ChoiceAlbumDownNum");
			viewSource = "favorite_ablum";
			if (viewSource != null) {
				viewSource = viewSource.replace("_", "");
			}
		} else if (albumsType == 1) {
			adapter.setSourceId("ChoiceTopDevDownNum");
			viewSource = "top_developer";
			if (viewSource != null) {
				viewSource = viewSource.replace("_", "");
			}
		} else if (albumsType == 2) {
			adapter.setSourceId("ChoiceIndexBannerEnter");
			viewSource = "index_banner";
			if (viewSource != null) {
				viewSource = viewSource.replace("_", "");
			}
		} else if (albumsType == 3) {
			adapter.setSourceId("ChoicePushEnter");
			lenovoId = getIntent().getStringExtra("lenovoid");
			msgId = getIntent().getStringExtra("msgid");
			viewSource = getIntent().getStringExtra("key_view_source1");
		}

		if (getIntent().getStringExtra("key_view_source1") != null) {
			viewSource = getIntent().getStringExtra("key_view_source1");
		}

		cateId = getIntent().getStringExtra("category_cateid");
		// briefGames is not cleared here; bindData clears it when the first reply arrives.
		this.games.clear();
		packageNames.clear();
		loadData(true, 1);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Posts code 17825795 with arg1 1, which the handler turns into loadData(false, 1), a reload
	 * from the first page without the loading view.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		Message msg = new Message();
		msg.obj = false;
		msg.arg1 = 1;
		msg.what = 17825795;
		handler.sendMessage(msg);
	}

	/**
	 * arg1 0 makes loadData append from loadedCount, and the refresh is tracked with the album id.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		Message msg = new Message();
		msg.obj = false;
		msg.arg1 = 0;
		msg.what = 17825795;
		handler.sendMessage(msg);
		ReaperTracker reap = ReaperTracker.getInstance();
		reap.setParam(1,"AlbumId",albumUuid);
		reap.trackEvent("Album", "AlbumRefrsh", null,
				(int) AppUtil.getCurrentMills());

	}

	/**
	 * Downloads may have changed while the page was stopped, so each game re-reads its state
	 * before the list redraws.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();

		for (Game game : games) {
			game.updateDownloadState(this);
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	

}
