/*
 * One page of the ranking list. It loads games from the API service in chunks of 21 and shows them
 * in a pull-to-refresh list. loadData2 chooses between a full refresh (loadMode 1, offset 0) and a
 * next-page load (offset = games loaded so far), then asks for service command 1007.
 * afterServiceReady sends the request with a RankApiCallback. handleRankPager turns the returned
 * items into Game and BriefGame entries, appends them or replaces the lists on refresh, and posts
 * a message to its RankHandler. updateListAfterLoad rebuilds the package index, switches the empty
 * view, and marks the end once totalCount is reached. The games list is the same object the
 * adapter shows, so changes appear on the next notifyDataSetChanged.
 */
package com.lenovo.gamecenter.phone.rank;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.DownloadAnimCallback;
import com.lenovo.gamecenter.phone.custom.LoadMoreCallback;
import com.lenovo.gamecenter.phone.detail.ui.GameDetailActivity;
import com.lenovo.gamecenter.phone.adapter.RankGameListAdapter;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.lenovo.gamecenter.platform.model.BriefGame;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.parsejson.model.RankPager;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.ui.fragment.BaseFragment;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gamecenter.platform.widgets.animationadpater.AlphaInAnimationAdapter;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.util.ArrayList;
import java.util.HashMap;

public class RankListFragment extends BaseFragment implements
        View.OnClickListener, AdapterView.OnItemClickListener,
        OnRefreshListener2<ListView>, LoadMoreCallback {
    public static final String canonicalName = RankListFragment.class.getCanonicalName();

    public static int pageIndex = 0;
    /**
     * Shared by all pages. While null, every page requests type 0. Otherwise each page uses the
     * entry at its typeIndex.
     */
    static int[] typeIds;
    static String typeLabel = "";
    /**
     * Set by the pager adapters to the ranking screen's handler.
     */
    public Handler uiHandler;
    Context context = null;
    String categoryName = null; //categroy名称
    RankHandler messageHandler;
    SharedPreferences prefs;
    PullToRefreshListView listView;
    RankGameListAdapter adapter;
    private UpdateInstalledTask loadTask;
    /**
     * Maps package name to index in games. It is rebuilt only in updateListAfterLoad, and
     * refreshGameItem looks rows up through it.
     */
    final HashMap<String, Integer> packageIndexMap = new HashMap<>();
    /**
     * Passed to the adapter in initContentView and never replaced, so it must only be cleared or
     * appended in place.
     */
    final ArrayList<Game> games = new ArrayList<>();
    private Toast toast = null;
    /**
     * isRefresh true shows the full loading view instead of the pull indicator. hasBeenVisible
     * makes the first-visible load happen once.
     */
    private boolean isRefresh, hasBeenVisible;

    private LinearLayout loadingView, emptyView;
    private ViewStub loadingStub, emptyStub;
    /**
     * The page position from setLoadType, used as the index into typeIds.
     */
    private int typeIndex = 0;
    /**
     * Start index of the next request: 0 on refresh, otherwise the number of games already loaded.
     */
    private int offset = 0;
    /**
     * Server-reported total for the list. Loading is complete once games.size() reaches it.
     */
    private int totalCount = 0;
    private boolean loadFinished = false;
    private View footerView;
    /**
     * Kept parallel to games and handed to the detail screen together with the clicked position.
     */
    private final ArrayList<BriefGame> briefGames = new ArrayList<>();

    private PauseOnScrollListener scrollListener;
    /**
     * Remembered so onResume can restore the mode, which becomes BOTH after the first pull-down
     * refresh.
     */
    private Mode refreshMode = Mode.PULL_FROM_END;
    private boolean autoLoad = false;
    /**
     * Stops a second pull-up from starting another page request while one is in flight.
     */
    private boolean isLoading = false;
    /**
     * Used only to read the static selectedTab, so the value is the class-wide one set by the
     * ranking screen.
     */
    RankFragment rankFragment = new RankFragment();
    private DownloadAnimCallback adapterCallback = new RankClickListener(this);
    // 1 表示刷新，0 表示分页加载
    private int loadMode = 0;

    /**
     * The fade-in wrapper becomes the list's adapter, so clicks reach the wrapped
     * RankGameListAdapter through it.
     */
    private void setupAnimatedAdapter(RankGameListAdapter adapter,
                                      ListView listView) {
        AlphaInAnimationAdapter animAdapter = new AlphaInAnimationAdapter(
                adapter);
        animAdapter.setAbsListView(listView);
        listView.setAdapter(animAdapter);
    }

    private void requestRankData(IApiService apiService, int type, int start, int len)
            throws RemoteException {
        // The callback holds this fragment, so results come back to it once the service answers.
        apiService.getNewRankData(type, start, len, new RankApiCallback(this));

        Log.i("Tag", "serv=" + apiService);
    }

    /**
     * Update game item for given packageName.
     *
     * @param packageName
     */
    final void refreshGameItem(String packageName) {
        // Packages not in the last loaded list are ignored.
        if (packageIndexMap.containsKey(packageName)) {
            int i = packageIndexMap.get(packageName);
            // The map can point past the end when games changed after the last rebuild, for
            // example after a refresh cleared it.
            if (i >= games.size()) {
                Log.i("SubRankFragment",
                        "!!index >= mGames.size() in updateView");
            } else {
                Game game = games.get(i);
                // Same installed and download lookup as prepareGame, applied to a single
                // already-listed game.
                Installed installed = DataCache.getInstance(context)
                        .getInstalled(game.mPackageName);
                game.mIsInstalled = AppUtil.isPackageInstall(context,
                        game.mPackageName);
                game.mInstalled = installed == null ? new Installed()
                        : installed;
                Download download = DataCache.getInstance(context)
                        .getDownload(game.mPackageName);
                if (download == null) {
                    game.mIsDownload = false;
                    download = new Download();
                } else {
                    game.mIsDownload = true;
                }
                game.mDownload = download;
                // 调用自定义的刷新数据，i+2显示正确
                if (i != - 1) {
                    // Game index i sits at list row i + 2, after the loading row at 0 and the
                    // header at 1: game 0 is row 2.
                    adapter.refreshItemView(listView.getRefreshableView(), packageName, 2);
                }
                adapter.updateItemView(i + 2, game);
            }
        }
    }

    /**
     * Refresh download state for all cell items.
     */
    final void refreshDownloadStates() {
        // Each game re-reads its own download state from the context before one full redraw.
        for (Game game : games) {
            game.updateDownloadState(context);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void sendInitMessage() {
        messageHandler.sendEmptyMessage(2147483646);
    }

    /**
     * Add footerView of listview for OnLastItemVisibleListener to work well.
     */
    private void addFooterView2() {
        // getFooterView always returns the same view, so this add and removeFooterView2 act on one
        // footer.
        View footA = getFooterView();
        if (footA != null)
            listView.getRefreshableView().addFooterView(footA);
    }

    /**
     * Remove footer view.
     */
    private void removeFooterView2() {
        View footA = getFooterView();
        if (footA != null)
            listView.getRefreshableView().removeFooterView(footA);
    }


    /**
     * Get footer view.
     *
     * @return
     */
    private View getFooterView() {
        // Built once with the application context, as a blank row of load_more_view_height height.
        if (footerView == null) {
            int footHeight = GameWorld.getApplication().getApplicationContext()
                    .getResources()
                    .getDimensionPixelOffset(R.dimen.load_more_view_height);
            View view = new View(GameWorld.getApplication()
                    .getApplicationContext());
            view.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, footHeight));
            footerView = view;
        }
        return footerView;
    }

    /**
     * Start load task.
     */
    final void startLoadTask() {
        // Any earlier task still running is cancelled first, so only one installed-state update is
        // in flight.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
        loadTask = new UpdateInstalledTask(this, context);
        loadTask.execute();
    }

    /**
     * Finish loading
     */
    public  void finishLoading() {
        //分页加载不需要显示
        if (((isRefresh) && (loadingView != null))
                && (loadingView.getVisibility() != View.GONE)) {
            // The full loading view is hidden only for first or retry loads. Page loads never
            // showed it.
            loadingView.setVisibility(View.GONE);
        }
        // 刷新的时候 清除数据
        if (loadMode == 1) {
            // On refresh, the old rows are dropped before the new data is merged.
            games.clear();
            briefGames.clear();
        }
        //如果是分页加载，则不需要下拉菊花自动消失了
        if (!isRefresh) {
            // Only pull-triggered loads showed the pull indicator, so only they need to close it.
            listView.onRefreshComplete();
        }

        if (games.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        // Clears the in-flight guard so the next pull-up can start a request.
        isLoading = false;
    }

    /**
     * 每个tab访问
     */
    public void setLoadType(int type) {
        typeIndex = type;
    }

    /**
     * Set handler.
     */
    public void setHandler(Handler handler) {
        this.uiHandler = handler;
    }

    public void prepareGame(Game game) {
        if (TextUtils.isEmpty(game.mShortDesc)) {
            game.mShortDesc = game.mDescription;
        }
        if (TextUtils.isEmpty(game.mShortDesc)) {
            game.mShortDesc = context.getResources().getString(
                    R.string.game_description, game.mGameName);
        }
        game.mCategory = game.mCategoryName;
        //更新被安装的应用信息
        Installed installed = DataCache.getInstance(context).getInstalled(
                game.mPackageName);
        game.mIsInstalled = AppUtil.isPackageInstall(context,
                game.mPackageName);
        game.mInstalled = installed == null ? new Installed() : installed;
        //更新下载应用的信息
        Download download = DataCache.getInstance(context).getDownload(
                game.mPackageName);
        if (download == null) {
            game.mIsDownload = false;
            download = new Download();
        } else {
            game.mIsDownload = true;
        }
        game.mDownload = download;
    }

    /**
     * 设置搜索到的game信息到BriefGame以备后用
     *
     * @param game
     * @param briefGame
     */
    public void copyToBrief(Game game, BriefGame briefGame) {
        briefGame.setGameName(game.mGameName);
        briefGame.setIconAddr(game.mIconAddr);
        briefGame.setPackageName(game.mPackageName);
        briefGame.setVersionCode(game.mVersionCode);
    }

    public void handleRankPager(RankPager rankPager) {
        final ArrayList<Game> newGames = new ArrayList<>();
        final ArrayList<BriefGame> newBriefGames = new ArrayList<>();
        if (rankPager != null) {
            // A null pager leaves every list and totalCount unchanged.
            totalCount = rankPager.getAllcount();
            newGames.clear();
            // An empty result posts code 105 and leaves games as they were.
            if (0 == totalCount) {

                messageHandler.sendEmptyMessage(105);
            } else {
                for (int i = 0; i < rankPager.getDatalist().size(); i++) {
                    GameItem gameItem = rankPager.getDatalist().get(i);
                    UiUtils.getInstance();
                    Game game = UiUtils.toGame(gameItem);
                    // Each game gets its description fallback and current install and download
                    // state before it is listed.
                    prepareGame(game);
                    newGames.add(game);
                    BriefGame briefGame = new BriefGame();
                    copyToBrief(game, briefGame);
                    newBriefGames.add(briefGame);
                }


                // 刷新的时候 清除数据
                if (loadMode == 1) {
                    games.clear();
                    briefGames.clear();
                }
                // Appending keeps earlier pages. On refresh the clear above leaves only this
                // response: e.g. 42 shown plus 21 new gives 63 on paging, or 21 after a refresh.
                if (newGames.size() > 0) {
                    games.addAll(newGames);
                }
                if (newBriefGames.size() > 0) {
                    briefGames.addAll(newBriefGames);
                }
                // The list update runs when RankHandler handles this message.
                messageHandler
                        .sendEmptyMessage(2147483638);
            }
        }
    }

    /**
     * 设置categoryName
     *
     * @param categoryName
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    /**
     * 加载对应的排行榜数据，目前一次加载21个
     * @param isRefresh  用于判断是否是刷新 从而进行数据的控制
     * @param loadMode
     */
    public void loadData2(boolean isRefresh, int loadMode) {
        this.isRefresh = isRefresh;
        this.loadMode = loadMode;
        Log.d("SubRankFragment", "loadData()");
        // Once the end was reached, a page load only shows the end toast and posts code
        // 2147483637. A refresh (loadMode 1) still goes through.
        if (loadFinished && !this.isRefresh && loadMode != 1) {
            Log.d("SubRankFragment", "mIsLoadToEnd:");
            if (toast == null) {
                toast = Toast.makeText(context, R.string.load_to_end,
                        Toast.LENGTH_SHORT);
            }
            toast.show();

            messageHandler.sendEmptyMessage(2147483637);
            isLoading = false;
        } else {
            //如果是刷新,需要从头开始刷新
            if (loadMode == 1) {
                // A pull-down refresh starts over, so the end footer goes and pulling works in
                // both directions again.
                listView.getRefreshableView().removeFooterView(footerView);
                listView.setMode(Mode.BOTH);
                refreshMode = Mode.BOTH;
                removeFooterView2();
            }

            // Without network only the empty view is shown, and no request is made.
            if (NetworkUtil.checkNetwork(context)) {
                if (this.isRefresh) {
                    if (loadingView != null) {
                        if (loadingView.getVisibility() != View.VISIBLE) {
                            loadingView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (loadingStub != null) {
                            // The loading view is inflated on its first use, and that inflation
                            // makes it visible.
                            loadingView = (LinearLayout) loadingStub.inflate();
                        }
                    }
                }
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }

                // Refresh restarts at 0 and re-enables paging. A page load continues after the
                // loaded games: with 42 shown, the request is start 42, length 21.
                if (loadMode == 1) {
                    offset = 0;
                    loadFinished = false;
                } else {
                    offset = games.size();
                }
                int type = 0;
                if (typeIds != null) {
                    type = typeIds[typeIndex];
                }
                Log.i("lzg", " type=" + type);
                // The three trailing values arrive in afterServiceReady as params[0..2] once the
                // service is bound.
                callAfterReady(1007, type, offset,
                        21, this);
            } else {
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void afterServiceReady(ServiceManager service, int cmd,
                                     Object... params) {
        super.afterServiceReady(service, cmd, params);
        // Only command 1007 is handled. Its parameters are unboxed in the order loadData2 passed
        // them: type, start, length.
        switch (cmd) {
            case 1007: {
                IApiService api = service.getService(IApiService.class);
                Log.i("Tag", "serv=" + api);
                try {
                    requestRankData(api, (Integer) params[0],
                            (Integer) params[1], (Integer) params[2]);
                } catch (RemoteException e) {
                    // A failed remote call is only printed, and no retry is made.
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * 当listview加载到底部 进行数据的重新载入
     */
    @Override
    public void onLoadMore() {
        Log.d("SubRankFragment", "OnLastItemVisable >>  mLoadFinished : " + loadFinished);
        if (listView != null) {
            // While more data remains, this shows the list's refreshing state. Once everything is
            // loaded, it just closes any open indicator.
            if (!loadFinished) {
                listView.setRefreshing();
            } else {
                listView.onRefreshComplete();
            }
        }
    }

    /**
     * Update ListView
     */
    public void updateListAfterLoad() {
        if ((isRefresh) && (loadingView != null)
                && (loadingView.getVisibility() != View.GONE)) {
            loadingView.setVisibility(View.GONE);
        }

        if (games.size() > 0) {
            // The next page request starts after the last game now shown.
            offset = games.size();
            // Rebuilt from scratch so each package maps to its current index. A package listed
            // twice keeps its later index.
            packageIndexMap.clear();
            int size = games.size();
            for (int i = 0; i < size; i++) {
                packageIndexMap.put(games.get(i).mPackageName, i);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // The end toast appears on a load that happens after the end was already marked.
        if (loadFinished) {
            if (toast == null) {
                toast = Toast.makeText(context, R.string.load_to_end,
                        Toast.LENGTH_SHORT);
            }
            toast.show();
        }

        if (!isRefresh) {
            listView.onRefreshComplete();
        }

        if (games.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        // For a total of 50, pages of 21 give 21 and 42 (not finished), then 50 (finished). The
        // footer is added and further page loads stop.
        if (games.size() >= totalCount) {
            addFooterView2();
            loadFinished = true;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        isLoading = false;
    }

    @Override
    public View initContentView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        Log.d("SubRankFragment", "initContentView()");
        View rankList = inflater.inflate(R.layout.rank_list_fragment, null);
        // Created before any load can start, because handleRankPager and loadData2 post to it.
        messageHandler = new RankHandler(this, this);

        //设置loadingView和emptyView
        loadingStub = (ViewStub) rankList.findViewById(R.id.loading);
        listView = (PullToRefreshListView) rankList
                .findViewById(R.id.gamelist);
        listView.setOnRefreshListener(this);
        listView.setMode(Mode.PULL_FROM_END);
        refreshMode = Mode.PULL_FROM_END;

        emptyStub = (ViewStub) rankList.findViewById(R.id.empty_stub);
        // The empty view is inflated at once, so later code can use emptyView without a null
        // check. The loading view is inflated lazily in loadData2.
        emptyView = (LinearLayout) emptyStub.inflate();
        emptyView.setOnClickListener(this);
        emptyView.setVisibility(View.GONE);

        //--stop draw listview indicator bg
        ListView listViews = listView.getRefreshableView();
        listViews.setSelector(android.R.color.transparent);
        listViews.setOnItemClickListener(this);
        // The header takes list position 1, after the list's own loading row at 0; with it the
        // adapter's offset of 1 and onItemClick's position - 1 give the game's index plus one.
        listViews.addHeaderView(inflater.inflate(R.layout.item_rank_header, null));

        // context is the activity set in onCreate, which runs before the view is built.
        adapter = new RankGameListAdapter(context, this.games,listViews);
        adapter.setLoadMoreCallback(this);
        adapter.setPositionOffset(1);
        adapter.setDownloadEnabled(true);
        adapter.setDownloadAnimCallback(adapterCallback);
        adapter.setSourceName("Rank");
        adapter.setSourceId("DownNum");
        // Must come after the header is added, so the header shows above the first game.
        setupAnimatedAdapter(adapter, listViews);
        //pause onScroll
        scrollListener = new PauseOnScrollListener(ImageLoader.getInstance(), false, true);
        listViews.setOnScrollListener(scrollListener);

         //如果自动刷新
        if (autoLoad) {
            this.loadData2(true, 0);
        }
        return rankList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty:
                // Tapping the empty view retries the first load with the full loading view.
                loadData2(true, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as the activity for toasts, resources, data cache lookups and starting the detail
        // screen.
        if (context == null) {
            if (getActivity() != null) {
                context = getActivity();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops the handler's link to this fragment so messages still queued no longer reach it.
        if ((messageHandler != null)
                && (messageHandler.fragmentRef != null))
            messageHandler.fragmentRef.clear();
        if (adapter != null) {
            adapter.release();
        }

        super.onDestroy();
    }

    /**
     * 点击监听事件
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The item comes through the list's wrapped adapter at the raw list position.
        Game game = (Game) parent.getAdapter().getItem(position);

        if (context != null) {
            try {
                // The source label is "rank_" followed by the selected tab title. position - 1
                // is the game's index plus one.
                context.startActivity(GameDetailActivity.createDetailIntent(context, game,
                        "rank_" + rankFragment.selectedTab, null, position - 1, briefGames));
                Log.v("SubRankFragment", "RankFragment.mCurTitleName="
                        + rankFragment.selectedTab);
            } catch (Exception e) {
                Log.v("SubRankFragment",
                        " call detail error " + e.toString());
            }
        }
    }

    @Override
    public void onMessageReceive(int cmd, Bundle bundle) {
        // Service messages are re-posted to RankHandler with their bundle, so they are handled on
        // that handler's thread.
        Message message = messageHandler.obtainMessage(cmd);
        message.setData(bundle);
        messageHandler.sendMessage(message);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        Log.i("SubRankFragment", "==>onPullDownToRefresh()");
        // Pull-down is a refresh (loadMode 1) that shows the pull indicator rather than the
        // loading view.
        loadData2(false, 1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        Log.i("SubRankFragment", "==>onPullUpToRefresh()");
        ReaperTracker.getInstance().trackEvent("Rank", "LoadMore", null, (int) AppUtil.getCurrentMills());
        Log.i("rankPager","ReaperTracker.getInstance().trackEvent()：+++ ：LoadMore"+(int) AppUtil.getCurrentMills());
        // A pull-up while a page request is in flight is ignored.
        if (!isLoading) {
            isLoading = true;
            loadData2(false, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a guard that a load interrupted by pausing may have left set.
        isLoading = false;
        Log.d("SubRankFragment", "onResume()");
        sendInitMessage();
        // Restores the pull mode, which may have become BOTH after a pull-down refresh.
        listView.setMode(refreshMode);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first time the page becomes visible, it loads unless autoLoad already started a load
        // in initContentView.
        if (!hasBeenVisible && isVisibleToUser) {
            hasBeenVisible = true;
            if (!autoLoad) {
                loadData2(true, 0);
            }
        }
    }
}
