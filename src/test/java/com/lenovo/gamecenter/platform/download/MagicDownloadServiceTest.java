package com.lenovo.gamecenter.platform.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.lenovo.gamecenter.phone.detail.ui.GameDetailActivity;
import com.lenovo.gamecenter.platform.download.providers.DownloadManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

/** A game download started on the detail screen: address, transfer, provider row, unpacking and install. */
@RunWith(RobolectricTestRunner.class)
public class MagicDownloadServiceTest {

	/** Hands the service every intent that the app's receivers pass on to it, as Android would. */
	private static void forward(Application app, ServiceController<MagicDownloadService> service) {
		Intent next;
		while ((next = shadowOf(app).getNextStartedService()) != null) {
			if (MagicDownloadService.class.getName().equals(next.getComponent().getClassName())) {
				service.withIntent(next).startCommand(0, 2);
			}
		}
	}

	@Test
	public void downloadFromTheDetailScreenEndsOnDiskInTheProviderAndIsInstalled() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// A device with a mounted card that has room: large games are unpacked there.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
		// The storage was chosen at an earlier download.
		AppUtil.getDefaultSharedPreferences(app).edit().putBoolean("key_first_download_game", false).commit();
		// The download service runs already. (Robolectric hands a sticky broadcast, as the network's that the screen
		// brings, to a receiver inside registerReceiver, before onCreate has ended; Android after it.)
		ServiceController<MagicDownloadService> service = Robolectric.buildService(MagicDownloadService.class).create();
		Intent detail = new Intent("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY")
				.setClassName(app, GameDetailActivity.class.getName())
				.putExtra("key_package_name", "com.example.castleguard")
				.putExtra("key_game_type", 2)
				.putExtra("key_view_source1", "test");
		GameDetailActivity activity = (GameDetailActivity) AppRunner.open(detail);
		assertTrue(AppRunner.shows(activity, "Castle Guard"));
		activity.findViewById(R.id.download_progressbar).performClick();
		AppRunner.until(() -> shadowOf(app).getAllStartedServices().stream()
				.anyMatch(i -> MagicDownloadService.class.getName().equals(i.getComponent().getClassName())));

		Intent start = null;
		Intent next;
		while ((next = shadowOf(app).getNextStartedService()) != null) {
			if (MagicDownloadService.class.getName().equals(next.getComponent().getClassName())) {
				start = next;
			}
		}
		assertNotNull("the screen started no download: " + shadowOf(app).getNextStartedActivity(), start);
		assertEquals(MagicDownloadService.ACTION_MAGICDOWNLOAD_DOWNLOAD_APK, start.getAction());

		// Android hands the service the start and every intent its receivers pass on.
		service.withIntent(start).startCommand(0, 1);
		DownloadManager dm = new DownloadManager(app.getContentResolver(), app.getPackageName());
		int status = 0;
		String file = null;
		for (int i = 0; i < 1000 && status != DownloadManager.STATUS_SUCCESSFUL; i++) {
			AppRunner.settle(100);
			forward(app, service);
			// The provider may still hold rows of earlier tests (the app's database outlives a test): read the
			// row of this game that goes to this test's storage.
			Cursor c = dm.query(new DownloadManager.Query());
			while (c.moveToNext()) {
				String path = c.getString(c.getColumnIndexOrThrow("local_filename"));
				if (c.getString(c.getColumnIndexOrThrow("uri")).endsWith("/com.example.castleguard.xpk")
						&& path != null && path.startsWith(app.getDataDir().getParent())) {
					status = c.getInt(c.getColumnIndexOrThrow("status"));
					file = c.getString(c.getColumnIndexOrThrow("local_filename"));
				}
			}
			c.close();
		}
		assertEquals(DownloadManager.STATUS_SUCCESSFUL, status);
		assertTrue(file, file.endsWith(".xpk"));

		// The completion runs the install: the package is unpacked and its apk handed to the system installer. The
		// provider's row may say the download is done before the completion has reached the service: pass it on.
		// Unpacking runs on a thread of its own; each settle(100) gives it 30 ms of real time.
		Intent install = null;
		for (int i = 0; i < 1000 && install == null; i++) {
			AppRunner.settle(100);
			forward(app, service);
			while ((next = shadowOf(app).getNextStartedActivity()) != null) {
				if (Intent.ACTION_VIEW.equals(next.getAction())) {
					install = next;
				}
			}
		}
		assertNotNull("nothing was installed", install);
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(new File(install.getData().getPath()).isFile());
	}
}
