/*
 * Lists the apps related to one package, taken from the intent extras pkName, vc and title.
 * onCreate builds the pull-to-refresh list and the loading view, then calls updateData. updateData
 * goes through callAfterReady to afterServiceReady with what 10, which asks IApiService for
 * related apps through a RelatedAppsCallback. showGames turns the relatedApps field into three
 * parallel lists (games, packageNames, briefGames) and switches between the list and the empty
 * view. Install and download state is refreshed per package from DataCache on state messages, and
 * for the whole list on restart and resume.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lenovo.gamecenter.phone.custom.GameListAdapter2;
import com.lenovo.gamecenter.phone.detail.ui.GameDetailActivity;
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
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.parsejson.model.details.RelatedApps;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RelativeAppsActivity extends BaseFragmentActivity
  implements View.OnClickListener, View.OnLongClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>
{
  public static final String CANONICAL_NAME = RelativeAppsActivity.class.getCanonicalName();
  /**
   * Backing list for the adapter; index i here, in packageNames and in briefGames refers to the
   * same app, and refreshGameState relies on that.
   */
  ArrayList<Game> games = new ArrayList();
  private ViewStub emptyViewStub;
  private InstalledStateTask loadTask;
  private ImageButton backButton;
  private ImageButton searchButton;
  private String LOG_TAG = "RelativeAppsActivity";
  private String pkName;
  private LinearLayout emptyView;
  /**
   * Version code from the vc extra, 0 when absent; it is sent as a string with the related-apps
   * request.
   */
  private int versionCode;
  /**
   * Used only to find a package's position; refreshGameState looks the package up here and then
   * uses that index in games.
   */
  List<String> packageNames = new ArrayList();

  /**
   * Receives messages from onMessageReceive and from the pull-to-refresh callbacks; onDestroy
   * clears its activityRef and sets it to null.
   */
  RelativeAppsHandler uiHandler;
  private LinearLayout loadingView;
  private TextView titleView;
  /**
   * Name, icon, package and version of each listed game, passed whole to the detail screen as
   * key_source_list.
   */
  private ArrayList<BriefGame> briefGames = new ArrayList();
  private TextView headerView;
  GameListAdapter2 adapter;
  /**
   * Latest related-apps response. showGames rebuilds the lists from it, and leaves them untouched
   * while it is null.
   */
  RelatedApps relatedApps;
  private PullToRefreshListView listView;
  /**
   * Set when a request is issued; while it is true, updateData starts no new request. In this
   * class it is cleared only when the remote call throws.
   */
  boolean requesting = false;

  /**
   * The callback is given this activity so that the answer can be delivered back to it.
   */
  private void requestRelatedApps(IApiService service, String packageName, String version)
    throws RemoteException
  {
    service.getAppsRelated(packageName, version, new RelatedAppsCallback(this));
  }
  /**
   * Refreshes one row after a state message. A package not in packageNames is ignored. Missing
   * Installed or Download records are replaced with empty objects, so mInstalled and mDownload are
   * never left null here, and mIsDownload records whether a real download record existed. Only
   * then is the adapter told to redraw.
   */
  final void refreshGameState(String packageName)
  {
    if (this.packageNames.contains(packageName))
    {
      // The index found in packageNames is valid in games because showGames appends to both lists
      // in the same order.
      int i = this.packageNames.indexOf(packageName);
      Game game = this.games.get(i);
      Installed installed = DataCache.getInstance(this).getInstalled(game.mPackageName);
      game.mIsInstalled = AppUtil.isPackageInstall(this, game.mPackageName);
      if (installed == null)
        installed = new Installed();
      game.mInstalled = installed;
      Download download = DataCache.getInstance(this).getDownload(game.mPackageName);
      if (download == null)
      {
        game.mIsDownload = false;
        download = new Download();
      }
      else
      {
        game.mIsDownload = true;
      }
      game.mDownload = download;
      this.adapter.notifyDataSetChanged();
    }
  }

  /**
   * showLoading shows the loading view. mode 1 is the first load or a pull-down, and 0 is a
   * retry or a pull-up. A request is sent only when none is in flight, and in mode 0 only while
   * the list is still empty. Otherwise the refresh indicator is closed at once.
   */
  final void updateData(boolean showLoading, int mode)
  {
    Log.d(this.LOG_TAG, "updateData >> mode : " + mode);
    // the first load (mode 1) shows no toast when nothing new is requested
    int i = 1;
    // Mode 1 also re-enables pulling in both directions.
    if (mode == 1)
    {
      this.listView.setMode(PullToRefreshBase.Mode.BOTH);
      i = 0;
    }
    if (NetworkUtil.checkNetwork(this))
    {
      if (showLoading)
      {
        // A ViewStub can inflate only once, so the stub is used only when no loading view exists
        // yet; after that, the kept view is shown again.
        if (this.loadingView != null)
        {
          if (this.loadingView.getVisibility() != View.VISIBLE)
            this.loadingView.setVisibility(View.VISIBLE);
        }
        else if (this.emptyViewStub != null)
          this.loadingView = ((LinearLayout)this.emptyViewStub.inflate());
      }
      if (this.emptyView != null)
        this.emptyView.setVisibility(View.GONE);
      // Example: a pull-up (mode 0) with 12 games loaded and no request pending fails this test,
      // so the last-page toast shows and the indicator closes; with 0 games it starts a request
      // instead. Mode 1 requests whenever none is in flight.
      if ((!this.requesting) && ((mode == 1) || ((mode == 0) && (this.games.size() < 1))))
      {
        this.requesting = true;
        // what 10 comes back in afterServiceReady, where pkName and the version string arrive as
        // params[0] and params[1].
        callAfterReady(10, this.pkName, String.valueOf(this.versionCode), this);
      }
      else
      {
        if (i != 0)
          Toast.makeText(this, R.string.last_page, Toast.LENGTH_SHORT).show();
        this.listView.onRefreshComplete();
      }
    }
    else
    {
      // Offline: no request is made, loading is hidden, the empty view is shown, and the pull
      // indicator is closed.
      if (this.loadingView != null)
        this.loadingView.setVisibility(View.GONE);
      if (this.emptyView != null)
        this.emptyView.setVisibility(View.VISIBLE);
      this.listView.onRefreshComplete();
    }
  }

  /**
   * Re-checks each game's status and updates only the rows whose status changed.
   */
  private void refreshInstallState()
  {
    if ((this.games != null) && (!this.games.isEmpty()))
    {
      int i = this.games.size();
      for (int j = 0; j < i; j++)
      {
        Game game = this.games.get(j);
        if (UiUtils.isStatusChanged(this, game))
          this.adapter.updateItemProgress(j + 1, game);
      }
    }
  }

  /**
   * Rebuilds the list from relatedApps and then picks the visible view. The three lists are
   * cleared together, and each GameItem appends one entry to each, which keeps their indexes
   * aligned. When relatedApps is null, the existing lists are kept and only the visibility is
   * updated from their size.
   */
  public void showGames()
  {
    if ((this.loadingView != null) && (this.loadingView.getVisibility() != View.GONE))
      this.loadingView.setVisibility(View.GONE);
    if (this.relatedApps != null)
    {
      this.packageNames.clear();
      this.games.clear();
      this.briefGames.clear();
      if (this.relatedApps.getDatalist().size() > 0)
      {
        Iterator<GameItem> iterator = this.relatedApps.getDatalist().iterator();
        while (iterator.hasNext())
        {
          GameItem gameItem = iterator.next();
          UiUtils.getInstance();
          Game game = UiUtils.toGame(gameItem);
          String packageName = game.getPackageName();
          // Each game gets the same install and download lookup as refreshGameState, with empty
          // Installed and Download objects in place of missing records.
          Installed installed = DataCache.getInstance(this).getInstalled(packageName);
          if (installed == null)
            installed = new Installed();
          game.mIsInstalled = AppUtil.isPackageInstall(this, packageName);
          game.mInstalled = installed;
          Download download = DataCache.getInstance(this).getDownload(packageName);
          if (download == null)
          {
            game.mIsDownload = false;
            download = new Download();
          }
          else
          {
            game.mIsDownload = true;
          }
          game.mDownload = download;
          BriefGame briefGame = new BriefGame();
          briefGame.setGameName(game.getName());
          briefGame.setIconAddr(game.getIconAddr());
          briefGame.setPackageName(packageName);
          briefGame.setVersionCode(game.getVersioncode());
          this.briefGames.add(briefGame);
          this.packageNames.add(game.getPackageName());
          this.games.add(game);
        }
      }
      if (this.adapter != null)
        this.adapter.notifyDataSetChanged();
    }
    // The visible view depends on games, not on the response: with no games, the empty view reads
    // NetError when offline and NoData otherwise.
    if (this.games.size() > 0)
    {
      if ((this.emptyView != null) && (this.emptyView.getVisibility() != View.GONE))
        this.emptyView.setVisibility(View.GONE);
      if ((this.listView != null) && (this.listView.getVisibility() != View.VISIBLE))
        this.listView.setVisibility(View.VISIBLE);
    }
    else
    {
      if (!NetworkUtil.checkNetwork(this))
        UiUtils.updateEmptyState(this.emptyView, Constants.EmptySate.NetError, -1);
      else
        UiUtils.updateEmptyState(this.emptyView, Constants.EmptySate.NoData, -1);
      if ((this.emptyView != null) && (this.emptyView.getVisibility() != View.VISIBLE))
        this.emptyView.setVisibility(View.VISIBLE);
      if ((this.listView != null) && (this.listView.getVisibility() != View.GONE))
        this.listView.setVisibility(View.GONE);
    }
    // The pull indicator is closed on every path, including after a failed request.
    if (this.listView != null)
      this.listView.onRefreshComplete();
  }

  /**
   * Receives the what and params passed to callAfterReady once the service is ready; only what 10
   * is handled.
   */
  protected void afterServiceReady(ServiceManager serviceManager, int what, Object[] params)
  {
    super.afterServiceReady(serviceManager, what, params);
    switch (what)
    {
    case 10:
      IApiService service = serviceManager.getService(IApiService.class);
      try
      {
        requestRelatedApps(service, (String)params[0], (String)params[1]);
      }
      catch (RemoteException e)
      {
        // When the remote call fails, requesting is cleared so that a later pull or retry can
        // start a new request, and showGames closes the indicator and shows the empty view if no
        // games are loaded.
        e.printStackTrace();
        this.requesting = false;
        showGames();
      }
      break;
    default:
      break;
    }
  }

  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.action_back:
      finish();
      break;
    case R.id.action_search:
    {
      Intent intent = new Intent();
      intent.setAction("com.lenovo.gamecenter.phone.action.SEARCHACTIVITY");
      // setPackage limits the search intent to this app. With FLAG_ACTIVITY_REORDER_TO_FRONT, an
      // existing search activity is brought forward rather than a new one started.
      intent.setPackage(getPackageName());
      intent.addCategory("android.intent.category.DEFAULT");
      intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      startActivity(intent);
      break;
    }
    case R.id.empty_view:
      // Tapping the empty view retries as mode 0, which sends a request only while no games are
      // loaded.
      if ((this.loadingView != null) && (this.loadingView.getVisibility() != View.VISIBLE))
        this.loadingView.setVisibility(View.VISIBLE);
      updateData(true, 0);
      break;
    default:
      break;
    }
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.album_item_detail);
    // The handler is created before any pull or message callback can use it.
    this.uiHandler = new RelativeAppsHandler(this);
    this.backButton = ((ImageButton)findViewById(R.id.action_back));
    this.backButton.setOnClickListener(this);
    this.searchButton = ((ImageButton)findViewById(R.id.action_search));
    this.searchButton.setOnClickListener(this);
    this.searchButton.setOnLongClickListener(this);
    this.titleView = ((TextView)findViewById(R.id.album_name));
    this.emptyViewStub = ((ViewStub)findViewById(R.id.loading_view_stub));
    this.emptyView = ((LinearLayout)findViewById(R.id.empty_view));
    this.emptyView.setOnClickListener(this);
    this.listView = ((PullToRefreshListView)findViewById(R.id.game_list));
    this.listView.setOnRefreshListener(this);
    ListView actualListView = this.listView.getRefreshableView();
    actualListView.setOnItemClickListener(this);
    this.headerView = new TextView(this);
    this.headerView.setText(R.string.gw_has_data_scroller_goon);
    this.headerView.setTextAppearance(this, R.style.MinTextLightStyle);
    this.headerView.setGravity(Gravity.CENTER_HORIZONTAL);
    this.headerView.getLayoutParams();
    int i = (int)getResources().getDimension(R.dimen.gw_tab_height);
    AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, i);
    this.headerView.setLayoutParams(layoutParams);
    this.headerView.setPadding(0, 10, 0, 0);
    this.adapter = new GameListAdapter2(this, this.games, actualListView);
    this.adapter.setCategoryKey("Album");
    this.adapter.setFilterKey("ReLativeDownNum");
    this.adapter.setSourceTag("FirstPage_RelativeRec");
    actualListView.setOnItemClickListener(this);
    // The listener is built with pauseOnScroll false and pauseOnFling true, so image loading
    // pauses only during flings.
    actualListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, true));
    // The stub is inflated here so the loading view is up during the first request; updateData
    // then reuses this view instead of inflating again.
    if (this.emptyViewStub != null)
    {
      this.loadingView = ((LinearLayout)this.emptyViewStub.inflate());
      if (this.loadingView.getVisibility() != View.VISIBLE)
        this.loadingView.setVisibility(View.VISIBLE);
    }
    this.briefGames.clear();
    this.games.clear();
    Intent intent = getIntent();
    // The first request, in mode 1 with loading shown, is made only when an intent is present; a
    // missing vc extra gives version code 0.
    if (intent != null)
    {
      this.pkName = intent.getStringExtra("pkName");
      this.versionCode = intent.getIntExtra("vc", 0);
      String str = intent.getStringExtra("title");
      this.titleView.setText(str);
      updateData(true, 1);
    }
  }

  public void onDestroy()
  {
    super.onDestroy();
    // Also clears and nulls the three lists and clears the handler's activityRef, so messages
    // already queued can no longer reach this activity.
    if ((this.loadTask != null) && (!this.loadTask.isCancelled()))
      this.loadTask.cancel(true);
    if ((this.loadTask != null) && (!this.loadTask.isCancelled()))
    {
      this.loadTask.cancel(true);
      this.loadTask = null;
    }
    if (this.packageNames != null)
    {
      this.packageNames.clear();
      this.packageNames = null;
    }
    if (this.games != null)
    {
      this.games.clear();
      this.games = null;
    }
    if (this.briefGames != null)
    {
      this.briefGames.clear();
      this.briefGames = null;
    }
    if (this.uiHandler != null)
    {
      if (this.uiHandler.activityRef != null)
        this.uiHandler.activityRef.clear();
      this.uiHandler = null;
    }
    if (this.adapter != null)
      this.adapter.quitWorker();
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The detail screen gets the tapped game's identity, its position, and the whole briefGames
    // list.
    Game game = (Game)parent.getAdapter().getItem(position);
    Intent intent = new Intent("android.intent.action.VIEW");
    intent.addCategory("android.intent.category.DEFAULT");
    intent.setClass(this, GameDetailActivity.class);
    intent.putExtra("key_view_source1", "FirstPage_RelativeRec");
    intent.putExtra("key_index", position);
    intent.putExtra("key_package_name", game.mPackageName);
    intent.putExtra("key_game_name", game.mGameName);
    intent.putExtra("key_icon_addr", game.mIconAddr);
    intent.putExtra("key_source_list", this.briefGames);
    intent.putExtra("key_version_code", game.mVersionCode);
    startActivity(intent);
  }

  /**
   * Every key is reported as handled. Back finishes the activity, and all other keys
   * are swallowed.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      finish();
      return true;
    }
    // Keys other than Back go to the superclass, and its result is returned.
    return super.onKeyDown(keyCode, event);
  }

  public boolean onLongClick(View view)
  {
    UiUtils.showToastNearView(this, view);
    // Returns false, so the long press is reported as not consumed after the toast is shown.
    return false;
  }

  public void onMessageReceive(int what, Bundle data)
  {
    // External messages are relayed onto uiHandler, so they are handled on that handler's thread;
    // obtainMessage takes a Message from the pool.
    Message msg = this.uiHandler.obtainMessage(what);
    msg.setData(data);
    this.uiHandler.sendMessage(msg);
  }

  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    Log.d("a", "onNewIntent=");
  }

  protected void onPause()
  {
    super.onPause();
  }

  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // Both pull directions send the same code to uiHandler with obj false; only arg1 differs, 1
    // for pull-down and 0 for pull-up.
    Message msg = new Message();
    msg.obj = Boolean.valueOf(false);
    msg.arg1 = 1;
    msg.what = 17825794;
    this.uiHandler.sendMessage(msg);
  }

  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    Message msg = new Message();
    msg.obj = Boolean.valueOf(false);
    msg.arg1 = 0;
    msg.what = 17825794;
    this.uiHandler.sendMessage(msg);
  }

  protected void onRestart()
  {
    super.onRestart();
    // On returning to this screen, each game re-reads its download state before the list is
    // redrawn.
    Iterator<Game> iterator = this.games.iterator();
    while (iterator.hasNext())
    {
      Game game = iterator.next();
      game.updateDownloadState(this);
    }
    if (this.adapter != null)
      this.adapter.notifyDataSetChanged();
  }

  protected void onResume()
  {
    super.onResume();
    // Install state is re-checked on every resume, which picks up apps installed or removed while
    // the screen was hidden.
    refreshInstallState();
  }
}
