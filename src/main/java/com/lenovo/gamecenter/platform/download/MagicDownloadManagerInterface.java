/*
 * Keeps the download table at Tables.Download.CONTENT_URI, its DataCache copy and the status-bar
 * notifications in step as game packages start, progress, pause, fail, finish, decompress, install
 * and are removed. Most public handle* methods take an event for one package name, write new
 * dl_status, reason and progress columns to that package's row, refresh DataCache, and pass a
 * Bundle tagged with key_message_type to DownloadManager through sendMessage, often also posting
 * it to mHandler. The package-private handleUI* methods take such Messages, read the same bundle
 * keys, and cancel, show or update a notification whose id is the package name's hashCode(), or
 * show a toast; most of them show nothing new when key_magic_download is 1. Ongoing progress
 * notifications reuse one Notification.Builder per id from mNotificationBuilders, under the lock
 * on mDownloadPackageNames. Construction cancels leftover notifications and settles rows left at
 * status 4, and onDestroy releases the sound player.
 */
package com.lenovo.gamecenter.platform.download;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.app.Notification;
import android.widget.Toast;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.lps.reaper.sdk.a_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One instance is built per Context; its maps, handler and player belong to the instance, while
 * the rows it edits live in the content provider and DataCache, where other code reads them.
 */
public class MagicDownloadManagerInterface {

	private static final String TAG = "MagicDownloadManagerInterface";
	/**
	 * Every log line in this class goes through this writer, tagged with TAG or, for a few
	 * notification traces, "gwcheck".
	 */
	private final MagicDownloadLogWrite mLogWrite;
	private final Context mContext;
	/**
	 * Set in initNotification during construction; every notify and cancel call depends on it.
	 */
	private NotificationManager mNotificationManager;
	/**
	 * Created lazily by playCompleteSound the first time a sound plays and reused afterwards;
	 * onDestroy releases it and sets it back to null, so a later sound would create a new one.
	 */
	private MediaPlayer mPlayer = null;
	/**
	 * Maps a notification id (the package name's hashCode) to the builder reused for that
	 * package's start, download and decompress notifications, so each progress update edits one
	 * notification instead of posting a new one. Entries are dropped only by
	 * handleUpdateRemoveApk.
	 */
	private final Map<Integer, Notification.Builder> mNotificationBuilders;
	/**
	 * Maps the same ids to package names. Entries are added when a task row is created or a
	 * builder is first made, and removed in handleUpdateRemoveApk; the builder-based show methods
	 * post nothing for an id missing here. The wrapper object is also the lock the progress
	 * methods hold.
	 */
	private final Map<Integer, String> mDownloadPackageNames;
	/**
	 * The five TRACKER_PARAM values are passed as the first argument of each info.a call that has
	 * one; call sites pair 1 with packagename, 2 with versioncode, and 3, 4 and 5 with fields that
	 * vary by call.
	 */
	private static final int TRACKER_PARAM_1 = 1;
	private static final int TRACKER_PARAM_2 = 2;
	private static final int TRACKER_PARAM_3 = 3;
	private static final int TRACKER_PARAM_4 = 4;
	private static final int TRACKER_PARAM_5 = 5;
	/**
	 * Action of the in-app intents this class builds for notification taps; each such intent is
	 * also limited to this app through setPackage.
	 */
	public static final String INTENT_ACTION_SHOW_DOWNLOAD_ACTIVITY = "com.lenovo.gamecenter.action.DOWNLOADMAINACTIVITY";
	/**
	 * Extra key under which notification intents name the page to open; the values used in this
	 * class are PARAM_PAGE_DOWNLOAD_GOING for progress and failure notices and
	 * PARAM_PAGE_DOWNLOAD_COMPLETED for finished downloads.
	 */
	public static final String PARAM_PAGE_KEY = "EXTRA";
	public static final String PARAM_PAGE_DOWNLOAD_GOING = "PAGE_DOWNLOAD";
	public static final String PARAM_PAGE_DOWNLOAD_MAGIC = "PAGE_MAGICDOWNLOAD";
	public static final String PARAM_PAGE_DOWNLOAD_COMPLETED = "PAGE_DOWNLOAD_COMPLETED";
	public static final String PARAM_PAGE_PACKAGENAME= "packageName";
	/**
	 * Receives the what codes posted by the status methods, such as 152, 157 to 160, 164 and 500
	 * to 502; it is constructed with a reference to this instance.
	 */
	private Handler mHandler;

	/**
	 * Field order matters: the maps and handler are created first, mContext is stored, and
	 * initNotification runs last because it needs mContext and, through checkAllTask,
	 * mNotificationManager. Construction can block the calling thread, since checkAllTask sleeps
	 * 1.5 seconds for each row still at status 4.
	 */
	public MagicDownloadManagerInterface(Context context) {
		mLogWrite = new MagicDownloadLogWrite(TAG);
		mNotificationBuilders = Collections
				.synchronizedMap(new HashMap<Integer, Notification.Builder>());
		mDownloadPackageNames = Collections
				.synchronizedMap(new HashMap<Integer, String>());
		mHandler = new UiMessageHandler(this);
		mContext = context;
		initNotification();
	}

	/**
	 * Notification ids in this class are packageName.hashCode(), so cancelling by that id removes
	 * whichever start, progress, failure or completion notice the package currently shows.
	 */
	private void cancelNotification(int idx) {
		mNotificationManager.cancel(idx);
	}

	/**
	 * Runs once during construction: walks every download row, cancels the notification id of each
	 * row with a package name, and passes rows at status 4 to clearInstalling, sleeping 1.5
	 * seconds after each. Rows for which Download.createFromCursor returns null, or whose package
	 * name is null, are skipped; a null cursor skips the whole walk.
	 */
	private void checkAllTask() {
		mLogWrite.write(TAG, "checkAllTask");
		ContentResolver cr = mContext.getContentResolver();
		Cursor cursor = cr.query(Tables.Download.CONTENT_URI,
				Tables.Download.COLUMNS, null, null, null);
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					Download download = Download.createFromCursor(cursor);
					if (download != null) {
						mLogWrite
								.write(TAG, "checkAllTask packageName="
										+ download.mPackageName + "  status="
										+ download.mStatus);
						if (download.mPackageName != null) {
							// The id is cancelled whatever the row's status, so no notification
							// from before construction stays visible for a known package.
							cancelNotification(download.mPackageName.hashCode());
							if (download.mStatus == 4) {
								clearInstalling(download);
								try {
									// The interrupt is only printed, so an interrupted sleep just
									// ends early and the loop moves on to the next row.
									Thread.sleep(1500);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
					}
				}
			} finally {
				cursor.close();
			}
		}
	}

	/**
	 * Moves a row to status 3, reason 4, 100 percent, zero speed and zero unzip offset, refreshes
	 * DataCache, and announces it to DownloadManager with message type 157. For type 10 rows whose
	 * file name does not end in .apk it also removes leftover data and the <download
	 * dir>/<package>.apk file through MagicDownloadUtils.
	 */
	private void clearInstalling(final Download download) {
		if (download != null && download.mPackageName != null) {
			ContentResolver cr = mContext.getContentResolver();
			ContentValues values = new ContentValues();
			values.put("dl_percentage", 100);
			values.put("dl_speed", 0);
			values.put("dl_unzip_offset", 0);
			values.put("dl_status", 3);
			values.put("dl_reason", 4);
			cr.update(Tables.Download.CONTENT_URI, values,
					"dl_package_name=?",
					new String[] { download.mPackageName });
			// Each provider update in this class is followed by putDownload for the same package,
			// so the cache is refreshed from the row just written; most methods do it
			// unconditionally, handleStatusDownloadRunning only when rows changed.
			DataCache.getInstance(mContext).putDownload(mContext, download.mPackageName);
			
			Bundle bundle = new Bundle();
			bundle.putString("key_package_name",
					download.mPackageName);
			bundle.putString("key_game_name",
					download.mGameName);
			bundle.putString("key_file_name",
					download.mApkFileName);
			bundle.putInt("key_magic_download",
					download.mMagicDownload);
			bundle.putInt("key_message_type", 157);
			sendMessage(bundle);
			if (download.mType == 10) {
				String filename = download.mApkFileName;
				if (filename != null) {
					// The test is case-insensitive: "Game.APK" becomes "game.apk" and is left
					// alone, while "game.xpk" or any other ending counts as needing cleanup.
					filename = filename.toLowerCase();
					mLogWrite.write(TAG, "clearInstalling filename=" + filename);
					boolean needUnzip = false;
					if (filename.endsWith(".apk")) {
						needUnzip = false;
					} else {
						needUnzip = true;
					}
					if (needUnzip) {
						MagicDownloadUtils.deleteBigGameDiscardData(mContext,
								download.mPackageName);
						// When getBigGameDownloadPath returns null, the general download directory
						// from getDownloadPath is used; the file removed is named after the
						// package, e.g. <dir>/com.example.game.apk.
						String path = AppUtil.getBigGameDownloadPath(mContext);
						if (path == null) {
							File file = AppUtil.getDownloadPath(mContext);
							path = file.getAbsolutePath();
						}
						String filename_apk = path + File.separator + download.mPackageName + ".apk";
						MagicDownloadUtils.deleteBigGameApk(filename_apk);
					}
				}
			}
		}
	}
	
	/**
	 * Looks up the package's row and deletes the file named in its dl_apk_file_name if that file
	 * exists. With several matching rows the last one read wins; with no row, a null name or a
	 * missing file nothing happens. handleUpdateRemoveApk calls it before deleting the row, since
	 * the file name is only known from the row.
	 */
	private void deleteDownloadApk(final String packageName) {
		mLogWrite.write(TAG, "deleteDownloadApk packageName=" + packageName);
		if (packageName != null) {
			ContentResolver cr = mContext.getContentResolver();
			Cursor cursor = cr.query(Tables.Download.CONTENT_URI,
					Tables.Download.COLUMNS,
					"dl_package_name=?",
					new String[] { packageName }, null);
			Download download = null;
			if (cursor != null) {
				try {
					while (cursor.moveToNext()) {
						download = Download.createFromCursor(cursor);
					}
				} finally {
					cursor.close();
				}
				// The file is touched only after the cursor is closed, and only when at least one
				// row was read.
				if (download != null) {
					mLogWrite.write(TAG, "deleteDownloadApk mApkFileName=" + download.mApkFileName);
					if (download.mApkFileName != null) {
						File file = new File(download.mApkFileName);
						if (file.exists()) {
							mLogWrite.write(TAG, "****deleteDownloadApk deleteApk******filename=" + download.mApkFileName);
							file.delete();
						}
					}
				}
			}
		}
	}

	final void handleUIClientidExpired(Message msg) {
	}

	/**
	 * Cancels whatever the package shows under its id, which includes the ongoing decompress
	 * progress, then for non-magic downloads posts a completion notice whose tap sends an
	 * ACTION_VIEW intent for the key_file_name file.
	 */
	final void handleUIDecompressComplete(Message msg) {
		Bundle bundle = msg.getData();
		if (bundle != null) {
			String packageName = bundle
					.getString("key_package_name");
			String gameName = bundle
					.getString("key_game_name");
			String filename = bundle
					.getString("key_file_name");
			int isMagic = bundle
					.getInt("key_magic_download");
			if (packageName != null) {
				cancelNotification(packageName.hashCode());
				// Bundle.getInt returns 0 for a missing key, so a bundle without
				// key_magic_download is treated as not magic and still gets the notice.
				if (isMagic != 1) {
					showDecompressCompleteNotification(packageName.hashCode(),
							packageName, filename, gameName);
				}
			}
		}
	}

	/**
	 * Replaces the package's notification with a decompress-failure notice and adds a short toast
	 * for key_exception values 1006 and 1001; any other value, or a missing key read as -1, gives
	 * no toast. Magic downloads and null package names get nothing.
	 */
	final void handleUIDecompressFailed(Message msg) {
		Bundle bundle = msg.getData();
		if (bundle != null) {
			String packageName = bundle
					.getString("key_package_name");
			String gameName = bundle
					.getString("key_game_name");
			int isMagic = bundle
					.getInt("key_magic_download");
			if (isMagic != 1) {
				if (packageName != null) {
					cancelNotification(packageName.hashCode());
					showDecompressFailureNotification(packageName.hashCode(),
							gameName);
					int reason = bundle.getInt("key_exception", -1);
					switch (reason) {
					case 1006:
						Toast.makeText(
								mContext,
								MagicDownloadUtils.getResID(mContext,
										"decompress_error_insufficient_space",
										"string"), Toast.LENGTH_SHORT).show();
						break;
					case 1001:
						Toast.makeText(
								mContext,
								MagicDownloadUtils.getResID(mContext,
										"decompress_error_file", "string"),
								Toast.LENGTH_SHORT).show();
						break;
					default:
						break;
					}
				}
			}
		}
	}

	/**
	 * Passes key_percentage, 0 when absent, to the decompress progress notification for non-magic
	 * packages with a package name.
	 */
	final void handleUIDecompressGoing(Message msg) {
		Bundle bundle = msg.getData();
		if (bundle != null) {
			String packageName = bundle
					.getString("key_package_name");
			String gameName = bundle
					.getString("key_game_name");
			int isMagic = bundle
					.getInt("key_magic_download");
			if (packageName != null && isMagic != 1) {
				int percentage = bundle
						.getInt("key_percentage");
				showDecompressNotification(packageName, gameName, percentage);
			}
		}
	}

	/**
	 * Cancels the progress notification and, for non-magic downloads, posts the completion notice
	 * and plays the completion sound. key_game_type is passed on because showCompleteNotification
	 * posts nothing for type 10 .xpk files; the sound still plays in that case.
	 */
	final void handleUIDownloadComplete(Message msg) {
		Bundle bundle = msg.getData();
		if (bundle != null) {
			String packageName = bundle
					.getString("key_package_name");
			String gameName = bundle
					.getString("key_game_name");
			String filename = bundle
					.getString("key_file_name");
			int isMagic = bundle
					.getInt("key_magic_download");
			int type = bundle.getInt("key_game_type");
			if (packageName != null) {
				// Logged under "gwcheck", like the line in showCompleteNotification, so the id
				// cancelled here can be matched with the id notified there.
				mLogWrite.write("gwcheck", " handleUIDownloadComplete  id="
						+ packageName.hashCode() + " gameName=" + gameName
						+ " magicDownload=" + isMagic);
				cancelNotification(packageName.hashCode());
				if (isMagic != 1) {
					showCompleteNotification(packageName.hashCode(),
							packageName, filename, gameName, type);
					playCompleteSound();
				}
			}
		}
	}

	/**
	 * Only cancels; the builder and package-name entries for this id stay, so a later progress
	 * update for the same package reuses them.
	 */
	final void handleUIDownloadDeleted(Message msg) {
		Bundle bundle = msg.getData();
		if (bundle != null) {
			String packageName = bundle
					.getString("key_package_name");
			if (packageName != null) {
				cancelNotification(packageName.hashCode());
			}
		}
	}

	/**
	 * Replaces the progress notification with a failure notice and toasts for key_exception 1006
	 * and 1007; magic downloads and null package names are ignored. Bundles built by
	 * handleStatusDownloadFailed carry the failure reason under key_exception, which this switch
	 * reads.
	 */
	final void handleUIDownloadFailed(Message msg) {
		Bundle bundle = msg.getData();
		if (bundle != null) {
			String packageName = bundle
					.getString("key_package_name");
			String gameName = bundle
					.getString("key_game_name");
			int isMagic = bundle
					.getInt("key_magic_download");
			if (isMagic != 1) {
				if (packageName != null) {
					cancelNotification(packageName.hashCode());
					showFailureNotification(packageName.hashCode(), gameName);
					int reason = bundle.getInt("key_exception", -1);
					switch (reason) {
					case 1006:
						Toast.makeText(
								mContext,
								MagicDownloadUtils.getResID(mContext,
										"download_error_insufficient_space",
										"string"), Toast.LENGTH_SHORT).show();
						break;
					case 1007:
						Toast.makeText(
								mContext,
								MagicDownloadUtils.getResID(mContext,
										"download_error_device_not_found",
										"string"), Toast.LENGTH_SHORT).show();
						break;
					default:
						break;
					}
				}
			}
		}
	}

	/**
	 * Passes the download percentage on to showGoingNotification for non-magic packages; that
	 * method posts nothing when AppUtil.isVersionSmallerThan21() returns false.
	 */
	final void handleUIDownloadGoing(Message msg) {
		Bundle bundle = msg.getData();
		if (bundle != null) {
			String packageName = bundle
					.getString("key_package_name");
			String gameName = bundle
					.getString("key_game_name");
			int isMagic = bundle
					.getInt("key_magic_download");
			if (packageName != null && isMagic != 1) {
				int percentage = bundle
						.getInt("key_percentage");
				showGoingNotification(packageName, gameName, percentage);
			}
		}
	}

	/**
	 * Cancels the notification through handleUIDownloadPause first, then toasts the
	 * download_no_url string with the game name passed to String.format. Unlike most handleUI
	 * methods it does not check the magic flag, and the toast appears whenever the bundle is
	 * non-null.
	 */
	final void handleUIDownloadNoAddress(Message msg) {
		handleUIDownloadPause(msg);
		Bundle bundle = msg.getData();
		if (bundle != null) {
			String gameName = bundle
					.getString("key_game_name");
			String string = mContext.getResources().getString(
					MagicDownloadUtils.getResID(mContext, "download_no_url",
							"string"));
			Toast.makeText(mContext, String.format(string, gameName),
					Toast.LENGTH_SHORT).show();
		}
	}

	final void handleUIDownloadPause(Message msg) {
		Bundle bundle = msg.getData();
		if (bundle != null) {
			String packageName = bundle
					.getString("key_package_name");
			if (packageName != null) {
				cancelNotification(packageName.hashCode());
			}
		}
	}

	/**
	 * Shows only a toast, never a notification. A null key_game_name falls back to the plain
	 * install_failed string instead of formatting install_game_failed with a null name.
	 */
	final void handleUIInstallFailed(Message msg) {
		mLogWrite.write(TAG, "handleUIInstallFailed");
		Bundle bundle = msg.getData();
		if (bundle != null) {
			String packageName = bundle
					.getString("key_package_name");
			String gameName = bundle
					.getString("key_game_name");
			int isMagic = bundle
					.getInt("key_magic_download");
			if (isMagic != 1) {
				if (packageName != null) {

					String string = mContext.getResources().getString(
							MagicDownloadUtils.getResID(mContext,
									"install_game_failed", "string"));
					if (gameName == null) {
						Toast.makeText(
								mContext,
								MagicDownloadUtils.getResID(mContext,
										"install_failed", "string"),
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(mContext, String.format(string, gameName),
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}

	/**
	 * Fetches the system NotificationManager before calling checkAllTask, which cancels
	 * notifications through it.
	 */
	private void initNotification() {
		mLogWrite.write(TAG, "initNotification");
		mNotificationManager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		 checkAllTask();
	}

	/**
	 * Plays the raw resource download_complete when the key_play_download_prompt_sound preference
	 * is true, its default. If getResID returns 0, mPlayer stays null, nothing plays, and the
	 * lookup is tried again on the next call.
	 */
	private void playCompleteSound() {
		mLogWrite.write(TAG, "playCompleteSound");
		// play music
		SharedPreferences prefs = AppUtil.getDefaultSharedPreferences(mContext);
		boolean playSound = prefs.getBoolean("key_play_download_prompt_sound", true);
		if (playSound) {
			mLogWrite.write(TAG, "playCompleteSound playSound");
			if (mPlayer == null) {
				int res_id = MagicDownloadUtils.getResID(mContext, "download_complete", "raw");
				mLogWrite.write(TAG, "playCompleteSound res_id="+res_id);
				if (res_id != 0) {
					mPlayer = MediaPlayer.create(mContext, res_id);
				}
			}
			if (mPlayer != null) {
				// A MediaPlayer that has finished playing starts again from the beginning on
				// start(), so one player serves every completion.
				mPlayer.start();
			}
		}
	}
	
	/**
	 * For type 10 files ending in .xpk, in any case, only a log line is written and no notice is
	 * posted, matching handleUpdateDownloadCompleted, which gives such files status 4 instead of
	 * 3. Otherwise a dismissible done notice is posted whose tap opens the download activity on
	 * the completed page.
	 */
	private void showCompleteNotification(final int idx,
			String packageName, String fullname, final String gameName,
			final int gameType) {

		mLogWrite.write(TAG, "showCompleteNotification packageName="
				+ packageName + "   gameName=" + gameName +"   type=" + gameType + "   fileName=" + fullname);
		final String text = mContext.getResources().getString(
				MagicDownloadUtils.getResID(mContext,
						"download_completed_text", "string"));
		Intent intent = null;
		boolean needUnzip = false;
		if(gameType==10 && fullname != null) {
			String filename = fullname;
			filename = filename.toLowerCase();
			if (filename.endsWith(".xpk")) {
				needUnzip = true;
			}

		}
		if (needUnzip) {
			mLogWrite.write(TAG, "showCompleteNotification needUnzip="
					+ needUnzip);
		} else {

			intent = new Intent(INTENT_ACTION_SHOW_DOWNLOAD_ACTIVITY);
			intent.setPackage(mContext.getPackageName());
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("key_view_source1", "DownloadNotify");
			intent.putExtra(PARAM_PAGE_KEY,
					PARAM_PAGE_DOWNLOAD_COMPLETED);
			
			// The request code is the notification id, so with FLAG_UPDATE_CURRENT each package
			// keeps its own PendingIntent, and a repeated notice for one package updates that
			// PendingIntent's extras.
			PendingIntent contentIntent = PendingIntent
					.getActivity(mContext, idx, intent, PendingIntent.FLAG_UPDATE_CURRENT);

			Notification.Builder builder = new Notification.Builder(
					mContext);
			builder.setContentTitle(gameName)
					.setContentText(text)
					.setSmallIcon(
							android.R.drawable.stat_sys_download_done)
							.setProgress(0, 0, false)
							.setContentIntent(contentIntent)
							.setOngoing(false)
							.setAutoCancel(true);
			mNotificationManager.notify(idx, builder.build());
			mLogWrite.write(
					"gwcheck",
					" showCompleteNotification text=" + text + " id=" + idx
					+ " gameName=" + gameName);
		}
	}

	/**
	 * Posts a silent, dismissible error notice for a failed decompress; the decompress_failed
	 * string is formatted with the game name, so a null name is printed as "null".
	 */
	private void showDecompressFailureNotification(int idx, String gameName) {
		String title = mContext.getResources().getString(
				MagicDownloadUtils.getResID(mContext, "decompress_failure",
						"string"));
		String string = mContext.getResources().getString(
				MagicDownloadUtils.getResID(mContext, "decompress_failed",
						"string"));
		Intent intent = new Intent(INTENT_ACTION_SHOW_DOWNLOAD_ACTIVITY);
		intent.setPackage(mContext.getPackageName());
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("key_view_source1", "DownloadNotify");
		intent.putExtra(PARAM_PAGE_KEY,
				PARAM_PAGE_DOWNLOAD_GOING);
		PendingIntent contentIntent = PendingIntent.getActivity(mContext, idx,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification.Builder builder = new Notification.Builder(
				mContext);
		builder.setContentTitle(title)
				.setContentText(String.format(string, gameName))
				.setSmallIcon(android.R.drawable.stat_notify_error)
				.setProgress(0, 0, false).setContentIntent(contentIntent)
				.setOngoing(false).setSound(null).setAutoCancel(true);

		mNotificationManager.notify(idx, builder.build());
	}

	/**
	 * Collections.synchronizedMap locks on the wrapper it returns, so holding
	 * mDownloadPackageNames here makes the builder lookup, creation and registration check one
	 * step with respect to other threads' calls on that map.
	 */
	private void showDecompressNotification(String packageName, String gameName,
			int percentage) {
		synchronized (mDownloadPackageNames) {
			showDecompressNotificationWithLock(packageName, gameName, percentage);
		}
	}

	/**
	 * Creates the builder for this id once and then reuses it; each call resets the title, text
	 * and bar, e.g. percentage 37 shows "37%" with a bar at 37 of 100. A null package name does
	 * nothing.
	 */
	private void showDecompressNotificationWithLock(final String packageName, final String gameName,
			int percentage) {
		mLogWrite.write(TAG, "showDecompressNotificationWithLock packageName=" + packageName);
		if (packageName != null) {
			int idx = packageName.hashCode();
			String title = mContext.getResources().getString(
					MagicDownloadUtils.getResID(mContext,
							"decompress_game", "string"));
			Intent intent = new Intent(INTENT_ACTION_SHOW_DOWNLOAD_ACTIVITY);
			intent.setPackage(mContext.getPackageName());
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("key_view_source1", "DownloadNotify");
			intent.putExtra(PARAM_PAGE_KEY,
					PARAM_PAGE_DOWNLOAD_GOING);
			PendingIntent contentIntent = PendingIntent.getActivity(
					mContext, idx, intent, PendingIntent.FLAG_UPDATE_CURRENT);

			// Download and decompress progress share this map and id, so a type 10 package's
			// decompress updates reuse the builder its download progress used and overwrite its
			// title.
			Notification.Builder builderForCurrent = mNotificationBuilders.get(idx);
			if (builderForCurrent == null) {
				mLogWrite.write(TAG, "************showDecompressNotificationWithLock mBuilder_Going=null gameName=" + gameName);
				builderForCurrent = new Notification.Builder(mContext);
				mNotificationBuilders.put(idx, builderForCurrent);
				mDownloadPackageNames.put(idx, packageName);
			}
			builderForCurrent
					.setContentTitle(String.format(title, gameName))
					.setContentText(String.valueOf(percentage)+ "%")
					.setSmallIcon(android.R.drawable.stat_sys_download)
					.setProgress(100, percentage, false)
					.setContentIntent(contentIntent).setOngoing(true)
					.setSound(null).setAutoCancel(false);
			// When no package name is registered for the id, the builder has still been updated,
			// but the notify call is skipped.
			if (mDownloadPackageNames.get(idx) == null) {
				mLogWrite.write(TAG, "************showUnzipNotification cancel gameName=" + gameName);
				return;
			}
			mNotificationManager.notify(idx, builderForCurrent.build());
		}
	}

	/**
	 * Same layout as the decompress failure notice, with the download_failure and download_failed
	 * texts; a tap opens the downloading page.
	 */
	private void showFailureNotification(int idx, String gameName) {
		String title = mContext.getResources().getString(
				MagicDownloadUtils.getResID(mContext, "download_failure",
						"string"));
		String string = mContext.getResources().getString(
				MagicDownloadUtils.getResID(mContext, "download_failed",
						"string"));
		Intent intent = new Intent(INTENT_ACTION_SHOW_DOWNLOAD_ACTIVITY);
		intent.setPackage(mContext.getPackageName());
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("key_view_source1", "DownloadNotify");
		intent.putExtra(PARAM_PAGE_KEY,
				PARAM_PAGE_DOWNLOAD_GOING);
		PendingIntent contentIntent = PendingIntent.getActivity(mContext, idx,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification.Builder builder = new Notification.Builder(
				mContext);
		builder.setContentTitle(title)
				.setContentText(String.format(string, gameName))
				.setSmallIcon(android.R.drawable.stat_notify_error)
				.setProgress(0, 0, false).setContentIntent(contentIntent)
				.setOngoing(false).setSound(null).setAutoCancel(true);

		mNotificationManager.notify(idx, builder.build());
	}

	/**
	 * Where AppUtil.isVersionSmallerThan21() returns false this returns before touching the maps,
	 * so progress notices appear only on the other versions; handleStatusDownloadStart covers the
	 * false case with a start notice that has no progress values.
	 */
	private void showGoingNotification(String packageName, String gameName,
			int percentage) {
		synchronized (mDownloadPackageNames) {
			if(!AppUtil.isVersionSmallerThan21()) { //5.0 no show
				return;
			}
			showGoingNotificationWithLock(packageName, gameName, percentage);
		}
	}

	/**
	 * Same builder scheme as showDecompressNotificationWithLock, using the downloading_game title
	 * formatted with the game name and the integer percentage followed by "%" as text.
	 */
	private void showGoingNotificationWithLock(final String packageName, final String gameName,
			int percentage) {
		mLogWrite.write(TAG, "showGoingNotificationWithLock packageName=" + packageName);
		if (packageName != null) {
			int idx = packageName.hashCode();
			String title = mContext.getResources().getString(
					MagicDownloadUtils.getResID(mContext,
							"downloading_game", "string"));
			Intent intent = new Intent(INTENT_ACTION_SHOW_DOWNLOAD_ACTIVITY);
			intent.setPackage(mContext.getPackageName());
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("key_view_source1", "DownloadNotify");
			intent.putExtra(PARAM_PAGE_KEY,
					PARAM_PAGE_DOWNLOAD_GOING);
			PendingIntent contentIntent = PendingIntent.getActivity(
					mContext, idx, intent, PendingIntent.FLAG_UPDATE_CURRENT);

			Notification.Builder builderForCurrent = mNotificationBuilders.get(idx);
			if (builderForCurrent == null) {
				mLogWrite.write(TAG, "************showGoingNotificationWithLock mBuilder_Going=null gameName=" + gameName);
				builderForCurrent = new Notification.Builder(mContext);
				mNotificationBuilders.put(idx, builderForCurrent);
				mDownloadPackageNames.put(idx, packageName);
			}
			builderForCurrent
					.setContentTitle(String.format(title, gameName))
					.setContentText(String.valueOf(percentage) + "%")
					.setSmallIcon(android.R.drawable.stat_sys_download)
					.setProgress(100, percentage, false)
					.setContentIntent(contentIntent).setOngoing(true)
					.setSound(null).setAutoCancel(false);
			// As in the decompress version, a missing name entry leaves the updated builder
			// unposted.
			if (mDownloadPackageNames.get(idx) == null) {
				mLogWrite.write(TAG, "************showGoingNotificationWithLock cancel gameName=" + gameName);
				return;
			}
			mNotificationManager.notify(idx, builderForCurrent.build());
		}
	}

	/**
	 * A tap sends a broadcast, not an activity start, to MagicDownloadReceiver with the
	 * NOTIFICATION_CLICK action and the package name. The request code idx keeps one PendingIntent
	 * per package.
	 */
	private void showInstalledNotification(int idx, String packageName, String gameName) {

		final String text = mContext.getResources().getString(
				MagicDownloadUtils.getResID(mContext,
						"download_installed_text", "string"));
		Intent intent = new Intent(mContext, MagicDownloadReceiver.class);
		intent.setAction("com.lenovo.magicdownload.intent.action.NOTIFICATION_CLICK");
		intent.putExtra("key_package_name", packageName);
		PendingIntent contentIntent = PendingIntent.getBroadcast(mContext, idx,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification.Builder builder = new Notification.Builder(
				mContext);
		builder.setContentTitle(gameName)
				.setContentText(text)
				.setSmallIcon(
						android.R.drawable.stat_sys_download_done)
						.setProgress(0, 0, false)
						.setContentIntent(contentIntent)
						.setOngoing(false)
						.setAutoCancel(true);
		mNotificationManager.notify(idx, builder.build());
	}

	/**
	 * Posts an ongoing notice with downloading_text and no progress values. It shares the builder
	 * map with the progress methods but is called without holding the mDownloadPackageNames lock,
	 * unlike them.
	 */
	private void showStartNotification(String packageName, String gameName) {
		mLogWrite.write(TAG, "showStartNotification packageName=" + packageName + "   gameName=" + gameName);
		if (packageName != null) {
			int idx = packageName.hashCode();
			String text = mContext.getResources().getString(
					MagicDownloadUtils.getResID(mContext,
							"downloading_text", "string"));
			Intent intent = new Intent(INTENT_ACTION_SHOW_DOWNLOAD_ACTIVITY);
			intent.setPackage(mContext.getPackageName());
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("key_view_source1", "DownloadNotify");
			intent.putExtra(PARAM_PAGE_KEY,
					PARAM_PAGE_DOWNLOAD_GOING);
			PendingIntent contentIntent = PendingIntent.getActivity(mContext, idx,
					intent, PendingIntent.FLAG_UPDATE_CURRENT);

			Notification.Builder builderForCurrent = mNotificationBuilders.get(idx);
			if (builderForCurrent == null) {
				mLogWrite.write(TAG, "************showStartNotification mBuilder_Going=null gameName=" + gameName);
				builderForCurrent = new Notification.Builder(mContext);
				mNotificationBuilders.put(idx, builderForCurrent);
				mDownloadPackageNames.put(idx, packageName);
			}
			// setProgress is not called, so a builder reused from earlier progress updates keeps
			// its last bar while the text is replaced.
			builderForCurrent
					.setContentTitle(gameName).setContentText(text)
					.setSmallIcon(android.R.drawable.stat_sys_download)
					.setContentIntent(contentIntent).setOngoing(true)
					.setAutoCancel(false);
			if (mDownloadPackageNames.get(idx) == null) {
				mLogWrite.write(TAG, "************showStartNotification cancel gameName=" + gameName);
				return;
			}
			mNotificationManager.notify(idx, builderForCurrent.build());
		}
	}

	/**
	 * Appends to the caller's list, without clearing it, the dl_downId of every row whose
	 * dl_magic_download is not 1 and whose id is not -1; a null list makes it a no-op.
	 * getColumnIndexOrThrow throws IllegalArgumentException if either column is missing from the
	 * cursor.
	 */
	public final void getAllDownIds(ArrayList<Long> downIds) {
		mLogWrite.write(TAG, "getAllDownIds");
		if (downIds != null) {
			ContentResolver cr = mContext.getContentResolver();
			Cursor cursor = cr.query(Tables.Download.CONTENT_URI,
					Tables.Download.COLUMNS, null, null, null);
			if (cursor != null) {
				try {
					while (cursor.moveToNext()) {
						int magicDownload = cursor
								.getInt(cursor
										.getColumnIndexOrThrow("dl_magic_download"));
						if (magicDownload != 1) {
							long downId = cursor
									.getLong(cursor
											.getColumnIndexOrThrow("dl_downId"));
							if (downId != -1) {
								downIds.add(downId);
							}
						}
					}
				} finally {
					cursor.close();
				}
			}
		}
	}

	/**
	 * Returns null when the provider gives no cursor on all four tries or when no row matches;
	 * with several matching rows the last one read fills the result. Only the fields listed below
	 * are copied, so others such as mUrl or mIconAddr are not set by this method.
	 */
	public final MagicGameInfo getDownloadInfo(final String packageName) {
		MagicGameInfo gameInfo = null;
		ContentResolver resolver = mContext.getContentResolver();
		// one query plus up to three retries while the provider returns no cursor
		for (int i = 0; i <= 3; i++) {
			Cursor cursor = resolver.query(Tables.Download.CONTENT_URI, Tables.Download.COLUMNS,
					"dl_package_name=?",
					new String[] { packageName }, null);
			if (cursor != null) {
				Download download = null;
				try {
					while (cursor.moveToNext()) {
						download = Download.createFromCursor(cursor);
					}
				} finally {
					cursor.close();
				}
				if (download != null) {
					gameInfo = new MagicGameInfo();
					gameInfo.mPackageName = download.mPackageName;
					gameInfo.mGameName = download.mGameName;
					gameInfo.mVersionCode = download.mVersionCode;
					gameInfo.mType = download.mType;
					gameInfo.mMd5 = download.mMd5;
					gameInfo.mIsSmart = download.mIsSmart;
					gameInfo.mIsMagic = download.mMagicDownload;
					gameInfo.mFileName = download.mApkFileName;
					gameInfo.mFileSize = download.mFileSize;
				}
				// The break ends the retries as soon as any cursor arrives, even an empty one;
				// only a null cursor leads to another try.
				break;
			} else if (i < 3) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		return gameInfo;
	}

	/**
	 * Returns a two-slot array holding the row's source and then its position; both slots stay
	 * null when the cursor is null or no row matches, and with several rows the last one read
	 * wins.
	 */
	public final String[] getDownloadSourceData(final String packageName) {
		String[] result = new String[2];
		ContentResolver cr = mContext.getContentResolver();
		Cursor cursor = cr.query(Tables.Download.CONTENT_URI,
				Tables.Download.COLUMNS,
				"dl_package_name=?",
				new String[] { packageName }, null);
		Download download = null;
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					download = Download.createFromCursor(cursor);
				}
			} finally {
				cursor.close();
			}
			if (download != null) {
				result[0] = download.mSource;
				result[1] = download.mPosition;
			}
		}
		return result;
	}
	/**
	 * Counts rows with a non-null package name and status 1 or 2; other statuses and rows for
	 * which Download.createFromCursor returns null add nothing, and a null cursor gives 0.
	 */
	public int getDownloadTaskCount() {
		int ret = 0;
		ContentResolver cr = mContext.getContentResolver();
		Cursor cursor = cr.query(Tables.Download.CONTENT_URI,
				Tables.Download.COLUMNS, null, null, null);
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					Download download = Download.createFromCursor(cursor);
					if (download != null) {
						if (download.mPackageName != null) {
							if (download.mStatus == 1 || download.mStatus == 2) {
								ret++;
							}
						}
					}
				}
			} finally {
				cursor.close();
			}
			mLogWrite.write(TAG, "getDownloadTaskCount count="+ret);
		}
		return ret;
	}

	/**
	 * Calls handleUpdatePause2Runing once per matching row, so each gets status 1, reason 4 and a
	 * 156 message carrying the percentage read from that row; no matching row means no change and
	 * no message.
	 */
	public final void handleChangeStatus2Waiting(final String packageName) {
		mLogWrite.write(TAG, "handleChangeStatus2Waiting packageName="
				+ packageName);
		ContentResolver cr = mContext.getContentResolver();
		Cursor cursor = cr.query(Tables.Download.CONTENT_URI,
				Tables.Download.COLUMNS,
				"dl_package_name=?",
				new String[] { packageName }, null);
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					MagicDownloadInfo info = MagicDownloadInfo
							.createFromCursor(cursor);
					handleUpdatePause2Runing(info);
				}
			} finally {
				cursor.close();
			}
		}
	}

	/**
	 * Writes nothing to the database; it only passes packagename, versioncode and channel to
	 * tracker.a under "DownMngr"/"CreateDownTask", and repeats the call under "BigGameDownMngr"
	 * for type 10. A null gameInfo does nothing.
	 */
	public final void handleCreateDownloadTask(MagicGameInfo gameInfo) {
		if (gameInfo != null) {
			a_2 tracker = a_2.a();
			com.lenovo.lps.reaper.sdk.b.a info = new com.lenovo.lps.reaper.sdk.b.a();
			info.a(TRACKER_PARAM_1, "packagename", gameInfo.mPackageName);
			info.a(TRACKER_PARAM_2, "versioncode", String.valueOf(gameInfo.mVersionCode));
			info.a(TRACKER_PARAM_3, "channel", GameWorld.getApplication().getChannel());
			// AppUtil.getCurrentMills() is cast to int here and in the tracker calls below; a long
			// above Integer.MAX_VALUE keeps only its low 32 bits, so the value passed can be
			// negative.
			tracker.a("DownMngr", "CreateDownTask", null,(int)AppUtil.getCurrentMills(), info);
			if (gameInfo.mType == 10) {
				tracker = a_2.a();
				info = new com.lenovo.lps.reaper.sdk.b.a();
				info.a(TRACKER_PARAM_1, "packagename", gameInfo.mPackageName);
				info.a(TRACKER_PARAM_2, "versioncode", String.valueOf(gameInfo.mVersionCode));
				info.a(TRACKER_PARAM_3, "channel", GameWorld.getApplication().getChannel());
				tracker.a("BigGameDownMngr", "CreateDownTask", null, (int)AppUtil.getCurrentMills(), info);
			}
		}
	}

	/**
	 * Marks the row status 3, reason 4, 100 percent, zero speed, with completion time and file
	 * name, then refreshes DataCache. Unlike handleUpdateDownloadCompleted it sends no message and
	 * posts nothing to mHandler.
	 */
	public final void handleStatusDownloadComplete(String packageName,
			String versionName, String gameName, final String filename, int type, long downloadOffset) {
		mLogWrite.write(TAG, "*************handleStatusDownloadComplete packageName=" + packageName + "   gameName=" + gameName);
		
		ContentResolver cr = mContext.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("dl_status", 3);
		values.put("dl_reason", 4);
		values.put("dl_completed_time", AppUtil.getCurrentMills());
		values.put("dl_percentage", 100);
		values.put("dl_speed", 0);
		values.put("dl_apk_file_name", filename);
		cr.update(Tables.Download.CONTENT_URI,
				values,
				"dl_package_name=?", new String[] { packageName });
		DataCache.getInstance(mContext).putDownload(mContext, packageName);
	}

	public final void handleStatusDownloadFailed(String packageName,
			String gameName, int type, int isMagic, int reason, long downloadOffset, long fileTotalSize, int code) {
		mLogWrite.write(
				TAG,
				"*************handleStatusDownloadFailed packageName="
						+ packageName + "   code=" + code + "   reason="
						+ reason);
		// The stored percentage is capped at 99: offset 995 of 1000 gives 99, offset 1000 of 1000
		// gives 100 capped to 99, and a total size of 0 or less gives 0.
		int percentage = 0;
		if (fileTotalSize > 0) {
			percentage = (int) (100*downloadOffset/fileTotalSize);
		}
		if(percentage>=99) {
			percentage=99;
		}
		ContentResolver cr = mContext.getContentResolver();
		ContentValues values = new ContentValues();
		// Status 2 is also written by handleStatusDownloadPause and handleUpdateGetAddressFail;
		// the reason column tells these cases apart.
		values.put("dl_status", 2);
		values.put("dl_reason", reason);
		values.put("dl_offset", downloadOffset);
		values.put("dl_percentage", percentage);
		values.put("dl_speed", 0);
		cr.update(Tables.Download.CONTENT_URI,
				values,
				"dl_package_name=?", new String[] { packageName });
		DataCache.getInstance(mContext).putDownload(mContext, packageName);
		Bundle bundle = new Bundle();
		bundle.putString("key_package_name", packageName);
		bundle.putString("key_game_name", gameName);
		bundle.putInt("key_magic_download", isMagic);
		// One Bundle is sent twice to DownloadManager: first tagged 158 with the reason under
		// key_exception, then retagged 159, and the 159 version is also posted to mHandler. The
		// 158 tag is written before the first send and replaced by 159 before the second.
		bundle.putInt("key_message_type", 158);
		bundle.putInt("key_exception", reason);
		sendMessage(bundle);
		bundle.putInt("key_message_type", 159);
		sendMessage(bundle);
		Message msg = mHandler.obtainMessage(159);
		msg.setData(bundle);
		msg.sendToTarget();
		String event = null;
		// The event name is fixed for reasons 1006 and 1007 and otherwise embeds the caller's
		// code, e.g. code 5 gives "ERROR_CODE=5"; the package name is the third argument of each
		// tracker call.
		switch (reason) {
		case 1006:
			event = "ERROR_INSUFFICIENT_SPACE";
			a_2.a().a("Event_Download_Result", event, packageName, (int)AppUtil.getCurrentMills());
			break;
		case 1007:
			event = "ERROR_DEVICE_NOT_FOUND";
			a_2.a().a("Event_Download_Result", event, packageName, (int)AppUtil.getCurrentMills());
			break;
		default:
			event = "ERROR_CODE=" + code;
			a_2.a().a("Event_Download_Result", event, packageName, (int)AppUtil.getCurrentMills());
			break;
		}
		// Type 10 rows get the same event again under "BigGameDownMngr", chosen by the same reason
		// switch.
		if (type == 10) {
			switch (reason) {
			case 1006:
				event = "ERROR_INSUFFICIENT_SPACE";
				a_2.a().a("BigGameDownMngr", event, packageName, (int)AppUtil.getCurrentMills());
				break;
			case 1007:
				event = "ERROR_DEVICE_NOT_FOUND";
				a_2.a().a("BigGameDownMngr", event, packageName, (int)AppUtil.getCurrentMills());
				break;
			default:
				event = "ERROR_CODE=" + code;
				a_2.a().a("BigGameDownMngr", event, packageName, (int)AppUtil.getCurrentMills());
				break;
			}
			
		}
	}

	/**
	 * Saves status 2, the reason, the byte offset, zero speed and a percentage capped at 99, then
	 * sends 158 to DownloadManager and posts it to mHandler. Example: offset 250 of total 1000
	 * stores 25; a total of 0 stores 0.
	 */
	public final void handleStatusDownloadPause(String packageName,
			String gameName, int isMagic, int reason, long downloadOffset, long fileTotalSize) {
		mLogWrite.write(TAG,
				"*************handleStatusDownloadPause packageName="
						+ packageName + "   reason=" + reason);
		ContentResolver cr = mContext.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("dl_status", 2);
		values.put("dl_reason", reason);
		values.put("dl_offset", downloadOffset);
		values.put("dl_speed", 0);
		int percentage = 0;
		if (fileTotalSize > 0) {
			percentage = (int) (100*downloadOffset/fileTotalSize);
		}
		if (percentage > 99) {
			percentage = 99;
		}
		values.put("dl_percentage", percentage);
		cr.update(Tables.Download.CONTENT_URI,
				values,
				"dl_package_name=?", new String[] { packageName });
		DataCache.getInstance(mContext).putDownload(mContext, packageName);
		Bundle bundle = new Bundle();
		bundle.putString("key_package_name", packageName);
		bundle.putString("key_game_name", gameName);
		bundle.putInt("key_magic_download", isMagic);
		bundle.putInt("key_message_type", 158);
		bundle.putInt("key_exception", reason);
		sendMessage(bundle);
		Message msg = mHandler.obtainMessage(158);
		msg.setData(bundle);
		msg.sendToTarget();
	}

	/**
	 * Status 21 is the value handleStatusDownloadRunning checks before accepting progress, so
	 * after this call running updates for the package are dropped until something writes another
	 * status, e.g. handleUpdateResumeApk or handleUpdatePause2Runing. Offset and percentage keep
	 * their previous values.
	 */
	public final void handleStatusDownloadPauseByApp(String packageName,
			String gameName, int isMagic,int reason, long downloadOffset) {
		mLogWrite.write(TAG, "*************handleStatusDownloadPauseByApp packageName="
						+ packageName + "   reason=" + reason);
		ContentResolver cr = mContext.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("dl_status", 21);
		values.put("dl_reason", reason);
		values.put("dl_speed", 0);
		cr.update(Tables.Download.CONTENT_URI,
				values,
				"dl_package_name=?", new String[] { packageName });
		DataCache.getInstance(mContext).putDownload(mContext, packageName);
		Bundle bundle = new Bundle();
		bundle.putString("key_package_name", packageName);
		bundle.putString("key_game_name", gameName);
		bundle.putInt("key_magic_download", isMagic);
		bundle.putInt("key_message_type", 158);
		bundle.putInt("key_exception", reason);
		sendMessage(bundle);
		Message msg = mHandler.obtainMessage(158);
		msg.setData(bundle);
		msg.sendToTarget();
	}
	/**
	 * Reads the row's current status first: with no cursor, or status 21, the update is dropped.
	 * Otherwise stores status 1, reason 4, offset, speed and a percentage capped at 99, plus the
	 * total size when positive. With no matching row last_status stays -1, the update changes 0
	 * rows, and the count check stops the cache refresh, message and notice.
	 */
	public final void handleStatusDownloadRunning(String packageName,
			String gameName, int isMagic, long downloadTotal, long offsetTotal, long speed) {
		mLogWrite.write(TAG, "handleStatusDownloadRunning packageName="
				+ packageName + "   gameName=" + gameName);
		if (packageName != null) {
			ContentResolver cr = mContext.getContentResolver();
			Cursor cursor = cr.query(Tables.Download.CONTENT_URI,
					Tables.Download.COLUMNS,
					"dl_package_name=?", new String[] { packageName }, null);
			if (cursor != null) {
				int last_status = -1;
				try {
					while (cursor.moveToNext()) {
						 last_status = cursor.getInt(cursor.getColumnIndexOrThrow("dl_status"));
						 mLogWrite.write(TAG, "handleStatusDownloadRunning last_status="+last_status);
					}
				} finally {
					cursor.close();
				}
				// This is the check that makes status 21 from handleStatusDownloadPauseByApp or
				// handleUpdatePauseApk hold against progress reports that keep arriving.
				if (last_status == 21) {
					mLogWrite.write(TAG, "handleStatusDownloadRunning STATUS_PAUSED_BY_APP");
					return;
				}
			} else {
				return;
			}
			int percentage = 0;
			if (offsetTotal > 0) {
				// Example: 40,000 of 160,000 bytes gives 100*40000/160000 = 25; the multiply is
				// done in long arithmetic before the division.
				percentage = (int) (100*downloadTotal/offsetTotal);
			}
			if (percentage > 99) {
				percentage = 99;
			}
			ContentValues values = new ContentValues();
			values.put("dl_status", 1);
			values.put("dl_reason", 4);
			values.put("dl_offset", downloadTotal);
			values.put("dl_percentage", percentage);
			values.put("dl_speed", speed);
			// A total of 0 or less leaves the stored dl_file_size as it was instead of overwriting
			// it.
			if (offsetTotal > 0) {
				values.put("dl_file_size", offsetTotal);
			}
			int count = cr.update(Tables.Download.CONTENT_URI, values,
					"dl_package_name=?",
					new String[] { packageName });
			mLogWrite.write(TAG, "handleStatusDownloadRunning update count="+count);
			// The message and notice go out only when the update changed at least one row, so a
			// deleted task cannot be re-announced by a late progress report.
			if (count > 0) {
				DataCache.getInstance(mContext).putDownload(mContext, packageName);
				Bundle bundle = new Bundle();
				bundle.putString("key_package_name",
						packageName);
				bundle.putString("key_game_name", gameName);
				bundle.putInt("key_magic_download", isMagic);
				bundle.putInt("key_message_type", 156);
				bundle.putInt("key_percentage", percentage);
				sendMessage(bundle);
				// Only isMagic exactly 0 gets a notice here, while the handleUI methods test
				// isMagic != 1.
				if (isMagic == 0) {
					showGoingNotification(packageName, gameName, percentage);
				}
			}
		}
	}
	
	/**
	 * Covers the case showGoingNotification skips: when AppUtil.isVersionSmallerThan21() returns
	 * false, non-magic downloads get the start notice; otherwise nothing is shown here and
	 * handleStatusDownloadRunning supplies progress notices.
	 */
	public final void handleStatusDownloadStart(String packageName,
			String gameName, int isMagic) {
		if(!AppUtil.isVersionSmallerThan21()) {
			if (isMagic == 0) {
				showStartNotification(packageName, gameName);
			}
		}
	}

	/**
	 * Only logs and passes the directory to tracker.a, both as the "dir" field and as the third
	 * argument; no row or notification changes.
	 */
	public final void handleTrackDirWriteFail(String dir) {
		mLogWrite.write(TAG, "handleTrackDirWriteFail dir="+dir);
		a_2 tracker = a_2.a();
		com.lenovo.lps.reaper.sdk.b.a info = new com.lenovo.lps.reaper.sdk.b.a();
		info.a(TRACKER_PARAM_3, "dir", dir);
		tracker.a("Event_Download_Result", "Failed_DirWrite", dir, (int)AppUtil.getCurrentMills(), info);
	}
	
	/**
	 * Chooses the event id from the error string: "Address_Signature_Error" gives
	 * "Failed_Address_Signarute_ssl", anything else, null included, gives "Failed_No_Url". For
	 * data or signature errors the URL, MD5, type and file size are added through the two-argument
	 * info.a.
	 */
	public final void handleTrackGetAddressFail(MagicGameInfo gameInfo, String error) {
		if (gameInfo != null) {
			mLogWrite.write(TAG, "handleTrackGetAddressFail packageName=" + gameInfo.mPackageName);
			String eventId = "Failed_No_Url";
			if ("Address_Signature_Error".equals(error)) {
				eventId = "Failed_Address_Signarute_ssl";
			}
			a_2 tracker = a_2.a();
			com.lenovo.lps.reaper.sdk.b.a info = new com.lenovo.lps.reaper.sdk.b.a();
			info.a(TRACKER_PARAM_1, "packagename", gameInfo.mPackageName);
			info.a(TRACKER_PARAM_2, "versioncode", String.valueOf(gameInfo.mVersionCode));
			info.a(TRACKER_PARAM_3, "channel", GameWorld.getApplication().getChannel());
			info.a(TRACKER_PARAM_4, "state", error);
			if ("Address_Data_Error".equals(error)
					|| "Address_Signature_Error".equals(error)) {
				info.a(TRACKER_PARAM_5, "Url", gameInfo.mUrl);
				info.a("Md5", gameInfo.mMd5);
				info.a("Type", String.valueOf(gameInfo.mType));
				info.a("FileSize", String.valueOf(gameInfo.mFileSize));
			}
			tracker.a("Event_Download_Result", eventId, null, (int)AppUtil.getCurrentMills(), info);
			// The type 10 copy always uses "Failed_No_Url" as its id and adds the extra fields
			// only for "Address_Data_Error", so signature errors reach it without them.
			if (gameInfo.mType == 10) {
				tracker = a_2.a();
				info = new com.lenovo.lps.reaper.sdk.b.a();
				info.a(TRACKER_PARAM_1, "packagename", gameInfo.mPackageName);
				info.a(TRACKER_PARAM_2, "versioncode", String.valueOf(gameInfo.mVersionCode));
				info.a(TRACKER_PARAM_3, "channel", GameWorld.getApplication().getChannel());
				info.a(TRACKER_PARAM_4, "state", error);
				if ("Address_Data_Error".equals(error)) {
					info.a(TRACKER_PARAM_5, "Url", gameInfo.mUrl);
					info.a("Md5", gameInfo.mMd5);
					info.a("Type", String.valueOf(gameInfo.mType));
					info.a("FileSize", String.valueOf(gameInfo.mFileSize));
				}
				tracker.a("BigGameDownMngr", "Failed_No_Url", null, (int)AppUtil.getCurrentMills(), info);
			}
		}
	}
	
	/**
	 * Same shape as handleTrackGetAddressFail, but always uses "Failed_Address_Signarute", always
	 * adds the URL, and has no type 10 copy; a null gameInfo does nothing.
	 */
	public final void handleTrackGetAddressFailForSSL(MagicGameInfo gameInfo, String error) {
		if (gameInfo != null) {
			mLogWrite.write(TAG, "handleTrackSSLGetAddressFail packageName=" + gameInfo.mPackageName);
			a_2 tracker = a_2.a();
			com.lenovo.lps.reaper.sdk.b.a info = new com.lenovo.lps.reaper.sdk.b.a();
			info.a(TRACKER_PARAM_1, "packagename", gameInfo.mPackageName);
			info.a(TRACKER_PARAM_2, "versioncode", String.valueOf(gameInfo.mVersionCode));
			info.a(TRACKER_PARAM_3, "channel", GameWorld.getApplication().getChannel());
			info.a(TRACKER_PARAM_4, "state", error);
			info.a(TRACKER_PARAM_5, "Url", gameInfo.mUrl);
			tracker.a("Event_Download_Result", "Failed_Address_Signarute", null, (int)AppUtil.getCurrentMills(), info);
		}
	}

	public final void handleTrackMkdirFail(String dir) {
		mLogWrite.write(TAG, "handleTrackMkdirFail dir="+dir);
		a_2 tracker = a_2.a();
		com.lenovo.lps.reaper.sdk.b.a info = new com.lenovo.lps.reaper.sdk.b.a();
		info.a(TRACKER_PARAM_3, "dir", dir);
		tracker.a("Event_Download_Result", "Failed_Mkdir", dir, (int)AppUtil.getCurrentMills(), info);
	}
	
	/**
	 * Writes only values that are set, non-null strings and a non-zero file size, so a null or
	 * zero value leaves the existing column as it was. Nothing is written for a null gameInfo.
	 */
	public final void handleUpdateApkData(MagicGameInfo gameInfo, boolean retry) {
		if (gameInfo != null) {
			mLogWrite.write(TAG, "handleUpdateApkData packageName="
					+ gameInfo.mPackageName + "   mIconAddr="
					+ gameInfo.mIconAddr+ "   mFileSize="
					+ gameInfo.mFileSize + "   mUrl="
					+ gameInfo.mUrl +"   mMd5="+gameInfo.mMd5 + "   versionName=" + gameInfo.mVersionName);
			ContentResolver cr = mContext.getContentResolver();
			ContentValues values = new ContentValues();
			if (gameInfo.mIconAddr != null) {
				values.put("dl_icon_addr", gameInfo.mIconAddr);
			}
			if (gameInfo.mFileSize != 0) {
				values.put("dl_file_size", gameInfo.mFileSize);
			}
			if (gameInfo.mUrl != null) {
				values.put("dl_url", gameInfo.mUrl);
			}
			if (gameInfo.mMd5 != null) {
				values.put("dl_md5", gameInfo.mMd5);
			}
			if (gameInfo.mVersionName != null) {
				values.put("dl_version_name", gameInfo.mVersionName);
			}
			if (gameInfo.mGameName != null) {
				values.put("dl_game_name", gameInfo.mGameName);
			}
			cr.update(Tables.Download.CONTENT_URI, values,
					"dl_package_name=?",
					new String[] { gameInfo.mPackageName });
			DataCache.getInstance(mContext).putDownload(mContext, gameInfo.mPackageName);
			// The status passed to tracker.a is "retry" when retry is true and null otherwise.
			String status = null;
			if(retry) {
				status = "retry";
			}
			a_2 tracker = a_2.a();
			com.lenovo.lps.reaper.sdk.b.a info = new com.lenovo.lps.reaper.sdk.b.a();
			info.a(TRACKER_PARAM_1, "packagename", gameInfo.mPackageName);
			info.a(TRACKER_PARAM_2, "versioncode", String.valueOf(gameInfo.mVersionCode));
			info.a(TRACKER_PARAM_3, "channel", GameWorld.getApplication().getChannel());
			info.a(TRACKER_PARAM_4, "status", status);
			tracker.a("DownMngr", "GetUrl", status, (int)AppUtil.getCurrentMills(), info);
			if (gameInfo.mType == 10) {
			    tracker = a_2.a();
	            info = new com.lenovo.lps.reaper.sdk.b.a();
	            info.a(TRACKER_PARAM_1, "packagename", gameInfo.mPackageName);
	            info.a(TRACKER_PARAM_2, "versioncode", String.valueOf(gameInfo.mVersionCode));
	            info.a(TRACKER_PARAM_3, "channel", GameWorld.getApplication().getChannel());
	            info.a(TRACKER_PARAM_4, "status", status);
	            tracker.a("BigGameDownMngr", "GetUrl", status, (int)AppUtil.getCurrentMills(), info);
	        }
		}
	}

	/**
	 * A null filename leaves the row and cache untouched; otherwise only dl_apk_file_name changes.
	 */
	public void handleUpdateApkDownFileName(String packageName, String filename) {
		mLogWrite.write(TAG, "handleUpdateApkDownFileName packageName="
				+ packageName + "   filename=" + filename);
		if (filename != null) {
			ContentResolver cr = mContext.getContentResolver();
			ContentValues values = new ContentValues();
			values.put("dl_apk_file_name", filename);
			cr.update(Tables.Download.CONTENT_URI, values,
					"dl_package_name=?",
					new String[] { packageName });
			DataCache.getInstance(mContext).putDownload(mContext, packageName);
		}
	}

	/**
	 * Touches no row and sends nothing to DownloadManager; it only posts what 151 to mHandler with
	 * the game name, and the bundle has no package name.
	 */
	public final void handleUpdateClientIdExpired(final String packageName,
			final String gameName) {
		mLogWrite.write(TAG, "handleUpdateClientIdExpired packageName="
				+ packageName + "   gameName=" + gameName);
		Bundle bundle = new Bundle();
		bundle.putString("key_game_name", gameName);
		bundle.putInt("key_message_type", 151);
		Message msg = mHandler.obtainMessage(151);
		msg.setData(bundle);
		msg.sendToTarget();
	}
	
	/**
	 * Sets status 3, 100 percent, the written byte count as unzip offset and the given file name,
	 * then sends the bundle, always with magic 0, to DownloadManager and to mHandler as what 501.
	 */
	public final void handleUpdateDecompressComplete(
			final String packageName, String versionCode,
			String gameName, String filename, long writeSize) {
		mLogWrite.write(TAG, "handleUpdateDecompressComplete packageName="
				+ packageName + "   gameName=" + gameName +"  filename=" + filename + "  writeSize=" + writeSize);
		
		ContentResolver cr = mContext.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("dl_status", 3);
		values.put("dl_percentage", 100);
		values.put("dl_unzip_offset", writeSize);
		values.put("dl_apk_file_name", filename);
		cr.update(Tables.Download.CONTENT_URI, values,
				"dl_package_name=?",
				new String[] { packageName });
		DataCache.getInstance(mContext).putDownload(mContext, packageName);

		Bundle bundle = new Bundle();
		bundle.putString("key_package_name", packageName);
		bundle.putString("key_game_name", gameName);
		bundle.putString("key_file_name", filename);
		bundle.putInt("key_magic_download", 0);
		bundle.putInt("key_message_type", 501);
		sendMessage(bundle);
		sendMsg(501, bundle);
		a_2 tracker = a_2.a();
		com.lenovo.lps.reaper.sdk.b.a info = new com.lenovo.lps.reaper.sdk.b.a();
		info.a(TRACKER_PARAM_1, "packagename", packageName);
		info.a(TRACKER_PARAM_2, "versioncode", versionCode);
		info.a(TRACKER_PARAM_3, "channel", GameWorld.getApplication().getChannel());
		tracker.a("BigGameDownMngr", "TotalUnzipOkNum", null, (int)AppUtil.getCurrentMills(), info);
	}
	
	/**
	 * A failed decompress also ends at status 3 and 100 percent, but with unzip offset 0;
	 * key_exception carries the reason, and the bundle goes to DownloadManager and to mHandler as
	 * what 502.
	 */
	public final void handleUpdateDecompressFail(final String packageName, String versionCode,
			String gameName, int reason) {
		mLogWrite.write(TAG, "handleUpdateDecompressFail packageName="
				+ packageName + "   gameName=" + gameName+ "  reason=" + reason);
		
		ContentResolver cr = mContext.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("dl_status", 3);
		values.put("dl_percentage", 100);
		values.put("dl_unzip_offset", 0);
		cr.update(Tables.Download.CONTENT_URI, values,
				"dl_package_name=?",
				new String[] { packageName });
		DataCache.getInstance(mContext).putDownload(mContext, packageName);

		Bundle bundle = new Bundle();
		bundle.putString("key_package_name", packageName);
		bundle.putString("key_game_name", gameName);
		bundle.putInt("key_magic_download", 0);
		bundle.putInt("key_exception", reason);
		bundle.putInt("key_message_type", 502);
		sendMessage(bundle);
		sendMsg(502, bundle);
		a_2 tracker = a_2.a();
		com.lenovo.lps.reaper.sdk.b.a info = new com.lenovo.lps.reaper.sdk.b.a();
		info.a(TRACKER_PARAM_1, "packagename", packageName);
		info.a(TRACKER_PARAM_2, "versioncode", versionCode);
		info.a(TRACKER_PARAM_3, "reason", String.valueOf(reason));
		tracker.a("BigGameDownMngr", "TotalUnzipFailedNum", null, (int)AppUtil.getCurrentMills(), info);
	}
	
	/**
	 * Sets status 4, resets percentage and unzip offset to 0 and stores the size to extract; only
	 * DataCache and tracker.a are told, with no message or notice.
	 */
	public final void handleUpdateDecompressStart(
			final String packageName, String versionCode, long totalSize) {
		mLogWrite.write(TAG, "handleUpdateDecompressStart packageName="
				+ packageName + "  totalSize=" + totalSize);
		
		ContentResolver cr = mContext.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("dl_status", 4);
		values.put("dl_percentage", 0);
		values.put("dl_unzip_offset", 0);
		values.put("dl_unzip_size", totalSize);
		cr.update(Tables.Download.CONTENT_URI, values,
				"dl_package_name=?",
				new String[] { packageName });
		DataCache.getInstance(mContext).putDownload(mContext, packageName);
		a_2 tracker = a_2.a();
		com.lenovo.lps.reaper.sdk.b.a info = new com.lenovo.lps.reaper.sdk.b.a();
		info.a(TRACKER_PARAM_1, "packagename", packageName);
		info.a(TRACKER_PARAM_2, "versioncode", versionCode);
		info.a(TRACKER_PARAM_3, "channel", GameWorld.getApplication().getChannel());
		tracker.a("BigGameDownMngr", "TotalUnzipNum", null, (int)AppUtil.getCurrentMills(), info);
	}

	/**
	 * Percentage is written bytes over total, capped at 100 rather than 99 as in the download
	 * paths: 600 of 2,400 gives 25, and a write count above the total gives 100. A total of 0 or
	 * less gives 0.
	 */
	public final void handleUpdateDecompressingApk(final String packageName,
			final String gameName, long writeSize, long totalSize) {
		mLogWrite.write(TAG, "handleUpdateDecompressingApk packageName="
				+ packageName + "   gameName=" + gameName+ "  writeSize=" + writeSize +
				"   totalSize=" + totalSize);
		
		int percentage = 0;
		if (totalSize > 0) {
			percentage = (int)(100*writeSize/totalSize);
		}
		if (percentage > 100) {
			percentage = 100;
		}
		
		ContentResolver cr = mContext.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("dl_status", 4);
		values.put("dl_percentage", percentage);
		values.put("dl_unzip_offset", writeSize);
		values.put("dl_unzip_size", totalSize);
		cr.update(Tables.Download.CONTENT_URI, values,
				"dl_package_name=?",
				new String[] { packageName });
		DataCache.getInstance(mContext).putDownload(mContext, packageName);

		Bundle bundle = new Bundle();
		bundle.putString("key_package_name", packageName);
		bundle.putString("key_game_name", gameName);
		bundle.putInt("key_magic_download", 0);
		bundle.putInt("key_percentage", percentage);
		bundle.putInt("key_message_type", 500);
		sendMessage(bundle);
		sendMsg(500, bundle);
	}
	
	/**
	 * Stores the id even when it is -1; getAllDownIds skips rows whose stored id is -1. A null
	 * package name does nothing.
	 */
	public final void handleUpdateDownId(final String packageName, long downId) {
		if (packageName != null) {
			mLogWrite.write(TAG, "handleUpdateDownId packageName="
					+ packageName + "   downId=" + downId);

			ContentResolver cr = mContext.getContentResolver();
			ContentValues values = new ContentValues();
			values.put("dl_downId", downId);
			cr.update(Tables.Download.CONTENT_URI, values,
					"dl_package_name=?",
					new String[] { packageName });
			DataCache.getInstance(mContext).putDownload(mContext, packageName);
		}
	}
	
	/**
	 * Replaces any existing row for the package instead of updating it: the old row and cache
	 * entry are deleted, then a new row is inserted at status 1, reason 4, offset and percentage
	 * 0. A null package name returns at once; a null game name is stored as "unkown". The package
	 * is registered in mDownloadPackageNames so the progress notice methods post for it.
	 */
	public final void handleUpdateDownloadApk(String packageName, int versionCode,
			String versionName, int isSmart, String lmd5, String tmd5, int type, String gameName, int isMagic,
			String source, String position, String iconAddr) {
		mLogWrite.write(TAG, "handleUpdateDownloadApk packageName="
				+ packageName + "   versionCode=" + versionCode
				+ "   versionName=" + versionName + "   isSmart=" + isSmart
				+ "  lmd5=" + lmd5 + "   tmd5=" + tmd5 + "   type=" + type + "   isMagic=" + isMagic
				+ "   source=" + source + "   position=" + position + "  gameName=" + gameName +"   iconAddr="+iconAddr);
		if (packageName == null) {
			return;
		}
		if (gameName == null) {
			gameName = "unkown";
		}
		ContentResolver cr = mContext.getContentResolver();
		ContentValues values = new ContentValues();
		// Deleting before inserting discards earlier progress, file name and times for the package
		// along with the old row.
		cr.delete(Tables.Download.CONTENT_URI,
				"dl_package_name=?",new String[] { packageName });
		DataCache.getInstance(mContext).removeDownload(packageName);
		values.put("dl_package_name", packageName);
		values.put("dl_game_name", gameName);
		values.put("dl_version_code", versionCode);
		values.put("dl_version_name", versionName);
		values.put("dl_type", type);
		values.put("dl_status", 1);
		values.put("dl_reason", 4);
		values.put("dl_offset", 0);
		values.put("dl_percentage", 0);
		values.put("dl_is_smart", isSmart);
		values.put("dl_magic_download", isMagic);
		values.put("dl_start_time", AppUtil.getCurrentMills());
		values.put("dl_other1", source);
		values.put("dl_other2", position);
		values.put("dl_icon_addr", iconAddr);
		cr.insert(Tables.Download.CONTENT_URI, values);
		DataCache.getInstance(mContext).putDownload(mContext, packageName);
		mDownloadPackageNames.put(packageName.hashCode(), packageName);
		// One Bundle is sent three times, tagged 154, then 155 with percentage 0, then 156 with
		// percentage 0; each putInt replaces the previous message type before the next send.
		Bundle bundle = new Bundle();
		bundle.putString("key_package_name", packageName);
		bundle.putString("key_game_name", gameName);
		bundle.putInt("key_message_type", 154);
		sendMessage(bundle);
		bundle.putInt("key_message_type", 155);
		bundle.putInt("key_percentage", 0);
		sendMessage(bundle);
		bundle.putInt("key_message_type", 156);
		bundle.putInt("key_percentage", 0);
		sendMessage(bundle);
		a_2 tracker = a_2.a();
		com.lenovo.lps.reaper.sdk.b.a info = new com.lenovo.lps.reaper.sdk.b.a();
		info.a(TRACKER_PARAM_1, "packagename", packageName);
		info.a(TRACKER_PARAM_2, "versioncode", String.valueOf(versionCode));
		info.a(TRACKER_PARAM_3, "channel", GameWorld.getApplication().getChannel());
		info.a(TRACKER_PARAM_4, "position", position);
		info.a(TRACKER_PARAM_5, "source", source);
		tracker.a("DownMngr", "CreateTask", null, (int)AppUtil.getCurrentMills(), info);
		// Type 10 tasks get the same tracker call a second time under "BigGameDownMngr".
		if (type == 10) {
			tracker = a_2.a();
			info = new com.lenovo.lps.reaper.sdk.b.a();
			info.a(TRACKER_PARAM_1, "packagename", packageName);
			info.a(TRACKER_PARAM_2, "versioncode", String.valueOf(versionCode));
			info.a(TRACKER_PARAM_3, "channel", GameWorld.getApplication().getChannel());
			info.a(TRACKER_PARAM_4, "position", position);
			info.a(TRACKER_PARAM_5, "source", source);
			tracker.a("BigGameDownMngr", "CreateTask", null, (int)AppUtil.getCurrentMills(), info);
		}
	}
	
	/**
	 * Marks the download finished: 100 percent, zero speed, offset and unzip size set to fileSize,
	 * unzip offset 0, and status 4 for type 10 .xpk files or 3 otherwise. The bundle, with
	 * key_game_type, goes to DownloadManager and is posted to mHandler as what 157, then totals go
	 * to tracker.a.
	 */
	public void handleUpdateDownloadCompleted(final String packageName, String versionCode,
			int type,String gameName, final String filename, long fileSize, int isMagic, String source,
			String position) {
		mLogWrite.write(TAG, "handleUpdateDownloadCompleted packageName="
				+ packageName + "  type=" + type + "   filename=" + filename + "   source=" + source + "   position=" + position);
		boolean needUnzip = false;
		// Case-insensitive, as in showCompleteNotification: "GAME.XPK" with type 10 gives status
		// 4, "game.apk" gives 3. clearInstalling uses a wider test, any type 10 name not ending in
		// .apk.
		if(type==10 && filename != null) {
			String filename_low = filename;
			filename_low = filename_low.toLowerCase();
			if (filename_low.endsWith(".xpk")) {
				needUnzip = true;
			}
		}
		mLogWrite.write(TAG, "handleUpdateDownloadCompleted needUnzip="
				+ needUnzip);
		
		ContentResolver cr = mContext.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("dl_percentage", 100);
		values.put("dl_speed", 0);
		values.put("dl_offset", fileSize);
		values.put("dl_unzip_offset", 0);
		values.put("dl_unzip_size", fileSize);
		if (needUnzip) {
			values.put("dl_status", 4);
		} else {
			values.put("dl_status", 3);
		}
		values.put("dl_reason", 4);
		values.put("dl_completed_time", AppUtil.getCurrentMills());
		values.put("dl_apk_file_name", filename);
		cr.update(Tables.Download.CONTENT_URI, values,
				"dl_package_name=?",
				new String[] { packageName });
		DataCache.getInstance(mContext).putDownload(mContext, packageName);

		Bundle bundle = new Bundle();
		bundle.putString("key_package_name", packageName);
		bundle.putString("key_game_name", gameName);
		bundle.putString("key_file_name", filename);
		bundle.putInt("key_game_type", type);
		bundle.putInt("key_magic_download", isMagic);
		bundle.putInt("key_message_type", 157);
		sendMessage(bundle);
		Message msg = mHandler.obtainMessage(157);
		msg.setData(bundle);
		msg.sendToTarget();
		a_2 tracker = a_2.a();
		com.lenovo.lps.reaper.sdk.b.a info = new com.lenovo.lps.reaper.sdk.b.a();
		info.a(TRACKER_PARAM_1, "packagename", packageName);
		info.a(TRACKER_PARAM_2, "versioncode", versionCode);
		info.a(TRACKER_PARAM_3, "channel", GameWorld.getApplication().getChannel());
		info.a(TRACKER_PARAM_4, "position", position);
		info.a(TRACKER_PARAM_5, "source", source);
		tracker.a("DownMngr", "TotalDownNum", null, (int)AppUtil.getCurrentMills(), info);
		if (type == 10) {
			tracker = a_2.a();
			info = new com.lenovo.lps.reaper.sdk.b.a();
			info.a(TRACKER_PARAM_1, "packagename", packageName);
			info.a(TRACKER_PARAM_2, "versioncode", versionCode);
			info.a(TRACKER_PARAM_3, "channel", GameWorld.getApplication().getChannel());
			info.a(TRACKER_PARAM_4, "position", position);
			info.a(TRACKER_PARAM_5, "source", source);
			tracker.a("BigGameDownMngr", "TotalDownNum", null, (int)AppUtil.getCurrentMills(), info);
		}
	}
	
	/**
	 * The stored reason is 1000 unless error is "No_Network" or NetworkUtil reports no network,
	 * either of which gives 2. The row gets status 2 with that reason, 158 goes to
	 * DownloadManager, and what 152 is posted to mHandler only when the reason is not 2;
	 * handleTrackGetAddressFail then runs for every non-null gameInfo.
	 */
	public final void handleUpdateGetAddressFail(MagicGameInfo gameInfo, String error) {
		if (gameInfo != null) {
			mLogWrite.write(TAG, "handleUpdateGetAddressFail packageName="
					+ gameInfo.mPackageName);
			
			int reason = 1000;
			if ("No_Network".equals(error)) {
				reason = 2;
			}
			if (!NetworkUtil.isNetworkAvailable(mContext)) {
				reason = 2;
			}
			ContentResolver cr = mContext.getContentResolver();
			ContentValues values = new ContentValues();
			values.put("dl_status", 2);
			values.put("dl_reason", reason);
			cr.update(Tables.Download.CONTENT_URI, values,
					"dl_package_name=?",
					new String[] { gameInfo.mPackageName });
			DataCache.getInstance(mContext).putDownload(mContext, gameInfo.mPackageName);
			
			Bundle bundle = new Bundle();
			bundle.putString("key_package_name", gameInfo.mPackageName);
			bundle.putString("key_game_name", gameInfo.mGameName);
			bundle.putInt("key_magic_download", gameInfo.mIsMagic);
			bundle.putInt("key_message_type", 158);
			bundle.putInt("key_exception", reason);
			sendMessage(bundle);
			if (reason != 2) {
				Message msg = mHandler.obtainMessage(152);
				msg.setData(bundle);
				msg.sendToTarget();
			}
			handleTrackGetAddressFail(gameInfo, error);
		}
	}
	
	/**
	 * Writes nothing; builds a bundle with package, game name and magic flag, and maps errorCode
	 * -11 or -4 to key_exception 1006, leaving the key absent otherwise. The bundle goes to
	 * DownloadManager and to mHandler as what 164.
	 */
	public final void handleUpdateInstallFail(final String packageName, String gameName,
			int isMagicDownload, int errorCode) {
		mLogWrite.write(TAG, "handleUpdateInstallFail packageName="
				+ packageName+  "   gameName=" + gameName + "   isMagic=" + isMagicDownload +
				"   errorCode=" + errorCode);
		
		Bundle bundle = new Bundle();
		bundle.putString("key_package_name", packageName);
		bundle.putInt("key_magic_download", isMagicDownload);
		bundle.putString("key_game_name", gameName);
		if(errorCode == -11 || errorCode == -4) {
			bundle.putInt("key_exception", 1006);
		}
		bundle.putInt("key_message_type", 164);
		sendMessage(bundle);

		Message msg = mHandler.obtainMessage(164);
		msg.setData(bundle);
		msg.sendToTarget();
	}
	
	/**
	 * Calls handleUpdateInstallFail with errorCode 0, so no key_exception is set, then reports
	 * "Failed_Md5" with version, position and source.
	 */
	public final void handleUpdateInstallFailByMd5(final String packageName, final int versionCode, String gameName,
			long fileSize, int isMagicDownload, String source, String position) {
		mLogWrite.write(TAG, "handleUpdateInstallFail packageName="
				+ packageName+  "   gameName=" + gameName);

		handleUpdateInstallFail(packageName, gameName, isMagicDownload, 0);
		
		a_2 tracker = a_2.a();
		com.lenovo.lps.reaper.sdk.b.a info = new com.lenovo.lps.reaper.sdk.b.a();
		info.a(TRACKER_PARAM_1, "packagename", packageName);
		info.a(TRACKER_PARAM_2, "versioncode", String.valueOf(versionCode));
		info.a(TRACKER_PARAM_3, "channel", GameWorld.getApplication().getChannel());
		info.a(TRACKER_PARAM_4, "position", position);
		info.a(TRACKER_PARAM_5, "source", source);
		tracker.a("Event_Download_Result", "Failed_Md5", packageName, (int)AppUtil.getCurrentMills(), info);
	}
	
	/**
	 * Sets status 4 and sends 161; handleUpdateNonSlientInstallingApk sends the same 161 after
	 * setting status 3, so the status column is the only difference between them.
	 */
	public final void handleUpdateInstallingApk(final String packageName,
			String packageVersion) {
		mLogWrite.write(TAG, "handleUpdateInstallingApk packageName="
				+ packageName + "   packageVersion=" + packageVersion);
			
		ContentResolver cr = mContext.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("dl_status", 4);
		cr.update(Tables.Download.CONTENT_URI, values,
				"dl_package_name=?",
				new String[] { packageName });
		DataCache.getInstance(mContext).putDownload(mContext, packageName);
		
		Bundle bundle = new Bundle();
		bundle.putString("key_package_name", packageName);
		bundle.putInt("key_message_type", 161);
		sendMessage(bundle);
	}

	public final void handleUpdateNonSlientInstallingApk(final String packageName,
			String packageVersion) {
		mLogWrite.write(TAG, "handleUpdateNonSlientInstallingApk packageName="
				+ packageName + "   packageVersion=" + packageVersion);
			
		ContentResolver cr = mContext.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("dl_status", 3);
		cr.update(Tables.Download.CONTENT_URI, values,
				"dl_package_name=?",
				new String[] { packageName });
		DataCache.getInstance(mContext).putDownload(mContext, packageName);
		
		Bundle bundle = new Bundle();
		bundle.putString("key_package_name", packageName);
		bundle.putInt("key_message_type", 161);
		sendMessage(bundle);
	}
	
	/**
	 * Sets status 3, then re-reads the row with up to six queries a second apart. If a row is
	 * found it may delete the downloaded file, always posts the installed notice, and for
	 * non-magic downloads deletes the row and cache entry and sends 160; magic rows stay at status
	 * 3.
	 */
	public final void handleUpdatePackageAdded(final String packageName) {
		mLogWrite.write(TAG, "handleUpdatePackageAdded packageName="
				+ packageName);
		if(packageName == null) {
			return;
		}
		
		ContentResolver cr = mContext.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("dl_package_name", packageName);
		values.put("dl_status", 3);
		cr.update(Tables.Download.CONTENT_URI, values,
				"dl_package_name=?",
				new String[] { packageName });
		DataCache.getInstance(mContext).putDownload(mContext, packageName);
		
		Cursor cursor = null;
		// one query plus up to five retries while the provider returns no cursor
		for (int i = 0; i <= 5; i++) {
			cursor = cr.query(Tables.Download.CONTENT_URI,
					Tables.Download.COLUMNS,
					"dl_package_name=?",
					new String[] { packageName }, null);
			if (cursor != null) {
				break;
			}
			if (i < 5) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
		Download download = null;
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					download = Download.createFromCursor(cursor);
				}
			} finally {
				cursor.close();
			}
		}
		if (download != null) {
			boolean deleteApk = false;
			SharedPreferences prefs = AppUtil.getDefaultSharedPreferences(mContext);
			// key_delete_apk defaults to true; magic downloads lose their file even when it is
			// false.
			deleteApk = prefs.getBoolean("key_delete_apk", true);
			mLogWrite.write(TAG, "handleUpdatePackageAdded deleteApk=" + deleteApk);
			if (deleteApk || download.mMagicDownload == 1) {
				if (download.mApkFileName != null) {
					File file = new File(download.mApkFileName);
					if (file.exists()) {
						mLogWrite.write(TAG, "****handleUpdatePackageAdded deleteApk******filename=" + download.mApkFileName);
						file.delete();
					}
				}
			}
			
			showInstalledNotification(packageName.hashCode(), packageName, download.mGameName);
			// The installed notice is posted before the row is deleted, since its game name comes
			// from the row already read.
			if (download.mMagicDownload != 1) {
				cr.delete(Tables.Download.CONTENT_URI,
						"dl_package_name=?",
						new String[] { packageName });
				DataCache.getInstance(mContext).removeDownload(packageName);
				Bundle bundle = new Bundle();
				bundle.putString("key_package_name",
						packageName);
				bundle.putInt("key_message_type", 160);
				sendMessage(bundle);
			}
			a_2 tracker = a_2.a();
			com.lenovo.lps.reaper.sdk.b.a info = new com.lenovo.lps.reaper.sdk.b.a();
			info.a(TRACKER_PARAM_1, "packagename", packageName);
			info.a(TRACKER_PARAM_2, "versioncode", String.valueOf(download.mVersionCode));
			info.a(TRACKER_PARAM_3, "channel", GameWorld.getApplication().getChannel());
			info.a(TRACKER_PARAM_4, "position", download.mPosition);
			info.a(TRACKER_PARAM_5, "source", download.mSource);
			tracker.a("DownMngr", "TotalInstallOkNum", null, (int)AppUtil.getCurrentMills(), info);
		}
	}
	
	/**
	 * Only a row at status 4 changes, to status 3; any other status, no row or no cursor leaves
	 * everything as it was, and nothing is sent in any case.
	 */
	public final void handleUpdatePackageInstallCompleted(final String packageName) {
		mLogWrite.write(TAG, "handleUpdatePackageInstallCompleted packageName="
				+ packageName);
		if(packageName == null) {
			return;
		}
		
		ContentResolver cr = mContext.getContentResolver();
		ContentValues values = new ContentValues();

		Cursor cursor = cr.query(Tables.Download.CONTENT_URI,
				Tables.Download.COLUMNS, "dl_package_name=?", new String[] { packageName }, null);
		Download download = null;
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					download = Download.createFromCursor(cursor);
				}
			} finally {
				cursor.close();
			}
			if (download != null) {
				if (download.mStatus == 4) {
					values.put("dl_status", 3);
					cr.update(Tables.Download.CONTENT_URI, values,
							"dl_package_name=?",
							new String[] { packageName });
					DataCache.getInstance(mContext).putDownload(mContext, packageName);
				}
			}
		}
	}
	
	/**
	 * Sets status 3 before reading the row, then reports the failure through
	 * handleUpdateInstallFail with the stored game name and magic flag; without a row only the
	 * status update happens and no failure message goes out.
	 */
	public final void handleUpdatePackageInstallFailed(final String packageName, int errorCode) {
		mLogWrite.write(TAG, "handleUpdatePackageInstallFailed packageName="
				+ packageName + "   errorCode=" + errorCode);
		if(packageName == null) {
			return;
		}
		
		ContentResolver cr = mContext.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("dl_status", 3);
		cr.update(Tables.Download.CONTENT_URI, values,
				"dl_package_name=?",
				new String[] { packageName });
		DataCache.getInstance(mContext).putDownload(mContext, packageName);
		
		Cursor cursor = cr.query(Tables.Download.CONTENT_URI, Tables.Download.COLUMNS,
				"dl_package_name=?",
				new String[] { packageName }, null);
		Download download = null;
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					download = Download.createFromCursor(cursor);
				}
			} finally {
				cursor.close();
			}
			if (download != null) {
				handleUpdateInstallFail(packageName, download.mGameName, download.mMagicDownload, errorCode);
			}
		}
	}
	
	/**
	 * Uses the file on disk to decide: if dl_apk_file_name still names an existing file, the row
	 * stays with status 3; if the name is null or the file is gone, the row and cache entry are
	 * deleted. No row or no cursor means no change, and no message is sent in either branch.
	 */
	public final void handleUpdatePackageRemoved(final String packageName) {
		mLogWrite.write(TAG, "handleUpdatePackageRemoved packageName="
				+ packageName);
		if(packageName == null) {
			return;
		}
		
		ContentResolver cr = mContext.getContentResolver();
		ContentValues values = new ContentValues();

		Cursor cursor = cr.query(Tables.Download.CONTENT_URI,
				Tables.Download.COLUMNS, "dl_package_name=?", new String[] { packageName }, null);
		Download download = null;
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					download = Download.createFromCursor(cursor);
				}
			} finally {
				cursor.close();
			}
			if (download != null) {
				boolean isUpdate = false;
				if (download.mApkFileName != null) {
					File file = new File(download.mApkFileName);
					if (file.exists()) {
						isUpdate = true;
					}
				}
				if (isUpdate) {
					values.put("dl_status", 3);
					cr.update(Tables.Download.CONTENT_URI, values,
							"dl_package_name=?",
							new String[] { packageName });
					DataCache.getInstance(mContext).putDownload(mContext, packageName);
				} else {
					cr.delete(Tables.Download.CONTENT_URI,
							"dl_package_name=?",
							new String[] { packageName });
					DataCache.getInstance(mContext).removeDownload(packageName);
				}
			}
		}
	}

	/**
	 * Sets status 1 and reason 4, then sends 156 with the percentage taken from info, which
	 * handleChangeStatus2Waiting fills from the row through MagicDownloadInfo.createFromCursor. A
	 * null info does nothing.
	 */
	public final void handleUpdatePause2Runing(MagicDownloadInfo info) {
		mLogWrite.write(TAG, "handleUpdatePause2Runing");
		if (info != null) {
			ContentResolver cr = mContext.getContentResolver();
			ContentValues values = new ContentValues();
			values.put("dl_status", 1);
			values.put("dl_reason", 4);
			cr.update(Tables.Download.CONTENT_URI, values,
					"dl_package_name=?",
					new String[] { info.mPackageName });
			DataCache.getInstance(mContext).putDownload(mContext, info.mPackageName);
			Bundle bundle = new Bundle();
			bundle.putString("key_package_name",
					info.mPackageName);
			bundle.putString("key_game_name",
					info.mGameName);
			bundle.putInt("key_magic_download",
					info.mIsMagic);
			bundle.putInt("key_message_type", 156);
			bundle.putInt("key_percentage",
					info.mPercentage);
			sendMessage(bundle);
		}
	}

	/**
	 * Does nothing when the provider returns no cursor or the last row read has status 3 or 4.
	 * With no matching row, status stays -1, so the update changes nothing but 158 and the tracker
	 * calls still go out, and type stays 2, so only the DownMngr call is made.
	 */
	public final void handleUpdatePauseApk(final String packageName,
			String packageVersion) {
		mLogWrite.write(TAG, "handleUpdatePauseApk packageName="
				+ packageName + "   packageVersion=" + packageVersion);
		ContentResolver cr = mContext.getContentResolver();
		Cursor cursor = cr.query(Tables.Download.CONTENT_URI,
				Tables.Download.COLUMNS,
				"dl_package_name=?",
				new String[] { packageName }, null);
		int status = -1;
		int type = 2;
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					status = cursor
							.getInt(cursor
									.getColumnIndexOrThrow("dl_status"));
					type = cursor
							.getInt(cursor
									.getColumnIndexOrThrow("dl_type"));
					mLogWrite.write(TAG, "handleUpdatePauseApk status="
							+status+"  type="+type);
				}
			} finally {
				cursor.close();
			}
		} else {
			return;
		}
		if (status == 3
				|| status == 4) {
			return;
		}

		ContentValues values = new ContentValues();
		// Status 21 with reason 5; handleStatusDownloadRunning ignores later progress for the
		// package until a resume writes status 1.
		values.put("dl_status", 21);
		values.put("dl_reason", 5);
		cr.update(Tables.Download.CONTENT_URI, values,
				"dl_package_name=?",
				new String[] { packageName });
		DataCache.getInstance(mContext).putDownload(mContext, packageName);
		Bundle bundle = new Bundle();
		bundle.putString("key_package_name", packageName);
		bundle.putInt("key_message_type", 158);
		sendMessage(bundle);
		// The bundle here has only the package name and message type, with no game name or magic
		// flag.
		Message msg = mHandler.obtainMessage(158);
		msg.setData(bundle);
		msg.sendToTarget();
		a_2 tracker = a_2.a();
		com.lenovo.lps.reaper.sdk.b.a info = new com.lenovo.lps.reaper.sdk.b.a();
		info.a(TRACKER_PARAM_1, "packagename", packageName);
		info.a(TRACKER_PARAM_2, "versioncode", packageVersion);
		info.a(TRACKER_PARAM_3, "channel", GameWorld.getApplication().getChannel());
		tracker.a("DownMngr", "PauseClick", null, (int)AppUtil.getCurrentMills(), info);
		if (type == 10) {
			tracker = a_2.a();
			info = new com.lenovo.lps.reaper.sdk.b.a();
			info.a(TRACKER_PARAM_1, "packagename", packageName);
			info.a(TRACKER_PARAM_2, "versioncode", packageVersion);
			info.a(TRACKER_PARAM_3, "channel", GameWorld.getApplication().getChannel());
			tracker.a("BigGameDownMngr", "PauseClick", null, (int)AppUtil.getCurrentMills(), info);
		}
	}

	/**
	 * Order: the file is deleted while the row still names it, the type is read, then the row and
	 * cache entry are deleted and 160 is sent. The builder and package-name entries are removed
	 * before the notice is cancelled, so a later progress call for the package starts a fresh
	 * builder. A null package name returns before anything changes.
	 */
	public final void handleUpdateRemoveApk(final String packageName,
			String packageVersion, int status, int appState) {
		mLogWrite.write(TAG, "handleUpdateRemoveApk packageName="
				+ packageName + "   packageVersion=" + packageVersion);
		if (packageName == null) {
			return;
		}
		deleteDownloadApk(packageName);
		
		MagicDownloadUtils.deleteBigGameDiscardData(mContext, packageName);

		ContentResolver cr = mContext.getContentResolver();
		Cursor cursor = cr.query(Tables.Download.CONTENT_URI,
				Tables.Download.COLUMNS,
				"dl_package_name=?",
				new String[] { packageName }, null);
		// Type stays 2 when no row is read, so only the DownMngr tracker call is made for a
		// package without a row.
		int type = 2;
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					type = cursor
							.getInt(cursor
									.getColumnIndexOrThrow("dl_type"));
					mLogWrite.write(TAG, "handleUpdateRemoveApk type="
							+type);
				}
			} finally {
				cursor.close();
			}
		}
		
		cr.delete(Tables.Download.CONTENT_URI,
				"dl_package_name=?",
				new String[] { packageName });
		DataCache.getInstance(mContext).removeDownload(packageName);
		Bundle bundle = new Bundle();
		bundle.putString("key_package_name", packageName);
		bundle.putInt("key_message_type", 160);
		sendMessage(bundle);
		mDownloadPackageNames.remove(packageName.hashCode());
		mNotificationBuilders.remove(packageName.hashCode());
		cancelNotification(packageName.hashCode());
		
		// The same bundle, tagged 160, is posted to mHandler after the notice has been cancelled.
		Message msg = mHandler.obtainMessage(160);
		msg.setData(bundle);
		msg.sendToTarget();
		a_2 tracker = a_2.a();
		com.lenovo.lps.reaper.sdk.b.a info = new com.lenovo.lps.reaper.sdk.b.a();
		info.a(TRACKER_PARAM_1, "packagename", packageName);
		info.a(TRACKER_PARAM_2, "versioncode", packageVersion);
		info.a(TRACKER_PARAM_3, "status", String.valueOf(status));
		info.a(TRACKER_PARAM_4, "errorcode", String.valueOf(appState));
		tracker.a("DownMngr", "DeleteClick", String.valueOf(status), (int)AppUtil.getCurrentMills(), info);
		if (type == 10) {
			tracker = a_2.a();
			info = new com.lenovo.lps.reaper.sdk.b.a();
			info.a(TRACKER_PARAM_1, "packagename", packageName);
			info.a(TRACKER_PARAM_2, "versioncode", packageVersion);
			info.a(TRACKER_PARAM_3, "status", String.valueOf(status));
			info.a(TRACKER_PARAM_4, "errorcode", String.valueOf(appState));
			tracker.a("BigGameDownMngr", "DeleteClick", String.valueOf(status), (int)AppUtil.getCurrentMills(), info);
		}
	}

	/**
	 * Sets status 1 whatever the row held, including 21, which lets handleStatusDownloadRunning
	 * accept progress again; reason, offset and percentage stay as they were. Then reads game name
	 * and type and sends 156 without key_percentage; a null cursor skips the message and tracker
	 * calls.
	 */
	public final void handleUpdateResumeApk(String packageName,
			String packageVersion, int status, int appState) {
		mLogWrite.write(TAG, "handleUpdateResumeApk packageName="
				+ packageName + "   packageVersion=" + packageVersion);
		ContentResolver cr = mContext.getContentResolver();
		ContentValues values = new ContentValues();

		values.put("dl_status", 1);
		cr.update(Tables.Download.CONTENT_URI, values,
				"dl_package_name=?",
				new String[] { packageName });
		DataCache.getInstance(mContext).putDownload(mContext, packageName);
		Cursor cursor = cr.query(Tables.Download.CONTENT_URI,
				Tables.Download.COLUMNS,
				"dl_package_name=?",
				new String[] { packageName }, null);
		if (cursor != null) {
			String gameName = null;
			int type = 2;
			try {
				while (cursor.moveToNext()) {
					gameName = cursor
							.getString(cursor
									.getColumnIndexOrThrow("dl_game_name"));
					type = cursor
							.getInt(cursor
									.getColumnIndexOrThrow("dl_type"));
					mLogWrite.write(TAG, "handleUpdateResumeApk gameName="
							+gameName+"  type="+type);
				}
			} finally {
				cursor.close();
			}

			Bundle bundle = new Bundle();
			bundle.putString("key_package_name",
					packageName);
			bundle.putString("key_game_name", gameName);
			bundle.putInt("key_message_type", 156);
			sendMessage(bundle);
			a_2 tracker = a_2.a();
			com.lenovo.lps.reaper.sdk.b.a info = new com.lenovo.lps.reaper.sdk.b.a();
			info.a(TRACKER_PARAM_1, "packagename", packageName);
			info.a(TRACKER_PARAM_2, "versioncode", packageVersion);
			info.a(TRACKER_PARAM_3, "status", String.valueOf(status));
			info.a(TRACKER_PARAM_4, "errorcode", String.valueOf(appState));
			tracker.a("DownMngr", "ContinueClick", String.valueOf(status), (int)AppUtil.getCurrentMills(), info);
			if (type == 10) {
				tracker = a_2.a();
				info = new com.lenovo.lps.reaper.sdk.b.a();
				info.a(TRACKER_PARAM_1, "packagename", packageName);
				info.a(TRACKER_PARAM_2, "versioncode", packageVersion);
				info.a(TRACKER_PARAM_3, "status", String.valueOf(status));
				info.a(TRACKER_PARAM_4, "errorcode", String.valueOf(appState));
				tracker.a("BigGameDownMngr", "ContinueClick",  String.valueOf(status), (int)AppUtil.getCurrentMills(), info);
			}
		}
	}
	
	/**
	 * Releases only the completion-sound player; messages already posted to mHandler and notices
	 * already shown stay in place.
	 */
	public void onDestroy() {
		mLogWrite.write(TAG, "onDestroy");
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
	}

	/**
	 * Passes the bundle to the DownloadManager instance for mContext; most status changes in this
	 * class reach other code through here, with key_message_type naming the event.
	 */
	public final void sendMessage(Bundle bundle) {
		DownloadManager.getInstance(mContext).sendMessage(bundle);
	}
	
	/**
	 * Posts the bundle to this instance's handler under the given what code; the decompress
	 * methods use it, while the other methods repeat the same three steps inline.
	 */
	public final void sendMsg(int what, Bundle bundle) {
		Message msg = mHandler.obtainMessage(what);
		msg.setData(bundle);
		msg.sendToTarget();
	}
	
	/**
	 * The tap intent is ACTION_VIEW on the extracted file with the package-archive MIME type,
	 * started in a new task; with a null filename the intent has only its action and flag. Unlike
	 * the other notices it has no setPackage, so Android picks the activity that handles it.
	 */
	public void showDecompressCompleteNotification(final int idx,
			String packageName, final String filename, final String gameName) {
		final String text = mContext.getResources().getString(
				MagicDownloadUtils.getResID(mContext, "decompress_completed_text",
						"string"));
		Intent i = new Intent();
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		i.setAction(Intent.ACTION_VIEW);
		if (filename != null) {
			i.putExtra("apk_from", "com.lenovo.appstore");
			i.setDataAndType(Uri.fromFile(new File(filename)),
					"application/vnd.android.package-archive");
		}
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, idx,
                i, PendingIntent.FLAG_UPDATE_CURRENT);
        
		Notification.Builder builder = new Notification.Builder(mContext);
    	builder.setContentTitle(gameName)
    			.setContentText(text)
    			.setSmallIcon(android.R.drawable.stat_sys_download_done)
    			.setProgress(0, 0, false)
    			.setContentIntent(contentIntent)
    			.setOngoing(false)
    			.setAutoCancel(true);
        mNotificationManager.notify(idx, builder.build());
	}

}
