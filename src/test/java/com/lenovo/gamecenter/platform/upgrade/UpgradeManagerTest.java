package com.lenovo.gamecenter.platform.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.lenovo.gamecenter.platform.service.logic.SelfUpgradeLogic;
import com.lenovo.gameworldphone.AppRunner;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

/** The app's own upgrade check: the update server knows a newer version, so the upgrade prompt opens. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeManagerTest {

	private static boolean isFile(String path) {
		return path != null && new File(path).isFile();
	}

	@Test
	public void newerVersionOnTheServerOpensTheUpgradePrompt() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// A device with a mounted card that has room for the upgrade file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
		// On WLAN the first check fetches the new version in the background ...
		SelfUpgradeLogic.getInstance(app).autoUpgrade();
		assertTrue("upgrade not downloaded", AppRunner.until(() -> isFile(UpgradeUtil.getDownloadPath())));
		// ... and the next check offers to install it.
		SelfUpgradeLogic.getInstance(app).autoUpgrade();

		Intent[] prompt = {null};
		AppRunner.until(() -> {
			Intent next;
			while ((next = shadowOf(app).getNextStartedActivity()) != null) {
				if ("com.lenovo.gamecenter.action.SELFUPGRADE".equals(next.getAction())) {
					prompt[0] = next;
				}
			}
			return prompt[0] != null;
		});
		assertNotNull("no upgrade prompt", prompt[0]);
		assertEquals("1.1", prompt[0].getStringExtra("version_name"));
	}
}
