package com.lenovo.gamecenter.platform.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.IPackageInstallObserver;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs an apk file through the system package installer (a session) and reports the outcome
 * to an IPackageInstallObserver: 1 when the session finished successfully, else
 * INSTALL_FAILED_INTERNAL_ERROR. Stands where the old PackageManager.installPackage call stood.
 */
public final class SessionInstaller {
	private static final String TAG = "SessionInstaller";
	public static final int INSTALL_FAILED_INTERNAL_ERROR = -110;
	public static final String ACTION_INSTALL_COMMIT = "com.lenovo.gamecenter.action.INSTALL_COMMIT";

	private SessionInstaller() {
	}

	public static void installPackage(Context context, Uri apkUri, final IPackageInstallObserver observer, int flags,
			final String packageName) {
		final PackageInstaller installer = context.getPackageManager().getPackageInstaller();
		PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(
				PackageInstaller.SessionParams.MODE_FULL_INSTALL);
		File apk = new File(apkUri.getPath());
		try {
			final int sessionId = installer.createSession(params);
			final PackageInstaller.SessionCallback callback = new PackageInstaller.SessionCallback() {
				@Override
				public void onFinished(int id, boolean success) {
					if (id != sessionId) {
						return;
					}
					installer.unregisterSessionCallback(this);
					report(observer, packageName, success ? 1 : INSTALL_FAILED_INTERNAL_ERROR);
				}

				@Override
				public void onProgressChanged(int id, float progress) {
				}

				@Override
				public void onCreated(int id) {
				}

				@Override
				public void onBadgingChanged(int id) {
				}

				@Override
				public void onActiveChanged(int id, boolean active) {
				}
			};
			installer.registerSessionCallback(callback, new Handler(Looper.getMainLooper()));
			PackageInstaller.Session session = installer.openSession(sessionId);
			try {
				InputStream in = new FileInputStream(apk);
				OutputStream out;
				try {
					out = session.openWrite("base.apk", 0, apk.length());
				} catch (IOException e) {
					in.close();
					throw e;
				}
				try {
					byte[] buffer = new byte[65536];
					int n;
					while ((n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
					}
					session.fsync(out);
				} finally {
					in.close();
					out.close();
				}
				Intent intent = new Intent(ACTION_INSTALL_COMMIT).setPackage(context.getPackageName());
				session.commit(PendingIntent.getBroadcast(context, sessionId, intent, PendingIntent.FLAG_IMMUTABLE)
						.getIntentSender());
			} catch (IOException e) {
				installer.unregisterSessionCallback(callback);
				session.abandon();
				throw e;
			} finally {
				session.close();
			}
		} catch (IOException e) {
			Log.i(TAG, "installPackage " + apk + " failed: " + e);
			report(observer, packageName, INSTALL_FAILED_INTERNAL_ERROR);
		}
	}

	private static void report(IPackageInstallObserver observer, String packageName, int returnCode) {
		try {
			observer.packageInstalled(packageName, returnCode);
		} catch (RemoteException e) {
			Log.i(TAG, "packageInstalled failed: " + e);
		}
	}
}
