/*
 * Keeps a list of periodic tasks and runs the due ones on a background ScheduleThread. A run
 * starts either when its own AlarmManager alarm comes back as ACTION_SCHEDULE_EXECUTE through
 * onReceiveAction, or when a connectivity event arrives. Both paths go through doSchedule, then
 * the thread's executeTask, then setNextAlarm. Last-run stamps are SystemClock.elapsedRealtime
 * values kept in SharedPreferences: one key per task class and one global key. Other code adds and
 * removes tasks by class name through events, and onCreate must run before any alarm is set or
 * cancelled.
 */
package com.lenovo.gamecenter.platform.service.schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.gamemanager.LocalGameManager;
import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gamecenter.platform.service.IGCService;
import com.lenovo.gamecenter.platform.service.aidl.ISchedualService;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;

import java.util.ArrayList;

public class GCScheduleService extends ISchedualService.Stub implements
		IGCService {
	private static final String LOG_TAG = "GCScheduleService";

	/**
	 * 60,000 ms. It is the alarm lead time after a network change and the keep-alive value
	 * reported while a schedule thread runs.
	 */
	private static final int DELAY_MS = 1000 * 60 * 1;

	/**
	 * 600,000 ms. It is the minimum gap between two batches and the earliest alarm set when the
	 * call is not from a network change.
	 */
	private static final int MIN_RUNNING_DURATION = 1000 * 60 * 10;

	private static final String PREF_NAME = "IScheduleService";

	/**
	 * Elapsed time of the last batch in which at least one task returned true.
	 */
	private static final String PREF_KEY_LATEST_TIME = "IScheduleService.LATEST_TIME";
	private static final String LATEST_TIME_PREFX = "LATEST_TIME.";

	private static final String ACTION_SCHEDULE_EXECUTE = "IScheduleService.EXECUTE";
	public static final String EVENT_REGISTER_SCHEDULE = "IScheduleService.REGISTER";
	public static final String EVENT_UNREGISTER_SCHEDULE = "IScheduleService.UNREGISTER";
	public static final String EXTRA_START_IMMEDIATELY = "START_IMMEDIATELY";
	public static final String EXTRA_SCHEDULE_NAME = "SCHEDULE_NAME";

	private final GCService mService;

	private final SharedPreferences mPreference;
	private final PendingIntent mPendIntent;
	/**
	 * Task instances in registration order; doRegisterSchedule adds at most one instance per class
	 * name.
	 */
	private final ArrayList<IScheduleTask> mTasks = new ArrayList<IScheduleTask>();

	/**
	 * Assigned only in onCreate, so setNextAlarm and the connectivity branch of onReceiveEvent
	 * need onCreate to have run first.
	 */
	private AlarmManager mAlarmManager;

	public GCScheduleService(GCService service) {
		mService = service;
		mPreference = mService.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

		Intent intent = new Intent(mService, GCService.class);
		intent.setAction(ACTION_SCHEDULE_EXECUTE);
		// One reused PendingIntent, so cancel in setNextAlarm and on lost connectivity removes the
		// alarm set earlier.
		mPendIntent = PendingIntent.getService(mService, hashCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * Matches tasks by fully qualified class name, so a duplicate is logged and ignored. A new
	 * task is built through its no-argument constructor, and any Throwable from that is logged and
	 * drops the registration. Adding a task recomputes the alarm with the 10-minute floor.
	 */
	private void doRegisterSchedule(
			Class<IScheduleTask> t, boolean startImmediately) {

		boolean hasSchedule = false;
		for (int i = 0; i < mTasks.size(); i++) {
			IScheduleTask task = mTasks.get(i);
			if (task != null) {
				if (TextUtils.equals(task.getClass().getName(),
						t.getName())) {
					hasSchedule = true;
					Log.i(LOG_TAG, "schedule already exists:" + t.getName());
					break;
				}
			}
		}

		if (!hasSchedule) {
			try {
				IScheduleTask task = t
						.newInstance();
				if (task != null) {
					mTasks.add(task);
					setNextAlarm(false);
					Log.i(LOG_TAG, "register schedule:" + t.getName());
				}
			} catch (Throwable tr) {
				Log.e(LOG_TAG, "Failed to load a ScheduleTask "
						+ t.getName(), tr);
			}
		}
	}

	private void doSchedule() {
		// Holding the lock keeps at most one ScheduleThread alive; the thread clears the field
		// under the same lock when it finishes.
		synchronized (this) {
			if (mScheduleThread == null) {
				mScheduleThread = new ScheduleThread(this);
				mScheduleThread.start();
			}
		}
	}

	/**
	 * Removes only the first entry with the same class name and does nothing if there is none; the
	 * alarm is not recomputed.
	 */
	private void doUnregisterSchedule(
			Class<IScheduleTask> t) {
		int pos = -1;
		for (int i = 0; i < mTasks.size(); ++i) {
			IScheduleTask task = mTasks.get(i);
			if (task != null) {
				if (TextUtils.equals(task.getClass().getName(),
						t.getName())) {
					pos = i;
					break;
				}
			}
		}
		if (pos >= 0) {
			mTasks.remove(pos);
		}
	}

	final boolean executeTask() {

		boolean ret = false;
		// Without network nothing runs and no stamp is written, so every due task stays due.
		if (!NetworkUtil.isNetworkAvailable(mService)) {
			return false;
		}

		// With no global stamp stored, the default current - 600,000 gives a difference of exactly
		// 600,000, which is not below the minimum, so the first batch proceeds.
		final long current = SystemClock.elapsedRealtime();

		// Skip if the last run is within the minimum running duration.
		if (current
				- getStamp(PREF_KEY_LATEST_TIME, current
						- MIN_RUNNING_DURATION, current) < MIN_RUNNING_DURATION) {
			return false;
		}

		ArrayList<IScheduleTask> tasks = new ArrayList<IScheduleTask>();
		for (IScheduleTask task : mTasks) {
			if (task != null) {
				// Whether the schedule is due.
				long duration = getValidInterval(task);
				// A task with no stamp defaults to current - duration, so it is due at once.
				// Example: an 8 h task stamped at 1,000,000 is due when current reaches 1,000,000
				// + 28,800,000 = 29,800,000.
				long last = getStamp(getPrefKey(task), current
						- duration, current);
				if (last + duration <= current) {
					tasks.add(task);
				}
			}
		}

		// One editor serves the whole batch and is committed only if some task returned true. A
		// task that returns false or throws keeps its old stamp and stays due.
		SharedPreferences.Editor editor = mPreference.edit();
		for (IScheduleTask task : tasks) {
			try {
				if (task.execute(mService)) {
					editor.putLong(getPrefKey(task), SystemClock.elapsedRealtime());
					ret |= true;
				}
			} catch (Throwable e) {
				Log.w(LOG_TAG, "failed to execute " + task, e);
			}
		}
		if (ret) {
			editor.putLong(PREF_KEY_LATEST_TIME, SystemClock.elapsedRealtime());
			editor.commit();
		}
		return ret;
	}

	public static String[] getDepends() {
		return new String[] { "gamecenter_api" };
	}

	/**
	 * Key is "LATEST_TIME." followed by the task's fully qualified class name, so two instances of
	 * one class share a stamp.
	 */
	private String getPrefKey(IScheduleTask task) {
		return LATEST_TIME_PREFX + task.getClass().getName();
	}

	// A stamp later than the current elapsed time was saved before a reboot and counts as missing.
	private long getStamp(String key, long def, long current) {
		long stamp = mPreference.getLong(key, def);
		return stamp > current ? def : stamp;
	}

	private long getValidInterval(IScheduleTask task) {
		return task.getIntervalByMillis();
	}

	private void init() {
		mTasks.add(new SyncConfigTask());
	}

	/**
	 * Finds the earliest due time (last + interval) across the tasks, then raises it to at least
	 * current + 600,000 ms, or current + 60,000 ms when called for a network change. Example:
	 * current 100,000,000 and an 8 h task last run at 90,000,000 give 118,800,000, which is above
	 * the floor 100,600,000.
	 */
	final void setNextAlarm(boolean fromNetChange) {

		final long current = SystemClock.elapsedRealtime();
		long min = Long.MAX_VALUE;

		for (IScheduleTask task : mTasks) {
			if (task != null) {
				long duration = getValidInterval(task);
				long last = getStamp(getPrefKey(task), current
						- duration, current);

				Log.v(LOG_TAG, "Alarm latest:" + last + ", dur=" + duration);
				min = Math.min(min, last + duration);
			}
		}

		if (!fromNetChange) {
			min = Math.max(min, current + MIN_RUNNING_DURATION);
		} else {
			min = Math.max(min, current + DELAY_MS);
		}

		// With no tasks, min stays Long.MAX_VALUE after the max, so no alarm is set.
		if (min != Long.MAX_VALUE) {
			Log.v(LOG_TAG, "Alarm next:" + (min - current));
			long next = current + (min - current);

			long now = SystemClock.elapsedRealtime();
			// Rebases the delay onto the newer clock reading, so the alarm fires min - current
			// after now.
			next = now + next - current;
			mAlarmManager.cancel(mPendIntent);
			Log.v(LOG_TAG, "Alarm current:" + current + fromNetChange);
			Log.v(LOG_TAG, "Alarm set " + (next - now + current));
			// ELAPSED_REALTIME does not wake the device; the alarm is delivered once the device is
			// awake.
			mAlarmManager.set(AlarmManager.ELAPSED_REALTIME, next, mPendIntent);
		}
	}

	@Override
	public void initFirstLaunch() {
		if (Constants.LOG_DEBUG) {
			Log.v(LOG_TAG, ">>>initFirstLauncher<<<");
		}
		// Initializes the local game manager, then announces the first launch to listeners of that
		// event.
		LocalGameManager.getInstance(mService).init(true);
		mService.sendEmptyEvent(this, "com.lenovo.gamecenter.first.launch");
	}

	ScheduleThread mScheduleThread = null;

	@Override
	public synchronized	 long needKeepService() {
		// Reports 60,000 ms of needed keep-alive while a schedule thread exists, 0 otherwise; it
		// takes the same lock as doSchedule.
		return mScheduleThread == null ? 0 : DELAY_MS;
	}

	@Override
	public void onCreate() {
		mAlarmManager = (AlarmManager) mService
				.getSystemService(Context.ALARM_SERVICE);
		mService.registerActionListener(ACTION_SCHEDULE_EXECUTE, this);
		mService.registerEventListener("GCService.CONNECTIVITY_CHANGE",
				this);
		mService.registerEventListener(EVENT_REGISTER_SCHEDULE, this);
		mService.registerEventListener(EVENT_UNREGISTER_SCHEDULE, this);
	}

	@Override
	public void onDestroy() {
		mTasks.clear();
		mService.unregisterActionListener(ACTION_SCHEDULE_EXECUTE);
		mService.unregisterEventListener("GCService.CONNECTIVITY_CHANGE",
				this);
		mService.unregisterEventListener(EVENT_REGISTER_SCHEDULE, this);
		mService.unregisterEventListener(EVENT_UNREGISTER_SCHEDULE, this);
	}

	@Override
	public void onEventSent(Intent intent) {

	}

	@Override
	public void onReceiveAction(Intent intent) {
		if (TextUtils.equals(ACTION_SCHEDULE_EXECUTE, intent.getAction())) {
			doSchedule();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onReceiveEvent(IGCService service, Intent intent) {

		final String action = intent.getAction();
		if ("GCService.CONNECTIVITY_CHANGE".equals(action)) {
			// Regained network runs a batch straight away; lost network cancels the pending alarm,
			// and nothing is scheduled until the next connectivity event.
			if (NetworkUtil.isNetworkAvailable(mService)) {
				doSchedule();
			} else {
				mAlarmManager.cancel(mPendIntent);
			}
		} else if (TextUtils.equals(EVENT_REGISTER_SCHEDULE, action)
				|| TextUtils.equals(EVENT_UNREGISTER_SCHEDULE, action)) {
			// The extra must be a fully qualified class name loadable with Class.forName; a null
			// or unknown name is ignored.
			String scheduleName = intent.getStringExtra(EXTRA_SCHEDULE_NAME);
			Log.d(LOG_TAG, "receive add " + scheduleName + " schedule");
			if (scheduleName != null) {
				Class<?> clazz;
				try {
					clazz = Class.forName(scheduleName);
				} catch (ClassNotFoundException e) {
					Log.e(LOG_TAG, scheduleName + " not found. ", e);
					return;
				}
				if (TextUtils.equals(EVENT_REGISTER_SCHEDULE, action)) {
					// The cast is unchecked, so a class that does not implement IScheduleTask
					// fails inside doRegisterSchedule's try block and is only logged.
					doRegisterSchedule(
							(Class<IScheduleTask>) clazz, intent
									.getBooleanExtra(EXTRA_START_IMMEDIATELY,
											false));
				} else {
					doUnregisterSchedule(
							(Class<IScheduleTask>) clazz);
				}
			}
		}
	}

	@Override
	public void onStart() {
	}
}
