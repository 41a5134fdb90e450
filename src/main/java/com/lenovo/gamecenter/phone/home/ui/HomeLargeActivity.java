/*
 * Shows a pull-to-refresh list of large games, fetched from the API service twelve at a time
 * starting at offset mStart. refresh shows the loading and empty states and asks for service code
 * 10001, whose branch in afterServiceReady calls getLargeApps. onDataReceived turns each item into
 * a Game with its install and download state, appends it, rebuilds the package-to-row index and
 * decides whether the last page has been reached. The index lets updateItemView redraw a single
 * row when a package changes, and a parallel BriefGame list is passed to the detail screen when an
 * item is clicked.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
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
import com.lenovo.gamecenter.phone.custom.GameListAdapter2;
import com.lenovo.gamecenter.phone.custom.ItemListener;
import com.lenovo.gamecenter.phone.detail.ui.GameDetailActivity;
import com.lenovo.gamecenter.phone.utils.HomeLauncher;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gameworldphone.R;
import com.nostra13.universalimageloader.core.ImageLoader;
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

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as its own item-click, pull-refresh and item listener, so the list, its refresh gesture and
 * the adapter all call back into this activity.
 */
public class HomeLargeActivity extends BaseFragmentActivity
    implements android.widget.AdapterView.OnItemClickListener, com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView>, ItemListener
{

    /**
     * Starts at offset zero with no total and paging open, so the first response replaces the
     * list.
     */
    public HomeLargeActivity()
    {
        logTag = "HomeLargeActivity";
        mLoadFinished = false;
        packageIndex = new HashMap<String, Integer>();
        mStart = 0;
        mAllnum = 0;
    }

    /**
     * Wires the header buttons, title and list, creates the empty game and brief lists given to
     * the adapter, then starts the first load with the loading view shown. The adapter's category
     * key and source tag come from mCategoryName, so a category of Puzzle gives the source tag
     * Puzzle_BigList.
     */
    private void initViews()
    {
        ((ImageButton)findViewById(R.id.gw_fun_list_back)).setOnClickListener(new HomeLargeCloseClickListener(this));
        ((ImageButton)findViewById(R.id.gw_fun_list_but1)).setOnClickListener(new HomeLargeClickListener(this));
        ((TextView)findViewById(R.id.gw_fun_list_title)).setText(getResources().getString(R.string.home_tab_large_app));
        mlistView = (PullToRefreshListView)findViewById(R.id.gw_fun_list_view);
        mlistView.setOnRefreshListener(this);
        ListView listview = mlistView.getRefreshableView();
        listview.setOnItemClickListener(this);
        listview.setSelector(0x106000d);
        games = new ArrayList<Game>();
        mBriefGames = new ArrayList<BriefGame>();
        mAdapter = new GameListAdapter2(this, games, mCategoryName, "", listview);
        mAdapter.setCategoryKey(mCategoryName);
        mAdapter.setSourceTag((new StringBuilder()).append(mCategoryName).append("_BigList").toString());
        mAdapter.setFilterKey("BigListDownNum");
        mAdapter.setItemListener(this);
        loadData(true);
    }

    /**
     * Once every row of the total is loaded, this only shows the last-page toast; otherwise it
     * refreshes.
     */
    private void loadData(boolean showLoading)
    {
        if (mLoadFinished)
        {
            Toast.makeText(this, R.string.last_page, Toast.LENGTH_SHORT).show();
            return;
        } else
        {
            refresh(showLoading);
            return;
        }
    }

    /**
     * Does nothing for a package that is not in the index. Otherwise it reads the row's installed
     * and download records from DataCache again, puts in empty records where none exist, sets the
     * flags, and asks the adapter to redraw just that row.
     */
    final void updateItemView(String packageName)
    {
        Log.d(logTag, (new StringBuilder()).append("updateView >> packageName : ").append(packageName).toString());
        if (!packageIndex.isEmpty() && packageIndex.containsKey(packageName))
        {
            int index = packageIndex.get(packageName).intValue();
            Game game = games.get(index);
            Installed installed = DataCache.getInstance(this).getInstalled(game.getPackageName());
            boolean present = AppUtil.isPackageInstall(this, game.getPackageName());
            game.mIsInstalled = present;
            if (installed == null)
            {
                installed = new Installed();
            }
            game.mInstalled = installed;
            Download download = DataCache.getInstance(this).getDownload(game.getPackageName());
            // present is reused here and now means that a download record exists, not that the
            // package is installed.
            if (download == null)
            {
                present = false;
                download = new Download();
            } else
            {
                present = true;
            }
            game.mIsDownload = present;
            game.mDownload = download;
            Log.d(logTag, (new StringBuilder()).append("updateView >> mGameName : ").append(game.mGameName).toString());
            mAdapter.refreshItemView((AdapterView)mlistView.getRefreshableView(), packageName, 1);
        }
    }

    final void openSearch()
    {
        Intent intent = new Intent();
        intent.setAction("com.lenovo.gamecenter.phone.action.SEARCHACTIVITY");
        intent.addCategory("android.intent.category.DEFAULT");
        // A running search screen is brought forward
        // instead of stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Limiting the intent to this app's own package keeps the search action from resolving to
        // another app.
        intent.setPackage(getPackageName());
        startActivity(intent);
    }

    /**
     * Does not check mLoadFinished. The request starts at the current mStart, so it fetches the
     * next page rather than reloading from the top. refreshing records whether the full-screen
     * loading view was used, and onDataReceived later uses it to decide how to end the refresh.
     */
    void refresh(boolean showLoading)
    {
        refreshing = showLoading;
        if (refreshing)
        {
            showLoadingView(true);
        }
        showEmptyView(false, true);
        // Code 10001 is the one afterServiceReady turns into the getLargeApps request.
        callAfterReady(10001);
    }

    /**
     * The stub is inflated on first show only. Hiding before any inflate does nothing.
     */
    final void showEmptyView(boolean visible, boolean isNetwork)
    {
        Log.d(logTag, (new StringBuilder()).append("setEmptyView >> visible : ").append(visible).append("  ; isNetWork : ").append(isNetwork).toString());
        if (visible)
        {
            if (mEmptyView != null)
            {
                if (mEmptyView.getVisibility() != View.VISIBLE)
                {
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            } else
            {
                mEmptyView = (LinearLayout)mEmptyViewStub.inflate();
                mEmptyView.setVisibility(View.VISIBLE);
            }
            // A network error also makes the whole empty view a retry target.
            if (isNetwork)
            {
                UiUtils.updateEmptyState(mEmptyView, Constants.EmptySate.NetError, -1);
                mEmptyView.setOnClickListener(new HomeLargeRefreshClickListener(this));
                return;
            }
            UiUtils.updateEmptyState(mEmptyView, Constants.EmptySate.NoData, -1);
            return;
        }
        if (mEmptyView != null)
        {
            mEmptyView.setVisibility(View.GONE);
            return;
        } else
        {
            return;
        }
    }

    /**
     * Inflates the stub on the first show. When neither the view nor the stub exists, showing does
     * nothing, and hiding before any inflate does nothing.
     */
    final void showLoadingView(boolean visible)
    {
        if (visible)
        {
            if (mLoadingView != null)
            {
                if (mLoadingView.getVisibility() != View.VISIBLE)
                {
                    mLoadingView.setVisibility(View.VISIBLE);
                }
            } else
            if (mLoadingViewStub != null)
            {
                mLoadingView = (LinearLayout)mLoadingViewStub.inflate();
                mLoadingView.setVisibility(View.VISIBLE);
                return;
            }
        } else
        if (mLoadingView != null)
        {
            mLoadingView.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * Requests 12 items starting at offset mStart, with the reply going to a HomeLargeApiCallback.
     * A RemoteException is only logged.
     */
    @Override
    protected void afterServiceReady(ServiceManager manager, int what, Object... args)
    {
        super.afterServiceReady(manager, what, args);
        switch (what)
        {
        case 10001:
            IApiService apiService = manager.getService(IApiService.class);
            try
            {
                apiService.getLargeApps(mStart, 12, new HomeLargeApiCallback(this));
            }
            catch (RemoteException remoteException)
            {
                Log.d(logTag, "get large apps error", remoteException);
            }
            break;

        default:
            break;
        }
    }

    /**
     * The stubs and the category and source extras must be read before initViews, because it
     * builds the adapter from the category name and may show the loading view at once.
     */
    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.home_zone_list_layout);
        mImageLoader = ImageLoader.getInstance();
        mHelper = UiUtils.getInstance();
        mLoadingViewStub = (ViewStub)findViewById(R.id.gw_fun_dialog_stub);
        mEmptyViewStub = (ViewStub)findViewById(R.id.gw_empty_stub);
        handler = new HomeLargeHandler(this, this);
        mCategoryName = getIntent().getStringExtra("key_category_name");
        viewSource = getIntent().getStringExtra("key_view_source1");
        initViews();
    }

    /**
     * An offset of zero means a fresh list, so earlier rows, brief games and indexes are dropped
     * before the new page is added. A null result or null item skips the conversion but still goes
     * through the bookkeeping below.
     */
    public void onDataReceived(Result result)
    {
        Log.d(logTag, (new StringBuilder()).append("doRefresh >> result : ").append(result).toString());
        if (result != null)
        {
            if (mStart == 0)
            {
                games.clear();
                if (mBriefGames != null)
                {
                    mBriefGames.clear();
                }
                if (!packageIndex.isEmpty())
                {
                    packageIndex.clear();
                }
            }
            CategoryItem categoryitem = (CategoryItem)result.getSerializableResult();
            Log.d(logTag, (new StringBuilder()).append("doRefresh >> categoryitem : ").append(categoryitem).toString());
            if (categoryitem != null)
            {
                // The total count from the latest response replaces the stored one.
                mAllnum = categoryitem.getAllcount();
                Log.d(logTag, (new StringBuilder()).append("doRefresh >> mAllnum : ").append(mAllnum).toString());
                // Each item gets game type 2 and its installed and download state. A BriefGame
                // copy is added to mBriefGames in the same step, so both lists grow in the same
                // order.
                for (GameItem gameitem : categoryitem.getDatalist())
                {
                    Game game = UiUtils.getInstance().toGame(gameitem);
                    game.setGameType(2);
                    Installed installed = DataCache.getInstance(this).getInstalled(game.getPackageName());
                    boolean present = AppUtil.isPackageInstall(this, game.getPackageName());
                    game.mIsInstalled = present;
                    if (installed == null)
                    {
                        installed = new Installed();
                    }
                    game.mInstalled = installed;
                    Download download = DataCache.getInstance(this).getDownload(gameitem.getPackageName());
                    if (download == null)
                    {
                        present = false;
                        download = new Download();
                    } else
                    {
                        present = true;
                    }
                    game.mIsDownload = present;
                    game.mDownload = download;
                    games.add(game);
                    BriefGame briefGame = new BriefGame();
                    briefGame.setGameName(game.getName());
                    briefGame.setIconAddr(game.getIconAddr());
                    briefGame.setPackageName(game.getPackageName());
                    briefGame.setVersionCode(game.getVersioncode());
                    mBriefGames.add(briefGame);
                }

            }
        }
        // Only a refresh that showed the loading view hides it here; a pull refresh is ended by
        // onRefreshComplete further down.
        if (refreshing && mLoadingView != null && mLoadingView.getVisibility() != View.GONE)
        {
            mLoadingView.setVisibility(View.GONE);
        }
        // The index is rebuilt from scratch after every response, and for a package listed twice
        // the later row wins.
        packageIndex.clear();
        mStart = games.size();
        if (mStart > 0)
        {
            int index = 0;
            for (int size = games.size(); index < size; index++)
            {
                packageIndex.put(games.get(index).getPackageName(), Integer.valueOf(index));
            }

        }
        try
        {
            // An IllegalStateException from the adapter is printed and ignored, so the paging
            // steps below still run.
            mAdapter.notifyDataSetChanged();
        }
        catch (IllegalStateException illegalStateException)
        {
            illegalStateException.printStackTrace();
        }
        // The next offset is the number of rows loaded, a package name listed twice counted twice.
        mStart = games.size();
        // After the last page the pull gesture is always ended and the toast shown, and the
        // empty-view update below is skipped.
        if (mLoadFinished)
        {
            mlistView.onRefreshComplete();
            Toast.makeText(this, R.string.last_page, Toast.LENGTH_SHORT).show();
            return;
        }
        // With mAllnum 30 and pages of 12, the offsets go 12, 24 and then 30, where mStart >=
        // mAllnum sets mLoadFinished. With no rows at all the flag is left as it was, so an empty
        // result can be tried again.
        if (mStart != 0)
        {
            boolean finished;
            if (mStart >= mAllnum)
            {
                finished = true;
            } else
            {
                finished = false;
            }
            mLoadFinished = finished;
        }
        Log.d(logTag, (new StringBuilder()).append("mLoadFinished : ").append(mLoadFinished).append(" ; mAllnum : ").append(mAllnum).append(" ; mStart : ").append(mStart).toString());
        // The gesture is ended only for pull refreshes; refreshes that showed the loading view
        // were ended above.
        if (!refreshing)
        {
            mlistView.onRefreshComplete();
        }
        // Any loaded row hides the empty view. No rows shows the network-error state with retry,
        // even when the server simply returned nothing.
        if (mStart > 0)
        {
            showEmptyView(false, true);
            return;
        } else
        {
            showEmptyView(true, true);
            return;
        }
    }

    /**
     * The detail screen gets the clicked game's identity, its position, the whole brief list and a
     * source tag built from the category name, such as Puzzle_BigList.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Game game = (Game)parent.getAdapter().getItem(position);
        Intent intent = new Intent();
        intent.addCategory("android.intent.action.VIEW");
        intent.setClass(this, GameDetailActivity.class);
        intent.putExtra("key_view_source1", (new StringBuilder()).append(mCategoryName).append("_BigList").toString());
        intent.putExtra("key_index", position);
        intent.putExtra("key_package_name", game.mPackageName);
        intent.putExtra("key_version_code", game.mVersionCode);
        intent.putExtra("key_game_name", game.mGameName);
        intent.putExtra("key_icon_addr", game.mIconAddr);
        intent.putExtra("key_source_list", mBriefGames);
        intent.putExtra("key_game_type", 2);
        startActivity(intent);
    }

    /**
     * Back always closes this screen. When the screen was opened from a source that contains Push,
     * or equals Assistant or native-game-assistant, home tab 1 is also opened with that source.
     * The key is consumed either way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (viewSource != null && (viewSource.contains("Push") || "Assistant".equals(viewSource) || "native-game-assistant".equals(viewSource)))
            {
                finish();
                HomeLauncher.openHomeTab(this, 1, viewSource);
            } else
            {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts the message code and its bundle to HomeLargeHandler, so they are handled there rather
     * than in this call.
     */
    @Override
    public void onMessageReceive(int what, Bundle data)
    {
        super.onMessageReceive(what, data);
        Message message = handler.obtainMessage(what);
        message.setData(data);
        message.sendToTarget();
    }

    /**
     * Only the source is updated, which changes where back navigates; the list is not reloaded.
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        if (intent != null)
        {
            viewSource = intent.getStringExtra("key_view_source1");
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView)
    {
        refresh(false);
    }

    /**
     * Works out each game's state again and redraws the list on return, since installs or
     * downloads may have changed while the screen was away.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        if (games != null && !games.isEmpty())
        {
            for (Game game : games)
            {
                game.updateGameState();
            }
            if (mAdapter != null)
            {
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * True when the current request was started with the loading view shown.
     */
    boolean refreshing;
    private ImageLoader mImageLoader;
    private UiUtils mHelper;
    private ViewStub mLoadingViewStub;
    private LinearLayout mLoadingView;
    private ViewStub mEmptyViewStub;
    private LinearLayout mEmptyView;
    private ArrayList<Game> games;
    private ArrayList<BriefGame> mBriefGames;
    private PullToRefreshListView mlistView;
    private GameListAdapter2 mAdapter;
    private String mCategoryName;
    HomeLargeHandler handler;
    String viewSource;
    String logTag;
    /**
     * Set once mStart reaches mAllnum and stays true for the life of the activity.
     */
    private boolean mLoadFinished;
    /**
     * Maps a package name to its row position in games, rebuilt after each response.
     */
    private final HashMap<String, Integer> packageIndex;
    /**
     * Offset of the next page request, equal to the number of rows loaded.
     */
    private int mStart;
    /**
     * Total number of rows the server reports, compared with mStart to end paging.
     */
    private int mAllnum;
}
