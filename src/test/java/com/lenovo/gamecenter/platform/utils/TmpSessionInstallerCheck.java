package com.lenovo.gamecenter.platform.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.IPackageInstallObserver;
import android.content.pm.PackageInstaller;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class TmpSessionInstallerCheck {
	@Test
	public void check() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File apk = new File(app.getFilesDir(), "x.apk");
		FileOutputStream out = new FileOutputStream(apk);
		out.write(new byte[100]);
		out.close();
		final int[] code = {0};
		SessionInstaller.installPackage(app, Uri.fromFile(apk), new IPackageInstallObserver.Stub() {
			public void packageInstalled(String p, int r) { code[0] = r; }
		}, 0, "com.example.x");
		PackageInstaller pi = app.getPackageManager().getPackageInstaller();
		int id = pi.getAllSessions().get(0).getSessionId();
		shadowOf(pi).setSessionSucceeds(id);
		ShadowLooper.idleMainLooper();
		assertEquals(1, code[0]);
	}
}
