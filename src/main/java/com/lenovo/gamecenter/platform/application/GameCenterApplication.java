/*
 * Application subclass that keeps process-wide static references and answers two kinds of
 * question. isBackground reports whether another package's task is in front. The version methods
 * compare oldVersionCode with newVersionCode, where an old code of -1 marks a fresh install.
 * getCurProcessName finds the name of the running process by matching its pid.
 */
package com.lenovo.gamecenter.platform.application;

import android.app.ActivityManager;
import android.content.Context;

import com.lenovo.gamecenter.platform.GameCenterManager;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class GameCenterApplication extends CommonApplication {
	private static final String PREF_KEY_UUID = "pref_key_uuid";

	public  static GameCenterManager sGameCenterManager;

	public static Context sGlobalContext;

	public static final String PREF_KEY_VERSION = "pref_version";

	private static ThreadPoolExecutor executor;

	private int oldVersionCode;

	private int newVersionCode;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	/**
	 * Looks only at the top task returned by getRunningTasks(1). It returns true when that task's
	 * top activity belongs to another package, and false when it is ours or when no task is
	 * reported.
	 */
	public  static boolean isBackground(Context context) {
		
		ActivityManager activityManager = (ActivityManager) context
		
		.getSystemService(Context.ACTIVITY_SERVICE);
		
		List<ActivityManager.RunningTaskInfo> appProcesses = activityManager
		
		.getRunningTasks(1);
		
		if (appProcesses == null || appProcesses.isEmpty()) {
		
		return false;
		
		}else{
		
		String currentActivityName = appProcesses.get(0).topActivity.getPackageName();

		if (!currentActivityName.equals(context.getPackageName())) {
			return true;
		}		  
		
		}
		return false;
		} 

	private void initVersionCode() {
	}

	/**
	 * An old code of -1 means a fresh install, which never counts as an update. For example, old 3
	 * and new 5 gives true, while old 5 and new 5 gives false.
	 */
	public boolean isVersionUpdated() {
		if (oldVersionCode == -1)
			return false;
		else
			return (newVersionCode > oldVersionCode);
	}

	public boolean isNewInstallation() {
		return (oldVersionCode == -1);
	}

	public void doUpgrade() {

	}

	public int getOldVersionCode() {
		return oldVersionCode;
	}

	public int getNewVersionCode() {
		return newVersionCode;
	}
 
	/**
	 * Compares this process's pid with each running process and returns the first match's name, or
	 * null when the list is unavailable or has no match.
	 */
	private String getCurProcessName() {
		int pid = android.os.Process.myPid();

		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

		List<ActivityManager.RunningAppProcessInfo> procs = activityManager
				.getRunningAppProcesses();

		if (procs == null) {
			return null;
		}

		for (ActivityManager.RunningAppProcessInfo procInfo : procs) {
			if (procInfo.pid == pid) {
				return procInfo.processName;
			}
		}

		return null;
	}

	private void initMainProcess() {
	}

}
