/*
 * Shows a paged list of strategy articles for one game and opens a guide web page when an item is
 * tapped. onCreate first reads the launching intent into fields, then builds the views, sets the
 * action button and issues the first request through AppUtil.requestStrategyList with
 * strategyListener. GameStrategysHandler is given this activity, and onStrategiesLoaded redraws
 * from strategyItems. The loading and empty views are ViewStubs that are inflated the first time
 * they are shown. The launch source decides the request origin, whether the action button shows,
 * and where back navigation leads.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zendalia.data.content.raw.HjRequestFrom;
import com.zendalia.data.content.raw.info.HjInfoListItem;
import com.zendalia.data.content.raw.listener.IHjRequestNoResultItemListListener;
import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.detail.NewsListAdapter;
import com.lenovo.gamecenter.phone.utils.HomeLauncher;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.Constants.EmptySate;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lenovo.gamecenter.platform.model.Strategy;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gamecenter.platform.utils.SimCard;
import com.lenovo.lps.reaper.sdk.a_2;

import java.util.ArrayList;

/**
 * Acts as its own click, item-click and pull-to-refresh listener. Only a pull-up sends a new
 * request.
 */
public class GameStrategysActivity extends BaseFragmentActivity implements OnClickListener,
        OnItemClickListener, OnRefreshListener2<ListView> {
    private Context context;
    private SharedPreferences prefs;
    private int gameType;
    private String viewSource;
    private String source;
    private String packageName;
    private int versionCode;
    private int index;
    private String gameName;
    private String gameNameExtra;
    private String iconAddr;
    /**
     * Stays -1 when the intent lacks key_detail_favorite.
     */
    private int favoriteState;
    private ImageLoader imageLoader;
    private long startTime;
    private ViewStub loadingStub, emptyStub;
    private LinearLayout loadingView, emptyView;
    private PullToRefreshListView strategyList;
    private NewsListAdapter strategyAdapter;
    private TextView titleText;
    private ImageButton backButton;
    private Button actionButton;
    GameStrategysHandler handler;
    private String uid;
    private String macAddress;
    private a_2 reaperStats;
    String logTag = "GameStratgesActivity";
    /**
     * The adapter is given this list in initViews, and it is posted to the handler when a request
     * returns 0. onStrategiesLoaded chooses between the list and the empty view by its size alone.
     */
    ArrayList<HjInfoListItem> strategyItems = new ArrayList<HjInfoListItem>();
    int pageIndex = 1;// 请求第几页
    private boolean isBooked;
    /**
     * Once true, requestStrategies sends no request. It only posts message 2 and shows a toast.
     */
    boolean loadFinished;
    long timestamp;
    private boolean isWarmUpGame;
    public static final String CLASS_NAME = GameStrategysActivity.class
            .getCanonicalName();
    private long requestTime = 0L;
    /**
     * Starts as hj_more and becomes hj_gamecenter when key_view_source1 is "installed".
     * parseIntent never sets it back, so a later intent keeps the switched value.
     */
    private HjRequestFrom requestFromType = HjRequestFrom.hj_more;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamestrategys);
        context = this;

        // Must run before initViews, because the adapter takes source and the title takes
        // gameName.
        parseIntent(getIntent());

        prefs = getSharedPreferences("share_preference_gameworld",
                Context.MODE_PRIVATE);
        imageLoader = ImageLoader.getInstance();
        handler = new GameStrategysHandler(this, this);

        reaperStats = a_2.a();
        uid = SimCard.getInstance(context).getUID(context);
        macAddress = SimCard.getInstance(context).getMacAdress(context);
        // The order matters: updateActionButton needs the actionButton that initViews finds, and
        // requestStrategies needs handler and the list listener already in place.
        initViews();
        updateActionButton();
        requestStrategies();

    }

    /**
     * Also called from onNewIntent. packageName and gameName are replaced only by non-empty
     * extras, so a later intent without them keeps the old values. The other fields fall back to
     * their defaults (-1, 0, false or null) when their extra is absent.
     */
    private void parseIntent(Intent intent) {
        if (intent != null) {
            viewSource = intent.getStringExtra("key_view_source1");
            source = viewSource;
            if (source != null && source.equals("installed")) {
                requestFromType = HjRequestFrom.hj_gamecenter;
            }
            String str = intent.getStringExtra("key_package_name");
            if (str != null && str.length() > 0) {
                packageName = str;
            }
            versionCode = intent.getIntExtra("key_version_code", -1);
            index = intent.getIntExtra("key_index", -1);
            str = intent.getStringExtra("key_game_name");
            if (str != null && str.length() > 0) {
                gameName = str;
            }
            // For the GAMESTRATEGY action, the EXTRA_ keys override package name, version code and
            // source. Source is replaced even when the extra is null, but viewSource and
            // requestFromType keep what key_view_source1 gave them.
            if ("com.lenovo.gamecenter.action.GAMESTRATEGY".equals(intent.getAction())) {
                str = intent.getStringExtra("EXTRA_PACKAGE_NAME");
                if (str != null && str.length() > 0) {
                    packageName = str;
                }
                versionCode = intent.getIntExtra(
                        "EXTRA_VERSION_CODE", -1);
                source = intent.getStringExtra("EXTRA_SOURCE");
            }
            favoriteState = intent.getIntExtra("key_detail_favorite",
                    -1);
            // Reads the same key as gameName but copies it without the empty check.
            gameNameExtra = intent.getStringExtra("key_game_name");
            gameType = intent.getIntExtra("key_game_type", 0);
            iconAddr = intent.getStringExtra("key_icon_addr");
            isWarmUpGame = intent.getBooleanExtra(
                    "key_is_warm_up_game", false);
            isBooked = intent.getBooleanExtra("key_is_booked",
                    false);
        }
    }

    /**
     * Passes package name, version code, source and the given event type to reaperStats, fetching
     * it again through a_2.a() if it is null. Any exception is swallowed, so a reporting failure
     * never reaches the caller.
     */
    void reportEvent(String type) {
        try {
            if (reaperStats == null) {
                reaperStats = a_2.a();
            }
            reaperStats.a(1, "packagename", packageName);
            reaperStats.a(2, "versioncode", String.valueOf(versionCode));
            reaperStats.a(5, "source", source);
            reaperStats.a("Detail", type, null,
                    (int) AppUtil.getCurrentMills());
        } catch (Exception e) {
        }
    }

    /**
     * A ViewStub can be inflated only once, so after the first show the cached loadingView is
     * toggled instead. Hiding before the first show does nothing.
     */
    void setLoadingVisible(boolean visible) {
        if (visible) {
            // An inflation error is swallowed and leaves loadingView null, so the next show calls
            // inflate on the stub again.
            try {
                if (loadingView != null) {
                    if (loadingView.getVisibility() != View.VISIBLE) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                } else if (loadingStub != null) {
                    loadingView = (LinearLayout) loadingStub.inflate();
                    loadingView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
        } else {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Follows the same inflate-once pattern as setLoadingVisible. isNetWork is only logged: the
     * empty state is always set to NetError, and every show attaches a new
     * GameStrategysRefreshListener to the empty view.
     */
    final void setEmptyViewVisible(boolean visible, boolean isNetWork) {
        Log.d(logTag, "setEmptyView >> visible : " + visible + "  ; isNetWork : "
                + isNetWork);
        if (visible) {
            if (emptyView != null) {
                if (emptyView.getVisibility() != View.VISIBLE) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else if (emptyStub != null) {
                emptyView = (LinearLayout) emptyStub.inflate();
                emptyView.setVisibility(View.VISIBLE);
            }
            UiUtils.updateEmptyState(emptyView, EmptySate.NetError, -1);
            if (emptyView != null) {
                emptyView.setOnClickListener(new GameStrategysRefreshListener(this));
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the button only when source exactly equals one of the three assistant values. Before
     * initViews, actionButton is null and nothing changes.
     */
    private void updateActionButton() {
        if ("Assistant".equals(source)
                || "thirdparty-game-assistant".equals(source)
                || "native-game-assistant".equals(source)) {
            if (actionButton != null) {
                actionButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (actionButton != null) {
                actionButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With a null name, the title is just the news string.
     */
    private void setTitleText(String gameName) {
        if (gameName != null) {
            titleText.setText(gameName + getResources().getString(R.string.news));
        } else {
            titleText.setText(getResources().getString(R.string.news));
        }
    }

    /**
     * 刷新完成
     */
    final void completeRefresh() {
        this.strategyList.onRefreshComplete();
    }

    /**
     * 请求攻略列表
     */
    final void requestStrategies() {
        // Hides any empty view before requesting. The network check result only goes to the log.
        setEmptyViewVisible(false, NetworkUtil.checkNetwork(this));
        // This method reads pageIndex and loadFinished but never changes them, so paging advances
        // elsewhere.
        if (loadFinished) {
            handler.sendEmptyMessage(2);
            Toast.makeText(context, R.string.rank_loaded_tips,
                    Toast.LENGTH_SHORT).show();
        } else {
            startTime = AppUtil.getCurrentMills();
            // 请求攻略列表数据
            Log.i(logTag, " mPackageName=" + packageName + " mGameName="
                    + gameName + " mStart=" + pageIndex);
            // A null gameName is sent as an empty string.
            String gameNameStr = "";
            if (gameName != null) {
                gameNameStr = gameName;
            }
            // Asks for page pageIndex with 15 items per page. Results come back through
            // strategyListener.
            int ret = AppUtil.requestStrategyList(
                    this.strategyListener, pageIndex,
                    15, packageName,
                    gameNameStr, requestFromType);
            // When the call returns 0, the current strategyItems list is posted to the handler at
            // once as message 0.
            if (ret == 0) {
                handler.obtainMessage(0,
                        strategyItems).sendToTarget();
            }
        }
    }

    private void initViews() {
        loadingStub = (ViewStub) findViewById(R.id.loading_stub);
        emptyStub = (ViewStub) findViewById(R.id.empty_stub);
        strategyList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        strategyList.setOnRefreshListener(this);
        ListView mListView = strategyList.getRefreshableView();
        // The transparent selector removes the list's pressed-row highlight.
        mListView.setSelector(android.R.color.transparent);
        mListView.setOnItemClickListener(this);
        // The adapter is built from strategyItems and source, so parseIntent must already have
        // run.
        strategyAdapter = new NewsListAdapter(context, strategyItems, source);
        mListView.setAdapter(strategyAdapter);
        titleText = (TextView) findViewById(R.id.title_text);
        backButton = (ImageButton) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        actionButton = (Button) findViewById(R.id.action_button);
        actionButton.setOnClickListener(this);
        // Hidden by default. updateActionButton decides its visibility after initViews.
        actionButton.setVisibility(View.GONE);
        setTitleText(gameName);
    }

    /**
     * Consumes the back key and routes it through exitActivity. Other keys get the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exitActivity();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Uses contains for "Assistant", while updateActionButton requires an exact match. A source
     * such as "MyAssistant" therefore returns to the game through HomeLauncher.returnToGame here,
     * yet never shows the action button.
     */
    private void exitActivity() {
        finish();
        if (this.source != null
                && (this.source.contains("Assistant") || this.source
                        .contains("thirdparty-game-assistant") ||
                        "native-game-assistant".equals(this.source))) {
            // 返回到各自的主页
            HomeLauncher.returnToGame(this, this.packageName);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Hides the loading view and ends any pull-to-refresh in progress. It then shows the list or
     * the NetError empty view based only on strategyItems.size(), and notifies the adapter only
     * when items exist.
     */
    public void onStrategiesLoaded() {
        setLoadingVisible(false);
        this.strategyList.onRefreshComplete();
        if (strategyItems.size() > 0) {
            setEmptyViewVisible(false, NetworkUtil.checkNetwork(context));
            if (this.strategyAdapter != null) {
                this.strategyAdapter.notifyDataSetChanged();
            }
        } else {
            setEmptyViewVisible(true, NetworkUtil.checkNetwork(context));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int postion,
            long id) {
        if (strategyItems != null) {
            int length = strategyItems.size();
            // List positions run one ahead of strategyItems: position 1 opens item 0. Position 0,
            // and any position past the last item, is ignored.
            int realPosition = postion - 1;
            if (realPosition >= length || realPosition < 0) {
                return;
            }
            HjInfoListItem strategy = strategyItems.get(realPosition);
            if (strategy != null) {
                try {
                    Strategy bStrategy = new Strategy(strategy.id,
                            strategy.title, "", strategy.detail_url, "");
                    String icon = null;
                    // The first article image becomes the icon. When there are no images or the
                    // first one is null, the icon passed in the launching intent is used instead.
                    if (strategy.images != null && strategy.images.size() > 0) {
                        icon = strategy.images.get(0);
                    }
                    if (icon == null) {
                        icon = iconAddr;
                    }
                    Intent intent = new Intent();
                    // setPackage limits resolution of the guide action to this app's own package.
                    // The flags start the guide page in a new task and clear any activities above
                    // an existing instance.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("key_package_name", packageName);
                    intent.putExtra("key_version_code", versionCode);
                    intent.putExtra("key_game_name", gameName);
                    intent.putExtra("key_icon_addr", icon);
                    intent.putExtra("key_guide_list", bStrategy);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setAction("com.lenovo.gamecenter.phone.action.DETAILGUIDEWEBVIEWACTIVITY");
                    intent.setPackage(AppUtil.getOwnPkgname(context));
                    intent.putExtra("key_view_source1", source);
                    intent.putExtra("key_is_warm_up_game", isWarmUpGame);
                    startActivity(intent);
                    // 攻略列表点击数
                    a_2 reaper = a_2.a();
                    reaper.a(1, "packagename", packageName);
                    reaper.a(2, "versioncode", String.valueOf(versionCode));
                    reaper.a(3, "lcaid", strategy.detail_url);
                    reaper.a(3, "actId", strategy.id);
                    reaper.a(5, "source", source);
                    reaper.a("Detail", "StrategyListClick", null, (int) AppUtil.getCurrentMills());
                } catch (Exception e) {
                    // Any failure while building or starting the intent is only logged, and the
                    // tap then does nothing.
                    Log.i("777", "e=" + e.toString());
                }
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down only logs. The list is not reloaded.
        Log.i(logTag, "==>onPullDownToRefresh()");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        Log.i(logTag, "==>onPullUpToRefresh()");
        // Pull-up asks for the page in pageIndex, or once loadFinished is set, only shows the
        // all-loaded toast.
        requestStrategies();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back_button:
            // Unlike the hardware back key, the on-screen back button for assistant sources opens
            // home tab 0 with viewSource rather than returning to the game.
            if (source != null
                    && (source.contains("Assistant") || source
                            .contains("thirdparty-game-assistant") ||
                            "native-game-assistant".equals(source))) {
                this.finish();
                HomeLauncher.openHomeTab(this, 0, viewSource);
            } else {
                this.finish();
            }
            break;
        case R.id.action_button:
            HomeLauncher.returnToGame(this, packageName);
            this.finish();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the handler's activity reference before the base class tears down.
        if (handler != null && handler.activityRef != null) {
            handler.activityRef.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onMessageReceive(int what, Bundle data) {
        // Re-posts each incoming message to the handler with the same what code and the Bundle as
        // its data. It is then processed from the handler's queue instead of inside this call.
        final Message message = handler.obtainMessage(what);
        message.setData(data);
        message.sendToTarget();
    }

    /**
     * Created by a field initializer, so it already exists when onCreate passes it on the first
     * request.
     */
    IHjRequestNoResultItemListListener<HjInfoListItem> strategyListener = new GameStrategysNewsCallback(
            this);

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the fields and the action button are refreshed. The list is not reloaded, and the
        // title keeps the earlier name.
        parseIntent(intent);
        updateActionButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(logTag, "onResume ");
    }
}
