/*
 * Runs the installed-games screen. An expandable list is backed by installedList, and a
 * recommendation list is backed by guessGames and shown in the empty state. Recommendations are
 * requested through the service manager (id 17 leads to guessULove) and then copied from DataCache
 * by setGuessLikeData. Changes to single packages flow through updateItem and refreshGame. Each
 * list keeps a package-to-position map that must be rebuilt whenever that list changes. Internal
 * events and incoming messages are posted as integer codes to mainHandler, which onCreate creates,
 * so onCreate must run before initContentView and before the posting methods.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.home.ui.HomeActivity;
import com.lenovo.gamecenter.phone.mygame.GameManageInfo;
import com.lenovo.gamecenter.phone.mygame.InstalledGamesAdapter;
import com.lenovo.gamecenter.phone.mygame.RecommendAdapter;
import com.lenovo.gamecenter.phone.utils.DownloadTaskInfo;
import com.lenovo.gamecenter.phone.utils.GameHolder;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.gamemanager.LocalGameManager;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.ui.fragment.BaseFragment;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gamecenter.platform.utils.PackageUsageUtil;
import com.lenovo.gamecenter.platform.widgets.GameWorldExpandableListView;
import com.lenovo.lps.reaper.sdk.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Implements the click, touch and scroll listeners itself. onClick handles the upgrade-all button,
 * onTouch toggles home menu sliding, and onScroll records the first visible row before delegating.
 */
public class MyInstalledFragment extends BaseFragment implements
        View.OnClickListener, View.OnTouchListener, AbsListView.OnScrollListener {
    public static final String TAG = MyInstalledFragment.class
            .getCanonicalName();


    /**
     * Every internal event code and every message from onMessageReceive is dispatched through this
     * handler. It is created in onCreate, so methods that post to it need onCreate to have run.
     */
    InstalledMessageHandler mainHandler;
    /**
     * Static, so a value set through setSource on one instance is seen by all instances.
     * trackUpgrade and onClick read it.
     */
    private static String source;

    // =========================Ui 安装游戏文件夹==============================
    LinearLayout emptyView;
    private ViewStub emptyStub;

    // ----------------------- UI ----
    GameWorldExpandableListView expandableListView;
    LinearLayout guessContainer;

    LocalGameManager gameManager;
    PackageManager packageManager;

    /**
     * Maps each package name to its position in installedList. Any add or remove shifts later
     * positions, so updateItem clears and rebuilds the whole map after each one. With duplicate
     * package names the last position wins.
     */
    final HashMap<String, Integer> indexByPackage = new HashMap<String, Integer>();
    final ArrayList<String> packageNames = new ArrayList<String>();

    /**
     * 已安装游戏信息
     */
    final ArrayList<GameManageInfo> installedList = new ArrayList<GameManageInfo>();
    InstalledGamesAdapter installedAdapter;

    /**
     * Set true once initContentView has built the views, and false in onDestroy. onResume posts a
     * delayed reload only while it is false.
     */
    boolean contentReady = false;  // 初始化标志
    boolean forceRefresh = false;  // 检查更新标志

    ArrayList<String> pendingPackages = new ArrayList<String>();

    Activity activity;
    private HandlerThread workerThread;
    Handler workHandler;
    byte[] syncLock = new byte[0];
    private TextView footerView;//空

    // =========================Ui 猜你喜欢文件夹==============================
    LinearLayout guessLayout;
    /**
     * Backs guessAdapter. setGuessLikeData replaces its contents from the data cache, and
     * GuessItemClickListener indexes it by row position.
     */
    final ArrayList<Game> guessGames = new ArrayList<Game>();
    /**
     * 猜你喜欢游戏数据索引
     */
    private final HashMap<String, Integer> guessIndex = new HashMap<String, Integer>();
    /**
     * Stays null if onCreate ran without an activity. The callers here null-check it before use.
     */
    RecommendAdapter guessAdapter;

    private ListView listView;
    private TextView emptyText;

    /**
     * Set true just before the guessULove request. Cleared when guess data is applied or the
     * fragment is destroyed.
     */
    private boolean guessLoading = false;

    private InstalledGamesQueryTask guessTask;
    private InstalledLoaderCallbacks2 guessLoaderCallbacks;

    int selectedIndex = -1;


    private AbsListView.OnScrollListener scrollListener = null;

    PackageUsageUtil usageUtil = null;

    /**
     * Passed to addGameDownloadTask in startUpgradeAll. It defaults to 2, and onClick resets it to
     * 2.
     */
    private int downloadType = 2;

    private Handler callbackHandler = null;


    // ------------------------- Listener ---------------
    AdapterView.OnItemClickListener itemClickListener = new GuessItemClickListener(this);

    /**
     * First visible row reported by the most recent onScroll; -1 until onScroll is first called.
     */
    private int scrollIndex = -1;


    /**
     * onDestroy removes any pending post of this runnable from workHandler before quitting the
     * worker looper.
     */
    Runnable loadRunnable = new InstalledInfoUpdater(this);
    /**
     * Upper count passed as the third argument to guessULove when recommendations are requested.
     */
    private static final int MAX_GUESS_LIKE = 10;


    /**
     * Scans the list in order and returns the first entry whose package name equals pn, or null
     * when none matches. Entries with a null package name are skipped, and a null pn never matches
     * because equals(null) is false.
     */
    public static GameManageInfo findByPackage(
            ArrayList<GameManageInfo> packages, String pn) {
        GameManageInfo ret = null;
        for (int i = 0; i < packages.size(); i++) {
            GameManageInfo p = packages.get(i);
            String packageName = p.getGamePackageName();
            if (packageName != null && packageName.equals(pn)) {
                ret = p;
                break;
            }
        }
        return ret;
    }


    public static final synchronized MyInstalledFragment newInstance() {
        MyInstalledFragment newFragment = new MyInstalledFragment();
        return newFragment;
    }


    /**
     * Packs the upgrade count and total size into a Bundle under keys that begin with a space, so
     * the reading side must use the same strings. With delay the message is posted after 300 ms.
     * refreshUpgradeSize removes any pending message of this code first, so several calls inside
     * that window leave only the last one queued.
     */
    void sendUpdateMessage(int number, long size, boolean delay) {
        Message msg = new Message();
        msg.what = 2147482623;
        Bundle data = new Bundle();
        data.putLong(" update_msg_size_key", size);
        data.putInt(" update_msg_number_key", number);
        msg.setData(data);
        if (delay)
            mainHandler.sendMessageDelayed(msg, 300);
        else
            mainHandler.sendMessage(msg);

    }


    /**
     * Copies columns of the cursor's current row into the info object, so the cursor must already
     * sit on a row. getColumnIndexOrThrow throws IllegalArgumentException if a column is absent.
     * Integer flags count as true only when they equal 1, so 2 or -1 read as false.
     */
    void readGameInfo(final Cursor cursor,
                              final GameManageInfo gameManageInfoMs) {
        gameManageInfoMs.setCheckTime(cursor.getLong(cursor
                .getColumnIndexOrThrow("gm_check_time")));
        gameManageInfoMs.setHasGift(cursor.getInt(cursor
                .getColumnIndexOrThrow("gm_has_gift")) == 1);
        gameManageInfoMs.setHasStrategy(cursor.getInt(cursor
                .getColumnIndexOrThrow("gm_has_strategy")) == 1);
        gameManageInfoMs.setBbsUrl(cursor.getString(cursor
                .getColumnIndexOrThrow("game_bbs")));
        gameManageInfoMs.setActivityUrl(cursor.getString(cursor
                .getColumnIndexOrThrow("gm_activity_url")));
        gameManageInfoMs
                .setExtraUrl(cursor.getString(cursor
                        .getColumnIndexOrThrow("gm_icon_addr")));
        // The gm_game_type value is stored in the progress slot. startUpgradeAll later reads
        // getProgress() == 2 to force game type 2.
        gameManageInfoMs.setProgress(cursor.getInt(cursor
                .getColumnIndexOrThrow("gm_game_type")));
        Log.i("InstalledCenterFragment", " get GameManageInfo " + gameManageInfoMs.toString());
    }


    private void initViews(View root) {
        guessContainer = (LinearLayout) root.findViewById(R.id.text_my_empty_layout);
        listView = (ListView) root.findViewById(R.id.guess_list);
        // guessAdapter is created in onCreate, which runs before this view setup, so the list gets
        // an adapter unless the activity was null at that point.
        listView.setAdapter(guessAdapter);
        listView.setOnItemClickListener(itemClickListener);
        // A ViewStub leaves the hierarchy once inflated, so a later call finds null. The null
        // check on the stub keeps it from inflating twice in the same layout.
        emptyStub = (ViewStub) root.findViewById(R.id.my_install_error_stub);
        if (emptyStub != null) {
            emptyView = (LinearLayout) emptyStub.inflate();
        }
        emptyText = (TextView) root.findViewById(R.id.my_upgrade_empty);
    }


    /**
     * The versioncode field is the installed package's version when mUpgradable is 0, and the new
     * version otherwise. The source field is passed on only when it contains "Push". Otherwise the
     * fixed value "installed" is sent, which includes the case where source is null.
     */
    private static void trackUpgrade(final Installed item, final int position, final String state) {
        a_2 tracker = a_2.a();
        tracker.a(1, "packagename", item.mPackageName);
        tracker.a(2, "versioncode", String.valueOf((item.mUpgradable == 0) ? item.mPkgInfo.versionCode : item.mNewVersionCode));
        tracker.a(3, "state", state);
        tracker.a(4, "position", String.valueOf(position));
        if (source != null && source.contains("Push"))
            tracker.a(5, "source", source);
        else
            tracker.a(5, "source", "installed");
        tracker.a("Mine", "myinstalledDownNum", null, (int) AppUtil.getCurrentMills());
    }


    /**
     * Syncs one package into installedList. For a known package with remove set, its row is
     * dropped. For a known package without remove, its Installed record is reloaded from
     * DataCache, and if the cache no longer has one the row is dropped the same way. For an
     * unknown package, a row is appended if the cache has an Installed record, and nothing happens
     * otherwise. After each removal or append, indexByPackage is rebuilt because positions shift:
     * for [A, B, C], removing A moves B from 1 to 0.
     */
    final void updateItem(final String pn, final boolean remove) {
        if (indexByPackage.containsKey(pn)) {// 已经安装存在
            final int idx = indexByPackage.get(pn);
            // A stale index past the end of the list is ignored, which keeps remove and get from
            // throwing IndexOutOfBoundsException.
            if (idx >= installedList.size()) {
                return;
            }
            if (remove) {// 卸载操作
                installedList.remove(idx);
                indexByPackage.clear();
                for (int i = 0, len = installedList.size(); i < len; i++) {
                    String apkPn = installedList.get(i).getGamePackageName();
                    indexByPackage.put(apkPn, i);
                }
                if (installedAdapter != null && expandableListView != null) {
                    // Reassigning the adapter makes the list rebuild its rows from the changed
                    // installedList.
                    expandableListView.setAdapter(installedAdapter);
                }
            } else {// 更新操作
                Installed is = DataCache.getInstance((Activity) getActivity())
                        .getInstalled(pn);
                if (is != null) {
                    Download download = DataCache.getInstance(getActivity())
                            .getDownload(pn);
                    // A missing download record is replaced by an empty Download, so mDownload is
                    // set either way. The upgrade counting loops call mDownload.getStatus()
                    // without a null check.
                    if (download == null) {
                        is.mIsDownload = false;
                        download = new Download();
                    } else {
                        is.mIsDownload = true;
                    }
                    is.mDownload = download;
                    is.micon = is.getAppIconByResloveInfo(packageManager);
                    is.mAppname = is.getAppNameByResloveInfo(packageManager);
                    installedList.get(idx).setInstalled(is);
                    if (installedAdapter != null) {
                        installedAdapter.notifyDataSetChanged();
                    }
                } else {// 卸载
                    installedList.remove(idx);
                    indexByPackage.clear();
                    for (int i = 0; i < installedList.size(); i++) {
                        String apkPn = installedList.get(i).getGamePackageName();
                        indexByPackage.put(apkPn, i);
                    }
                    if (installedAdapter != null && expandableListView != null) {
                        expandableListView.setAdapter(installedAdapter);
                    }
                }
            }
        } else {// 更新应用添加新项
            Installed is = DataCache.getInstance((Activity) getActivity())
                    .getInstalled(pn);
            if (is != null) {
                Log.i("InstalledCenterFragment", " updateView add package installed=" + is + " minstall size=" + installedList.size());
                Download download = DataCache.getInstance(getActivity())
                        .getDownload(pn);
                if (download == null) {
                    is.mIsDownload = false;
                    download = new Download();
                } else {
                    is.mIsDownload = true;
                }
                is.mDownload = download;
                is.micon = is.getAppIconByResloveInfo(packageManager);
                is.mAppname = is.getAppNameByResloveInfo(packageManager);
                GameManageInfo gameManage = new GameManageInfo(is,
                        is.mPackageName);

                installedList.add(gameManage);
                indexByPackage.clear();
                for (int i = 0, len = installedList.size(); i < len; i++) {
                    String apkPn = installedList.get(i).getGamePackageName();
                    indexByPackage.put(apkPn, i);
                }
                if (installedAdapter != null && expandableListView != null) {
                    expandableListView.setAdapter(installedAdapter);
                }
            }
        }
    }


    /**
     * Changes the pending flag on row 0 only when that row is a not-installed placeholder whose
     * package name is "update_header". Setting the flag needs more than one row and number above
     * 1; clearing it needs only more than one row. With just the header row (len 1), neither
     * branch changes anything.
     */
    final void updateUpgradeHeader(final boolean add,
                                           final long size, final int number) {
        if (expandableListView != null) {
            final int len = installedList.size();
            if (add) {
                if (len > 1 && number > 1) {
                    final GameManageInfo gInfo = installedList.get(0);
                    if (gInfo != null && gInfo.isNotInstalled()
                            && gInfo.getGamePackageName().equals("update_header")) {
                        gInfo.setPending(true);
                        if (installedAdapter != null) {
                            installedAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                if (len > 1) {
                    final GameManageInfo gInfo = installedList.get(0);
                    if (gInfo != null && gInfo.isNotInstalled()
                            && gInfo.getGamePackageName().equals("update_header")) {
                        gInfo.setPending(false);
                        if (installedAdapter != null) {
                            installedAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }


    /**
     * Posts what 20000 with the type as arg1 to the handler given through setCallbackHandler.
     * Without one, the call does nothing.
     */
    void notifyCallback(int type) {
        if (callbackHandler != null) {
            callbackHandler.obtainMessage(20000, type, 0).sendToTarget();
        }
    }


    /**
     * Refreshes one recommended game by package: the installed flag comes from AppUtil, and the
     * Installed and Download records come from DataCache. Packages not in guessIndex are ignored.
     * A missing Installed or Download is replaced by an empty object, so the game holds non-null
     * values for both.
     */
    final void refreshGame(final String pn) {
        if (guessIndex.containsKey(pn)) {
            final int idx = guessIndex.get(pn);
            Log.d("InstalledCenterFragment", "updateView >> 1111 >> index : " + idx);
            final Game g = guessGames.get(idx);

            Log.d("InstalledCenterFragment", "updateView >> 222 >> index : " + idx);
            Installed is = DataCache.getInstance(getActivity()).getInstalled(
                    g.mPackageName);
            g.mIsInstalled = AppUtil.isPackageInstall(getActivity(),
                    g.mPackageName);
            g.mInstalled = (is == null) ? new Installed() : is;
            Download download = DataCache.getInstance(getActivity())
                    .getDownload(g.mPackageName);
            Log.d("InstalledCenterFragment", "updateView >> download : " + download + " ; appName : "
                    + g.mGameName);
            if (download == null) {
                g.mIsDownload = false;
                download = new Download();
            } else {
                g.mIsDownload = true;
            }
            g.mDownload = download;
            if (guessAdapter != null) {
                guessAdapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * The host must be a HomeActivity, since the cast throws ClassCastException otherwise. A
     * detached fragment (null activity) is skipped.
     */
    private void setHomeNavVisible(final boolean visible) {
        final HomeActivity home = (HomeActivity) getActivity();
        if (home != null)
            home.setMenuSlidingEnabled(visible);
    }


    /**
     * Returns early while guessLayout exists and is not visible. Otherwise it counts rows that are
     * upgradable and whose download status is not 1, 2 or 3. When that count is 0 or 1, it posts
     * its code after 300 ms, having first removed any pending copy. With two or more, only the
     * removal happens, the reverse case of refreshUpgradeSize.
     */
    final void scheduleDisableUpdate() {
        if (guessLayout != null && guessLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        mainHandler.removeMessages(2147482624);

        int number = 0;
        for (int i = 0; i < installedList.size(); i++) {
            final Installed inst = installedList.get(i).getInstalled();
            if (inst != null) {
                if (inst.mUpgradable == 1
                        && inst.mDownload.getStatus() != 2
                        && inst.mDownload.getStatus() != 1
                        && inst.mDownload.getStatus() != 3) {
                    number++;
                }
            }
        }
        if (number <= 1) {
            Log.i("InstalledCenterFragment", " sendDisEnableMessage check update number=" + number);
            mainHandler.sendEmptyMessageDelayed(2147482624, 300);
        }
    }


    /**
     * Uses the same eligibility rule as scheduleDisableUpdate and adds up each row's size: the
     * patch size when mIsSmart is 1, else the full new size. For example, a smart row with a 3 MB
     * patch plus a full 20 MB row gives number 2 and total 23 MB, which is sent delayed. A count
     * of 0 or 1 sends nothing, though any pending message is still removed.
     */
    final void refreshUpgradeSize() {
        mainHandler.removeMessages(2147482623);

        int number = 0;
        long totalSize = 0;
        for (int i = 0; i < installedList.size(); i++) {
            final Installed inst = installedList.get(i).getInstalled();
            if (inst != null) {
                if (inst.mUpgradable == 1
                        && inst.mDownload.getStatus() != 2
                        && inst.mDownload.getStatus() != 1
                        && inst.mDownload.getStatus() != 3) {
                    number++;
                    if (inst.mIsSmart == 1) {
                        totalSize += inst.mPatchSize;
                    } else {
                        totalSize += inst.mNewAppSize;
                    }
                }
            }
        }
        if (number > 1) {
            sendUpdateMessage(number, totalSize, true);
        }
    }


    /**
     * Lets each recommended game refresh its own download state, then notifies the adapter once
     * for the whole list.
     */
    final void refreshDownloadStates() {
        for (Game game : guessGames) {
            game.updateDownloadState(getActivity());
        }
        if (guessAdapter != null)
            guessAdapter.notifyDataSetChanged();
    }


    final void showToast() {
        Toast.makeText(activity, R.string.gw_mygame_installed_alreadyupgrade_notify, Toast.LENGTH_LONG).show();
    }

    // =============================== guesslike =============================


    final void loadGuessLike() {
        // A still-running earlier task is cancelled, with interruption allowed, before a new one
        // is created and started.
        if (guessTask != null && !guessTask.isCancelled()) {
            guessTask.cancel(true);
        }
        guessTask = new InstalledGamesQueryTask(this, activity);
        if (guessTask != null) {
            guessTask.execute();
        }
    }


    /**
     * Switches to the empty state: the empty view is shown; the installed list, empty text and
     * recommendation container are hidden; and home menu sliding is enabled. With no
     * recommendations held yet, it requests service id 17, which afterServiceReady turns into a
     * guessULove call. Otherwise the held data is applied at once.
     */
    final void showGuessLike() {
        Log.i("InstalledCenterFragment", " readyToGuessLike");
        if (emptyView != null)
            emptyView.setVisibility(View.VISIBLE);
        if (expandableListView != null)
            expandableListView.setVisibility(View.GONE);
        if (emptyText != null)
            emptyText.setVisibility(View.GONE);
        if (guessContainer != null) {
            guessContainer.setVisibility(View.GONE);
            setHomeNavVisible(true);
        }

        if (guessGames.size() == 0) {
            callAfterReady(17);
        } else if (guessGames.size() > 0) {
            setGuessLikeData();
        }
    }

    final DataCache getDataCache() {
        return DataCache.getInstance(getActivity());
    }

    /**
     * Reads guess data from DataCache and sends callback type 1 in either case. With data, it
     * refills guessGames in the cache's iteration order and rebuilds guessIndex, where duplicate
     * package names keep the last position. Without data, it shows the empty text, hides the
     * container and empties both collections.
     */
    final void setGuessLikeData() {
        Log.i("InstalledCenterFragment", " setGuesslikeData ");
        guessLoading = false;

        if (emptyView != null && emptyView.getVisibility() != View.GONE) {
            emptyView.setVisibility(View.GONE);
        }
        if (guessContainer != null) {
            guessContainer.setVisibility(View.VISIBLE);
        }
        notifyCallback(1);

        Collection<Game> gs = DataCache.getInstance(activity).getGuessData();
        if (gs != null && gs.size() > 0) {
            if (emptyText != null)
                emptyText.setVisibility(View.GONE);
            Log.i("InstalledCenterFragment", "setGuesslikeData gs size=" + gs.size());
            if (guessGames.size() > 0) {
                guessGames.clear();
            }
            for (Game g : gs) {
                guessGames.add(g);
            }
            if (guessIndex.size() > 0) {
                guessIndex.clear();
            }
            for (int i = 0, len = guessGames.size(); i < len; i++) {
                guessIndex.put(guessGames.get(i).mPackageName, i);
            }
            if (guessAdapter != null) {
                guessAdapter.notifyDataSetChanged();
            }
        } else {
            Log.i("InstalledCenterFragment", " setGuesslikeData no date");
            if (emptyText != null)
                emptyText.setVisibility(View.VISIBLE);
            if (guessContainer != null) {
                guessContainer.setVisibility(View.GONE);
                setHomeNavVisible(true);
            }
            if (guessGames.size() > 0) {
                guessGames.clear();
            }
            if (guessIndex != null) {
                guessIndex.clear();
            }

            if (guessAdapter != null) {
                guessAdapter.notifyDataSetChanged();
            }
        }
    }


    final void refreshAdapter() {
        if (installedAdapter != null && expandableListView != null) {
            installedAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Restarts loader 20, the same id that initContentView initialises and onDestroy destroys.
     * This happens only while the fragment is attached, no loader is running and the callbacks
     * exist. guessLoaderCallbacks stays null until initContentView has run.
     */
    final void restartGuessLoader() {
        if (isAdded() && !getLoaderManager().hasRunningLoaders() && guessLoaderCallbacks != null) {
            getLoaderManager().restartLoader(20, null, guessLoaderCallbacks);
        }
    }
    // ====================================== public ====================================


    public void setDownloadType(int dlType) {
        // Posts the same code that onClick posts after a storage choice. Before onCreate there is
        // no handler, so only the field changes.
        this.downloadType = dlType;
        if (mainHandler != null) {
            mainHandler.sendEmptyMessage(2147482625);
        }
    }


    public void setCallbackHandler(Handler callbackHandler) {
        this.callbackHandler = callbackHandler;
    }


    public void setScrollListener(AbsListView.OnScrollListener actualScrollListener) {
        scrollListener = actualScrollListener;
    }


    /**
     * Writes the static field, so the new source applies to every instance of this fragment.
     */
    public void setSource(String src) {
        source = src;
    }


    public void setForceRefresh(boolean force) {
        forceRefresh = force;
    }

    // ===================================== BaseFragment ===============================


    @Override
    protected void afterServiceReady(ServiceManager serviceManager, int sid, Object... params) {
        // Id 2000 expects params[0] to be a package name and params[1] a view string; the casts or
        // the array access throw if they are not. Id 17 sets guessLoading before the remote call,
        // and on RemoteException it posts code 202 to mainHandler. Other ids do nothing beyond the
        // superclass call.
        super.afterServiceReady(serviceManager, sid, params);
        Log.i("InstalledCenterFragment", " afterServiceReady id=" + sid);
        switch (sid) {
            case 2000: {
                String pn = (String) params[0];// 包名
                String views = (String) params[1];

                IApiService apiService = serviceManager.getService(IApiService.class);
                try {
                    apiService.getGameAssistantInfo(pn, "", views, 0, "mygame_installed", new CheckAssistantInfoCallback(this));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            break;

            case 17: {
                IApiService apiService = serviceManager.getService(IApiService.class);
                guessLoading = true;
                try {
                    apiService.guessULove(17, 0, MAX_GUESS_LIKE, "", new GuessInfoCallback(this));
                } catch (RemoteException e) {
                    mainHandler.sendEmptyMessage(202);
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    // ========================= public ========================================================


    public int getSelectedIndex() {
        // Callable only after initContentView, since it reads guessContainer's visibility. Returns
        // -1 while the recommendation container is visible, and otherwise the first visible row
        // from the last onScroll.
        return (guessContainer.getVisibility() == View.VISIBLE) ? -1 : scrollIndex;
    }


    public void refreshUpgrade() {
        // refreshUpgradeSize posts to mainHandler, which exists only after onCreate.
        if (mainHandler != null) {
            refreshUpgradeSize();
        }
    }


    /**
     * Queues a download for each upgradable row whose status is not 1, 2 or 21. This set differs
     * from the counting loops, which exclude 1, 2 and 3. A row whose stored progress is 2 is
     * queued with game type 2, and the row's list position is carried in the task's status field.
     * An accepted task sets the local status to 1, so a second call skips that row. The upgrade is
     * tracked whether or not the task was accepted.
     */
    public void startUpgradeAll() {
        for (int i = 0; i < installedList.size(); i++) {
            final Installed inst = installedList.get(i).getInstalled();
            if (inst != null) {
                if (inst.mUpgradable == 1 && inst.mDownload.getStatus() != 2
                        && inst.mDownload.getStatus() != 21
                        && inst.mDownload.getStatus() != 1) {
                    int gameType = inst.mGameType;
                    if (installedList.get(i).getProgress() == 2) {
                        gameType = 2;
                    }
                    Game game = new Game();
                    game.mPackageName = inst.mPackageName;
                    game.mGameName = inst.getAppName(packageManager);
                    game.mVersionCode = (inst.mUpgradable == 0) ?
                            inst.mPkgInfo.versionCode : inst.mNewVersionCode;
                    game.mInstalled = inst;
                    game.gameType = gameType;
                    GameHolder batch = new GameHolder();
                    DownloadTaskInfo downloadTaskInfo = new DownloadTaskInfo();
                    downloadTaskInfo.tag = "installed";
                    downloadTaskInfo.status = i;
                    batch.game = game;
                    batch.extras = downloadTaskInfo;
                    boolean added = UiUtils.addGameDownloadTask(getActivity(), batch, downloadType);
                    Log.i("InstalledCenterFragment", " add task package=" + inst.mPackageName + " added=" + added);
                    if (added) {
                        inst.mIsDownload = true;
                        inst.mDownload.mStatus = 1;
                    }
                    trackUpgrade(inst, i, inst.mIsSmart == 1 ? "smartUpgrade" : "upgrade");
                }
            }

        }
        if (installedAdapter != null) {
            installedAdapter.notifyDataSetChanged();
        }
    }
    // ============================== fragment life cycle ========================================


    @Override
    public View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the installed list, its footer, the recommendation views and loader 20, then sets
        // contentReady. onCreate must already have created installedAdapter and guessAdapter.
        RelativeLayout base = null;
        Log.e("gw", "InstalledFragment -> initContentView");

        base = (RelativeLayout) inflater.inflate(R.layout.my_installed,
                container, false);

        expandableListView = (GameWorldExpandableListView) base
                .findViewById(R.id.my_install_list);

        // The footer is one item-height tall. It is added before setAdapter, which list views on
        // older platform versions require for footers.
        footerView = new TextView(activity);
        footerView.setGravity(Gravity.CENTER_HORIZONTAL);
        int resetheight = (int) this.activity.getResources().getDimension(R.dimen.game_item_height);
        AbsListView.LayoutParams pndCurParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, resetheight);
        footerView.setLayoutParams(pndCurParams);
        footerView.setPadding(0, 2, 0, 0);
        expandableListView.addFooterView(footerView);

        expandableListView.setAdapter(installedAdapter);
        expandableListView.setOnScrollListener(this);
        initViews(base);

        contentReady = true;

        final InstalledLoaderCallbacks2 callback24 = new InstalledLoaderCallbacks2(this);
        guessLoaderCallbacks = callback24;
        getLoaderManager().initLoader(20, null, callback24);

        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }

        return base;
    }


    @Override
    public void onClick(View v) {
        // Only the upgrade-all button is handled. With no network, or with wifi-only enabled while
        // off wifi, a toast is shown and the handler stops before tracking. Otherwise, when the
        // mobile-download confirmation returns 1, the download type is reset to 2, and a storage
        // choice of 1 posts the same code that setDownloadType posts. The click is tracked
        // whatever the confirmation returned.
        switch (v.getId()) {
            case R.id.btn_install_up_all:
                Log.i("InstalledCenterFragment", " onclick");
                if (!NetworkUtil.checkNetwork(activity)) {
                    Toast.makeText(getActivity(), R.string.welcome_text_no_network, Toast.LENGTH_SHORT).show();
                    break;
                }
                SharedPreferences dataSetting = PreferenceManager.getDefaultSharedPreferences(getActivity());
                boolean setting = dataSetting.getBoolean("key_use_wifi_only", false);
                if (setting && !NetworkUtil.isWifi(activity)) {
                    Toast.makeText(getActivity(), R.string.tips_wifi_disabled, Toast.LENGTH_LONG).show();
                    break;
                }

                if (UiUtils.requestMobileDownloadConfirm(activity, 100, 0L) == 1) {
                    downloadType = 2;
                    int which = UiUtils.selectStorageForDownload(activity, 101, 0L);
                    if (which == 1) {
                        mainHandler.sendEmptyMessage(2147482625);
                    }
                }
                a_2 tracker = a_2.a();
                tracker.a(5, "source", source);
                tracker.a("Mine", "MyAllUpgrade", null, (int) AppUtil.getCurrentMills());
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The adapters and packageManager are created only when the fragment has an activity,
        // which is why later code null-checks the adapters. The recommendation adapter gets offset
        // 1, which GuessItemClickListener adds to the row position. mMessenger wraps mainHandler,
        // so messages sent to it reach the same handler as internal codes. A background
        // HandlerThread backs workHandler until onDestroy quits its looper.
        super.onCreate(savedInstanceState);

        activity = this.getActivity();
        mainHandler = new InstalledMessageHandler(this);
        mMessenger = new Messenger(mainHandler);

        if (activity != null) {
            installedAdapter = new InstalledGamesAdapter(getActivity(),
                    installedList,
                    packageNames, "");
            installedAdapter.setItemClickListener(this);
            installedAdapter.setListMode(1);
            packageManager = getActivity().getPackageManager();
            guessAdapter = new RecommendAdapter(activity, guessGames);
            guessAdapter.setPositionOffset(1);
        }
        workerThread = new HandlerThread("MyInstalledGameLoaded");
        workerThread.start();
        workHandler = new Handler(workerThread.getLooper());
        if (activity != null) {
            usageUtil = PackageUsageUtil.getInstance(activity.getApplicationContext());
        }
        downloadType = 2;
    }


    @Override
    public void onDestroy() {
        // Cancels the guess task, removes loadRunnable and quits the worker looper, and destroys
        // loader 20. It then resets the flags and clears the pending and recommendation data
        // before the superclass teardown.
        Log.i("InstalledCenterFragment", " onDestroy");
        if (guessTask != null && !guessTask.isCancelled()) {
            guessTask.cancel(true);
            guessTask = null;
        }

        if (workerThread != null) {
            workHandler.removeCallbacks(loadRunnable);
            workerThread.getLooper().quit();
        }

        getLoaderManager().destroyLoader(20);

        contentReady = false;
        forceRefresh = false;
        guessLoading = false;

        pendingPackages.clear();
        guessGames.clear();
        if (guessIndex != null) {
            guessIndex.clear();
        }

        selectedIndex = -1;
        super.onDestroy();
    }


    @Override
    public void onMessageReceive(int messageId, Bundle messageBody) {
        // Forwards each incoming id and bundle to mainHandler, so external messages are handled in
        // the same queue as internal codes.
        Message msg = mainHandler.obtainMessage(messageId);
        msg.setData(messageBody);
        msg.sendToTarget();
    }


    @Override
    public void onPause() {
        trackerPauseFragment(getString(R.string.section_installed));
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.i("InstalledCenterFragment", " onResume");
        trackerResumeFragment(getString(R.string.section_installed));
        // With recommendations showing, it posts a status check at once. With the installed list
        // showing and content not ready, it posts a reload after 400 ms, first removing any
        // pending copy so that quick resumes queue only one.
        if (guessContainer != null && guessContainer.getVisibility() == View.VISIBLE) {
            Log.i("InstalledCenterFragment", " onResume check guess status");
            mainHandler.sendEmptyMessage(2147482631);
        } else if (expandableListView != null && expandableListView.getVisibility() == View.VISIBLE) {
            // 初始化装载器
            if (!contentReady) {
                Log.i("InstalledCenterFragment", " onResume restart loader");
                mainHandler.removeMessages(2147482633);
                mainHandler.sendEmptyMessageDelayed(2147482633, 400L);
            }
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    // ============================= ListView.OnScrollListener ========================================


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Recorded before the delegate check, so getSelectedIndex works even when no scroll
        // listener was supplied.
        scrollIndex = firstVisibleItem;

        if (scrollListener == null) {
            return;
        }

        scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Log.i("222", " v=" + view + " event=" + event);
        // Touches on the recommendation container disable home menu sliding, and touches anywhere
        // else enable it. Returning false leaves the event unconsumed, so the view still handles
        // it.
        if (view.equals(guessContainer)) {
            setHomeNavVisible(false);
        } else {
            setHomeNavVisible(true);
        }
        return false;
    }

}
