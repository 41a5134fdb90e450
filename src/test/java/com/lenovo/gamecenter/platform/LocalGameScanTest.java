package com.lenovo.gamecenter.platform;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;

import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.gamemanager.LocalGameManager;
import com.lenovo.gamecenter.platform.service.aidl.ISchedualService;
import com.lenovo.gameworldphone.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The first launch (as the intro asks it through ISchedualService) sorts the installed apps into games and others. */
@RunWith(RobolectricTestRunner.class)
public class LocalGameScanTest {

    @Test
    public void firstLaunchSortsInstalledApps() throws Exception {
        GameWorld app = GameWorld.getApplication();
        install(app, "com.example.starracer");
        install(app, "com.example.notes");
        // LocalGameManager keeps the context of its first caller, and Robolectric runs all tests in one process:
        // drop an earlier test's instance, so the service's first launch makes it as in a fresh process.
        Field instance = LocalGameManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);

        app.getServiceManager().callAfterReady(sm -> {
            try {
                sm.getService(ISchedualService.class).initFirstLaunch();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        AppRunner.until(() -> column(app.getContentResolver(), Tables.Installed.CONTENT_URI, Tables.Installed.PACKAGE_NAME)
                .contains("com.example.starracer") && column(app.getContentResolver(), Tables.NotGame.CONTENT_URI,
                Tables.NotGame.PACKAGE_NAME).contains("com.example.notes"));
        List<String> games = column(app.getContentResolver(), Tables.Installed.CONTENT_URI, Tables.Installed.PACKAGE_NAME);
        assertTrue(games.toString(), games.contains("com.example.starracer"));
        assertFalse(games.contains("com.example.notes"));
        assertTrue(column(app.getContentResolver(), Tables.NotGame.CONTENT_URI, Tables.NotGame.PACKAGE_NAME)
                .contains("com.example.notes"));
    }

    private static void install(GameWorld app, String packageName) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        pm.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    private static List<String> column(ContentResolver resolver, android.net.Uri uri, String name) {
        List<String> out = new ArrayList<String>();
        Cursor c = resolver.query(uri, null, null, null, null);
        while (c != null && c.moveToNext()) {
            out.add(c.getString(c.getColumnIndexOrThrow(name)));
        }
        if (c != null)
            c.close();
        return out;
    }
}
