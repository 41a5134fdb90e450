/*
 * Shows one category's games as a paged pull-to-refresh list. onCreate and onNewIntent read the
 * category extras, then startLoad and loadData ask the base class for service request 1006, but
 * only while ready is true. afterServiceReady picks one of six remote list queries from curType,
 * categoryId, isModels and tagCode, and hands each query a CategoryCallback bound to this
 * activity. onLoadFinished2 merges the staged newGames and newBriefGames into games, which the
 * adapter displays, and rebuilds the package-to-row map. onLoadFinished2 or onLoadError then sets
 * ready back to true so the next page can be requested.
 */
package com.lenovo.gamecenter.phone.category.ui;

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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lenovo.gamecenter.phone.custom.GameListAdapter;
import com.lenovo.gamecenter.phone.custom.LoadMoreCallback;
import com.lenovo.gamecenter.phone.detail.ui.GameDetailActivity;
import com.lenovo.gamecenter.phone.search.ui.SearchActivity;
import com.lenovo.gamecenter.phone.utils.HomeLauncher;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gameworldphone.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.lenovo.gamecenter.platform.model.BriefGame;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as its own click, long-click, item-click, pull-to-refresh and load-more listener, so list
 * and button events all come back to the paging state held in this class.
 */
public class CategoryDetailActivity extends BaseFragmentActivity implements View.OnClickListener, View.OnLongClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView>, LoadMoreCallback {
    public static final String CLASS_NAME = CategoryDetailActivity.class.getCanonicalName();
    private ImageButton backButton;
    private int categoryIndex;
    private String categoryId;
    private String title;
    private String cateId;
    String TAG = "CategoryDetailActivity";
    DetailHandler handler;
    String source;
    /**
     * pageIndex counts merged pages and startIndex is the offset of the next request. The first
     * request starts at 0; after each merge startIndex becomes pageIndex * 12 + 1, which is 13
     * after page one and 25 after page two.
     */
    int pageIndex = 0;
    int startIndex = 0;
    int loadCount = 0;
    /**
     * Once true, onLoadMore only shows the last-page toast. It is set by onLoadFinished2 when
     * lastLoadResult is 0, or by onRefresh when startIndex reaches total.
     */
    private boolean loadFinished = false;
    /**
     * Maps a package name to its row in games so that refreshPackageView can redraw a single row.
     * If a package appears twice, the later row wins because put overwrites.
     */
    private final HashMap<String, Integer> packageIndexMap = new HashMap<String, Integer>();
    /**
     * Guards against overlapping requests: loadData only issues request 1006 while this is true,
     * and clears it until a load finishes or fails.
     */
    private boolean ready = true;
    /**
     * Staging lists for the page in flight; loadData empties them and onLoadFinished2 appends them
     * to games and briefGames.
     */
    ArrayList<Game> newGames = new ArrayList<Game>();
    ArrayList<BriefGame> newBriefGames = new ArrayList<BriefGame>();
    /**
     * Read by onLoadFinished2: a value of 0 marks the page just merged as the last one.
     */
    int lastLoadResult = 1;
    int total;

    /**
     * Each request helper builds a fresh CategoryCallback bound to this activity, so results come
     * back here through that callback.
     */
    private void requestTestCategory(IApiService apiService, int pageStart, int pageCount) throws RemoteException {
        CategoryCallback callBackRemoteService = new CategoryCallback(this);
        apiService.getTestCategory(pageStart, pageCount, callBackRemoteService);
    }

    private void requestFunApps(IApiService apiService, int tagId, int pageStart, int pageCount) throws RemoteException {
        CategoryCallback callBackRemoteService = new CategoryCallback(this);
        apiService.getFunAppsByType(tagId, pageStart, pageCount, callBackRemoteService);
    }

    private void requestAppsByCategoryId(IApiService apiService, String cate, int pageStart, int pageCount) throws RemoteException {
        CategoryCallback callBackRemoteService = new CategoryCallback(this);
        apiService.getAppsByCategoryId(cate, pageStart, pageCount, callBackRemoteService);
    }

    private void requestAppsByCategoryTagId(IApiService apiService, String cate, int pageStart, int pageCount, int tagId) throws RemoteException {
        Log.i(TAG, "getAppsByCategoryTagId, tagid:" + tagId);
        CategoryCallback callBackRemoteService = new CategoryCallback(this);
        apiService.getAppsByCategoryTagId(cate, pageStart, pageCount, tagId, callBackRemoteService);
    }

    /**
     * Looks up the package's row in packageIndexMap, refreshes that game's download state, and
     * redraws only that row. Unknown packages are ignored.
     */
    final void refreshPackageView(String packageName) {
        Log.d(TAG, "updateView >> packageName : " + packageName + " ; mPackageNames.containsKey(packageName) : " + packageIndexMap.containsKey(packageName));
        if (packageIndexMap.containsKey(packageName)) {
            int index = packageIndexMap.get(packageName);
            Log.d(TAG, "updateView >> 1111 >> index : " + index);
            // The index is valid because the map is rebuilt from games after every merge and is
            // cleared together with games in onNewIntent.
            Game item = games.get(index);
            Log.d(TAG, "updateView >> 222 >> index : " + index);
            if (item != null) {
                item.updateDownloadState(this);
                ListView abs = listView.getRefreshableView();
                adapter.refreshItemView(abs, packageName, 1);
            }
        }
    }

    private GameListAdapter adapter;
    private ImageButton searchButton;
    private ViewStub loadingStub;
    private LinearLayout loadingView;
    private ArrayList<Game> games;
    private ArrayList<BriefGame> briefGames;
    private TextView titleView;
    private PullToRefreshListView listView;
    private UiUtils helper;
    private int curType;
    private ImageLoader imageLoader;
    private String tagCode;
    private String tagName;
    private String isModels; //从专区过来Key

    /**
     * Shows or hides the loading overlay, inflating its ViewStub only the first time it is shown.
     * Hiding before the first inflation does nothing.
     */
    void setLoadingVisible(boolean visible) {
        if (visible) {
            if (loadingView != null) {
                if (loadingView.getVisibility() != View.VISIBLE) {
                    loadingView.setVisibility(View.VISIBLE);
                }
            } else if (loadingStub != null) {
                // A ViewStub can be inflated only once, so the inflated layout is kept in
                // loadingView and reused on later calls.
                loadingView = (LinearLayout) loadingStub.inflate();
                loadingView.setVisibility(View.VISIBLE);
            }
        } else {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    private ViewStub emptyStub;
    private LinearLayout emptyView;

    /**
     * 设置空视图点击
     */
    void setEmptyVisible(boolean visible, boolean isNetWork) {
        // Mirrors setLoadingVisible for the empty view, with the added choice of which empty state
        // to show.
        Log.d(TAG, "setEmptyView >> visible : " + visible + "  ; isNetWork : " + isNetWork);
        if (visible) {
            if (emptyView != null) {
                if (emptyView.getVisibility() != View.VISIBLE) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else if (emptyStub != null) {
                emptyView = (LinearLayout) emptyStub.inflate();
                emptyView.setVisibility(View.VISIBLE);
            }
            // A network error shows the NetError state and makes the whole empty view clickable
            // through RefreshClickListener. The no-data state gets no click listener.
            if (isNetWork) {
                UiUtils.updateEmptyState(emptyView, Constants.EmptySate.NetError, -1);
                if (emptyView != null) {
                    emptyView.setOnClickListener(new RefreshClickListener(this));
                }
            } else {
                UiUtils.updateEmptyState(emptyView, Constants.EmptySate.NoData, -1);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    private void requestAppsByCategory(IApiService apiService, String cate,
                                       int pageStart, int pageCount) throws RemoteException {
        CategoryCallback callBackRemoteService = new CategoryCallback(this);
        apiService.getAppsByCategory(cate, pageStart, pageCount, callBackRemoteService);
    }

    /**
     * force is passed through as showProgress, so refreshing becomes true and the pull-to-refresh
     * completion call is skipped when this load ends.
     */
    final void startLoad(boolean force) {
        loadData(force);
    }

    private void requestDetailAppsByTag(IApiService apiService, String tagId,
                                        int pageStart, int pageCount) throws RemoteException {
        CategoryCallback callBackRemoteService = new CategoryCallback(this);
        apiService.getDetailAppsByTag(tagId, pageStart, pageCount, callBackRemoteService);
    }

    /**
     * The staging lists are cleared before the ready check, and refreshing records how this load
     * was started so that onLoadFinished2 and onLoadError know whether to call onRefreshComplete.
     */
    private void loadData(boolean showProgress) {
        newGames.clear();
        newBriefGames.clear();
        refreshing = showProgress;
        if (ready) {
            ready = false;
            callAfterReady(1006);
        }
    }

    /**
     * Must run after the intent extras are read, because it sets the title, derives the adapter's
     * source, download-count key and stat tag from curType, categoryIndex, categoryId and cateId,
     * and then starts the first load.
     */
    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.gw_fun_list_back);
        backButton.setOnClickListener(new BackClickListener(this));

        titleView = (TextView) findViewById(R.id.gw_fun_list_title);
        titleView.setText(title);

        listView = (PullToRefreshListView) findViewById(R.id.gw_fun_list_view);
        listView.setOnRefreshListener(this);
        final ListView refreshable = listView.getRefreshableView();
        refreshable.setSelector(android.R.color.transparent);
        // Image loading keeps running during touch scrolling but pauses during flings
        // (pauseOnScroll false, pauseOnFling true).
        refreshable.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, true));
        games = new ArrayList<Game>();
        // The adapter is given the same games list that onLoadFinished2 appends to, so new pages
        // appear once notifyDataSetChanged is called.
        adapter = new GameListAdapter(this, games, getPageSource(), getDownloadNumKey(), refreshable);
        adapter.setSourceName(getPageSource());
        adapter.setSourceId(getDownloadNumKey());
        adapter.setChannelName(buildStatTag());
        adapter.setLoadMoreCallback(this);
        refreshable.setOnItemClickListener(this);

        startLoad(true);
    }

    /**
     * Later checks override earlier ones. The default is "Class", the home source gives
     * "FirstPage", categoryIndex 4 gives "Mine", and curType 4 gives "Detail". For example,
     * curType 4 opened from home returns "Detail".
     */
    private String getPageSource() {
        String extrasSource = "Class";
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("category_source")) {
            if (intent.getStringExtra("category_source").equals("category_from_home"))
                extrasSource = "FirstPage";
        }
        if (categoryIndex == 4) {
            extrasSource = "Mine";
        }
        if (curType == 4) {
            extrasSource = "Detail";
        }
        return extrasSource;
    }

    /**
     * Chooses the download-count key from curType and the category. For example, curType 1 with
     * "CATEGORY-13" gives "ArcadeDownNum", and curType 0 with categoryIndex 1 gives
     * "ArcadeDownNum" too. Anything unmatched keeps "ClassDownNum".
     */
    private String getDownloadNumKey() {
        String key = "ClassDownNum";
        if (curType == 0) {
            if (categoryIndex == 0) {
                key = "CrackDownNum";
            } else if (categoryIndex == 2) {
                key = "HDDownNum";
            } else if (categoryIndex == 1) {
                key = "ArcadeDownNum";
            } else if ("CATEGORY-11".equals(categoryId)) {
                key = "LargeDownNum";
            } else if (categoryIndex == 4) {
                key = "Mine_RecommandDownNum";
            }
        } else {
            // For any non-zero curType the category ids are tested first, then isModels, and only
            // then curType 4. A tag detail list that also carries is_models therefore gets
            // "ZoneTypeDownNum".
            if ("CATEGORY-11".equals(categoryId)) {
                key = "LargeDownNum";
            } else if ("CATEGORY-13".equals(categoryId)) {
                key = "ArcadeDownNum";
            } else if (isModels != null){
                key = "ZoneTypeDownNum";
            }else if (curType == 4) {
                key = "TagClick";
            }
        }
        return key;
    }

    /**
     * Recomputes every game's download state, then redraws the whole list once.
     */
    private void refreshDownloadStates() {
        for (Game game : games) {
            game.updateDownloadState(this);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Records a "Class"/"ClassEnter" event labelled with the title. catId comes from categoryId
     * for type 1 and from categoryIndex for type 0, and is omitted for other types.
     */
    private void reportClassEnter() {
        String enter = "ClassEnter";
        String strCatId = null;

        ReaperTracker reaperTracker = ReaperTracker.getInstance();

        if (curType == 1)
            strCatId = categoryId;
        else if (curType == 0)
            strCatId = String.valueOf(categoryIndex);

        if (strCatId != null) {
            reaperTracker.setParam(1, "catId", strCatId);
        }

        reaperTracker.setParam(5, "source", source);
        reaperTracker.trackEvent("Class", enter, title, (int) AppUtil.getCurrentMills());
    }

    /**
     * Builds "Class_<title>_<cateId>"; a title "Puzzle" with cateId "CATEGORY-11" gives
     * "Class_Puzzle_CATEGORY-11". A null part is appended as the text "null".
     */
    private String buildStatTag() {
        StringBuilder builder = new StringBuilder();
        builder.append("Class").append("_");
        builder.append(title).append("_");
        builder.append(cateId);

        return builder.toString();
    }

    /**
     * Ends a failed load. It hides the overlay, stops the pull animation if this was a pull load,
     * and shows the network-error view only when no games are listed yet.
     */
    public void onLoadError() {
        setLoadingVisible(false);
        if (!refreshing) {
            listView.onRefreshComplete();
        }
        if (games != null && games.size() > 0) {//加載更多網絡出錯
            setEmptyVisible(false, true);
        } else {
            setEmptyVisible(true, true);
        }
        // Re-arms loadData so that a retry can send a new request.
        ready = true;
    }

    /**
     * Fills display and state fields on a game from the local cache and package checks. Empty
     * Installed and Download objects replace missing records, so later code never sees null there.
     */
    public void prepareGame(Game game) {
        Context context = getBaseContext();
        // The short description falls back first to the full description, then to a formatted
        // string built from the game name.
        if (TextUtils.isEmpty(game.mShortDesc)) {
            game.mShortDesc = game.mDescription;
        }
        if (TextUtils.isEmpty(game.mShortDesc)) {
            game.mShortDesc = context.getResources().getString(R.string.rank_short_desc, game.mGameName);
        }
        game.mCategory = game.mCategoryName;
        Log.i(TAG, "mCategory --" + game.mCategory);
        Installed installed = DataCache.getInstance(context).getInstalled(game.mPackageName);
        game.mIsInstalled = AppUtil.isPackageInstall(context, game.mPackageName);
        game.mInstalled = installed == null ? new Installed() : installed;
        Download download = DataCache.getInstance(context).getDownload(game.mPackageName);
        // mIsDownload records whether the cache held a download record, before the placeholder is
        // substituted.
        if (download == null) {
            game.mIsDownload = false;
            download = new Download();
        } else {
            game.mIsDownload = true;
        }
        game.mDownload = download;
    }

    /**
     * Copies only the name, icon address, package name and version code into the brief form passed
     * to the detail screen.
     */
    public void copyGameInfo(Game game, BriefGame briefGame) {
        briefGame.setGameName(game.mGameName);
        briefGame.setIconAddr(game.mIconAddr);
        briefGame.setPackageName(game.mPackageName);
        briefGame.setVersionCode(game.mVersionCode);
    }

    /**
     * True when the current load was started with showProgress, as in startLoad(true); false for
     * pull-to-refresh loads from onRefresh.
     */
    boolean refreshing;

    @Override
    protected void afterServiceReady(ServiceManager serviceManager, int request, Object... args) {
        super.afterServiceReady(serviceManager, request, args);
        // Only request 1006, as issued by loadData, is handled here.
        switch (request) {
            case 1006:
                IApiService apiService = serviceManager.getService(IApiService.class);
                Log.i(TAG, "mCurType:" + curType);
                Log.i(TAG, "mCommonCategoryId:" + categoryId);
                try {
                    // Branch order matters. "OTHER-3" wins first, then the two category ids or an
                    // is_models extra, then a tag code, and only then the plain category-id query.
                    if (curType == 1) {
                        if (TextUtils.equals("OTHER-3", categoryId)) {
                            // Every branch below pages the same way: the first page asks for 13
                            // items and later pages ask for 12, starting at startIndex.
                            requestTestCategory(apiService, startIndex, startIndex == 0 ? 13 : 12);
                        } else if ("CATEGORY-11".equals(categoryId) || "CATEGORY-13".equals(categoryId) || isModels != null) {
                            Log.i(TAG, "getAppsByCategory");
                            requestAppsByCategory(apiService, categoryId, startIndex, startIndex == 0 ? 13 : 12);
                        } else if (tagCode != null) {
                            Log.i(TAG, "getAppsByCategoryTagId, mTagCode:" + tagCode);
                            requestAppsByCategoryTagId(apiService, categoryId, startIndex,
                                    startIndex == 0 ? 13 : 12,
                                    Integer.parseInt(tagCode));
                        } else {
                            Log.i(TAG, "getAppsByCategoryId ");
                            Log.i(TAG, "getAppsByCategoryId, " + categoryId);
                            Log.i(TAG, "start: base, " + startIndex + "" + 12);
                            requestAppsByCategoryId(apiService, categoryId, startIndex, startIndex == 0 ? 13 : 12);
                        }
                    } else if (curType == 0) {
                        requestFunApps(apiService, categoryIndex, startIndex, startIndex == 0 ? 13 : 12);
                    } else if (curType == 4) {
                        requestDetailAppsByTag(apiService, cateId, startIndex, startIndex == 0 ? 13 : 12);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    onLoadError();
                }
                break;
        }
    }

    @Override
    public void onLoadMore() {
        Log.d(TAG, "OnLastItemVisable >>  mLoadFinished : " + loadFinished);
        if (listView != null) {
            if (!loadFinished) {
                listView.setRefreshing();
            } else {
                listView.onRefreshComplete();
                Toast.makeText(this, R.string.last_page, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Merges the staged page, advances the paging offsets, rebuilds the row map and updates the
     * views. Every successful page also sends a class-enter event.
     */
    public void onLoadFinished2() {
        reportClassEnter();
        setLoadingVisible(false);
        loadCount++;
        pageIndex++;
        // With a first page of 13 rows at offset 0, pageIndex becomes 1 and startIndex 13. The
        // next 12-row page then ends at 24 and moves startIndex to 25.
        startIndex = pageIndex * 12 + 1;
        if (briefGames == null) {
            briefGames = new ArrayList<BriefGame>();
        }
        if (games == null) {
            games = new ArrayList<Game>();
        }
        // The map is rebuilt from scratch after each merge, so every index matches the current
        // position in games.
        packageIndexMap.clear();
        games.addAll(newGames);
        briefGames.addAll(newBriefGames);
        int oSize = games.size();
        if (oSize > 0) {
            adapter.notifyDataSetChanged();
        }

        int size = games.size();
        for (int index = 0; index < size; index++) {
            packageIndexMap.put(games.get(index).mPackageName, index);
        }

        // The toast appears only on a load after loadFinished was already set. The load that
        // reports lastLoadResult 0 just sets the flag.
        if (loadFinished) {
            Toast.makeText(this, R.string.last_page, Toast.LENGTH_SHORT).show();
        } else {
            loadFinished = (lastLoadResult == 0);
        }

        if (!refreshing) {
            listView.onRefreshComplete();
        }
        if (games.size() > 0) {
            setEmptyVisible(false, true);
        } else {
            setEmptyVisible(true, true);
        }
        // Lets the next loadData call send a request.
        ready = true;
    }

    @Override
    protected boolean isUpdateDownloadNums() {
        return true;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.gw_fun_list_but1:
                Intent target = new Intent(Intent.ACTION_VIEW);
                target.addCategory(Intent.CATEGORY_DEFAULT);
                target.setClass(this, SearchActivity.class);
                target.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(target);
                break;
            case R.id.action_back:
                // Sources containing "Push", and the two assistant sources, return to home tab 1
                // after finishing; any other source just finishes. The back key in onKeyDown uses
                // the same rule.
                if (source != null && (source.contains("Push") || "Assistant".equals(source) || "native-game-assistant".equals(source))) {
                    finish();
                    HomeLauncher.openHomeTab(this, 1, source);
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_zone_list_layout);
        searchButton = (ImageButton) findViewById(R.id.gw_fun_list_but1);
        searchButton.setOnClickListener(this);
        searchButton.setOnLongClickListener(this);
        imageLoader = ImageLoader.getInstance();
        helper = UiUtils.getInstance();

        loadingStub = (ViewStub) findViewById(R.id.gw_fun_dialog_stub);
        emptyStub = (ViewStub) findViewById(R.id.gw_empty_stub);

        Intent intent = getIntent();
        // categoryIndex is read only for type 0 and categoryId only for type 1, while cateId is
        // always read from the same "category_cateid" extra. For type 1 the two ids therefore
        // match.
        curType = intent.getIntExtra("category_type", 0);
        source = intent.getStringExtra("key_view_source1");
        Log.i("00", ("===mCurType===="
                + curType + "======intent.hasExtra(Constants.Key.KEY_EXTRA_CATEGORY_INDEX=" + intent
                .hasExtra("category_index") + "======intent.hasExtra(Constants.Key" +
                ".KEY_EXTRA_CATEGORY_CATEID=" + intent.hasExtra("category_cateid")));
        if (curType == 0
                && intent
                .hasExtra("category_index")) {
            categoryIndex = intent.getIntExtra(
                    "category_index",
                    0);
        } else if (curType == 1
                && intent
                .hasExtra("category_cateid")) {
            categoryId = intent
                    .getStringExtra("category_cateid");
        }

        cateId = intent.getStringExtra("category_cateid");
        title = intent.getStringExtra("category_title");

        tagCode = intent.getStringExtra("key_tag_code");
        tagName = intent.getStringExtra("key_tag_name");
        isModels = intent.getStringExtra("is_models");
        Log.d(TAG, "onCreate >> mTagCode : " + tagCode + " mTagName:" + tagName);
        Log.d(TAG, "onCreate >> pos : " + curType + " categoryId:" + categoryId);

        // The handler is created before initViews, and onMessageReceive, updateDownloadNums and
        // onDestroy all use it.
        handler = new DetailHandler(this, this);

        initViews();

        Log.i(TAG, "initLayout");
        // The overlay is shown after initViews has already started the first load.
        setLoadingVisible(true);
    }


    @Override
    protected void onDestroy() {

        if (handler.activityRef != null) {
            handler.activityRef.clear();
        }
        if (adapter != null) {
            adapter.release();
        }

        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // The item is read through the view's own adapter rather than from games, so position i is
        // resolved by the adapter actually attached to the list.
        Game game = (Game) adapterView.getAdapter().getItem(i);
        String statTag = buildStatTag();
        // The detail screen receives a 1-based position (i + 1) and the whole briefGames list.
        Intent intent = GameDetailActivity.createDetailIntent(this, game, statTag, null, i + 1, briefGames);

        startActivity(intent);

        ReaperTracker.getInstance().trackEvent("Event_View_Game", "Category", game.mPackageName, (int) AppUtil.getCurrentMills());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, and the source-based navigation from onClick is applied.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (source != null && (source.contains("Push") || "Assistant".equals(source) || "native-game-assistant".equals(source))) {
                finish();
                HomeLauncher.openHomeTab(this, 1, source);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning false leaves long presses on the search button unhandled.
        return false;
    }

    @Override
    public void onMessageReceive(int what, Bundle data) {
        // Forwards the message code and bundle to DetailHandler, which processes them on the
        // handler's looper thread.
        Message message = handler.obtainMessage(what);
        message.setData(data);
        message.sendToTarget();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            curType = intent.getIntExtra("category_type", 0);
            source = intent.getStringExtra("key_view_source1");
            if (curType == 0
                    && intent
                    .hasExtra("category_index")) {
                categoryIndex = intent.getIntExtra(
                        "category_index",
                        0);
            } else if (curType == 1
                    && intent
                    .hasExtra("category_cateid")) {
                categoryId = intent
                        .getStringExtra("category_cateid");
            }

            cateId = intent.getStringExtra("category_cateid");
            title = intent.getStringExtra("category_title");

            tagCode = intent.getStringExtra("key_tag_code");
            tagName = intent.getStringExtra("key_tag_name");
            isModels = intent.getStringExtra("is_models");
            if (titleView != null) {
                titleView.setText(title);
            }
        }
        if (games != null) {
            games.clear();
        }
        packageIndexMap.clear();
        newBriefGames = new ArrayList<BriefGame>();
        if (briefGames != null) {
            briefGames.clear();
        }
        // ready is forced to true so the new category's request is sent even if the previous one
        // never finished.
        ready = true;
        loadFinished = false;
        startIndex = 0;
        loadCount = 0;
        pageIndex = 0;
        startLoad(true);
        setLoadingVisible(true);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        loadData(false);
        // startIndex here is the offset after the last merge, so reaching total marks the list
        // finished for the next onLoadMore.
        if (startIndex >= total) {
            loadFinished = true;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refreshDownloadStates();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void updateDownloadNums(int nums) {
        handler.post(new NoopRunnable(this));
    }

}
