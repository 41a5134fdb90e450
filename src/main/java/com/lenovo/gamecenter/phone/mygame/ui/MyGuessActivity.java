/*
 * Shows a pull-to-refresh list of recommended games read from DataCache guess data, each carrying
 * its installed and download state, and opens a game detail screen when a row is tapped. onCreate
 * must call reportLikeEnter before initViews, because reportLikeEnter sets the sourceTag that the
 * adapter is built with. initViews must also precede loadGuessData, which fills the games list the
 * adapter already holds. games, briefGames and packageIndex are kept in step, so one index names
 * the same game in all three. Incoming messages are re-posted to GuessHandler, which is given this
 * activity in its constructor.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;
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
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.GameListAdapter2;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.Constants.EmptySate;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.lenovo.gamecenter.platform.model.BriefGame;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class MyGuessActivity extends BaseFragmentActivity implements
        AdapterView.OnItemClickListener, OnRefreshListener<ListView> {

	
	private ImageButton backButton;
	private ImageButton searchButton;
    /**
     * Built in onCreate; messages from onMessageReceive, onRefresh and onRestart all pass through
     * it.
     */
    GuessHandler messageHandler;	
    private GameListAdapter2 adapter;
    private PullToRefreshListView listView;
    private TextView titleText;
    /**
     * Full game models backing the adapter; index i here matches index i in briefGames and the
     * value stored for that package in packageIndex.
     */
    private ArrayList<Game> games;
    /**
     * Light copies of the same games, passed whole to the detail screen as its source list.
     */
    private ArrayList<BriefGame> briefGames;
    private UiUtils viewStateHelper;
    private ViewStub loadingStub;
	private LinearLayout loadingView;
	private LinearLayout emptyView;
	private ViewStub emptyStub;
    String logTag = "MyGuessActivity";
    private boolean loading = false;
    /**
     * True only when the launching intent's extra_load is GUESS_LIKE; it decides whether a pull
     * gesture posts a message.
     */
    private boolean isGuessLike;
    /**
     * Maps package name to list position and is rebuilt by loadGuessData; markGameDownloading and
     * refreshGameView ignore names that are not in it.
     */
    private final HashMap<String, Integer> packageIndex = new HashMap<String, Integer>();
	private TextView statusText;
	public static final String canonicalName = MyGuessActivity.class.getCanonicalName();
	private String sourceTag;
	private LinearLayout buttonLayout;
	private ProgressBar progressBar;
	private Button actionButton;

	/**
	 * Resolves the search screen by action string, limits resolution to this app's own package,
	 * and brings an existing instance forward instead of stacking a new one.
	 */
	final void openSearch() {
		Intent intentSearch = new Intent(
		        "com.lenovo.gamecenter.phone.action.SEARCHACTIVITY");
		intentSearch.addCategory("android.intent.category.DEFAULT");
		String packageName = AppUtil.getOwnPkgname(this);
		intentSearch.setPackage(packageName);
		intentSearch.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intentSearch);
	}
	
    /**
     * The VIEW action given to the constructor is replaced by setAction below, so the intent
     * resolves by the game-detail action inside this app's package; index arrives from onItemClick
     * as a one-based position.
     */
    private void openGameDetail(int index, String packageName, int aVersionCode, String appName, String iconAddr,
            ArrayList<BriefGame> sourceGameList) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setAction("com.lenovo.gamecenter.phone.action.GAMEDETAILACTIVITY");
        String packageName1 = AppUtil.getOwnPkgname(this);
        intent.setPackage(packageName1);
        intent.putExtra("key_view_source1", "Mine_Recommand");
        intent.putExtra("key_index", index);
        intent.putExtra("key_package_name", packageName);
        intent.putExtra("key_version_code", aVersionCode);
        intent.putExtra("key_game_name", appName);
        intent.putExtra("key_icon_addr", iconAddr);
        intent.putExtra("key_source_list", sourceGameList);
        startActivity(intent);
    }
	/**
	 * Flags a listed game as downloading and redraws the list. Unknown packages and games already
	 * flagged are left alone, so repeated calls redraw at most once. mDownload is non-null here
	 * because loadGuessData gives every game a Download object.
	 */
	final void markGameDownloading(String packageName) {
        if (packageIndex.containsKey(packageName)) {
            int i = packageIndex.get(packageName);
            Log.i("111", " updateAdd index="+ i);
            Game g = games.get(i);
            if (g != null && !g.mIsDownload) {
                g.mIsDownload = true;
                g.mDownload.mStatus = 1;
                if (adapter != null) {
                	adapter.notifyDataSetChanged();
                }
            }
        }
    }
	/**
	 * The loading stub is inflated on the first show only, since a ViewStub can be inflated once;
	 * later calls toggle the view it produced. Hiding before any show does nothing.
	 */
	void showLoading(boolean show) {
		if (show) {
		// show the loading state
			if (loadingView != null) {
				if (loadingView.getVisibility() != View.VISIBLE) {
					loadingView.setVisibility(View.VISIBLE);
				}
			} else if (loadingStub != null) {
				loadingView = (LinearLayout) loadingStub.inflate();
				loadingView.setVisibility(View.VISIBLE);
			}
			
		} else {
		// hide the loading state
			if (loadingView != null) {
				loadingView.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * isNetWork picks between the network-error state, whose view retries when tapped, and the
	 * no-data state; it is ignored when hiding.
	 */
	final void showEmptyView(boolean show, boolean isNetWork) {
		Log.d(logTag, "setEmptyView >> visible : " + show + "  ; isNetWork : " + isNetWork);
		if (show) {
			if (emptyView != null) {
				if (emptyView.getVisibility() != View.VISIBLE) {
					emptyView.setVisibility(View.VISIBLE);
				}
			} else if (emptyStub != null) {
				emptyView = (LinearLayout) emptyStub.inflate();
				emptyView.setVisibility(View.VISIBLE);
			}
			
			if (isNetWork) {
				// network error: tapping the empty view retries
				UiUtils.updateEmptyState(emptyView, EmptySate.NetError, -1);
				// emptyView stays null if the layout has no empty stub, so the retry listener is
				// attached only when a view exists.
				if (emptyView != null) {
					emptyView.setOnClickListener(new RefreshClickListener(this));
				}
			} else {
				// no data
				UiUtils.updateEmptyState(emptyView,EmptySate.NoData, -1);
			}
		} else {
			if (emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}
		}
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_guess_activity);
        viewStateHelper = UiUtils.getInstance();
        loadingStub = (ViewStub) findViewById(R.id.viewstub_loading);
        emptyStub = (ViewStub) findViewById(R.id.viewstub_empty);
        Intent intent = getIntent();
        messageHandler = new GuessHandler(this);
        // The Messenger wraps the same handler, so messages sent through clientMessenger reach
        // GuessHandler alongside those from onMessageReceive.
        Messenger msger = new Messenger(messageHandler);
        clientMessenger = msger;
        // Must run before initViews: it sets sourceTag, which initViews passes to the adapter as
        // its filter key.
        reportLikeEnter();   
        initViews();
        
        String viewType = intent.getStringExtra("extra_load");
        
        // Only the GUESS_LIKE launch mode shows the spinner; loadGuessData below hides it again as
        // its first visible step.
        if (viewType != null && viewType.equals("GUESS_LIKE")) {
        	isGuessLike = true;
        	showLoading(true);
          
        } 
        loadGuessData();
    }

    private void initViews() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");

        backButton = (ImageButton) findViewById(R.id.gw_fun_list_back);
        backButton.setOnClickListener(new CloseClickListener(this));
        searchButton = (ImageButton) findViewById(R.id.gw_fun_list_but1);
		searchButton.setOnClickListener(new ButtonClickListener(this));
        titleText = (TextView) findViewById(R.id.tv_title);

        if (title != null && title.length() > 0) {
            titleText.setText(title);
        }
        listView = (PullToRefreshListView) findViewById(R.id.ptrlistview_list_game);
        listView.setOnRefreshListener(this);
        // Listeners go on the inner ListView hosted by the pull-to-refresh wrapper; the scroll
        // listener pauses image loading during flings but not during touch scrolls.
        ListView rlv = listView.getRefreshableView();
        rlv.setOnItemClickListener(this);
        rlv.setSelector(android.R.color.transparent);
        rlv.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, true));

        // The adapter keeps this same list object, so rows appear when loadGuessData appends to
        // games and then notifies the adapter.
        games = new ArrayList<Game>();
        adapter = new GameListAdapter2(this, games, "Mine", sourceTag, rlv);
        adapter.setCategoryKey("Mine");
        adapter.setFilterKey(sourceTag);
        adapter.setSourceTag("Mine_Recommand");
    }
	private Messenger clientMessenger;
	private Messenger replyMessenger = null;
    /**
     * Re-reads the installed and download records for one listed package from DataCache,
     * substitutes empty placeholder objects when a record is missing, and resets the game's flags
     * to match. Packages not in packageIndex are ignored.
     */
    final void refreshGameView(String packageName) {
        Log.d(logTag, "updateView >> packageName : " + packageName + " ; mPackageNames.containsKey(packageName) : "
                + packageIndex.containsKey(packageName));
        if (packageIndex.containsKey(packageName)) {
            int index = packageIndex.get(packageName).intValue();
            Log.d(logTag, "updateView >> 1111 >> index : " + index);
            Game game = games.get(index);
            Log.d(logTag, "updateView >> 222 >> index : " + index);
            Installed installed = DataCache.getInstance(this).getInstalled(game.mPackageName);
            game.mIsInstalled = AppUtil.isPackageInstall(this, game.mPackageName);
            if (installed == null) {
                installed = new Installed();
            }
            game.mInstalled = installed;

            Download download = DataCache.getInstance(this).getDownload(game.mPackageName);
            Log.d(logTag, "updateView >> download : " + download + " ; appName : " + game.mGameName);
            if (download == null) {
                game.mIsDownload = false;
                download = new Download();
            } else {
                game.mIsDownload = true;
            }
            game.mDownload = download;
            Log.d(logTag, "updateView >> game.mDownload.mPercentage : " + game.mDownload.mPercentage
                    + " ; index : " + index);
            if (index == -1) {
                if (game.mDownload.mPercentage >= 0 && game.mDownload.mPercentage <= 100) {
                	progressBar.setProgress(game.mDownload.mPercentage);
                }
                viewStateHelper.updateActionView(game.getStatus(),
                		actionButton, actionButton, buttonLayout, statusText);
            } else {
                // Redraws only the row for packageName instead of notifying the whole adapter.
                adapter.refreshItemView((AdapterView) listView.getRefreshableView(), packageName, 1);
            }
        }
    }
    private void reportLikeEnter() {
    	// Set here so it is ready before initViews hands it to the adapter.
    	sourceTag = "Mine_RecommandDownNum";
    	ReaperTracker tracker = ReaperTracker.getInstance();
		tracker.trackEvent("Mine", "LikeEnter", null, (int)AppUtil.getCurrentMills());
    }
    /**
     * Lets each Game refresh its own download state, then notifies the adapter once for the whole
     * batch rather than once per game.
     */
    final void refreshDownloadStates() {
        if (games != null) {
            for (Game game : games) {
                game.updateDownloadState(this);
            }
            // to notify data set changed
            if (adapter != null) {
            	adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Ends the pull-to-refresh animation before showing the network-error toast.
     */
    final void onRefreshFailed() {
        listView.onRefreshComplete();
        Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
    }

	/**
	 * Reads guess data synchronously from DataCache, appends each game to games and a matching
	 * BriefGame to briefGames, then rebuilds packageIndex from games. For three cached games a, b
	 * and c, packageIndex becomes {a=0, b=1, c=2}. Missing records become new empty objects, so
	 * later code reads mInstalled and mDownload without null checks.
	 */
	final void loadGuessData() {
		if (games == null) {
			games = new ArrayList<Game>();
		}
		if (briefGames == null) {
			briefGames = new ArrayList<BriefGame>();
		}
		// Hides any loading view that onCreate showed before the cache is read.
		showLoading(false);
		Collection<Game> gamelist = DataCache.getInstance(this).getGuessData();
		if (gamelist != null && gamelist.size() > 0) {
			for (Game game : gamelist) {
				BriefGame brief = new BriefGame();
				brief.setGameName(game.mGameName);
				brief.setIconAddr(game.mIconAddr);
				brief.setPackageName(game.mPackageName);
				brief.setVersionCode(game.mVersionCode);
				Installed installed = DataCache.getInstance(this).getInstalled(game.mPackageName);
				game.mIsInstalled = AppUtil.isPackageInstall(this, game.mPackageName);
				if (installed == null) {
					installed = new Installed();
				}
				game.mInstalled = installed;
				Download download = DataCache.getInstance(this).getDownload(game.mPackageName);
				if (download == null) {
					game.mIsDownload = false;
					download = new Download();
				} else {
					game.mIsDownload = true;
				}
				game.mDownload = download;
				games.add(game);
				briefGames.add(brief);
			}
			int count = games.size();
			if (packageIndex != null) {
				packageIndex.clear();
				for (int i = 0; i < count; ++i) {
					packageIndex.put(games.get(i).mPackageName, i);
				}
			}
			if (!games.isEmpty()) {
				adapter.notifyDataSetChanged();
			}
		}
		// With nothing loaded, the empty view shows the no-data state; the network flag in the
		// hide call has no effect.
		if (games.size() > 0) {
			showEmptyView(false, true);
		} else {
			showEmptyView(true,false);
		}
	}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    if (adapter != null) {
	        adapter.quitWorker();
	    }
	}
	
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d(logTag, "onItemClick >> position : " + position);
    	// position counts a leading header row of the pull-to-refresh list, so position 1 reads
    	// briefGames[0] while the detail screen receives the one-based 1.
    	int index = position - 1;
        BriefGame game = briefGames.get(index);
        openGameDetail(index + 1,game.getPackageName(), game.getVersionCode(), game.getGameName(), game.getIconAddr(), briefGames);
    }

	@Override
    public void onMessageReceive(int what, Bundle data) {
        Message msg = messageHandler.obtainMessage(what);
        msg.setData(data);
        msg.sendToTarget();
    }
    @Override
    protected void onPause() {
    	super.onPause();
    }
    @Override
    protected void onResume() {
    	super.onResume();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull posts work only in GUESS_LIKE mode; otherwise no message is sent here.
        if (isGuessLike) {
            messageHandler.sendEmptyMessage(2147483645);
        }
    }

	@Override
    protected void onRestart() {
	    super.onRestart();
	    if (messageHandler != null) {
	    	// Each return to the stopped screen posts one message to GuessHandler.
	    	messageHandler.sendEmptyMessage(2147483646);
	    }
    }
}
