package com.lenovo.gamecenter.phone.menu.packagemanager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lenovo.gamecenter.phone.home.ui.HomeActivity;
import com.lenovo.gamecenter.platform.download.MagicDownloadDbHelper;
import com.lenovo.gamecenter.platform.download.MagicDownloadService;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class PackageManagerActivityTest {

    @Test
    public void listsTheApkOfALargeGameDownloadedFromTheHomeList() throws Exception {
        // process-wide singletons that would still hold an earlier test's application
        for (Field singleton : new Field[] {DownloadManager.class.getDeclaredField("mInstance"),
                MagicDownloadDbHelper.class.getDeclaredField("mDbHelper")}) {
            singleton.setAccessible(true);
            singleton.set(null, null);
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppUtil.getDefaultSharedPreferences(app).edit().putBoolean("key_first_download_game", false).commit();
        Activity home = AppRunner.open(HomeActivity.class.getName());
        assertTrue(AppRunner.texts(home).toString(), AppRunner.shows(home, "Drift King"));
        ArrayList<View> names = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(names, "Drift King", View.FIND_VIEWS_WITH_TEXT);
        View row = names.get(0);
        while (row.findViewById(R.id.ProgressBar_download) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.ProgressBar_download).performClick();
        // the download service runs the intents the app starts, as Android would, until the installer is called
        boolean[] install = {false};
        assertTrue("nothing was installed", AppRunner.until(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                if (new ComponentName(app, MagicDownloadService.class).equals(next.getComponent()))
                    Robolectric.buildService(MagicDownloadService.class, next).create().startCommand(0, 1);
            }
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                install[0] |= Intent.ACTION_VIEW.equals(next.getAction()) && next.getData() != null;
            }
            return install[0];
        }));

        home.findViewById(R.id.btn_package).performClick();
        Activity packages = AppRunner.follow(home);
        assertTrue(AppRunner.texts(packages).toString(), AppRunner.shows(packages, "Drift King"));
    }
}
