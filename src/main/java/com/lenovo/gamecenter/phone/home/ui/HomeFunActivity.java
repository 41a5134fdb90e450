/*
 * Shows a pull-to-refresh list of games for one category, loaded from the API service twelve at a
 * time. The intent's pos picks the service type code, the source suffix and the tracking event.
 * initViews builds the list and adapter and asks for the first page through refresh and loadPage,
 * which go through callAfterReady so afterServiceReady can call getFunAppsByType at offset
 * loadedCount. onDataLoaded appends each returned page, rebuilds packageIndexMap and decides from
 * totalCount whether loading is finished. Pulls, load-more requests and onNewIntent reuse the same
 * path, while refreshItemStatus and refreshVisibleGames keep row install and download states in
 * step with DataCache.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.GameListAdapter;
import com.lenovo.gamecenter.phone.custom.LoadMoreCallback;
import com.lenovo.gamecenter.phone.utils.HomeLauncher;
import com.lenovo.gamecenter.phone.utils.ResourceIds;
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
import com.lenovo.gamecenter.platform.parsejson.model.CategoryItem;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeFunActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView>, LoadMoreCallback {
    public static final String CLASS_NAME = HomeFunActivity.class.getCanonicalName();
    /**
     * First game type.
     */
    private static final int TYPE_CRACK = 0;
    /**
     * Second game type.
     */
    private static final int TYPE_NET = 1;
    /**
     * the third game type.
     */
    private static final int TYPE_MAGIC = 3;
    /**
     * the fourth game type.
     */
    private static final int TYPE_ONLINE = 5;
    /**
     * Crack type.
     */
    private static final int CRACK = 0;
    /**
     * the each page's loaded number.
     */
    private static final int LIMIT = 12;
    /**
     * the service call id for loading a page.
     */
    private static final int ID_REFRESH = 1006;

    /**
     * Indexed by the intent's pos: pos 0 gives type 0, pos 1 gives 1, pos 2 gives 3 and pos 3
     * gives 5. suffixes is parallel to it, so pos 2 has the empty suffix and a source of plain
     * FirstPage.
     */
    private static final int[] typeCodes = {TYPE_CRACK, TYPE_NET, TYPE_MAGIC, TYPE_ONLINE};
    /**
     * the log tag.
     */
    String logTag = "HomeFunActivity";
    private ImageLoader imageLoader;
    private int pageType;
    private PullToRefreshListView listView;
    private ArrayList<Game> games;
    private ArrayList<BriefGame> briefGames;
    private GameListAdapter adapter;
    private UiUtils gameStatusHelper;
    private ViewStub loadingStub;
    private LinearLayout loadingView;
    private ViewStub emptyStub;
    private LinearLayout emptyView;
    private ImageButton searchButton;
    private ImageButton menuButton;
    private TextView titleText;
    /**
     * Set by trackEnter, which runs before initViews hands the key to the adapter; pos 2 leaves it
     * unchanged.
     */
    private String downloadCountKey;
    /**
     * Records whether the current load uses the full-screen loading view instead of the pull
     * indicator; onDataLoaded reads it to decide what to hide.
     */
    boolean showLoading;
    HomeFunHandler handler;
    String viewSource;
    private final String[] suffixes = {"_Crack", "_Net", "", "_New"};
    /**
     * Stays null when pos is out of range, since only a valid pos assigns it.
     */
    private String currentSuffix = null;
    /**
     * the load start position.
     */
    private int loadedCount = 0;
    /**
     * the games total number.
     */
    private int totalCount = 0;

    /**
     * Becomes true once loadedCount reaches totalCount; while it is true, refresh and onLoadMore
     * send no request.
     */
    private boolean loadFinished = false;

    private View headerView;
    private TextView statusText;
    private Button actionButton;
    private ProgressBar progressBar;
    private Game selectedGame = null;
    /**
     * Maps each loaded package name to its row index. With duplicate packages the later index
     * wins, because the map is rebuilt in list order.
     */
    private final HashMap<String, Integer> packageIndexMap = new HashMap<String, Integer>();

    private LinearLayout statusLayout;

    final void openSearch() {
        Intent intent = new Intent();
        intent.setAction("com.lenovo.gamecenter.phone.action.SEARCHACTIVITY");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(131072);
        intent.setPackage(getPackageName());
        startActivity(intent);
    }

    /**
     * The switch takes pos, not the type code, and any value outside 0 to 3 keeps the CrackEnter
     * event. viewSource is set as tracker param 5 before the event is sent.
     */
    private void trackEnter(int type) {
        String event = "CrackEnter";
        switch (type) {
            case 0: {
                event = "CrackEnter";
                downloadCountKey="CrackDownNum";
                break;
            }
            case 1: {
                event = "NetGameEnter";
                downloadCountKey="NetGameDownNum";
                break;
            }
            case 2: {
                event = "MagicEnter";
                break;
            }
            case 3: {
                event = "NewArrivalEnter";
                downloadCountKey="NewArrivalDownNum";
                break;
            }
        }
        ReaperTracker.getInstance().setParam(5, "source", viewSource);
        ReaperTracker.getInstance().trackEvent("FirstPage", event, null, (int) AppUtil.getCurrentMills());
    }

    /**
     * The source extra joins FirstPage with currentSuffix, for example FirstPage_Net for pos 1.
     * The whole briefGames list is passed along with the clicked index.
     */
    private void startGameDetail(int index, String packageName, int versionCode,
                                 String gameName, String iconAddr, ArrayList<BriefGame> sourceList) {
        final Context context = GameWorld.getApplication().getApplicationContext();
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(GameWorld.getApplication().getPackageName());
        intent.setAction("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY");

        intent.putExtra("key_view_source1", "FirstPage" + currentSuffix);
        intent.putExtra("key_index", index);
        intent.putExtra("key_package_name", packageName);
        intent.putExtra("key_version_code", versionCode);
        intent.putExtra("key_game_name", gameName);
        intent.putExtra("key_icon_addr", iconAddr);
        intent.putExtra("key_source_list", sourceList);

        context.startActivity(intent);
    }

    private void initViews(Intent intent, int pageType) {
        String categoryName = intent.getStringExtra("key_category_name");
        // top bar.
        searchButton = (ImageButton) findViewById(R.id.btn_search);
        searchButton.setOnClickListener(new HomeFunCloseClickListener(this));
        menuButton = (ImageButton) findViewById(R.id.btn_action);
        menuButton.setOnClickListener(new HomeFunActionClickListener(this));
        titleText = (TextView) findViewById(R.id.title);
        // Without a category name, the title comes from ResourceIds.iconIds at the pos extra; for
        // example, pos 1 uses the second entry.
        titleText.setText(categoryName != null && categoryName.length() != 0 ? categoryName : getString(ResourceIds.iconIds[intent.getIntExtra("pos", 0)]));

        // main content.
        listView = (PullToRefreshListView) findViewById(R.id.list);
        listView.setOnRefreshListener(this);
        ListView list = listView.getRefreshableView();
        list.setOnItemClickListener(this);
        list.setSelector(android.R.color.transparent);
        list.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, true));
        // init content data.
        this.games = new ArrayList<Game>();
        briefGames = new ArrayList<BriefGame>();
        this.adapter = new GameListAdapter(this, this.games, "FirstPage", downloadCountKey, list);
        this.adapter.setSourceName("FirstPage");
        this.adapter.setSourceId(downloadCountKey);
        String channel = "FirstPage" + currentSuffix;
        adapter.setLoadMoreCallback(this);
        adapter.setPositionOffset(1);
        // A viewSource containing Push replaces the FirstPage channel, so the adapter reports that
        // source instead.
        if (!TextUtils.isEmpty(viewSource) && viewSource.contains("Push")) {
            channel = viewSource;
        }
        adapter.setChannelName(channel);

        // load the first page
        refresh(true);
    }

    /**
     * Asks for step games of the given type starting at start. The reply goes to a
     * HomeFunApiCallback bound to this activity, not back to the caller.
     */
    private void requestFunApps(final IApiService apiService, final int type, final int start, final int step) throws RemoteException {
        apiService.getFunAppsByType(type, start, step, new HomeFunApiCallback(this));
    }

    /**
     * Looks the package up in packageIndexMap and re-reads its installed and download state from
     * DataCache before redrawing. Unknown packages are ignored, and any exception while updating
     * is logged and swallowed.
     */
    final void refreshItemStatus(String pkgName) {
        Log.d(logTag, "updateView >> packageName : " + pkgName);
        if (packageIndexMap.isEmpty() || !packageIndexMap.containsKey(pkgName)) {
            return;
        }
        int index = packageIndexMap.get(pkgName);
        try {
            // Index -1 selects the selectedGame shown in the header rather than a list row.
            Game game = index == -1 ? selectedGame : games.get(index);
            Installed installed = DataCache.getInstance(this).getInstalled(game.getPackageName());
            game.mIsInstalled = AppUtil.isPackageInstall(this, game.getPackageName());
            game.mInstalled = installed == null ? (new Installed()) : installed;
            Download download = DataCache.getInstance(this).getDownload(game.getPackageName());
            if (download == null) {
                game.mIsDownload = false;
                download = new Download();
            } else {
                game.mIsDownload = true;
            }
            game.mDownload = download;
            if (index == -1) {
                // Only percentages from 0 to 100 reach the progress bar, so a negative or larger
                // value leaves the bar unchanged.
                if (game.mDownload.mPercentage >= 0 && game.mDownload.mPercentage <= 100) {
                    progressBar.setProgress(game.mDownload.mPercentage);
                }
                gameStatusHelper.updateActionView(game.getStatus(), actionButton, actionButton, statusLayout, statusText);
            } else {
                adapter.refreshItemView((AdapterView<?>) listView.getRefreshableView(), pkgName, 1);
            }
        } catch (Exception e) {
            Log.d(logTag, "update view error.", e);
        }
    }

    /**
     * A ViewStub can be inflated only once, so the inflated loadingView is kept and later calls
     * only toggle its visibility. Hiding before the first inflation does nothing.
     */
    void toggleLoading(boolean loading) {
        if (loading) {
            if (loadingView != null) {
                if (loadingView.getVisibility() != View.VISIBLE) {
                    loadingView.setVisibility(View.VISIBLE);
                }
            } else {
                if (loadingStub != null) {
                    loadingView = (LinearLayout) loadingStub.inflate();
                    loadingView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    void showEmptyView(boolean visible, boolean isNetWork) {
        Log.d(logTag, "setEmptyView >> visible : " + visible + "  ; isNetWork : " + isNetWork);
        if (visible) {
            if (emptyView != null) {
                if (emptyView.getVisibility() != View.VISIBLE) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                // The empty view is inflated on first use, in the same way as the loading view.
                emptyView = (LinearLayout) emptyStub.inflate();
                emptyView.setVisibility(View.VISIBLE);
            }
            if (isNetWork) {
                UiUtils.updateEmptyState(emptyView, Constants.EmptySate.NetError, -1);
                //error page, can be refresh
                emptyView.setOnClickListener(new HomeFunRefreshClickListener(this));
            } else {
                UiUtils.updateEmptyState(emptyView, Constants.EmptySate.NoData, -1);
            }
        } else {
            if (emptyView != null)
                emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Once every game is loaded, a refresh sends no request: it only ends the pull and shows the
     * end-of-list toast.
     */
    final void refresh(boolean showProgress) {
        if (loadFinished) {
            listView.onRefreshComplete();
            Toast.makeText(this, R.string.iris_list_bottom, Toast.LENGTH_SHORT).show();
        } else {
            loadPage(showProgress);
        }
    }

    /**
     * Walks every loaded game and redraws only those whose status UiUtils reports as changed, then
     * does the same for the header's selected game. Errors in the row loop are logged, so the
     * header still updates.
     */
    private void refreshVisibleGames() {
        try {
            if (games != null && !games.isEmpty()) {
                int len = games.size();
                for (int i = 0; i < len; i++) {
                    Game game = games.get(i);
                    if (UiUtils.isStatusChanged(this, game)) {
                        int type = headerView != null ? 2 : 1;
                        adapter.refreshItemView((AdapterView<?>) listView.getRefreshableView(), game.mPackageName, type);
                    }
                }
            }
        } catch (Exception e) {
            Log.d(logTag, "refresh home ui error.", e);
        }
        if (headerView != null && selectedGame != null && UiUtils.isStatusChanged(this, selectedGame)) {
            // A selected game with no download record shows 0 progress.
            progressBar.setProgress(selectedGame.mDownload != null ? selectedGame.mDownload.mPercentage : 0);
            gameStatusHelper.updateActionView(selectedGame.getStatus(), actionButton, actionButton, statusLayout, statusText);
        }
    }

    /**
     * load data once.
     */
    private void loadPage(boolean showProgress) {
        // showLoading is stored for onDataLoaded. The empty view is hidden first so a retry from
        // the error page clears it, and the request goes through callAfterReady with ID_REFRESH,
        // which afterServiceReady handles.
        showLoading = showProgress;
        if (showLoading) {
            toggleLoading(true);
        }
        showEmptyView(false, true);
        callAfterReady(ID_REFRESH, pageType);
    }

    /**
     * Merges one page into the list. A null result adds nothing, but the spinner, index and finish
     * logic below still runs.
     */
    public void onDataLoaded(Result result) {
        Log.d(logTag, "doRefresh.......");

        if (result != null) {
            // A loadedCount of 0 marks the first page of a load, so earlier rows, brief entries
            // and indexes are dropped before new ones are added.
            if (loadedCount == 0) {
                games.clear();
                if (briefGames != null) {
                    briefGames.clear();
                }
                if (!packageIndexMap.isEmpty()) {
                    packageIndexMap.clear();
                }

            }
            CategoryItem detail = (CategoryItem) result.getSerializableResult();
            if (detail != null) {
                // totalCount is refreshed from each page, so a changed server count takes effect
                // at the next finish check.
                totalCount = detail.getAllcount();
                java.util.List<GameItem> list = detail.getDatalist();
                for (GameItem ks : list) {
                    UiUtils.getInstance();
                    Game game = UiUtils.toGame(ks);
                    // Each game gets its installed flag from AppUtil.isPackageInstall and its
                    // installed record from DataCache. A missing download record becomes an empty
                    // Download with mIsDownload false.
                    Installed installed = DataCache.getInstance(this).getInstalled(game.getPackageName());
                    game.mIsInstalled = AppUtil.isPackageInstall(this, game.getPackageName());
                    game.mInstalled = installed == null ? (new Installed()) : installed;
                    Download download = DataCache.getInstance(this).getDownload(ks.getPackageName());
                    if (download == null) {
                        game.mIsDownload = false;
                        download = new Download();
                    } else {
                        game.mIsDownload = true;
                    }
                    game.mDownload = download;

                    games.add(game);
                    // A BriefGame holding name, icon, package and version is added alongside each
                    // game, so briefGames index i describes row i.
                    BriefGame brGame = new BriefGame();
                    brGame.setGameName(game.getName());
                    brGame.setIconAddr(game.getIconAddr());
                    brGame.setPackageName(game.getPackageName());
                    brGame.setVersionCode(game.getVersioncode());
                    briefGames.add(brGame);
                }
            }
        }
        if (showLoading) {
            if (loadingView != null && loadingView.getVisibility() != View.GONE) {
                loadingView.setVisibility(View.GONE);
            }
        }
        // The index map is rebuilt from the whole list on every page.
        packageIndexMap.clear();
        loadedCount = games.size();
        try {
            if (loadedCount > 0) {
                int len = games.size();
                for (int index = 0; index < len; index++) {
                    Game game = games.get(index);
                    packageIndexMap.put(game.getPackageName(), index);
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.d(logTag, "do refresh error.", e);
        }

        // The next start offset is the number of rows loaded. For example, 12 games with two
        // sharing a package still give 12.
        loadedCount = games.size();
        // loadFinished is read before it is recomputed, so the end-of-list toast shows only for a
        // load made after an earlier page had already finished the list.
        if (loadFinished) {
            listView.onRefreshComplete();
            Toast.makeText(this, R.string.iris_list_bottom, Toast.LENGTH_SHORT).show();
        } else {
            if (loadedCount != 0) {
                // Example with totalCount 30 and LIMIT 12: offsets 0, 12 and 24 give 12, 24 and 30
                // rows, and the third page sets loadFinished. An empty list leaves the flag
                // unchanged.
                loadFinished = loadedCount >= totalCount;
            }
            Log.d(logTag, "mLoadFinished : " + loadFinished + " ; mAllnum : " + totalCount + " ; mStart : " + loadedCount);
            // A spinner-driven load has already hidden its spinner above, so only a pull-driven
            // load needs the pull indicator ended here.
            if (!showLoading) {
                listView.onRefreshComplete();
            }
            if (loadedCount > 0) {
                showEmptyView(false, true);
            } else {
                // With no rows, the network-error state is shown with its retry click, even when
                // the reply simply held no games.
                showEmptyView(true, true);
            }
        }
    }

    @Override
    protected void afterServiceReady(final ServiceManager sm, final int msg, final Object... args) {
        super.afterServiceReady(sm, msg, args);
        switch (msg) {

            // Requests LIMIT games of pageType starting at loadedCount; for example, the third
            // page starts at 24. A RemoteException is only printed.
            case ID_REFRESH:
                IApiService service = sm.getService(IApiService.class);
                try {
                    requestFunApps(service, pageType, loadedCount, LIMIT);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Reached through the adapter's load-more callback. While more games remain it puts the list
     * into its refreshing state; otherwise it ends any pull and shows the end-of-list toast.
     */
    @Override
    public void onLoadMore() {
        Log.d(logTag, "OnLastItemVisable >>  mLoadFinished : " + loadFinished);
        if (listView != null) {
            if (!loadFinished) {
                listView.setRefreshing();
            } else {
                listView.onRefreshComplete();
                Toast.makeText(this, R.string.iris_list_bottom, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.home_fun_activity);
        imageLoader = ImageLoader.getInstance();
        gameStatusHelper = UiUtils.getInstance();
        loadingStub = (ViewStub) findViewById(R.id.viewstub_loading);
        emptyStub = (ViewStub) findViewById(R.id.viewstub_empty);

        Intent intent = getIntent();
        // pos defaults to 0 (CRACK). The handler is created before initViews, so onMessageReceive
        // has a target during the first load.
        int pos = intent.getIntExtra("pos", CRACK);
        viewSource = intent.getStringExtra("key_view_source1");
        Log.d(logTag, "onCreate >> mViewSource1 : " + viewSource);
        handler = new HomeFunHandler(this, this);
        // An out-of-range pos leaves pageType at 0 and currentSuffix null, but it is still passed
        // to trackEnter and initViews.
        if (pos >= 0 && pos < typeCodes.length) {
            pageType = typeCodes[pos];
            currentSuffix = suffixes[pos];
        }
        trackEnter(pos);
        initViews(intent, pos);
    }

    protected void onDestroy() {
        super.onDestroy();
        loadFinished = false;
        // Clears the handler's activityRef before the lists, index map and offset are reset and
        // the adapter is released.
        if (handler.activityRef != null) {
            handler.activityRef.clear();
        }
        if (briefGames != null) {
            briefGames.clear();
        }
        if (games != null) {
            games.clear();
        }
        packageIndexMap.clear();
        loadedCount = 0;
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d(logTag, "onItemClick >> position : " + position);
        // position is the parent's position and is passed unchanged as the detail index.
        Game game = (Game) (parent.getAdapter()).getItem(position);
        startGameDetail(position, game.mPackageName, game.mVersionCode, game.mGameName, game.mIconAddr, briefGames);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back from a push or Assistant entry finishes and then opens home tab 0 with the same
            // source; every other back only finishes. The key is consumed in both cases.
            if (!TextUtils.isEmpty(viewSource) && (viewSource.contains("Push") || "Assistant".equals(viewSource))) {
                finish();
                HomeLauncher.openHomeTab(this, 0, viewSource);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onMessageReceive(int what, Bundle bundle) {
        Log.d(logTag, "onMessageReceive >> msgType : " + what);
        // Forwards the message to HomeFunHandler with the bundle as its data, so it is handled on
        // the handler's thread rather than the caller's.
        Message message = handler.obtainMessage(what);
        message.setData(bundle);
        message.sendToTarget();
    }

    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // A reused instance resets loadFinished and loadedCount before initViews, so the new pos
        // loads from offset 0 into fresh lists.
        if (newIntent != null) {
            viewSource = newIntent.getStringExtra("key_view_source1");
            int pos = newIntent.getIntExtra("pos", CRACK);
            Log.d(logTag, "onNewIntent >> mViewSource1 : " + viewSource);
            if (pos >= 0 && pos < typeCodes.length) {
                pageType = typeCodes[pos];
                currentSuffix = suffixes[pos];
            }
            trackEnter(pos);
            loadFinished = false;
            loadedCount = 0;
            initViews(newIntent, pos);
        }
    }

    protected void onPause() {
        super.onPause();
    }

    /**
     * A pull loads without the full-screen spinner, so onDataLoaded ends the pull itself.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        refresh(false);
    }

    protected void onResume() {
        super.onResume();
        // Rows and the header are re-checked here because install or download state may have
        // changed while the screen was hidden.
        refreshVisibleGames();
    }
}
