/*
 * Shows the gift list for one game. onCreate reads the launching intent into fields, binds the
 * views and calls loadGifts. loadGifts either posts gifts it already holds to the handler or
 * queues request code 74, which afterServiceReady turns into an API call with a load callback.
 * showGifts then hides the loading view, fills the header, builds or refreshes the download widget
 * and sets the list adapter, or shows the empty view when there are no gifts. Fields such as
 * packageName, versionCode, source and gifts are shared state: parseIntent writes them and later
 * calls read them, so it must run before views and requests use them.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.detail.GiftListAdapter;
import com.lenovo.gamecenter.phone.detail.widget.DetailDownloadWidget;
import com.lenovo.gamecenter.phone.search.ui.SearchActivity;
import com.lenovo.gamecenter.phone.utils.HomeLauncher;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.database.Tables.Game;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lenovo.gamecenter.platform.parsejson.model.details.AppGifInfo;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameDetailData;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gamecenter.platform.utils.SimCard;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.util.ArrayList;
import java.util.List;

public class GameGiftsActivity extends BaseFragmentActivity implements OnClickListener {

    public static final String className = GameGiftsActivity.class.getCanonicalName();
    String logTag = "GameGiftsActivity";
    Context context;
    /**
     * Favorite state from the intent, -1 when the extra is absent; the detail widget gets it as
     * its action state.
     */
    int favorite;
    long gameSize;
    String gameName;
    private int gameType;
    String detailGameName;
    String categoryName;
    private String pageSource;
    private int index;
    int versionCode;
    String packageName;
    /**
     * Gift count shown in the header, 0 when the intent lacks it.
     */
    int giftTotal;
    String iconAddress;
    private String source;
    /**
     * Gifts to show. When this is null or empty, loadGifts sends a request instead of posting it.
     */
    List<AppGifInfo> gifts;
    private String uid;
    private boolean booked;
    String macAddress;
    /**
     * Set by loadGifts just before the request is queued, in AppUtil.getCurrentMills units, the
     * form waitMinimumDelay expects.
     */
    long requestTime;
    /**
     * When true, the request sends game type 3 instead of gameType, and refreshDetail does
     * nothing.
     */
    boolean warmUp;
    /**
     * Gifts queued for saving. showGifts copies and clears it, then hands the copy to a background
     * saver, so items added later go into the next batch.
     */
    ArrayList<AppGifInfo> pendingGifts = new ArrayList<AppGifInfo>();
    /**
     * The loading and empty views are inflated from these stubs the first time they are shown;
     * after that the inflated view fields are used.
     */
    private ViewStub loadingStub;
    private LinearLayout loadingView;
    private ViewStub emptyStub;
    private LinearLayout emptyView;
    private TextView headerText;
    private ImageButton backButton;
    private Button actionButton;
    private ReaperTracker reaper;
    private ImageLoader imageLoader;
    private ImageView icon;
    private TextView title;
    private TextView subtitle;
    private TextView giftCountText;
    private LinearLayout detailContainer;
    ListView giftList;
    /**
     * Set by the first initDetailView call that has a package name, and set back to null in
     * onDestroy.
     */
    DetailDownloadWidget detailView = null;

    GameGiftsHandler handler;
    SharedPreferences preferences;

    /**
     * Copies intent extras into fields. String extras replace a field only when non-empty, so a
     * later intent without them keeps earlier values, while numeric extras fall back to their
     * defaults (-1 or 0). Without the GIFTAREA action, source equals the page source.
     */
    private void parseIntent(Intent intent) {
        if (intent != null) {
            pageSource = intent.getStringExtra("key_view_source1");
            source = pageSource;
            String packageName = intent.getStringExtra("key_package_name");
            if (packageName != null && packageName.length() > 0) {
                this.packageName = packageName;
            }
            versionCode = intent.getIntExtra("key_version_code", -1);
            index = intent.getIntExtra("key_index", -1);
            String gameName = intent.getStringExtra("key_game_name");
            if (gameName != null && gameName.length() > 0) {
                this.gameName = gameName;
            }
            String icon_addr = intent.getStringExtra("key_icon_addr");
            if (icon_addr != null && icon_addr.length() > 0) {
                this.iconAddress = icon_addr;
            }
            String categoryName = intent.getStringExtra("key_category_name");
            if (categoryName != null && categoryName.length() > 0) {
                this.categoryName = categoryName;
            }
            gameSize = intent.getLongExtra("key_game_size", 0);
            giftTotal = intent.getIntExtra("key_game_gift_count", 0);
            String giftsStr = intent.getStringExtra("key_game_gifts_list");
            if (giftsStr != null && giftsStr.length() > 0) {
                gifts = parseGifts(giftsStr);
            }
            // For the GIFTAREA action, package name, version code and source come from their own
            // extra keys. If EXTRA_VERSION_CODE is missing, versionCode becomes -1 even when
            // key_version_code was set, and source takes EXTRA_SOURCE, which may be null.
            if ("com.lenovo.gamecenter.action.GIFTAREA".equals(intent.getAction())) {
                packageName = intent.getStringExtra("EXTRA_PACKAGE_NAME");
                if (packageName != null && packageName.length() > 0) {
                    this.packageName = packageName;
                }

                versionCode = intent.getIntExtra("EXTRA_VERSION_CODE", -1);
                source = intent.getStringExtra("EXTRA_SOURCE");
            }
            favorite = intent.getIntExtra("key_detail_favorite", -1);
            // These two assignments skip the empty check, so a missing extra leaves detailGameName
            // and iconAddress null.
            detailGameName = intent.getStringExtra("key_game_name");
            gameType = intent.getIntExtra("key_game_type", 0);
            iconAddress = intent.getStringExtra("key_icon_addr");

            warmUp = intent.getBooleanExtra("key_is_warm_up_game", false);
            booked = intent.getBooleanExtra("key_is_booked", false);

        }
    }

    private ArrayList<AppGifInfo> parseGifts(String giftsStr) {
        return null;
    }

    /**
     * Header text is the game name followed by the gifts string. The subtitle is the category, or
     * the generic app label when the argument is empty, plus " | " and the formatted size when
     * gameSize is non-zero. The icon, title and subtitle steps check the fields, not the
     * arguments, so a null field skips that step.
     */
    private void updateHeader(String iconUrl, String gameName, String categoryName, long appSize, int giftCount) {
        headerText.setText(gameName + getResources().getString(R.string.game_gifts));
        if (iconAddress != null) {
            imageLoader.displayImage(iconUrl, icon);
        }
        if (this.gameName != null) {
            title.setText(gameName);
        }
        if (this.categoryName != null) {
            StringBuilder sb = new StringBuilder();
            if (UiUtils.isNullOrEmpty(categoryName)) {
                sb.append(context.getString(R.string.classification_app));
            } else {
                sb.append(categoryName);
            }
            if (gameSize != 0) {
                sb.append(" | ").append(AppUtil.getFormattedSize(appSize));
            }
            subtitle.setText(sb.toString());
        }
        // The count is substituted into the format string from resources, so giftCount 5 fills its
        // single integer slot with 5.
        giftCountText.setText(String.format(getResources().getString(R.string.game_gifts_count), giftCount));
    }

    /**
     * A ViewStub can be inflated only once, so the stub is used on the first show and the kept
     * loadingView is toggled after that. Exceptions while showing are swallowed. Hiding before the
     * first show does nothing.
     */
    void setLoadingVisible(boolean visible) {

        if (visible) {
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
                // ignore
            }
        } else {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the empty state with the network-error look and a refresh click listener, or hides it.
     * isNetWork is only logged; the error state is set either way.
     */
    void showEmptyView(boolean emptySate, boolean isNetWork) {
        Log.d(logTag, "setEmptyView >> visible : " + emptySate + "  ; isNetWork : " + isNetWork);
        if (emptySate) {
            if (emptyView != null) {
                if (emptyView.getVisibility() != View.VISIBLE) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else if (emptyStub != null) {
                emptyView = (LinearLayout) emptyStub.inflate();
                emptyView.setVisibility(View.VISIBLE);
            }
            UiUtils.updateEmptyState(emptyView, Constants.EmptySate.NetError, -1);
            if (emptyView != null) {
                // Each show installs a new listener, replacing the previous one.
                emptyView.setOnClickListener(new RefreshClickListener(this));
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends a "Detail" event with the given action, tagged with package name, version code and
     * source in slots 1, 2 and 5. The tracker is fetched here if onCreate has not set it. The
     * current time is narrowed to int for the last argument.
     */
    final void reportEvent(String action) {
        if (reaper == null) {
            reaper = ReaperTracker.getInstance();
        }
        reaper.setParam(1, "packagename", packageName);
        reaper.setParam(2, "versioncode", String.valueOf(versionCode));
        reaper.setParam(5, "source", source);

        reaper.trackEvent("Detail", action, null, (int) AppUtil.getCurrentMills());
    }

    /**
     * The return-to-game button shows only for the three assistant source values, compared
     * exactly. Any other source, including null, hides it.
     */
    private void updateActionButton() {
        if (!"Assistant".equals(source) && !"thirdparty-game-assistant".equals(source)
                && !"native-game-assistant".equals(source)) {
            if (actionButton != null) {
                actionButton.setVisibility(View.GONE);
            }
        } else {
            if (actionButton != null) {
                actionButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows loading and hides the empty view, then takes one of two paths. With at least one gift
     * already held, it posts them as message 1 and sends no request. Otherwise it records the
     * request time and queues request code 74, which the matching branch of afterServiceReady
     * sends.
     */
    final void loadGifts() {
        setLoadingVisible(true);
        showEmptyView(false, NetworkUtil.checkNetwork(this));
        if (gifts != null && gifts.size() >= 1) {
            // what 1: the gifts are ready to be shown
            handler.obtainMessage(1, gifts).sendToTarget();
        } else {
            requestTime = AppUtil.getCurrentMills();
            // Version code -1 is sent as an empty string. For example, versionCode -1 with warmUp
            // true sends "" and type 3.
            callAfterReady(74, packageName, versionCode == -1 ? "" : String
                    .valueOf(versionCode), uid, warmUp ? 3 : gameType, this);
        }
    }

    /**
     * Looks up the views from layout_gift and wires the back and action buttons to onClick. The
     * action button starts hidden until updateActionButton decides.
     */
    private void bindViews() {
        loadingStub = (ViewStub) this.findViewById(R.id.loading_stub);
        emptyStub = (ViewStub) this.findViewById(R.id.empty_stub);

        icon = (ImageView) findViewById(R.id.game_gifts_icon);
        title = (TextView) findViewById(R.id.game_gifts_basic_title);
        subtitle = (TextView) findViewById(R.id.game_gifts_categoryname);
        giftCountText = (TextView) findViewById(R.id.game_gifts_count);
        giftList = (ListView) findViewById(R.id.game_gifts_list);

        headerText = (TextView) findViewById(R.id.game_gifts_header);
        backButton = (ImageButton) findViewById(R.id.game_gifts_titlebar_back);
        backButton.setOnClickListener(this);
        actionButton = (Button) findViewById(R.id.game_gifts_titlebar_button);
        actionButton.setOnClickListener(this);
        actionButton.setVisibility(View.GONE);

    }

    private void initDetailView() {
        detailContainer = (LinearLayout) findViewById(R.id.detail_linearlayout);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The detail widget is built once, and only when a package name is known. Later calls (with
        // the gifts loaded) refresh its favorite state and hand it the game's name and version.
        if (detailView == null && packageName != null) {
            // Every setter runs before createContentView, so the view is built with this page's
            // source, favorite state, type, name, warm-up and booked flags, and listeners.
            detailView = DetailDownloadWidget.getInstance();
            detailView.setContext(this);
            detailView.setReportSource(source);
            detailView.setActionState(favorite);
            detailView.setDownloadType(index);
            detailView.setAppType(gameType);
            detailView.setGameName(gameName);
            detailView.setAppId(gameSize);
            detailView.setChannel(detailGameName);
            detailView.setExtraInfo(iconAddress);
            detailView.setWarmFlag(true);
            detailView.setCallback(new GameGiftsActionListener(this));
            detailView.setActionListener(new GameGiftsCloseListener(this));
            detailView.setWarmUp(warmUp);
            detailView.setBooked(booked);
            View view = detailView.createContentView(packageName);
            Log.d("000", "updateGameDetail >> basicInfo : " + packageName);
            // Added at full width and content height inside the detail container.
            detailContainer.addView(view, params);
        } else if (detailView != null) {
            detailView.updateActionState(favorite);
            // the gifts brought the game's name and version, which the download takes
            com.lenovo.gamecenter.platform.model.Game game = new com.lenovo.gamecenter.platform.model.Game();
            game.mGameName = gameName;
            game.mVersionCode = versionCode;
            detailView.setGame(game);
            detailView.updateStatus(packageName);
        }
    }

    /**
     * Back-key path. It finishes, and for sources containing "Assistant" or
     * "thirdparty-game-assistant", or equal to "native-game-assistant", it also returns to the
     * game by package name. This check uses contains, unlike the exact match in
     * updateActionButton, so any source containing "Assistant" returns to the game.
     */
    private void finishWithBack() {
        finish();
        if (source != null && (source.contains("Assistant") || source.contains("thirdparty-game-assistant") || "native-game-assistant".equals(source))) {
            HomeLauncher.returnToGame(this, packageName);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Hides loading. With a non-empty list it hides the empty view, fills the header from fields,
     * creates or refreshes the detail widget, and gives the list a new adapter with a page
     * listener. With null or empty gifts it shows the network-error empty view instead.
     */
    public void showGifts() {
        setLoadingVisible(false);
        if (gifts != null && gifts.size() > 0) {
            showEmptyView(false, NetworkUtil.checkNetwork(context));
            updateHeader(iconAddress, gameName, categoryName, gameSize, giftTotal);
            initDetailView();

            GiftListAdapter adapter = new GiftListAdapter(context, gifts, source, false);
            adapter.setListener(new GameGiftsPageListener(this));
            giftList.setAdapter(adapter);

            @SuppressWarnings("unchecked")
            ArrayList<AppGifInfo> save_gifts = (ArrayList<AppGifInfo>) pendingGifts.clone();
            pendingGifts.clear();
            saveGifts(context, save_gifts);

        } else {
            showEmptyView(true, NetworkUtil.checkNetwork(context));
        }
    }

    private void saveGifts(Context context, ArrayList<AppGifInfo> giftList) {
        // The saver runs on a new thread, so the database writes stay off the UI thread.
        Thread thread = new Thread(new GameGiftsCardSaver(this, giftList));
        thread.start();
    }

    /**
     * Writes one gift in two steps. First the whole object, as fastjson text, goes into
     * gm_gift_list_string of the game row matching packageName. Then a one-element JSON array of
     * selected fields goes through GameDetailData.updateGiftList. Each step has its own try, so a
     * failure in the first doesn't stop the second.
     */
    public void saveGift(AppGifInfo giftInfo) {
        ContentResolver resolver = getContentResolver();
        ContentValues values = new ContentValues();
        values.put("gm_gift_list_string", JSON.toJSONString(giftInfo));

        try {
            // update only changes existing rows; if no row has this package name, nothing is
            // written.
            resolver.update(Game.CONTENT_URI, values, "gm_package_name=?", new String[] { packageName });
        } catch (Exception e) {
            // ignore
        }

        try {

            // The put keys are the names stored; a gift with id 7 yields an array like
            // [{"id":7,"name":...}].
            JSONObject myJsonObject = new JSONObject();
            Log.i("0000", "---myJsonObject---" + myJsonObject.toString());
            myJsonObject.put("id", giftInfo.id);
            myJsonObject.put("name", giftInfo.name);
            myJsonObject.put("amount", giftInfo.amount);
            myJsonObject.put("claimedAmount", giftInfo.claimedAmount);
            myJsonObject.put("remainder", giftInfo.remainder);
            myJsonObject.put("start_date", giftInfo.start_date);
            myJsonObject.put("end_date", giftInfo.end_date);
            myJsonObject.put("tend_date", giftInfo.tend_date);
            myJsonObject.put("code", giftInfo.code);
            myJsonObject.put("isReceiving", giftInfo.isReceiving);
            myJsonObject.put("description", giftInfo.description);
            myJsonObject.put("button_status", giftInfo.button_status);
            myJsonObject.put("button_text", giftInfo.button_text);

            JSONArray jsonArray = new JSONArray();
            jsonArray.add(myJsonObject);
            Log.i("0000", "---test--test==" + jsonArray.toString());
            // The array holds just this gift, so each call stores gift-list text for a single
            // gift.
            GameDetailData.updateGiftList(context, jsonArray.toString(), packageName);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("0000", "---e---" + e.toString());
        }
    }

    /**
     * Blocks the calling thread until at least 2000 ms have passed since startTime. Called 500 ms
     * after the start, it sleeps 1500 ms; after 2500 ms it returns at once. An interrupt ends the
     * wait early. Since it sleeps, it belongs on a worker thread.
     */
    void waitMinimumDelay(long startTime) {
        final long CONNECTE_WTF_MINMUM_DELAY = 2000;

        long now = AppUtil.getCurrentMills();
        if (now - startTime < CONNECTE_WTF_MINMUM_DELAY) {
            try {
                Thread.sleep(CONNECTE_WTF_MINMUM_DELAY - (now - startTime));
            } catch (InterruptedException e) {
                // ignore
            }
        }
    }

    /**
     * Starts a thread that applies the given favorite state for the package. The lock on the
     * activity is held only while the thread is started, not during its work.
     */
    protected synchronized void startWorker(String packageName, int favorite) {
        Thread thread = new Thread(new GameGiftsSettingUpdater(this, packageName, favorite));
        thread.start();
    }

    /**
     * Handles request code 74 queued by loadGifts. The params are package name, version-code text,
     * uid and game type, in the order the casts expect. A RemoteException from the call is
     * ignored.
     */
    @Override
    protected void afterServiceReady(ServiceManager manager, int resultCode, Object... params) {
        super.afterServiceReady(manager, resultCode, params);
        IApiService apiService = null;
        switch (resultCode) {
            case 74:
                // send the request
                apiService = manager.getService(IApiService.class);
                try {
                    apiService.getAppGift5((String) params[0], (String) params[1], (String) params[2],
                            (Integer) params[3], new GameGiftsLoadCallback(this));
                } catch (RemoteException e) {
                    // ignore
                }
                break;
        }
    }

    @Override
    public void onMessageReceive(int what, Bundle data) {
        Message msg = handler.obtainMessage(what);
        msg.setData(data);
        msg.sendToTarget();
    }

    /**
     * For games that are not warm-up games, builds the detail widget if it is missing (this needs
     * a package name), then re-syncs its name and download status.
     */
    public void refreshDetail() {
        if (!warmUp) {
            if (detailView == null) {
                initDetailView();
            }
            if (detailView != null) {
                detailView.setGameName(gameName);
                detailView.updateStatus(packageName);
            }
        }
    }

    /**
     * Reads gm_favorite from the game row for this package. Returns 0 when the query gives no
     * cursor or no rows.
     */
    public int getFavorite() {
        int favorite = 0;
        Cursor cursor = getContentResolver().query(Game.CONTENT_URI, new String[] { "gm_favorite" },
                "gm_package_name=?", new String[] { packageName }, null);
        if (cursor != null) {
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                favorite = cursor.getInt(cursor.getColumnIndexOrThrow("gm_favorite"));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return favorite;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.game_gifts_titlebar_back:
                if (source != null && (source.contains("Assistant") || source.contains("thirdparty-game-assistant") || "native-game-assistant".equals(source))) {
                    finish();
                    HomeLauncher.openHomeTab(this, 0, pageSource);
                } else {
                    finish();
                }
                break;
            case R.id.search_button:
                intent = new Intent("android.intent.action.VIEW");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setClass(this, SearchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;
            case R.id.game_gifts_titlebar_button:
                HomeLauncher.returnToGame(this, packageName);
                finish();
                break;
        }
    }

    /**
     * Re-reads the new intent into the fields and updates the button; it neither reloads gifts nor
     * redraws the header.
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);

        updateActionButton();
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_gift);
        context = this;
        parseIntent(getIntent());
        imageLoader = ImageLoader.getInstance();
        handler = new GameGiftsHandler(this, this);
        reaper = ReaperTracker.getInstance();
        preferences = getSharedPreferences("share_preference_gameworld", Context.MODE_PRIVATE);
        uid = SimCard.getInstance(context).getUID(context);
        macAddress = SimCard.getInstance(context).getMacAdress(context);

        bindViews();
        updateActionButton();
        loadGifts();
    }

    @Override
    protected void onDestroy() {
        if (handler != null && handler.activityRef != null) {
            handler.activityRef.clear();
        }
        if (detailView != null) {
            detailView.enableImageLoading();
        }
        detailView = null;
        super.onDestroy();
    }

    /**
     * Back is consumed here and goes to finishWithBack; other keys get the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithBack();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("000", "onResume ");
        refreshDetail();

    }

}
