package com.lenovo.gamecenter.platform.service.newpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.lenovo.gamecenter.phone.home.ui.HomeLargeActivity;
import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gamecenter.platform.service.logic.ServiceHandler;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.lsf.push.PushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message: received, its settings stored, its notification shown with the click action of its type. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

	private static Intent nextService(Application app, Class<?> type, String action) {
		Intent next;
		while ((next = shadowOf(app).getNextStartedService()) != null) {
			if (type.getName().equals(next.getComponent().getClassName())
					&& (action == null || action.equals(next.getAction()))) {
				return next;
			}
		}
		return null;
	}

	/** The push SDK hands the app the body; the notification it shows, once its services have run. */
	private static Notification notify(Application app, String body) {
		// The service's logic objects are one per process (as in AppRunner.open): one an earlier test made acts in its app.
		ServiceHandler.MessageMap.clearActionMap();
		// Notifications may show at any hour of the day.
		AppUtil.getDefaultSharedPreferences(app).edit().putInt("pushGiftStartTime", 0).putInt("pushGiftEndTime", 24).commit();
		app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MSG).setPackage(app.getPackageName()).putExtra("body", body));
		AppRunner.settle(200);

		// The receiver hands the body to the background service, whose push part passes it to NotificationService.
		Intent toService = nextService(app, GCService.class, PushReceiver.ACITON_PUSH_BODY_MESSAGE);
		assertNotNull(toService);
		Robolectric.buildService(GCService.class, toService).create().startCommand(0, 1);
		AppRunner.until(() -> shadowOf(app).getAllStartedServices().stream()
				.anyMatch(i -> NotificationService.class.getName().equals(i.getComponent().getClassName())));
		Intent toNotification = nextService(app, NotificationService.class, null);
		assertNotNull(toNotification);
		Robolectric.buildService(NotificationService.class, toNotification).create().startCommand(0, 1);
		NotificationManager nm = app.getSystemService(NotificationManager.class);
		AppRunner.until(() -> !shadowOf(nm).getAllNotifications().isEmpty());
		assertEquals(1, shadowOf(nm).getAllNotifications().size());
		return shadowOf(nm).getAllNotifications().get(0);
	}

	@Test
	public void pushMessageStoresItsSettingsAndShowsItsNotification() {
		Application app = RuntimeEnvironment.getApplication();
		String body = "{\"settingList\":[{\"fileName\":\"default\",\"type\":\"int\",\"key\":\"push_test_value\",\"value\":\"7\"}],"
				+ "\"notificationList\":[{\"msgId\":42,\"type\":\"detail\",\"toolbarMsg\":\"Star Racer\",\"title\":\"New track\","
				+ "\"description\":\"Star Racer has a new track\",\"content\":\"com.example.starracer\"}]}";
		Notification n = notify(app, body);

		assertEquals(7, AppUtil.getDefaultSharedPreferences(app).getInt("push_test_value", 0));
		assertEquals("New track", shadowOf(n).getContentTitle().toString());
		// A click opens the game's detail screen.
		Intent click = shadowOf(n.contentIntent).getSavedIntent();
		assertTrue(click.toString(), "com.example.starracer".equals(click.getStringExtra("key_package_name")));
	}

	@Test
	public void aTapOnTheLargeGamesPushOpensTheirList() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		String body = "{\"notificationList\":[{\"msgId\":43,\"type\":\"category\",\"toolbarMsg\":\"Large games\",\"title\":\"Large games\","
				+ "\"description\":\"New large games\",\"content\":\"CATEGORY-11\",\"content2\":\"category_fun\",\"content3\":\"Large games\"}]}";
		// The tap sends the notification's intent to the app's background service, which opens the list.
		notify(app, body).contentIntent.send();
		AppRunner.until(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertNotNull(opened);
		ResolveInfo info = app.getPackageManager().resolveActivity(opened, 0);
		assertEquals(opened.toString(), HomeLargeActivity.class.getName(), info == null ? null : info.activityInfo.name);
	}
}
