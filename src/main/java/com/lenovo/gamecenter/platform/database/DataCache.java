/*
 * Process-wide in-memory cache of download, installed-package and game-classification records, all
 * keyed by package name. The records are loaded from the app's content provider tables and from
 * PackageManager. getInstance(Context) builds the single instance, whose constructor fills the
 * download and installed maps and prunes the Installed table. initInstalledApps and initLocalGames
 * must be called separately to fill their maps. putDownload and putInstalled re-read one provider
 * row and cache it, while the remove methods only drop cache entries. Every map is a
 * ConcurrentHashMap, so lookups can run alongside updates.
 */
package com.lenovo.gamecenter.platform.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.text.TextUtils;

import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.MoreCloseables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DataCache {

	/**
	 * Unlike the other maps, this one is static, so initDownlaod and initDownload(Cursor) can fill
	 * it without an instance. A later row for the same package replaces the earlier one.
	 */
	private static ConcurrentHashMap<String, Download> mDownload = new ConcurrentHashMap<String, Download>();
	/**
	 * Set only by getInstance(Context).
	 */
	private static DataCache mInstance = null;
	/**
	 * Maps a package name to its category name and is filled only through addGameTag.
	 */
	private ConcurrentHashMap<String, String> gameTag = new ConcurrentHashMap<String, String>();
	/**
	 * Holds rows of the Installed table whose packages are still on the device.
	 */
	private ConcurrentHashMap<String, Installed> mInstalled = new ConcurrentHashMap<String, Installed>();
	private ConcurrentHashMap<String, Game> mGuess = new ConcurrentHashMap<String, Game>();
	/**
	 * Filled from the InstalledGames table by initLocalGames; each value carries only _id and the
	 * package name.
	 */
	private ConcurrentHashMap<String, Installed> mInstalledGames = new ConcurrentHashMap<String, Installed>();
	/**
	 * Holds packages listed in the NotGame table, with the package name as both key and value.
	 */
	private ConcurrentHashMap<String,String>mNotGames = new ConcurrentHashMap<String,String>();
	/**
	 * Used as a set of package names, with key equal to value: the apps accepted by
	 * initInstalledApps, plus packages added by putInstalled.
	 */
	private ConcurrentHashMap<String,String> mInstalledApps = new ConcurrentHashMap<String,String>();
	
	
	private DataCache(Context context) {
		init(context);
	}

	/**
	 * Does not create the instance, so it returns null until getInstance(Context) has been called
	 * once.
	 */
	public static final synchronized DataCache getInstance() {
		if (mInstance == null)
			return null;
		return mInstance;
	}

	/**
	 * Creates the instance on the first call, and being synchronized, concurrent first calls build
	 * only one. Later calls ignore their context.
	 */
	public static final synchronized DataCache getInstance(
			Context context) {
		if (mInstance == null)
			mInstance = new DataCache(context);
		return mInstance;
	}

	private final void init(Context context) {
		Cursor installedCursor = null;
		try {
			ContentResolver resolver = context
					.getContentResolver();
			// If reading download rows fails partway, the loop ends but rows already cached are
			// kept, and the cursor is still closed.
			Cursor downloadCursor = resolver.query(
					Tables.Download.CONTENT_URI, Tables.Download.COLUMNS,
					null, null, null);
			if (downloadCursor != null) {
				try {
					for (;;) {
						if (!downloadCursor.moveToNext())
							break;
						Download download = Download
								.createFromCursor(downloadCursor);
						mDownload.put(download.mPackageName,
								download);
					}
				} catch (Exception e) {

					e.toString();
				}finally {
					downloadCursor.close();
				}
			}
		} catch (Exception e) {
			e.toString();
		}

		try {
			ContentResolver resolver = context
					.getContentResolver();
			installedCursor = resolver.query(
					Tables.Installed.CONTENT_URI, Tables.Installed.COLUMNS,
					null, null, null);
			if (installedCursor != null) {
				while (true) {
					if (!installedCursor.moveToNext())
						break;
					Installed installed = Installed.createFromCursor(
							installedCursor, context);
					// A row whose package is no longer on the device is deleted from the provider
					// and left out of the cache.
					if (!AppUtil.isPackageInstall(context,
							installed.mPackageName)) {
						resolver.delete(
								Tables.Installed.CONTENT_URI,
								"it_package_name=?",
								new String[] { installed.mPackageName });
					} else {
						// Clears the provider's update flag once the installed version has reached
						// the advertised one. For example, installed 12 with new 12 sets
						// it_upgradable to 0, while installed 11 keeps it. The cached object keeps
						// the mUpgradable value it was read with.
						if (installed.mUpgradable == 1
								&& installed.mPkgInfo.versionCode >= installed.mNewVersionCode) {
							ContentValues values = new ContentValues();
							values.put("it_upgradable", Integer
									.valueOf(0));
							resolver.update(
									Tables.Installed.CONTENT_URI,
									values, "it_package_name=?",
									new String[] { installed.mPackageName });
						}
						mInstalled.put(installed.mPackageName,
								installed);
					}

				}
			}
		} catch (Exception e) {

			e.toString();
		} finally {
			if (installedCursor != null) {
				installedCursor.close();
			}
		}

	}

	/**
	 * Re-reads the whole Download table into the static map without clearing it first, so entries
	 * for rows deleted from the table stay cached until removeDownload.
	 */
	public static void initDownlaod(Context context) {

		Cursor cursor = null;
		try {
			ContentResolver resolver = context
					.getContentResolver();
			cursor = resolver.query(
					Tables.Download.CONTENT_URI, Tables.Download.COLUMNS,
					null, null, null);
			if (cursor != null) {
				try {
					while (true) {
						if (!cursor.moveToNext())
							break;
						Download download = Download
								.createFromCursor(cursor);
						mDownload.put(download.mPackageName,
								download);

					}
				} catch (Exception e) {
					e.toString();
				}
			}
		} catch (Exception e) {
			e.toString();
		}finally {
			
			if (cursor != null) {
				cursor.close();
			}
			
			
		}

	}

	/**
	 * Works like initDownlaod but reads a cursor supplied by the caller, which is handed to
	 * MoreCloseables.closeQuietly when done, even after a failure. A null cursor loads nothing.
	 */
	public static void initDownload(Cursor cursor) {

		try {
			if (cursor != null) {
				while (true) {
					if (!cursor.moveToNext())
						break;
					Download download = Download
							.createFromCursor(cursor);
					mDownload.put(download.mPackageName, download);

				}
			}
		} catch (Exception e) {
			e.toString();
		} finally {
			MoreCloseables.closeQuietly(null, cursor);

		}

	}

	public final void ClearGuessData() {
		mGuess.clear();
	}

	/**
	 * Null or empty arguments are ignored. Interning lets repeated category names share one String
	 * instance.
	 */
	public void addGameTag(String packagename, String categoryname) {
		if (!TextUtils.isEmpty(packagename)
				&& !TextUtils.isEmpty(categoryname))
			gameTag.put(packagename, categoryname.intern());

	}

	public void clearGameTag() {
		gameTag.clear();
	}

	/**
	 * ConcurrentHashMap.get throws on a null key, and the catch turns that case into a null
	 * result.
	 */
	public final Download getDownload(String pkgName) {
		try {
			Download download = mDownload.get(pkgName);
			return download;
		} catch (Exception e) {
		}
		return null;
	}


	public String getGameTag(String packagename) {
		return gameTag.get(packagename);
	}

	/**
	 * Copies the values into a new list, so later additions or removals in the cache do not change
	 * what the caller holds.
	 */
	public ArrayList<Installed> getGamesFromCache() {
		Collection<Installed> collection = mInstalledGames.values();
		ArrayList<Installed> list = new ArrayList<Installed>();
		Iterator<Installed> iterator = collection.iterator();
		while (iterator.hasNext())
			list.add(iterator.next());
		return list;
	}

	/**
	 * Returns null, not an empty collection, when no guess is cached; otherwise it returns a live
	 * view of the map's values.
	 */
	public Collection<Game> getGuessData() {
		if (mGuess.isEmpty())
			return null;
		return mGuess.values();
	}

	public final Installed getInstalled(String pkgName) {
		try {
			Installed installed = mInstalled.get(pkgName);
			return installed;
		} catch (Exception e) {
		}
		return null;
	}

	public final int getInstalledAppsSize() {
		return mInstalledApps.size();
	}

	/**
	 * Returns a live key view, so it reflects later changes, and removing a key from it removes
	 * that cache entry. getInstalledPackages behaves the same way.
	 */
	public Set<String> getInstalledGames() {
		return mInstalledGames.keySet();
	}

	public final Set<String> getInstalledPackages() {
		return mInstalled.keySet();
	}


	public ArrayList<String> getNotGamesFromCache() {
		ArrayList<String> list = new ArrayList<String>();
		Collection<String> collection = mNotGames.values();
		Iterator<String> iterator = collection.iterator();
		while (iterator.hasNext())
			list.add(iterator.next());
		return list;
	}


	/**
	 * Clears the map first, so a PackageManager failure leaves only the packages added before that
	 * failure.
	 */
	public void initInstalledApps(Context context) {
		try {
			this.mInstalledApps.clear();
			PackageManager packageManager = context
					.getPackageManager();
			List<ApplicationInfo> apps = packageManager
					.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
			int size = apps.size();
			for (int k = 0; k < size; k++) {
				ApplicationInfo info = apps.get(k);
				// updated system apps and non-system apps
				if (((0x80 & info.flags) != 0)
						|| ((1 & info.flags) == 0)) {
					String str = info.packageName;
					this.mInstalledApps.put(str, str);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Reloads the InstalledGames and NotGame maps. Each map is cleared only when its query returns
	 * a cursor, so a null cursor leaves the old contents. Unlike init, exceptions from the queries
	 * are not caught here.
	 */
	public void initLocalGames(Context context) {
		Cursor cursor = null;
		ContentResolver resolver = context
				.getContentResolver();
		cursor = resolver.query(
				Tables.InstalledGames.CONTENT_URI,
				Tables.InstalledGames.COLUMNS, null, null, null);
		if (cursor != null) {
			this.mInstalledGames.clear();
			try {
			while (cursor.moveToNext()) {
				Installed installed = new Installed();
				// Column 0 is read as the row id and column 1 as the package name, so the order of
				// Tables.InstalledGames.COLUMNS must match.
				installed._id = cursor.getInt(0);
				installed.mPackageName = cursor
						.getString(1);
				this.mInstalledGames.put(installed.mPackageName,
						installed);
			}
			} finally {
				cursor.close();
			}
		}
		cursor = resolver.query(
				Tables.NotGame.CONTENT_URI, Tables.NotGame.COLUMNS,
				null, null, null);
		if (cursor != null) {
			this.mNotGames.clear();
			try {
			while (cursor.moveToNext()) {
				// Column 1 of Tables.NotGame.COLUMNS is taken as the package name.
				String str = cursor.getString(1);
				this.mNotGames.put(str, str);
			}
			} finally {
				cursor.close();
			}
		}
	}

	public final boolean isGuessAdded(String pkgName) {
		if (mGuess.get(pkgName) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Answers from mInstalledApps rather than mInstalled, so the result depends on
	 * initInstalledApps or putInstalled having run.
	 */
	public boolean isInstalled(String pkgName) {
		if(mInstalledApps.get(pkgName)!=null){
			return true;
		}
		return false;
	}

	/**
	 * Queries the row for one package and caches the first match. When no row is found or the
	 * query fails, null is returned and any existing cache entry is kept.
	 */
	public final Download putDownload(Context context,
			String pkgName) {
		Download download = null;
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(
					Tables.Download.CONTENT_URI, Tables.Download.COLUMNS,
					"dl_package_name=?", new String[] { pkgName }, null);
			if(cursor!=null)
				if (cursor.moveToNext())
					download = Download.createFromCursor(cursor);
			if (download != null)
				mDownload.put(pkgName, download);
			return download;
		} catch (Exception e) {
			e.toString();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return download;
	}

	public final void putGuess(String pkgName, Game game) {
		mGuess.put(pkgName, game);
	}

	/**
	 * Works like putDownload, but a found row is also recorded in mInstalledApps so that
	 * isInstalled agrees.
	 */
	public final Installed putInstalled(Context context, String pkgName) {
		Installed installed = null;
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(
					Tables.Installed.CONTENT_URI,
					Tables.Installed.COLUMNS, "it_package_name=?",
					new String[] { pkgName }, null);
			if(cursor!=null)
				if (cursor.moveToNext())
					installed = Installed.createFromCursor(cursor,
							context);
			if (installed != null) {
				mInstalled.put(pkgName, installed);
				mInstalledApps.put(pkgName, pkgName);
			}
			return installed;
		} catch (Exception e) {
			e.toString();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return installed;
	}

	public final Download removeDownload(String pkgName) {
		return mDownload.remove(pkgName);
	}

	/**
	 * Undoes both entries that putInstalled adds; mInstalledGames is not touched.
	 */
	public final Installed removeInstalled(String pkgName) {
		removeInstalledApps(pkgName);
		return mInstalled.remove(pkgName);
	}

	public final void removeInstalledApps(String pkgName) {
		mInstalledApps.remove(pkgName);
	}

}
