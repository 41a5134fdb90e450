/*
 * Shows one home-screen category as a pull-to-refresh list of games, fetched from IApiService in
 * pages of 12. loadData3 picks the offset and asks the base fragment to run request 61 once the
 * service is ready. afterServiceReady then sends that request with a GameListCallback, which
 * appends to games and posts to HomeListHandler. onGamesLoaded or onLoadComplete then rebuild
 * packageIndex, hide the loading view, toggle the empty view and end the pull. refreshItem and
 * UpdateInstalledTask find single entries through packageIndex. onCreate must set context before
 * initContentView starts the first load.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.DownloadAnimCallback;
import com.lenovo.gamecenter.phone.custom.LoadMoreCallback;
import com.lenovo.gamecenter.phone.detail.ui.GameDetailActivity;
import com.lenovo.gamecenter.phone.home.HomeUserTopListAdapter;
import com.lenovo.gamecenter.phone.home.widget.WidgetPauseListener;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.parsejson.model.home.Title;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.ui.fragment.BaseFragment;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gamecenter.platform.widgets.animationadpater.AlphaInAnimationAdapter;
import com.lenovo.lps.reaper.sdk.a_2;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeListFragment extends BaseFragment implements OnClickListener,
        OnTouchListener, OnItemClickListener,
        OnRefreshListener2<ListView>, LoadMoreCallback, WidgetPauseListener {

    static final String TAG = "HomeListFragment";

    public static final String className = HomeListFragment.class
            .getCanonicalName();


    /**
     * Shared with HomeListHandler, which ends its pull indicator on MSG_REFRESH_COMPLETE.
     */
    PullToRefreshListView listView;
    private View footerView;
    HomeUserTopListAdapter adapter;
    private PauseOnScrollListener scrollListener;
    /**
     * Set from getActivity in onCreate and used for loads, toasts and DataCache lookups.
     */
    Context context = null;


    /**
     * Index of the first game to request next. 0 means the first page, and GameListCallback also
     * uses it to choose the reply type.
     */
    int offset = 0;

    /**
     * Total number of games the server reports for the category, written by GameListCallback. Once
     * games reaches this count, the list counts as finished.
     */
    int totalCount = 0;

    /**
     * 1 for a pull-down reload from the top; 0 for the first load, a retry or the next page.
     */
    private int loadType = 0;

    /**
     * Loaded games in list order. GameListCallback appends to it, and packageIndex points into it.
     */
    ArrayList<Game> games = new ArrayList<Game>();

    /**
     * Maps each package name to its position in games; rebuilt in onGamesLoaded.
     */
    final HashMap<String, Integer> packageIndex = new HashMap<String, Integer>();

    /**
     * Created in initContentView, so its messages run on the looper of the thread that ran that
     * method.
     */
    HomeListHandler handler;


    private ViewStub loadingStub;
    private LinearLayout loadingView;

    private ViewStub emptyStub;
    private LinearLayout emptyView;
    private UpdateInstalledTask updateTask;
    /**
     * True for a load that shows the full loading view (first load and retry) instead of the pull
     * indicator.
     */
    private boolean refreshing;


    private Title currentTab;
    /**
     * Pull mode restored in onResume. It starts as pull-up only and becomes BOTH after the first
     * pull-down.
     */
    private PullToRefreshBase.Mode currentMode = PullToRefreshBase.Mode.PULL_FROM_END;

    /**
     * Wraps the adapter so that items fade in as they appear, and installs the wrapper on the list
     * instead of the adapter itself.
     */
    private void setupAdapter(HomeUserTopListAdapter adapter,
                              ListView listView) {
        AlphaInAnimationAdapter animAdapter = new AlphaInAnimationAdapter(
                adapter);
        animAdapter.setAbsListView(listView);
        listView.setAdapter(animAdapter);
    }

    /**
     * Static bridge that lets HomeListHandler reach the private refreshItem.
     */
    static void refreshItemFromHandler(HomeListFragment fragment, String packageName) {
        fragment.refreshItem(packageName);
    }

    /**
     * Each request gets its own GameListCallback, which writes the reply into this fragment.
     */
    private void loadAppsFromService(IApiService service, String categoryId,
                                     int offset, int count) throws RemoteException {
        service.getAlbumAppsByCategoryId(categoryId, offset, count, new GameListCallback(this));
    }

    private boolean loadFinished = false;
    private boolean isBusy = false;

    /**
     * Re-reads one listed game's install and download state from DataCache, the same way
     * fillGameState does, and redraws only that row. A package not in packageIndex is ignored, and
     * so is a null name.
     */
    private void refreshItem(String packageName) {

        if (packageIndex.containsKey(packageName)) {
            int index = packageIndex.get(packageName);
            // make sure index is valid before using it to access mGames, just in
            // case
            if (index >= games.size()) {
                Log.i(TAG, "!!index >= mGames.size() in updateView");
                return;
            }
            Game game = games.get(index);

            Installed installed = DataCache.getInstance(context).getInstalled(
                    game.mPackageName);

            game.mIsInstalled = AppUtil.isPackageInstall(context,
                    game.mPackageName);

            // Install and download records become empty objects rather than null, so rows can read
            // them without checks.
            if (installed == null) {
                installed = new Installed();
            }
            game.mInstalled = installed;


            Download download = DataCache.getInstance(context).getDownload(game.mPackageName);
            if (download == null) {
                game.mIsDownload = false;
                download = new Download();
            } else {
                game.mIsDownload = true;
            }
            game.mDownload = download;

            // refresh one item

            if (index != -1) {
                adapter.refreshItemView(listView.getRefreshableView(), packageName, 2);
            }
            this.adapter.updateItemView(2 + index, game);

        }

    }


    /**
     * getActivity is null while the fragment is detached, so the call is skipped then.
     */
    private void setSlidingEnabled(boolean enabled) {
        HomeActivity activity = (HomeActivity) getActivity();
        if (activity != null)
            activity.setMenuSlidingEnabled(enabled);
    }

    /**
     * Cancels a task that is still running, so only the newest task refreshes the adapter; a
     * cancelled AsyncTask does not reach onPostExecute.
     */
    final void startUpdateInstalledTask() {
        if (updateTask != null && !updateTask.isCancelled()) {
            updateTask.cancel(true);
        }
        updateTask = new UpdateInstalledTask(this, context);
        updateTask.execute();
    }


    /**
     * Asks each game to update its own download state. An exception ends the loop for the
     * remaining games, but the adapter is still notified.
     */
    final void refreshDownloadState() {
        try {
            for (Game game : games) {
                game.updateDownloadState(context);
            }
        } catch (Exception e) {
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Goes through the handler, so refreshDownloadState runs after the current callback returns.
     */
    private void sendDownloadRefresh() {
        handler.sendEmptyMessage(HomeListHandler.MSG_REFRESH_DOWNLOAD_STATE);
    }

    /**
     * Adds a blank spacer under the last item; onGamesLoaded calls this once the list is complete.
     */
    private void addFooter() {
        View view = getFooterView();
        if (view != null) {
            listView.getRefreshableView().addFooterView(view);
        }
    }

    private void removeFooter() {
        View view = getFooterView();
        if (view != null) {
            listView.getRefreshableView().removeFooterView(view);
        }
    }

    /**
     * Builds the spacer once and caches it. removeFooterView only finds the same View object that
     * was added, so add and remove must share this instance.
     */
    private View getFooterView() {
        if (footerView == null) {
            final int height = GameWorld
                    .getApplication()
                    .getApplicationContext()
                    .getResources()
                    .getDimensionPixelOffset(
                            R.dimen.fragment_user_home_list_foot_padding);
            View footer = new View(GameWorld.getApplication()
                    .getApplicationContext());
            footer.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height));
            footerView = footer;
        }
        return footerView;
    }


    /**
     * Called when loading the list fails.
     */
    public void onLoadComplete() {

        if (refreshing) {
            if (loadingView != null && loadingView.getVisibility() != View.GONE) {
                loadingView.setVisibility(View.GONE);
            }
        }

        // A failed pull-down reload empties the list, so the empty view below is shown.
        if (loadType == 1) {
            games.clear();
            adapter.notifyDataSetChanged();
        }

        // Only loads that do not use the loading view have a pull indicator to end.
        if (!refreshing) {
            listView.onRefreshComplete();
        }


        if (games.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        // Clearing the flag lets the next pull-up send a request.
        mIsLoadding = false;
    }


    /**
     * 补全Game属性，用来填写到Game实体中
     */
    public void fillGameState(Game game) {
        // The short description falls back to the full description, then to a default text built
        // from the game name.
        if (TextUtils.isEmpty(game.mShortDesc)) {
            game.mShortDesc = game.mDescription;
        }

        if (TextUtils.isEmpty(game.mShortDesc)) {
            game.mShortDesc = context.getResources().getString(
                    R.string.default_short_desc, game.mGameName);
        }

        game.mCategory = game.mCategoryName;

        Installed installed = DataCache.getInstance(context).getInstalled(
                game.mPackageName);

        game.mIsInstalled = AppUtil.isPackageInstall(context,
                game.mPackageName);

        if (installed == null) {
            installed = new Installed();
        }
        game.mInstalled = installed;

        // mIsDownload records whether DataCache had a download entry; a missing entry becomes an
        // empty Download, never null.
        Download download = DataCache.getInstance(context).getDownload(game.mPackageName);
        if (download == null) {
            game.mIsDownload = false;
            download = new Download();
        } else {
            game.mIsDownload = true;
        }
        game.mDownload = download;


    }


    /**
     * Must be set before initContentView, which names the adapter channel after it; loads also
     * read it to pick the category id.
     */
    public void setCurrentTab(Title currentTab) {
        this.currentTab = currentTab;
    }

    /**
     * Turns the home screen's sliding menu off while the widget reports paused, and back on
     * otherwise.
     */
    @Override
    public void setPaused(boolean mPaused) {
        Log.d(TAG, "slidingInWidget : " + mPaused);
        setSlidingEnabled(!mPaused);
    }


    /**
     * doGetTotalCount sets refreshing, which chooses the loading view over the pull indicator.
     * loadType 1 restarts from offset 0; any other type continues at games.size(). Example with
     * totalCount 30: loads at offsets 0, 12 and 24 bring games to 30, onGamesLoaded sets
     * loadFinished, and the next pull-up stops here with the no-more-data toast.
     */
    public void loadData3(boolean doGetTotalCount, int loadType) {


        this.refreshing = doGetTotalCount;
        this.loadType = loadType;

        Log.d(TAG, "loadData()");

        // A finished list only accepts a refreshing load or a pull-down. Any other call shows the
        // toast and ends the pull through the handler.
        if (loadFinished && !refreshing && loadType != 1) {
            Log.d(TAG, "mIsLoadToEnd:");
            if (toast == null)
                toast = Toast.makeText(context, R.string.user_no_more_data,
                        Toast.LENGTH_SHORT);
            toast.show();
            handler.sendEmptyMessage(HomeListHandler.MSG_REFRESH_COMPLETE);
            mIsLoadding = false;
            return;
        }


        // A pull-down enables pulling in both directions and takes the end-of-list footer off.
        if (loadType == 1) {
            listView.getRefreshableView().removeFooterView(footerView);

            listView.setMode(PullToRefreshBase.Mode.BOTH);
            currentMode = PullToRefreshBase.Mode.BOTH;

            removeFooter();
        }
        if (NetworkUtil.checkNetwork(context)) {
            if (doGetTotalCount) {

                // The loading stub is inflated on the first refreshing load; later loads only make
                // it visible again.
                if (loadingView != null) {
                    if (loadingView.getVisibility() != View.VISIBLE)
                        loadingView.setVisibility(View.VISIBLE);
                } else {
                    if (loadingStub != null) {
                        loadingView = (LinearLayout) loadingStub.inflate();
                    }
                }


            }
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }


            // A pull-down clears loadFinished, so the request goes out even after the list was
            // complete.
            if (loadType == 1) {
                offset = 0;
                loadFinished = false;
            } else {
                offset = games.size();
            }

            if (!loadFinished) {
                try {

                    // Without a tab the default category id is used. 61 is the id matched in
                    // afterServiceReady, and 12 is the page size.
                    String categoryId = currentTab != null ? currentTab.getId() : "CATEGORY-12";

                    callAfterReady(61, categoryId, offset, 12, this);
                } catch (Exception e) {
                }

            }

        } else {
            // When offline nothing is requested, the pull ends, and the empty view offers the retry.
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            handler.sendEmptyMessage(HomeListHandler.MSG_REFRESH_COMPLETE);
            mIsLoadding = false;
        }
    }


    @Override
    protected void afterServiceReady(ServiceManager manager, int id, Object... obj) {
        super.afterServiceReady(manager, id, obj);
        switch (id) {
            case 61:
                IApiService service = manager.getService(IApiService.class);
                try {
                    loadAppsFromService(service, (String) obj[0], (Integer) obj[1], (Integer) obj[2]);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public void onLoadMore() {
        Log.d(TAG, "OnLastItemVisable >>  mLoadFinished : " + loadFinished);

        if (listView != null)
            if (!loadFinished) {
                listView.setRefreshing();
            } else {
                listView.onRefreshComplete();
            }


    }

    /**
     * 获取数据完毕后的回调
     */
    public void onGamesLoaded() {

        if (refreshing) {
            if (loadingView != null && loadingView.getVisibility() != View.GONE) {
                loadingView.setVisibility(View.GONE);
            }
        }


        // offset advances only when games exist; loadData3 also recomputes it from games.size()
        // before each page.
        if (games.size() > 0) {
            offset = games.size();
        }



        // packageIndex is rebuilt from scratch on every page. A package listed twice maps to its
        // last position: for example, [a, b, a] gives a→2.
        if (games.size() > 0) {
            packageIndex.clear();
            int j = games.size();
            int i = 0;
            while (true) {
                if (i >= j) {
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    break;
                }
                packageIndex.put(games.get(i).mPackageName,
                        Integer.valueOf(i));
                i++;
            }
        }

        // This check runs before the size test below can set loadFinished, so the toast only shows
        // for a load that arrived after the list was already complete.
        if (loadFinished) {

            if (toast == null)
                toast = Toast.makeText(context, R.string.user_no_more_data,
                        Toast.LENGTH_SHORT);
            toast.show();

        }


        if (!refreshing)
            listView.onRefreshComplete();

        Log.i(TAG, "====mGames.size()==" + games.size());
        if (games.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }



        // A count of 0 with no games also meets this test, so an empty reply ends the list.
        if (games.size() >= totalCount) {
            addFooter();
            loadFinished = true;
        }

        if (adapter != null)
            adapter.notifyDataSetChanged();

        mIsLoadding = false;

    }


    @Override
    public View initContentView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        Log.d(TAG, "initContentView()");
        View root = inflater.inflate(R.layout.fragment_user_home_list, null);
        // The same fragment is passed twice; HomeListHandler keeps only the second argument, in a
        // weak reference.
        handler = new HomeListHandler(this, this);
        loadingStub = (ViewStub) root
                .findViewById(R.id.fragment_home_list_loading_stub);

        listView = (PullToRefreshListView) root
                .findViewById(R.id.fragment_home_list);
        listView.setOnRefreshListener(this);

        emptyStub = (ViewStub) root
                .findViewById(R.id.fragment_home_list_empty_stub);
        // The empty view is inflated right away because onGamesLoaded and onLoadComplete use it
        // without a null check; the loading stub waits for loadData3.
        emptyView = (LinearLayout) emptyStub.inflate();
        emptyView.setOnClickListener(this);
        emptyView.setVisibility(View.GONE);


        ListView ref = listView.getRefreshableView();
        ref.setSelector(android.R.color.transparent);
        ref.setOnItemClickListener(this);


        View headerView = inflater.inflate(R.layout.widget_user_home_list_header,
                null);
        // The header takes row 0, which is why onItemClick passes position - 1.
        ref.addHeaderView(headerView);

        // games is replaced before the adapter is built, and the adapter is given this list
        // object, the same one GameListCallback appends to.
        games = new ArrayList<Game>();

        adapter = new HomeUserTopListAdapter(context, games,
                "FirstPage", "CrackListDownload", ref);


        // Channel and topic are named after the tab id, with CATEGORY-12 when no tab was set.
        String channel = "FirstPage_CATEGORY-12";

        Log.e("HomeListFragment", "=====mCurrentTab===" + currentTab);
        if (currentTab != null) {
            channel = "FirstPage_" + currentTab.getId();
        }
        adapter.setChannelName(channel);
        adapter.setTopicName(channel);

        adapter.setLoadMoreCallback(this);

        adapter.setDownloadEnabled(true);

        adapter.setDownloadAnimCallback(customClickListener);


        adapter.setPositionOffset(1);
        setupAdapter(adapter, ref);

        // Image loading pauses during flings but not during slow scrolls.
        scrollListener = new PauseOnScrollListener(
                ImageLoader.getInstance(), false, true);
        ref.setOnScrollListener(scrollListener);

        // The first load uses the loading view and starts at offset 0 of the empty list.
        loadData3(true, 0);


        return root;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.listview_empty_view:
                // A retry asks again even after an earlier reply, an empty one too, ended the list.
                loadFinished = false;
                loadData3(true, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A context set before creation is kept; otherwise the host activity is used.
        if (context == null) {
            context = getActivity();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the weak reference makes the handler drop any message that arrives after
        // destruction.
        if (handler != null && handler.fragmentRef != null) {
            handler.fragmentRef.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // parent.getAdapter() includes the header rows, so position counts them. Any failure while
        // building or starting the detail screen is ignored.
        Game g = (Game) parent.getAdapter().getItem(position);

        String channel = "FirstPage_CATEGORY-12";
        if (currentTab != null) {
            channel = "FirstPage_" + currentTab.getId();
        }
        try {
            Intent intent = GameDetailActivity.createDetailIntent(context, g,
                    channel, null, position - 1, null);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onMessageReceive(int what, Bundle data) {
        Message msg = handler.obtainMessage(what);
        msg.setData(data);
        handler.sendMessage(msg);
    }


    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {

        Log.i(TAG, "==>onPullDownToRefresh()");
        // A pull-down reloads from the top with the pull indicator and does not check mIsLoadding.
        loadData3(false, 1);
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        Log.i(TAG, "==>onPullUpToRefresh()");
        a_2.a()
                .a("FirstPage",
                        "LISTPAGE_PULL", null, (int) AppUtil.getCurrentMills());

        // Ignores a pull-up while a page is in flight. The flag is cleared when the page arrives,
        // fails, cannot go out for want of a network, or the list is already complete.
        if (!mIsLoadding) {
            mIsLoadding = true;
            loadData3(false, 0);
        }
    }

    @Override
    public void onResume() {
        // mIsLoadding is cleared so that a page left pending while paused does not block pull-ups.
        // Download states are refreshed through the handler, and the pull mode chosen by earlier
        // loads is restored.
        super.onResume();
        mIsLoadding = false;
        Log.d(TAG, "onResume()");
        sendDownloadRefresh();
        listView.setMode(currentMode);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false, so touches continue to the view's normal handling.
        return false;
    }


    /**
     * Set while a pull-up page is loading; see onPullUpToRefresh.
     */
    private boolean mIsLoadding = false;
    /**
     * One Toast is kept and shown again for every no-more-data notice.
     */
    private Toast toast = null;


    /**
     * Passed to the adapter in initContentView; it forwards download animations to HomeActivity.
     */
    private DownloadAnimCallback customClickListener = new CustomClickForwarder(this);
}
