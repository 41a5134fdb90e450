package com.lenovo.gamecenter.platform.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gameworldphone.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Installed and removed packages: a game joins the installed-games table, another app does not; removal drops it. */
@RunWith(RobolectricTestRunner.class)
public class PackageMonitorTest {

	private static int installedRows(Application app, String packageName) {
		Cursor c = app.getContentResolver().query(Tables.Installed.CONTENT_URI, null, "it_package_name=?",
				new String[] {packageName}, null);
		try {
			return c == null ? 0 : c.getCount();
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}

	private static void install(Application app, String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionCode = 1;
		shadowOf(app.getPackageManager()).installPackage(info);
		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
	}

	@Test
	public void installedGameIsKeptUntilRemovedAndOtherAppsAreNot() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// The background service registers the package monitor.
		Robolectric.buildService(GCService.class).create();
		AppRunner.settle(300);

		install(app, "com.example.starracer");
		install(app, "com.example.notepad");
		AppRunner.until(() -> installedRows(app, "com.example.starracer") > 0);
		assertEquals(1, installedRows(app, "com.example.starracer"));
		assertEquals(0, installedRows(app, "com.example.notepad"));

		shadowOf(app.getPackageManager()).removePackage("com.example.starracer");
		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.starracer")));
		assertTrue(AppRunner.until(() -> installedRows(app, "com.example.starracer") == 0));
	}
}
