/*
 * Keeps the local tables of installed games and non-game packages in step with the classification
 * from GameClassification, and answers whether given packages are games. The single instance
 * starts a background thread and builds a SyncGameListHandler on its looper. init and refreshDB
 * only post messages; the handler then runs doInit or doRefreshDB on that thread, in the order the
 * messages were posted. doInit classifies the packages and then either wipes and rebuilds the
 * tables or inserts only the new rows, reloads DataCache and, when hosted in GCService with the
 * screen on, starts network checks. Static helpers record the last network sync times in shared
 * preferences and compare them against one-day and one-week thresholds.
 */
package com.lenovo.gamecenter.platform.gamemanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.gamemanager.base.GameClassification;
import com.lenovo.gamecenter.platform.gamemanager.base.SyncGameListThread;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gamecenter.platform.service.IGCService;
import com.lenovo.gamecenter.platform.service.push.PushManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.MoreCloseables;

import java.util.ArrayList;
import java.util.HashMap;

import android.os.Handler;
import android.os.Looper;
/**
 * This provides some interfaces to access local game resource
 * Include add install game info, delete
 *
 */
public class LocalGameManager {

    private static final String TAG = "LocalGameManager";
    /**
     * Passed to mGc.init in doInit and compared against 0 and 2 there to decide on the network
     * check; it is static, so every instance shares it.
     */
    private static int mType;
    private GameClassification mGc;
    private Context mContext;
    /**
     * Guarded by the synchronized getInstance, so at most one manager and one sync thread are
     * created.
     */
    private static LocalGameManager sInstance = null;

    /**
     * The Context is kept for the life of the singleton. The handler is bound to the new thread's
     * looper, so every posted init and refresh runs there, not on the caller's thread.
     */
    private LocalGameManager(Context context) {
        mContext = context;
        mGc = GameClassification.getInstance(mContext);

        SyncGameListThread thread = SyncGameListThread.startThread();
        mSyncHandler = new LocalGameManager.SyncGameListHandler(this, thread.getLooper());
    }

    /**
     * Only the first call's context is used; later calls ignore their argument and return the
     * existing instance.
     */
    public static synchronized LocalGameManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LocalGameManager(context);
        }
        return sInstance;
    }

    /**
     * Inserts only the names not already present in the table and returns true only if at least
     * one row was written. A null resolver, a null list or an empty list returns false with no
     * query.
     */
    private boolean bulkInsert(ContentResolver cr, Uri uri, String[] projection, String columnName,
            ArrayList<String> list) {
        boolean result = false;
        if (cr != null && list != null && list.size() > 0) {
            Cursor cursor = cr.query(uri, projection, null, null, null);
            ArrayList<String> exsitedList = new ArrayList<String>();
            try {
                while (cursor != null && cursor.moveToNext()) {
                    // Reads column index 1, so the projection's second column must be the package
                    // name column.
                    exsitedList.add(cursor.getString(1));
                }
            } finally {
                MoreCloseables.closeQuietly(cursor);
            }
            ArrayList<String> temp = new ArrayList<String>();
            // Duplicates inside list are not removed against each other, so a new name listed
            // twice is inserted twice.
            for (String packageName : list) {
                if (!exsitedList.contains(packageName)) {
                    temp.add(packageName);
                }
            }
            int insertCount = 0;
            ContentValues[] insertSet = new ContentValues[temp.size()];
            for (String packageName : temp) {
                ContentValues values = new ContentValues();
                values.put(columnName, packageName);
                insertSet[insertCount] = values;
                insertCount++;
            }
            // When every name already exists, temp is empty, nothing is inserted and the result
            // stays false.
            if (insertCount > 0) {
                cr.bulkInsert(uri, insertSet);
                result = true;
            }
        }
        return result;
    }

    /*
     * Returns the cached installed games; the Installed table is read as well,
     * but its package names are not used.
     */
    public static ArrayList<Installed> getAllInstalledGames(Context context) {
        ArrayList<Installed> games = new ArrayList<Installed>();
        ContentResolver cr = context.getContentResolver();
        // The result is a new list filled from the cache, so a caller that changes it does not
        // change the cache's list.
        ArrayList<Installed> list = DataCache.getInstance(context).getGamesFromCache();
        games.addAll(list);
        Cursor cursor = cr.query(Tables.Installed.CONTENT_URI, Tables.Installed.COLUMNS_PACKAGE_NAME,
                null, null, null);
        if (cursor != null) {
            ArrayList<String> list1 = new ArrayList<String>();
            while (cursor.moveToNext()) {
                String packageName = cursor.getString(1);
                list1.add(packageName);
            }
            cursor.close();
        }
        return games;
    }

    public static ArrayList<String> getInstalledGames(Context context) {
        ArrayList<String> games = new ArrayList<String>();
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = null;
        try {
            // A single-column projection, so the name is read at index 0 below. The cursor is
            // closed in finally even if reading throws.
            final String[] columns = new String[]{"it_package_name"};
            cursor = cr.query(Tables.Installed.CONTENT_URI, columns, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String packageName = cursor.getString(0);
                    games.add(packageName);
                }
            }
        } finally {
            MoreCloseables.closeQuietly(cursor);
        }
        return games;
    }

    /**
     * Full rebuild: the tables are emptied, then refilled from the two lists, and the cache is
     * reloaded to match. doInit calls this only when isRefresh is true.
     */
    private void initDB(ArrayList<String> installedGamesList, ArrayList<String> notGameList) {
        if (mContext != null) {
            ContentResolver cr = mContext.getContentResolver();
            // cleanup first
            cr.delete(Tables.NotGame.CONTENT_URI, null, null);
            cr.delete(Tables.InstalledGames.CONTENT_URI, null, null);
            cr.delete(Tables.Installed.CONTENT_URI, null, null);

            if (installedGamesList.size() > 0) {
                ContentValues[] values = new ContentValues[installedGamesList.size()];
                ContentValues[] values_all = new ContentValues[installedGamesList.size()];
                int count = 0;
                // Each installed game goes into both InstalledGames and Installed at the same
                // index; count is incremented only on the second assignment so that both arrays
                // stay aligned.
                for (String packageName : installedGamesList) {
                    ContentValues value = new ContentValues();
                    value.put("ig_package_name", packageName);
                    values[count] = value;

                    ContentValues value_all = new ContentValues();
                    value_all.put("it_package_name", packageName);
                    values_all[count++] = value_all;
                }
                cr.bulkInsert(Tables.InstalledGames.CONTENT_URI, values);
                cr.bulkInsert(Tables.Installed.CONTENT_URI, values_all);
            }
            if (notGameList.size() > 0) {
                ContentValues[] values = new ContentValues[notGameList.size()];
                int count = 0;
                for (String packageName : notGameList) {
                    ContentValues value = new ContentValues();
                    value.put("ng_package_name", packageName);
                    values[count] = value;
                    count++;
                }
                cr.bulkInsert(Tables.NotGame.CONTENT_URI, values);
            }
            // Reloaded after all the writes so that cache readers such as isGame and queryGame see
            // the rebuilt tables.
            DataCache.getInstance(mContext).initLocalGames(mContext);
        }
    }

    /**
     * A missing key defaults to 0, so before the first saveSyncGamesTimeFromNet the difference is
     * the whole current epoch time, well over one day, and this returns true.
     */
    public static boolean needCheckSyncGamesFromNet(Context context) {
        SharedPreferences sharedPreferences = AppUtil.getSharedPreferences(
        		"share_preference_gameworld", context);
        long lastSyncGamesFromNet = sharedPreferences.getLong(KEY_LAST_SYNC_GAMES_FROM_NET, 0);
        long currentSystemTime = System.currentTimeMillis();
        // Math.abs also makes a clock moved back by more than a day count as due. For example,
        // last = 1,000,000,000 and now = 1,090,000,000 gives 90,000,000 > 86,400,000, so the
        // result is true.
        return Math.abs(currentSystemTime - lastSyncGamesFromNet) > INTERVAL_ONE_DAY;
    }

    /**
     * check need sync from net
     * 
     * @param context
     * @return true: need, false: no need
     */
    public static boolean needCheckVersionFromNet(Context context) {
        SharedPreferences sharedPreferences = AppUtil.getSharedPreferences("share_preference_gameworld", context);
        long lastSyncFromNet = sharedPreferences.getLong(KEY_LAST_SYNC_FROM_NET, 0);
        long currentSystemTime = System.currentTimeMillis();
        return Math.abs(currentSystemTime - lastSyncFromNet) > INTERVAL_ONE_DAY;
    }

    /**
     * Shares KEY_LAST_SYNC_FROM_NET with needCheckVersionFromNet but uses the one-week threshold.
     * saveSyncTimeFromNet resets both.
     */
    public static boolean needSyncVersionFromNet(Context context) {
        SharedPreferences sharedPreferences = AppUtil.getSharedPreferences("share_preference_gameworld", context);
        long lastSyncFromNet = sharedPreferences.getLong(KEY_LAST_SYNC_FROM_NET, 0);
        long currentSystemTime = System.currentTimeMillis();
        return Math.abs(currentSystemTime - lastSyncFromNet) > INTERVAL_ONE_WEEK;
    }

    /**
     * commit writes synchronously, so the stored time is in place before this returns.
     */
    public static void saveSyncGamesTimeFromNet(Context context) {
        SharedPreferences shared = AppUtil.getSharedPreferences("share_preference_gameworld", context);
        SharedPreferences.Editor editor = shared.edit();
        editor.putLong(KEY_LAST_SYNC_GAMES_FROM_NET, System.currentTimeMillis());
        editor.commit();
    }

    public static void saveSyncTimeFromNet(Context context) {
        SharedPreferences shared = AppUtil.getSharedPreferences("share_preference_gameworld", context);
        SharedPreferences.Editor editor = shared.edit();
        editor.putLong(KEY_LAST_SYNC_FROM_NET, System.currentTimeMillis());
        editor.commit();
    }

    private void sendUpgradeBroadcast() {
        Log.e(TAG, "sendUpgradeBroadcast");

        String broadcastAction = "com.lenovo.gameworld.pullupgradeagain";
        Intent intent = new Intent();
        intent.setAction(broadcastAction);
        if (mContext != null) {
            // Setting the package limits delivery to receivers in this app. With a null context
            // nothing is sent.
            intent.setPackage(AppUtil.getOwnPkgname(mContext));
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * Copies the upgrade fields of installed onto the Installed row with the same package name. If
     * no row matches, nothing is updated and no row is added. Any exception is logged and
     * swallowed.
     */
    public static void updateDatabase(Installed installed, Context context) {
        try {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();

            values.put("it_upgradable", installed.mUpgradable);
            values.put("it_new_version_name", installed.mNewVersionName);
            values.put("it_new_version_code", installed.mNewVersionCode);
            values.put("it_new_app_size", installed.mNewAppSize);
            values.put("it_publish_date", installed.mNewAppPublishDate);
            values.put("it_is_smart", installed.mIsSmart);
            values.put("it_tmd5", installed.mTmd5);
            values.put("it_lmd5", installed.mLmd5);
            values.put("it_patch_size", installed.mPatchSize);
            resolver.update(Tables.Installed.CONTENT_URI, values, "it_package_name"
                    + "=?", new String[] {
                installed.mPackageName
            });
        } catch (Exception e) {
            Log.i(TAG, "=updateDatabase=e==" + e.toString());
        }
    }

    /**
     * Values of Message.what that SyncGameListHandler switches on.
     */
    public static final int MSG_INIT_GAME_LIST = 0;
    public static final int MSG_REFRESH_GAME_LIST = 1;
    private LocalGameManager.SyncGameListHandler mSyncHandler;

    private static final String KEY_LAST_SYNC_FROM_NET = "last_sync_from_net";
    private static final String KEY_LAST_SYNC_GAMES_FROM_NET = "last_sync_games_from_net";

    /**
     * 86,400,000 ms. The int product fits without overflow; the week value is 604,800,000 ms.
     */
    private static final long INTERVAL_ONE_DAY = 24 * 60 * 60 * 1000;
    private static final long INTERVAL_ONE_WEEK = 7 * INTERVAL_ONE_DAY;

	/**
	 * Runs on the sync thread through MSG_INIT_GAME_LIST. Despite the log label, isRefresh true
	 * selects the full rebuild and false the incremental update. The return value is mGc.init's
	 * result.
	 */
	public boolean doInit(boolean isRefresh) {
		ArrayList<String> gamesList = new ArrayList<String>();
		ArrayList<String> notGameList = new ArrayList<String>();
		// mGc.init fills the two empty lists with the packages it classifies as games and as
		// non-games.
		boolean result = mGc.init(mType, gamesList, notGameList);
		Log.i(TAG, "init result: " + result + ", isFirstTime: " + isRefresh
				+ ", installed list: " + gamesList + ", not game list: "
				+ notGameList);
		// initDB failures are only logged. The false branch calls refreshDB, which posts another
		// message to this same handler, so that incremental update runs only after this doInit
		// returns.
		if (result && isRefresh) {
			try {
				initDB(gamesList, notGameList);
			} catch (Exception e) {
				Log.d(TAG, "init installed Game db", e);
			}
		} else if (result) {
			refreshDB(gamesList, notGameList);
		}
		// The network check needs a successful classification, mType of 0 or 2, a GCService
		// context and the screen on.
		if (result
				&& (mType == 0 || mType == 2)) {
			boolean isScreenOnNow = AppUtil.getScreenOnStatus(mContext);
			if (mContext instanceof GCService && isScreenOnNow) {
				Log.i(TAG, "check local games from network ");
				mGc.callApiFromService((GCService) mContext);
			}
		}

		if(result) {
		    SharedPreferences sp = AppUtil.getSharedPreferences("share_preference_gameworld", mContext);
		    boolean isGamelistInited = sp.getBoolean("key_gamelist_is_inited", false);
		    // The flag is written only the first time, so later successful inits skip the commit.
		    if(! isGamelistInited) {
		        SharedPreferences.Editor editor = sp.edit();
		        editor.putBoolean("key_gamelist_is_inited", true);
		        editor.commit();
		    }
		}

		// Check upgrade info after got installed games
		if (mContext instanceof GCService) {
			// Unlike the steps above, this upgrade pull does not depend on result; it needs only a
			// GCService context and the screen on.
			final boolean isSrceenOnNow = AppUtil.getScreenOnStatus(mContext);
			Log.i(TAG, "##check upgrade info after init game db ");
			if (isSrceenOnNow) {
				PushManager pushManager = PushManager.getInstance(
						(GCService) mContext);
				pushManager.PullData(8910,true,true);
			}
		}
		return result;
	}

	/**
	 * Asynchronous: it returns at once, and doInit later runs on the sync thread.
	 */
	public void init(boolean isRefresh) {
		Message msg = mSyncHandler.obtainMessage();
		msg.what = MSG_INIT_GAME_LIST;
		// Autoboxed to Boolean, which the handler casts back; any other type would throw
		// ClassCastException there.
		msg.obj = isRefresh;
		msg.sendToTarget();
	}

    /**
     * Maps each requested name to "true" or "false" by whether it is in the cached game list.
     * Returns null when the cache holds no games. Repeated names collapse to one key.
     */
    public HashMap<String, String> isGame(ArrayList<String> packageNames) {
        boolean needRecheck = mGc.needRecheck();
        if (needRecheck) {
            // init only posts a message, so this call still answers from the current cache, not
            // from the result of the recheck.
            init(false);
        }
        ArrayList<String> gameList = new ArrayList<String>();
        ArrayList<Installed> list = DataCache.getInstance(mContext).getGamesFromCache();
        if (list != null) {
            for (Installed installed : list) {
                gameList.add(installed.mPackageName);
            }
        }
        HashMap<String, String> result = null;
        if (!gameList.isEmpty()) {
            result = new HashMap<String, String>();
            for (String packageName : packageNames) {
                String isgame = gameList.contains(packageName) ? "true" : "false";
                result.put(packageName, isgame);
            }
        }
        return result;
    }

    /**
     * Asks the InstalledGames table directly with a Count(*) query, not the cache. A null or empty
     * cursor leaves count at 0, so the result is false.
     */
    public boolean isGame(String packageName) {
        ContentResolver cr = mContext.getContentResolver();
        String[] selectionArgs = new String[] { packageName };
        String[] projection = new String[] { "Count(*) AS count" };
        Cursor cursor = cr.query(Tables.InstalledGames.CONTENT_URI, projection,
                "ig_package_name" + "=?", selectionArgs, null);
        int count = 0;
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        if (cursor != null) {
            cursor.close();
        }
        Log.v(TAG, "Package name:" + packageName + " isGame:" + (count > 0 ? true : false));
        return count <= 0 ? false : true;
    }

    public boolean isLocalGame(String packageName) {
        return mGc.isLocalGame(packageName);
    }

    /**
     * Same answer shape as isGame(ArrayList) but without the recheck, and it finds each name by a
     * linear scan of the cached entries. Returns null when the cache is empty.
     */
    public HashMap<String, String> queryGame(ArrayList<String> packageNames) {
        HashMap<String, String> result = null;
        ArrayList<Installed> gameList = new ArrayList<Installed>();
        gameList.addAll(DataCache.getInstance(mContext).getGamesFromCache());
        if (!gameList.isEmpty()) {
            result = new HashMap<String, String>();
            for (String packageName : packageNames) {
                boolean isGame = false;
                for (Installed installed : gameList) {
                    if (packageName.equals(installed.mPackageName)) {
                        isGame = true;
                        break;
                    }
                }
                String isgame = isGame ? "true" : "false";
                result.put(packageName, isgame);
            }
        }
        return result;
    }

    /**
     * Incremental update on the sync thread. New games always go into InstalledGames; Installed is
     * updated only when isInstall is true. The cache is then reloaded, and a refresh event is sent
     * only if a game row was inserted.
     */
    public void doRefreshDB(ArrayList<String> installedGameslist, ArrayList<String> largeGamelist,
            ArrayList<String> normalGameList, boolean isInstall) {
        Log.i(TAG, "==refreshDB");
        if (mContext != null) {
            ContentResolver cr = mContext.getContentResolver();
            boolean changed = bulkInsert(cr, Tables.InstalledGames.CONTENT_URI,
                    Tables.InstalledGames.COLUMNS, "ig_package_name",
                    installedGameslist);
            boolean isUpdateInstalledDB = false;
            if (isInstall) {
                isUpdateInstalledDB =
                        bulkInsert(cr, Tables.Installed.CONTENT_URI,
                                Tables.Installed.COLUMNS_PACKAGE_NAME,
                                "it_package_name", installedGameslist);
                // Update the type of large game in Installed database;
                if (largeGamelist != null && largeGamelist.size() > 0) {
                    ContentValues values = new ContentValues();
                    values.put("it_type", 2);
                    for (String packageName : largeGamelist) {
                        cr.update(Tables.Installed.CONTENT_URI, values, "it_package_name"
                                + " = ?", new String[] { packageName });
                    }
                }
            }
            // A new row in either game table triggers the refresh event.
            isUpdateInstalledDB = changed || isUpdateInstalledDB;
            // The NotGame insert result is ignored, so new non-game rows alone do not send the
            // event.
            bulkInsert(cr, Tables.NotGame.CONTENT_URI,
                    Tables.NotGame.COLUMNS, "ng_package_name", normalGameList);
            DataCache.getInstance(mContext).initLocalGames(mContext);
            if (mContext instanceof GCService) {
                if (isUpdateInstalledDB) {
                    ((GCService) mContext).sendEmptyEvent((IGCService) mContext,
                            "com.lenovo.gamecenter.local.game.refresh");
                } else {
                    Log.v(TAG, "##No need to refresh for installed games");
                }
            }
        }
    }

    /**
     * These keys must match the string literals the handler reads back.
     */
    private static final String EXTRA_KEY_INSTALL_GAMES = "extra_key_install_games";
    private static final String EXTRA_KEY_LARGE_GAMES = "extra_key_large_games";
    private static final String EXTRA_KEY_NORMAL_GAMES = "extra_key_normal_games";

    /**
     * Both shorter overloads pass isInstall = true.
     */
    public void refreshDB(ArrayList<String> installedGameslist, ArrayList<String> notGameList) {
        refreshDB(installedGameslist, null, notGameList, true);
    }

    public void refreshDB(ArrayList<String> installedGameslist, ArrayList<String> largeGameList,
            ArrayList<String> notGameList) {
        refreshDB(installedGameslist, largeGameList, notGameList, true);
    }

    /**
     * Packs the lists into a Bundle and posts MSG_REFRESH_GAME_LIST, so the database work runs
     * later on the sync thread.
     */
    public void refreshDB(ArrayList<String> installedGameslist, ArrayList<String> largeGameList,
            ArrayList<String> notGameList, boolean isInstall) {
        Message msg = mSyncHandler.obtainMessage();
        msg.what = MSG_REFRESH_GAME_LIST;

        Bundle data = new Bundle();
        // The lists are copied, so changes the caller makes after posting do not affect the queued
        // update. A null installed or not-game list throws NullPointerException here.
        data.putStringArrayList(EXTRA_KEY_INSTALL_GAMES, new ArrayList<String>(installedGameslist));
        // A null or empty large list is left out of the bundle; the handler then reads null, and
        // doRefreshDB skips the type update.
        if (largeGameList != null && largeGameList.size() > 0) {
            data.putStringArrayList(EXTRA_KEY_LARGE_GAMES, new ArrayList<String>(largeGameList));
        }
        data.putStringArrayList(EXTRA_KEY_NORMAL_GAMES, new ArrayList<String>(notGameList));
        msg.setData(data);
        msg.obj = isInstall;
        msg.sendToTarget();
    }

    /**
     * Runs the init and refresh work on the sync thread's looper; it keeps a strong reference to
     * the manager.
     */
    public static class SyncGameListHandler extends Handler
    {
      final LocalGameManager manager;

      public SyncGameListHandler(LocalGameManager manager, Looper looper)
      {
        super(looper);
        this.manager = manager;
      }

      @Override
      public void dispatchMessage(Message message)
      {
        // The default dispatch runs first, then the switch below handles the codes, so handling
        // happens in dispatchMessage, not in handleMessage.
        super.dispatchMessage(message);
        switch (message.what)
        {
        // msg.obj must be a Boolean for both.
        case MSG_INIT_GAME_LIST:
          this.manager.doInit(((Boolean)message.obj).booleanValue());
          return;
        case MSG_REFRESH_GAME_LIST:
          Bundle data = message.getData();
          if (data != null)
          {
            ArrayList<String> installedGameslist = data.getStringArrayList("extra_key_install_games");
            ArrayList<String> largeGameList = data.getStringArrayList("extra_key_large_games");
            ArrayList<String> normalGameList = data.getStringArrayList("extra_key_normal_games");
            // A refresh with a missing installed or not-game list is dropped without any database
            // work.
            if ((installedGameslist != null) && (normalGameList != null))
            {
              try
              {
                // Refresh failures are caught and logged here. A failure inside doInit is not
                // caught at this level, except around initDB, which doInit catches itself.
                this.manager.doRefreshDB(installedGameslist, largeGameList, normalGameList, ((Boolean)message.obj).booleanValue());
              }
              catch (Exception e)
              {
                Log.e("LocalGameManager", "refresh db failed", e);
              }
            }
          }
          return;
        default:
          return;
        }
      }
    }
}
