package com.lenovo.gamecenter.phone.menu.packagemanager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PackageManagerActivityTest {

    /** An installed game's apk left in the download folder: its row shows Delete, and Delete, confirmed, removes the file. */
    @Test
    public void installedGamesApkIsDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(AppUtil.getPoneDownloadPath(app), "starracer.apk");
        apk.getParentFile().mkdirs();
        try (InputStream in = new URL(System.getProperty("gamecenter.server.debug") + "/apk/com.example.starracer.apk").openStream()) {
            Files.copy(in, apk.toPath());
        }
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.starracer";
        shadowOf(app.getPackageManager()).installPackage(info);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.starracer")));

        Activity packages = AppRunner.open(PackageManagerActivity.class.getName());
        assertTrue(AppRunner.texts(packages).toString(), AppRunner.shows(packages, "Star Racer"));
        assertTrue("no Delete", packages.findViewById(R.id.pm_delete_btn).isShown());
        AppRunner.tap(packages.findViewById(R.id.pm_delete_btn));
        AppRunner.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_ok));
        assertFalse("the apk is still there", apk.exists());
    }
}
