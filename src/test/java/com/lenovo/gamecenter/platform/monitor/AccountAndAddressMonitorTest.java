package com.lenovo.gamecenter.platform.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.CookieManager;

import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gameworldphone.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account and server-address broadcasts reach their monitors from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndAddressMonitorTest {

	@Test
	public void signOutClearsCookiesAndAddressChangeIsKeptAndRestartsTheApp() {
		Application app = RuntimeEnvironment.getApplication();
		CookieManager.getInstance().setCookie("http://gamecenter.example", "sid=1");
		app.sendBroadcast(new Intent("android.intent.action.LENOVOUSER_STATUS").putExtra("status", "1"));
		AppRunner.settle(100);
		assertNull(CookieManager.getInstance().getCookie("http://gamecenter.example"));

		String address = Settings.GW_SERVER_ADDRESS;
		shadowOf(app).clearNextStartedActivities();
		app.sendBroadcast(new Intent("com.lenovo.gamecenter.CHANGE_ADDRESS").putExtra("address", address).putExtra("name", "test"));
		AppRunner.settle(100);
		assertEquals(address + "/business", Settings.GW_SERVER);
		assertEquals(address, AppUtil.getDefaultSharedPreferences(app).getString("gw_key_server_address", null));
		Intent restart = shadowOf(app).getNextStartedActivity();
		assertNotNull(restart);
		assertEquals(Intent.ACTION_MAIN, restart.getAction());
	}
}
