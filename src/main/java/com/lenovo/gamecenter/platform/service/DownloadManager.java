/*
 * Turns download commands into Intents for MagicDownloadService and reads download rows from the
 * Tables.Download content provider. getInstance creates one shared instance from the first Context
 * it is given. Add, pause, resume, delete and install calls each become a startService call: the
 * action string names the command, and the extras carry the package name and version code as
 * strings. The many addTask overloads narrow down to two full forms, which normalise type and
 * network flags before handing everything to handleAddTask. hasTask and shutDown scan the same
 * table for rows with status 1 or 2; shutDown pauses those rows and then drops the shared
 * instance.
 */
package com.lenovo.gamecenter.platform.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.download.MagicDownloadService;
import com.lenovo.gamecenter.platform.download.MagicDownloadTestService;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.io.File;
import java.util.Observable;

public class DownloadManager extends Observable
{
  public static final String DOWNLOAD_ACTION = "com.lenovo.gameworld.action.DownloadMain";
  /**
   * NETWORK_DEFAULT is the -1 that the full addTask with networkFlags rewrites to 2, and that the
   * two-argument resumeTask forwards unchanged.
   */
  public static final int NETWORK_DEFAULT = -1;
  public static final int NETWORK_MOBILE = 1;
  public static final int NETWORK_WIFI = 2;
  public static final String PARAM_PAGE_DOWNLOAD_COMPLETED = "PAGE_DOWNLOAD_COMPLETED";
  public static final String PARAM_PAGE_DOWNLOAD_GOING = "PAGE_DOWNLOAD";
  public static final String PARAM_PAGE_DOWNLOAD_MAGIC = "PAGE_MAGICDOWNLOAD";
  public static final String PARAM_PAGE_KEY = "EXTRA";
  private static final String TAG = "DownloadManager";
  /**
   * The shared instance; destroy clears it so that the next getInstance call builds a fresh one.
   */
  private static DownloadManager mInstance = null;
  /**
   * Used for every startService, query and preference read. For the singleton, this is the Context
   * passed by the first getInstance call.
   */
  private final Context mContext;

  private DownloadManager(Context context)
  {
    this.mContext = context;
  }

  /**
   * Called only from shutDown. After it runs, the next getInstance call makes a new instance with
   * the Context it passes.
   */
  private static synchronized void destroy()
  {
    mInstance = null;
  }

  /**
   * Packs every task parameter into one download_apk Intent. Each int goes through String.valueOf,
   * so the service must read these extras as strings, and a getIntExtra lookup would fall back to
   * its default. isUpdate arrives here already turned into 1 or 0. startService only queues the
   * command; nothing is checked or returned.
   */
  public final void handleAddTask(String packageName, int versionCode, String gameName, int isSmart, String lmd5, String tmd5, int type, int magicDownload, String source, int position, int networkFlags, int isUpdate, String versionName, String iconAddress)
  {
    Log.i("DownloadManager", "handleAddTask packageName=" + packageName + "   versionCode=" + versionCode + "   gameName=" + gameName + "   isSmart=" + isSmart + "  lmd5=" + lmd5 + "   tmd5=" + tmd5 + "   type=" + type + "   magicDownload=" + magicDownload + "  source=" + source + "   position=" + position + "   network_flags=" + networkFlags + "  isUpdate=" + isUpdate + "   versionName=" + versionName + "  iconAddr=" + iconAddress);
    Intent intent = new Intent(this.mContext, MagicDownloadService.class);
    intent.setAction("com.lenovo.magicdownload.download_apk");
    intent.putExtra("packageName", packageName);
    intent.putExtra("packageVersion", String.valueOf(versionCode));
    intent.putExtra("gameName", gameName);
    intent.putExtra("isSmart", String.valueOf(isSmart));
    intent.putExtra("packageLmd5", lmd5);
    intent.putExtra("packageTmd5", tmd5);
    intent.putExtra("packageType", String.valueOf(type));
    intent.putExtra("isMagic", String.valueOf(magicDownload));
    intent.putExtra("source", source);
    intent.putExtra("position", String.valueOf(position));
    intent.putExtra("network_flags", String.valueOf(networkFlags));
    intent.putExtra("isUpdate", String.valueOf(isUpdate));
    intent.putExtra("versionName", versionName);
    intent.putExtra("iconAddress", iconAddress);
    this.mContext.startService(intent);
  }

  public final boolean hasTask()
  {
    // Reads all download rows with no selection, so the count covers every package in the table.
    Cursor cursor = this.mContext.getContentResolver().query(Tables.Download.CONTENT_URI, Tables.Download.COLUMNS, null, null, null);
    boolean result;
    // A null cursor from the provider is treated as having no tasks.
    if (cursor == null)
    {
      result = false;
    }
    else
    {
      int count = 0;
      try
      {
        while (cursor.moveToNext())
        {
          // Rows that fail to parse or lack a package name are skipped, and only status 1 or 2
          // counts. Example: three rows with statuses 1, 3 and 2 give count 2 and a true result.
          Download download = Download.createFromCursor(cursor);
          if ((download != null) && (download.mPackageName != null) && ((download.mStatus == 1) || (download.mStatus == 2)))
            count++;
        }
      }
      finally
      {
        // Closed in finally so the cursor is released even if row parsing throws.
        cursor.close();
      }
      Log.i("DownloadManager", "hasTask count=" + count);
      result = count > 0;
    }
    return result;
  }

  /**
   * Synchronized so that two threads cannot each build an instance. Once an instance exists, the
   * context argument is ignored.
   */
  public static final synchronized DownloadManager getInstance(Context context)
  {
    if (mInstance == null)
      mInstance = new DownloadManager(context);
    return mInstance;
  }

  /**
   * setChanged must come first, because Observable.notifyObservers does nothing unless the object
   * is marked changed. The Bundle then reaches every registered observer synchronously, on the
   * calling thread.
   */
  public final void sendMessage(Bundle bundle)
  {
    setChanged();
    notifyObservers(bundle);
  }

  public final void stopAll()
  {
  }

  /**
   * Shortest form: no magic download, null source and position 0. It runs through the
   * boolean-isUpdate chain with isUpdate false, so the network flag sent is 2.
   */
  public final boolean addTask(String packageName, String gameName, int versionCode, int isSmart, String lmd5, String tmd5, int type)
  {
    return addTask(packageName, gameName, versionCode, isSmart, lmd5, tmd5, type, 0, null, 0);
  }

  public final boolean addTask(String packageName, String gameName, int versionCode, int isSmart, String lmd5, String tmd5, int type, int magicDownload)
  {
    return addTask(packageName, gameName, versionCode, isSmart, lmd5, tmd5, type, magicDownload, null, 0);
  }

  /**
   * Passes isUpdate false with null versionName and iconAddress, which selects the full overload
   * without a network argument.
   */
  public final boolean addTask(String packageName, String gameName, int versionCode, int isSmart, String lmd5, String tmd5, int type, int magicDownload, String source, int position)
  {
    return addTask(packageName, gameName, versionCode, isSmart, lmd5, tmd5, type, magicDownload, source, position, false, null, null);
  }

  /**
   * Unlike the overloads without networkFlags, this chain keeps a network flag chosen by the
   * caller.
   */
  public final boolean addTask(String packageName, String gameName, int versionCode, int isSmart, String lmd5, String tmd5, int type, int magicDownload, String source, int position, int networkFlags)
  {
    return addTask(packageName, gameName, versionCode, isSmart, lmd5, tmd5, type, magicDownload, source, position, networkFlags, false, null, null);
  }

  public final boolean addTask(String packageName, String gameName, int versionCode, int isSmart, String lmd5, String tmd5, int type, int magicDownload, String source, int position, int networkFlags, boolean isUpdate)
  {
    return addTask(packageName, gameName, versionCode, isSmart, lmd5, tmd5, type, magicDownload, source, position, networkFlags, isUpdate, null, null);
  }

  /**
   * Full form with an explicit network flag. Only -1 is rewritten, to 2; any other value, such as
   * 1, is forwarded unchanged. type is normalised the same way as in the other full form. Returns
   * true once the Intent has been handed to startService.
   */
  public final boolean addTask(String packageName, String gameName, int versionCode, int isSmart, String lmd5, String tmd5, int type, int magicDownload, String source, int position, int networkFlags, boolean isUpdate, String versionName, String iconAddress)
  {
    // Only the NETWORK_DEFAULT value -1 enters this block, and it leaves as 2.
    if (networkFlags == -1)
    {
      SharedPreferences defaultSharedPreferences = AppUtil.getDefaultSharedPreferences(this.mContext);
      networkFlags = 2;
      if (defaultSharedPreferences.getBoolean("key_use_wifi_only", false) || magicDownload == 1)
        networkFlags = 2;
    }
    // Example: type 5 with isUpdate true goes out as packageType 2 and isUpdate 1, while type 10
    // is kept as 10.
    handleAddTask(packageName, versionCode, gameName, isSmart, lmd5, tmd5, type != 10 ? 2 : type, magicDownload, source, position, networkFlags, isUpdate ? 1 : 0, versionName, iconAddress);
    return true;
  }

  /**
   * Forwards with null versionName and iconAddress to the form below, which fixes the network flag
   * at 2.
   */
  public final boolean addTask(String packageName, String gameName, int versionCode, int isSmart, String lmd5, String tmd5, int type, int magicDownload, String source, int position, boolean isUpdate)
  {
    return addTask(packageName, gameName, versionCode, isSmart, lmd5, tmd5, type, magicDownload, source, position, isUpdate, null, null);
  }

  /**
   * Full form without a network argument: the flag sent is always 2, the NETWORK_WIFI value, and
   * type is normalised as in the other full form. Returns true once the Intent is queued.
   */
  public final boolean addTask(String packageName, String gameName, int versionCode, int isSmart, String lmd5, String tmd5, int type, int magicDownload, String source, int position, boolean isUpdate, String versionName, String iconAddress)
  {
    // the result of this check is not used
    if (!AppUtil.getDefaultSharedPreferences(this.mContext).getBoolean("key_use_wifi_only", false) && magicDownload == 1)
    {
    }
    // The boolean becomes 1 or 0 because handleAddTask takes isUpdate as an int.
    int updateFlag = 0;
    if (isUpdate)
      updateFlag = 1;
    int newType;
    // Only type 10 passes through unchanged; for example, type 3 is sent as 2. The log prints both
    // values so the mapping can be traced.
    if (type != 10)
      newType = 2;
    else
      newType = type;
    Log.i("DownloadManager", "addTask type=" + type + "   newType=" + newType);
    handleAddTask(packageName, versionCode, gameName, isSmart, lmd5, tmd5, newType, magicDownload, source, position, 2, updateFlag, versionName, iconAddress);
    return true;
  }

  /**
   * Sends only the changeAllowedNetworkTypes action, with no extras.
   */
  public final void changeAllowedNetworkTypes()
  {
    Log.i("DownloadManager", "changeAllowedNetworkTypes");
    Intent intent = new Intent(this.mContext, MagicDownloadService.class);
    intent.setAction("com.lenovo.magicdownload.changeAllowedNetworkTypes");
    this.mContext.startService(intent);
  }

  public void deleteTask(String packageName, int versionCode)
  {
    handleDeleteTask(packageName, versionCode);
  }

  public void handleCloseMagicDownload()
  {
    Log.i("DownloadManager", "handleCloseMagicDownload");
    Intent intent = new Intent(this.mContext, MagicDownloadService.class);
    intent.setAction("com.lenovo.magicdownload.close_magicdownload");
    this.mContext.startService(intent);
  }

  /**
   * Identifies the task by package name plus version code, both as strings, which is the same key
   * used by the pause, resume and install commands.
   */
  public void handleDeleteTask(String packageName, int versionCode)
  {
    Log.i("DownloadManager", "handleDeleteTask packageName=" + packageName + "   versionCode=" + versionCode);
    Intent intent = new Intent(this.mContext, MagicDownloadService.class);
    intent.setAction("com.lenovo.magicdownload.remove_apk");
    intent.putExtra("packageName", packageName);
    intent.putExtra("packageVersion", String.valueOf(versionCode));
    this.mContext.startService(intent);
  }

  /**
   * installTask uses this path for type 10 tasks, letting the service install by package and
   * version.
   */
  public void handleInstallTask(String packageName, int versionCode)
  {
    Log.i("DownloadManager", "handleInstallTask packageName=" + packageName + "   versionCode=" + versionCode);
    Intent intent = new Intent(this.mContext, MagicDownloadService.class);
    intent.setAction("com.lenovo.magicdownload.install_apk");
    intent.putExtra("packageName", packageName);
    intent.putExtra("packageVersion", String.valueOf(versionCode));
    this.mContext.startService(intent);
  }

  /**
   * Sends only the open_magicdownload action; handleCloseMagicDownload sends the matching close
   * action the same way.
   */
  public void handleOpenMagicDownload()
  {
    Log.i("DownloadManager", "handleOpenMagicDownload");
    Intent intent = new Intent(this.mContext, MagicDownloadService.class);
    intent.setAction("com.lenovo.magicdownload.open_magicdownload");
    this.mContext.startService(intent);
  }

  public void handlePauseTask(String packageName, int versionCode)
  {
    Log.i("DownloadManager", "handlePauseTask packageName=" + packageName + "   versionCode=" + versionCode);
    Intent intent = new Intent(this.mContext, MagicDownloadService.class);
    intent.setAction("com.lenovo.magicdownload.pause");
    intent.putExtra("packageName", packageName);
    intent.putExtra("packageVersion", String.valueOf(versionCode));
    this.mContext.startService(intent);
  }

  /**
   * network_flags travels as a string, as in handleAddTask. resumeTask(String, int) sends -1 here.
   */
  public void handleResumeTask(String packageName, int versionCode, int networkFlags)
  {
    Log.i("DownloadManager", "handleResumeTask packageName=" + packageName + "   versionCode=" + versionCode + "    network_flags=" + networkFlags);
    Intent intent = new Intent(this.mContext, MagicDownloadService.class);
    intent.setAction("com.lenovo.magicdownload.resume");
    intent.putExtra("packageName", packageName);
    intent.putExtra("packageVersion", String.valueOf(versionCode));
    intent.putExtra("network_flags", String.valueOf(networkFlags));
    this.mContext.startService(intent);
  }

  /**
   * Type 10 tasks are installed by the download service from package and version. Any other type
   * installs the file at apkPath directly, so apkPath matters only in that branch.
   */
  public void installTask(Context context, String packageName, int versionCode, int type, String apkPath)
  {
    if (type == 10)
      handleInstallTask(packageName, versionCode);
    else
      AppUtil.installApk(this.mContext, apkPath);
  }

  public void installTask(String packageName, int versionCode)
  {
    handleInstallTask(packageName, versionCode);
  }

  public void pauseTask(String packageName, int versionCode)
  {
    handlePauseTask(packageName, versionCode);
  }

  public void resumeTask(String packageName, int versionCode, int networkFlags)
  {
    handleResumeTask(packageName, versionCode, networkFlags);
  }

  /**
   * Sends NETWORK_DEFAULT (-1) as the flag. Unlike addTask, this path does not convert it to 2, so
   * the service receives -1.
   */
  public void resumeTask(String packageName, int versionCode)
  {
    handleResumeTask(packageName, versionCode, -1);
  }

  /**
   * Pauses every row with status 1 or 2, then clears the singleton. Columns are looked up per row
   * with getColumnIndexOrThrow, so a missing column throws IllegalArgumentException, and the
   * finally block still closes the cursor.
   */
  public final void shutDown()
  {
    Cursor cursor = this.mContext.getContentResolver().query(Tables.Download.CONTENT_URI, Tables.Download.COLUMNS, null, null, null);
    if (cursor != null)
    {
      try
      {
        while (cursor.moveToNext())
        {
          String packageName = cursor.getString(cursor.getColumnIndexOrThrow("dl_package_name"));
          int versionCode = cursor.getInt(cursor.getColumnIndexOrThrow("dl_version_code"));
          int status = cursor.getInt(cursor.getColumnIndexOrThrow("dl_status"));
          if ((status != 1) && (status != 2))
            continue;
          handlePauseTask(packageName, versionCode);
        }
      }
      finally
      {
        cursor.close();
      }
      // Runs only when the query returned a cursor, after all pause Intents have been sent; any
      // caller still holding the old instance can keep using it.
      destroy();
    }
  }

  /**
   * Starts MagicDownloadTestService only when a file named package.txt exists in the directory
   * returned by AppUtil.getGameWorldPath. A null directory or a missing file does nothing, and the
   * file's contents are not read here.
   */
  public final void startAutoDownload()
  {
    File file = null;
    File gameWorldPath = AppUtil.getGameWorldPath(this.mContext);
    if (gameWorldPath != null)
    {
      Log.i("DownloadManager", "startAutoDownload dir=" + gameWorldPath.getAbsolutePath());
      file = new File(gameWorldPath, "package.txt");
    }
    if ((file != null) && (file.exists()))
    {
      Log.i("DownloadManager", "startAutoDownload filename=" + file.getAbsolutePath());
      Intent intent = new Intent(this.mContext, MagicDownloadTestService.class);
      intent.setAction("com.lenovo.magicdownload.start_auto_download");
      this.mContext.startService(intent);
    }
  }
}
