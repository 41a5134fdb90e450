package com.lenovo.gamecenter.platform.service.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;

import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gameworldphone.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** The background service's scheduled jobs: registered at start, run when their alarm fires, not again within 10 minutes. */
@RunWith(RobolectricTestRunner.class)
public class GCScheduleServiceTest {

	@Test
	public void alarmRunsTheRegisteredSyncJobOnceInTenMinutes() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		ServiceController<GCService> service = Robolectric.buildService(GCService.class).create();
		AppRunner.settle(500);

		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		assertNotNull("no schedule alarm", alarm);
		Intent fire = shadowOf(alarm.operation).getSavedIntent();
		assertEquals("IScheduleService.EXECUTE", fire.getAction());

		SharedPreferences prefs = app.getSharedPreferences("IScheduleService", 0);
		String stamp = "LATEST_TIME." + SyncConfigTask.class.getName();
		service.withIntent(fire).startCommand(0, 1);
		assertTrue("the sync job did not run", AppRunner.until(() -> prefs.contains(stamp)));
		long first = prefs.getLong(stamp, 0);

		// Fired again a minute later: too soon, nothing runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		service.withIntent(fire).startCommand(0, 2);
		AppRunner.settle(500);
		assertEquals(first, prefs.getLong(stamp, 0));
	}

	@Test
	public void afterARebootTheAlarmRunsTheSyncJobAgain() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// Stamps saved a day into the device's uptime; the device has since restarted.
		SharedPreferences prefs = app.getSharedPreferences("IScheduleService", 0);
		String stamp = "LATEST_TIME." + SyncConfigTask.class.getName();
		long before = SystemClock.elapsedRealtime() + Duration.ofDays(1).toMillis();
		prefs.edit().putLong("IScheduleService.LATEST_TIME", before).putLong(stamp, before).commit();
		ServiceController<GCService> service = Robolectric.buildService(GCService.class).create();
		AppRunner.settle(500);

		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		assertNotNull("no schedule alarm", alarm);
		service.withIntent(shadowOf(alarm.operation).getSavedIntent()).startCommand(0, 1);
		assertTrue("the sync job did not run", AppRunner.until(() -> prefs.getLong(stamp, before) != before));
	}
}
