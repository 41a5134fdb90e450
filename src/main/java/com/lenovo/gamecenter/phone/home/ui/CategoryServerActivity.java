/*
 * Shows a paged, pull-to-refresh list of games for one category, and picks which IApiService query
 * to run from the launch intent's type, id, tag and model extras. onCreate reads the extras and
 * calls initViews, which builds the adapter and calls loadData(true). resetAndLoad uses canLoad as
 * a gate and asks for event 1006, which afterServiceReady turns into a request with a
 * CategoryCallback2 bound to this activity. onDataLoaded merges pendingGames and pendingBriefGames
 * into the shown lists, advances startIndex, rebuilds packageIndexMap and reopens canLoad, while
 * onDataLoadFailed only reopens canLoad and shows the error view. onNewIntent resets all paging
 * state and reloads for the new extras.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.GameListAdapter2;
import com.lenovo.gamecenter.phone.custom.ItemListener;
import com.lenovo.gamecenter.phone.detail.ui.GameDetailActivity;
import com.lenovo.gamecenter.phone.search.ui.SearchActivity;
import com.lenovo.gamecenter.phone.utils.HomeLauncher;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.database.DataCache;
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
import com.lenovo.lps.reaper.sdk.a_2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分类 页
 */
public class CategoryServerActivity extends BaseFragmentActivity implements View.OnClickListener, View.OnLongClickListener, AdapterView.OnItemClickListener, OnRefreshListener<ListView>,
        ItemListener {

    /**
     * Receives the events forwarded by onMessageReceive and the runnables posted by
     * updateDownloadNums; onCreate creates it before initViews starts the first load.
     */
    CategoryServerHandler handler;
    public static final String TAG = CategoryServerActivity.class.getCanonicalName();
    private ViewStub loadingStub;
    private LinearLayout loadingView;

    private ViewStub emptyStub;
    private LinearLayout emptyView;

    /**
     * The same list object is handed to the adapter in initViews, so it is only changed in place
     * with addAll and clear; its positions are the values stored in packageIndexMap.
     */
    private ArrayList<Game> games;
    /**
     * Created lazily on the first successful load; the whole list is passed to the detail screen
     * on item click.
     */
    private ArrayList<BriefGame> briefGames;
    private PullToRefreshListView listView;

    private GameListAdapter2 adapter;
    private UiUtils viewHelper;
    private ImageLoader imageLoader;
    private ImageButton backButton;
    private ImageButton searchButton;
    private TextView titleView;

    /**
     * Read from the "category_type" extra with default 0; only the values 0, 1 and 4 lead to a
     * request in afterServiceReady.
     */
    private int curType;

    // 版块 ID
    private String cateId;
    // 版块名称
    private String title;
    /**
     * onRefresh compares startIndex against this to decide whether to set the end toast early.
     */
    int totalCount;
    String viewSource;
    String logTag = "CategoryDetailActivity";
    /**
     * pageCount counts merged pages; onDataLoaded derives startIndex, the next server offset, from
     * it.
     */
    int pageCount = 0;
    int startIndex = 0;

    /**
     * Counts successful loads since launch or the last new intent; reportEnter runs only while it
     * is still 0.
     */
    int loadCount = 0;
    /**
     * Once set, every later successful load shows the end toast instead of re-checking hasMore.
     */
    private boolean showEndToast = false;
    /**
     * Maps a package name to its row in games; rebuilt from the full list after each merge so
     * updateView finds the right row.
     */
    private final HashMap<String, Integer> packageIndexMap = new HashMap<String, Integer>();
    /**
     * False while a request is outstanding; only onDataLoaded, onDataLoadFailed and onNewIntent
     * set it back to true, so repeated pulls cannot stack requests.
     */
    private boolean canLoad = true;
    /**
     * Staging lists for one page; resetAndLoad clears them before each request and onDataLoaded
     * appends them to games and briefGames.
     */
    ArrayList<Game> pendingGames = new ArrayList<Game>();
    ArrayList<BriefGame> pendingBriefGames = new ArrayList<BriefGame>();
    private String tagCode;
    private String tagName;
    private String isModels;
    /**
     * onDataLoaded treats 0 as the server having no further pages.
     */
    int hasMore = 1;// 是否有更多

    /** 游戏中心二级版块 ID */
    private String categoryId;
    /** 游戏中心一级版块 PositionID */
    private int categoryIndex;

    /**
     * True for reset loads (first load or new intent) and false for pull-to-refresh;
     * onRefreshComplete is only called when it is false, since only a pull puts the list into its
     * refreshing state.
     */
    boolean isRefresh;
    /**
     * Each request helper passes the paging window to one IApiService query with a new
     * CategoryCallback2 for this activity; a RemoteException reaches afterServiceReady, which
     * turns it into onDataLoadFailed.
     */
    private void requestTestCategory(IApiService service, int start, int loadCount) throws RemoteException {
        service.getTestCategory(start, loadCount, new CategoryCallback2(this));
    }

    private void requestFunApps(IApiService service, int categoryId, int start, int loadCount) throws RemoteException {
        service.getFunAppsByType(categoryId, start, loadCount, new CategoryCallback2(this));
    }

    private void requestAppsByCategoryId(IApiService service, String cateId, int start, int loadCount) throws RemoteException {
        service.getAppsByCategoryId(cateId, start, loadCount, new CategoryCallback2(this));
    }

    private void requestAppsByCategoryTagId(IApiService service, String cateId, int start, int loadCount, int tagId)
            throws RemoteException {
        Log.i(logTag, "getAppsByCategoryTagId, tagid:" + tagId);
        service.getAppsByCategoryTagId(cateId, start, loadCount, tagId, new CategoryCallback2(this));
    }

    /**
     * Redraws just the row of the changed package: it looks up the row in packageIndexMap, updates
     * that Game's download state and asks the adapter to refresh its item view; packages not in
     * the list are ignored.
     */
    final void updateView(String packageName) {
        Log.d(logTag, "updateView >> packageName : " + packageName + " ; mPackageNames.containsKey(packageName) : "
                + packageIndexMap.containsKey(packageName));
        if (packageIndexMap.containsKey(packageName)) {
            int index = packageIndexMap.get(packageName);
            Log.d(logTag, "updateView >> 1111 >> index : " + index);
            Game data = games.get(index);
            Log.d(logTag, "updateView >> 222 >> index : " + index);
            if (data != null) {
                data.updateDownloadState(this);
                adapter.refreshItemView((AdapterView) listView.getRefreshableView(), packageName, 1);
            }
        }
    }
    
	/**
	 * The stub is inflated on the first show and the inflated view is reused afterwards; hiding
	 * before the first show does nothing.
	 */
	void showLoading(boolean isShow) {
		if(isShow){
			if (loadingView != null) {
				if(loadingView.getVisibility() != View.VISIBLE){
					loadingView.setVisibility(View.VISIBLE);
				}
			} else {
				if (loadingStub != null) {
					loadingView = (LinearLayout) loadingStub.inflate();
					loadingView.setVisibility(View.VISIBLE);
				}
			}
		}else{
			if (loadingView != null) {
				loadingView.setVisibility(View.GONE);
			}
		}
	}
    /**
     * Inflates lazily the same way as showLoading; isNetWork picks the network-error state and
     * attaches a RefreshClickListener2, otherwise the no-data state is set with no listener.
     */
    void showEmptyView(boolean isShow, boolean isNetWork) {
    	Log.d(logTag, "setEmptyView >> visible : " + isShow + "  ; isNetWork : "+isNetWork);
		if (isShow){
			if(emptyView != null) {
				if (emptyView.getVisibility() != View.VISIBLE) {
					emptyView.setVisibility(View.VISIBLE);
				}
			} else {
				if (emptyStub != null) {
					emptyView = (LinearLayout) emptyStub.inflate();
					emptyView.setVisibility(View.VISIBLE);
				}
			}
			if(isNetWork) {
				UiUtils.updateEmptyState(emptyView, Constants.EmptySate.NetError, -1);
				if (emptyView != null) {
					emptyView.setOnClickListener(new RefreshClickListener2(this));
				}
				
			} else {
				UiUtils.updateEmptyState(emptyView, Constants.EmptySate.NoData,  -1);
			}
		} else {
			if (emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}
		}
	}
    
    private void requestAppsByCategory(IApiService service, String cateId, int start, int loadCount)
            throws RemoteException {
        service.getAppsByCategory(cateId, start, loadCount, new CategoryCallback2(this));
    }

    /**
     * Entry point used by initViews and onNewIntent; the flag becomes isRefresh in resetAndLoad.
     */
    final void loadData(boolean reset) {
        resetAndLoad(reset);
    }

    /** 初始化View */
    private void initViews() {

        backButton = (ImageButton) findViewById(R.id.gw_fun_list_back);
        backButton.setOnClickListener(new BackClickListener(this));

        titleView = (TextView) findViewById(R.id.titlebar_text);
        titleView.setText(title);

        listView = (PullToRefreshListView) findViewById(R.id.game_listview);
        listView.setOnRefreshListener(this);
        ListView actualListView = listView.getRefreshableView();
        actualListView.setSelector(android.R.color.transparent);
        actualListView
                .setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, true));

        games = new ArrayList<Game>();
        // The source page and download key come from the intent fields, so onCreate must read the
        // extras before calling initViews.
        adapter = new GameListAdapter2(this, this.games, getSourcePage(), getDownloadNumKey(), actualListView);
        adapter.setCategoryKey(getSourcePage());
        adapter.setFilterKey(getDownloadNumKey());
        adapter.setSourceTag(buildStatTag());
        adapter.setItemListener(this);
        actualListView.setOnItemClickListener(this);
        // Starts the first page request; onCreate shows the loading view right after this returns.
        loadData(true);
    }

    private void requestDetailAppsByTag(IApiService service, String cateId, int start, int loadCount)
            throws RemoteException {
        service.getDetailAppsByTag(cateId, start, loadCount, new CategoryCallback2(this));
    }

    /**
     * The staging lists and isRefresh are updated even when a request is already running, but a
     * new request (event 1006, handled in afterServiceReady) is only issued while canLoad is true,
     * and the gate is closed first.
     */
    private void resetAndLoad(boolean isClear) {
        pendingGames.clear();
        pendingBriefGames.clear();
        isRefresh = isClear;
        if (canLoad) {
            canLoad = false;
            callAfterReady(1006);
        }
    }

    /**
     * Later checks override earlier ones: a home launch ("category_from_home") with curType 4
     * gives "Detail", and categoryIndex 4 gives "Mine" unless curType is 4.
     */
    private String getSourcePage() {
        String ret = "Class";
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("category_source")) {
            String tmp = intent.getStringExtra("category_source");
            if (tmp.equals("category_from_home")) {
                ret = "FirstPage";
            }
        }
        if (categoryIndex == 4) {
            ret = "Mine";
        }
        if (curType == 4){
        	ret = "Detail";
        }

        return ret;
    }

    /** 下载量 Key */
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
            if("CATEGORY-11".equals(categoryId)) {
                key = "LargeDownNum";
            } else if("CATEGORY-13".equals(categoryId)) {
                key = "ArcadeDownNum";
            } else if(isModels != null){
            	key = "ZoneTypeDownNum";
            } else if (curType == 4){
            	key = "TagClick";
            }
        }

        return key;
    }

    /** 更新下载状态 */
    private void refreshDownloadStates() {
        for (Game item : games) {
            item.updateDownloadState(this);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * rchid is categoryId for type 1 and categoryIndex as text for type 0; for other types the
     * "catId" value is skipped. The millisecond timestamp is cut to int before it is passed on.
     */
    private void reportEnter() {
        a_2 en = a_2.a();
        String rchid = null;
        if(curType == 1) {
            rchid = categoryId;
        } else if(curType == 0) {
            rchid = String.valueOf(categoryIndex);
        }
        if(rchid != null) {
            en.a(1, "catId", rchid);
        }
        en.a(5, "source", viewSource);
        int ts = (int) AppUtil.getCurrentMills();
        en.a("Class", "ClassEnter", title, ts);
    }

    /** 统计来源标签 */
    private String buildStatTag() {
        StringBuilder sb = new StringBuilder();
        sb.append("Class").
                append("_").
                append(title).
                append("_").
                append(cateId);
        return sb.toString();
    }

    /**
     * Keeps any rows already shown and shows the network-error view only when the list is empty.
     * startIndex is not advanced, so the next request asks for the same page again.
     */
    public void onDataLoadFailed() {
		showLoading(false);
		if (!isRefresh) {
			listView.onRefreshComplete();
		}
		if (games != null && games.size() > 0) {
			showEmptyView(false, true);
		} else {
			showEmptyView(true, true);
		}
		canLoad = true;
    }

    /**
     * The short description falls back to the full description, then to a default string built
     * from the game name. mInstalled and mDownload are never left null, mIsDownload records
     * whether the cache had a download, and mIsInstalled comes from AppUtil separately from the
     * cached Installed record.
     */
    public void fillGameInfo(Game data) {
        final Context context = getBaseContext();
        if (TextUtils.isEmpty(data.mShortDesc)) {
            data.mShortDesc = data.mDescription;
        }
        if (TextUtils.isEmpty(data.mShortDesc)) {
            data.mShortDesc = context.getResources().getString(R.string.def_simple_desc, data.mGameName);
        }
        data.mCategory = data.mCategoryName;
        Log.i(logTag, "mCategory --" + data.mCategory);
        Installed ins = DataCache.getInstance(context).getInstalled(data.mPackageName);
        data.mIsInstalled = AppUtil.isPackageInstall(context, data.mPackageName);

        data.mInstalled = ins == null ? new Installed() : ins;
        Download download = DataCache.getInstance(context).getDownload(data.mPackageName);
        if (download == null) {
            data.mIsDownload = false;
            download = new Download();
        } else {
            data.mIsDownload = true;
        }
        data.mDownload = download;
    }

    /**
     * Copies only name, icon, package and version, which is all the detail screen receives in
     * briefGames.
     */
    public void copyToBriefGame(Game game, BriefGame brief){
        brief.setGameName(game.mGameName);
        brief.setIconAddr(game.mIconAddr);
        brief.setPackageName(game.mPackageName);
        brief.setVersionCode(game.mVersionCode);
    }

    @Override
    protected void afterServiceReady(ServiceManager manager, int event, Object... args) {
        super.afterServiceReady(manager, event, args);
        switch (event) {

            case 1006:
                IApiService apiService = manager.getService(IApiService.class);
                Log.i(logTag, "mCurType:" + curType);
                Log.i(logTag, "mCommonCategoryId:" + categoryId);
                try {
                	// For type 1: "OTHER-3" uses the test-category query, "CATEGORY-11",
                	// "CATEGORY-13" or any model zone use the plain category query, and everything
                	// else uses the tag query when tagCode is present and the category-id query
                	// when it is not.
                	if (curType == 1) {
                        if(TextUtils.equals("OTHER-3", categoryId) ) {
                            // The count is 13 when startIndex is 0 and 12 after that, matching
                            // startIndex = pageCount*12+1: the first call covers offsets 0–12, the
                            // second starts at 13 and covers 13–24, and the third starts at 25.
                            requestTestCategory(apiService, startIndex, 12+ ((startIndex != 0) ? 0 : 1));
                        } else if ("CATEGORY-11".equals(categoryId) || "CATEGORY-13".equals(categoryId)
                               || isModels != null) {
                            Log.i(logTag, "getAppsByCategory");
                           requestAppsByCategory(apiService, categoryId, startIndex, 12+ ((startIndex != 0) ? 0 : 1));
                        } else {
                            if (tagCode != null) {
                                Log.i(logTag, "getAppsByCategoryTagId, mTagCode:" + tagCode);
                                requestAppsByCategoryTagId(apiService, categoryId, startIndex,
                                        12+ ((startIndex != 0) ? 0 : 1), Integer.parseInt(tagCode));
                            } else {
                                Log.i(logTag, "getAppsByCategoryId ");
                                Log.i(logTag, "getAppsByCategoryId, " + categoryId);
                                Log.i(logTag, "start: base, " + startIndex + "12");
                                requestAppsByCategoryId(apiService, categoryId, startIndex, 12+ ((startIndex != 0) ? 0 : 1));
                            }
                        }
                    } else if(curType == 0){
                         // Type 0 queries by categoryIndex and type 4 by the raw cateId extra, so
                         // neither needs categoryId.
                         requestFunApps(apiService, categoryIndex, startIndex, 12+ ((startIndex != 0) ? 0 : 1));
                    } else if(curType == 4) {
                        requestDetailAppsByTag(apiService, cateId, startIndex, 12+ ((startIndex != 0) ? 0 : 1));
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // Reopens canLoad and shows the error state, as if the server had answered
                    // with a failure.
                    onDataLoadFailed();
                }

                break;
            default:
                break;
        }
    }

    /** 数据加载完成 */
	public void onDataLoaded() {
		if (loadCount == 0) {
			reportEnter();
		}
		showLoading(false);
		loadCount++;
		pageCount++;
		// After the first page pageCount is 1, so startIndex becomes 13; after the second it
		// becomes 25.
		startIndex = pageCount * 12+1;

		if (briefGames == null) {
			briefGames = new ArrayList<BriefGame>();
		}
		if (games == null) {
            games = new ArrayList<Game>();
        }
		// The map is rebuilt over the whole merged list so that each stored index matches the row
		// position in games.
		packageIndexMap.clear();
		games.addAll(pendingGames);
        briefGames.addAll(pendingBriefGames);
		int size = games.size();
		 if (size > 0) {
			 adapter.notifyDataSetChanged();
		 }

		for (int i = 0; i < size; i++) {
			this.packageIndexMap.put(this.games.get(i).mPackageName, i);
		}

		// If load N reports hasMore 0, the flag is only set then, and the toast first appears on
		// load N+1; the last page itself shows no toast.
		if (showEndToast) {
			Toast.makeText(this, R.string.refresh_end_topic, Toast.LENGTH_SHORT).show();
		} else {
			showEndToast = (hasMore == 0);
		}

		if (!isRefresh) {
			listView.onRefreshComplete();
		}
		
		if (games.size() > 0) {
			showEmptyView(false, true);
		} else {
			// With data loaded but no rows, the no-data state is shown rather than the network
			// error.
			showEmptyView(true, false);
		}
		canLoad = true;
	}
	
    @Override
    protected boolean isUpdateDownloadNums() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_button:
                // When opened from a push or the assistant sources, the activity finishes and then
                // opens home tab 1 with the same source; otherwise it just finishes. onKeyDown
                // applies the same rule to the back key.
                if (viewSource != null && (viewSource.contains("Push") || "Assistant"
                        .equals(viewSource) || "native-game-assistant".equals(viewSource))) {
                    finish();
                    HomeLauncher.openHomeTab(this, 1, viewSource);
                } else {
                    finish();
                }
                break;

            case R.id.search_button:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setClass(CategoryServerActivity.this, SearchActivity.class);
                // REORDER_TO_FRONT brings an existing SearchActivity in the task to the front
                // instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_server_layout);
        searchButton = (ImageButton) findViewById(R.id.search_button);
        searchButton.setOnClickListener(this);
        searchButton.setOnLongClickListener(this);
        imageLoader = ImageLoader.getInstance();
        viewHelper = UiUtils.getInstance();
        loadingStub = (ViewStub) findViewById(R.id.main_frame_loadingstub);
        emptyStub = (ViewStub) findViewById(R.id.empty_stub);
        Intent intent = getIntent();
        curType = intent.getIntExtra("category_type", 0);
        viewSource = intent.getStringExtra("key_view_source1");

        Log.i("00", "===mCurType====" + curType + "======intent.hasExtra(Constants.Key.KEY_EXTRA_CATEGORY_INDEX="
                + intent.hasExtra("category_index") + "======intent.hasExtra"
                + "(Constants.Key.KEY_EXTRA_CATEGORY_CATEID=" + intent.hasExtra("category_cateid"));
        // categoryIndex is read only for type 0 and categoryId only for type 1, while cateId is
        // read from the same "category_cateid" extra for every type, which is what type 4 uses.
        if (curType == 0 && intent.hasExtra("category_index")) {
            categoryIndex = intent.getIntExtra("category_index", 0);
        } else if (curType == 1 && intent.hasExtra("category_cateid")) {
            categoryId = intent.getStringExtra("category_cateid");
        }
        cateId = intent.getStringExtra("category_cateid");
        title = intent.getStringExtra("category_title");
        tagCode = intent.getStringExtra("key_tag_code");
        tagName = intent.getStringExtra("key_tag_name");
        isModels = intent.getStringExtra("is_models");
        Log.d(logTag, "onCreate >> mTagCode : " + tagCode + " mTagName:" + tagName);
        Log.d(logTag, "onCreate >> pos : " + curType + " categoryId:" + categoryId);

        handler = new CategoryServerHandler(this, this);
        initViews();
        Log.i(logTag, "initLayout");
        showLoading(true);

    }

    @Override
    protected void onDestroy() {
        // Clears the handler's activityRef and stops the adapter's worker before the base class
        // tears down.
        if (handler.activityRef != null) {
            handler.activityRef.clear();
        }
        if (adapter != null) {
            adapter.quitWorker();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View child, int position, long id) {
        Game data = (Game) parent.getAdapter().getItem(position);

        // The detail intent receives the tag from buildStatTag, position + 1 and the full
        // briefGames list.
        Intent intent = GameDetailActivity.createDetailIntent(this, data, buildStatTag(), null, position + 1, this.briefGames);
        this.startActivity(intent);

        a_2.a().a("Event_View_Game", "Category", data.mPackageName, (int) AppUtil.getCurrentMills());
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (viewSource != null && (viewSource.contains("Push") || "Assistant".equals(viewSource) || "native-game-assistant".equals(viewSource))) {
				finish();
                HomeLauncher.openHomeTab(this, 1, viewSource);
            } else {
				finish();
			}
			// The back key is always consumed here, so the base class never handles it.
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

    @Override
    public boolean onLongClick(View v) {
        // Returns false so a long press on the search button is not consumed.
        return false;
    }

    @Override
    public void onMessageReceive(int event, Bundle data) {
        // Repackages the event and bundle as a Message so that handling happens on the handler's
        // thread.
        Message msg = handler.obtainMessage(event);
        msg.setData(data);
        msg.sendToTarget();
    }

    /**
     * Extras are re-read, but categoryIndex and categoryId keep their old values when the new
     * intent lacks the extra for its type.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent != null) {
            curType = intent.getIntExtra("category_type", 0);
            viewSource = intent.getStringExtra("key_view_source1");
            if (curType == 0 && intent.hasExtra("category_index")) {
                categoryIndex = intent.getIntExtra("category_index", 0);
            } else if (curType == 1 && intent.hasExtra("category_cateid")) {
                categoryId = intent.getStringExtra("category_cateid");
            }
            cateId = intent.getStringExtra("category_cateid");
            title = intent.getStringExtra("category_title");
            tagCode = intent.getStringExtra("key_tag_code");
            tagName = intent.getStringExtra("key_tag_name");
            isModels = intent.getStringExtra("is_models");
            if(titleView != null) {
                titleView.setText(title);
            }
        }
        // Lists are cleared in place because the adapter holds the games list.
        if(games != null) {
            games.clear();
        }
        packageIndexMap.clear();
        pendingBriefGames = new ArrayList<BriefGame>();
        if(briefGames != null){
            briefGames.clear();
        }
        // Reopening canLoad means a request still pending for the old category cannot block the
        // reset load.
        canLoad = true;
        startIndex = 0;
        loadCount = 0;
        pageCount = 0;
        showEndToast = false;
        loadData(true);
        showLoading(true);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        resetAndLoad(false);
        if(startIndex >= totalCount) {
            showEndToast= true;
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
    protected void updateDownloadNums(int type) {
        // Posts a NoOpRunnable to the handler, and isUpdateDownloadNums above returns true
        // unconditionally.
        handler.post(new NoOpRunnable(this));
    }
}
