package com.lenovo.gamecenter.phone.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.gamecenter.phone.detail.ui.GameDetailActivity;
import com.lenovo.gamecenter.phone.home.ui.HomeActivity;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.download.MagicDownloadService;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloadMainActivityTest {

    /**
     * The download service, running before the screens open (Robolectric hands the network's sticky broadcast to
     * its receiver inside onCreate, Android after it).
     */
    private ServiceController<MagicDownloadService> service;

    @Test
    public void aTapOnADownloadShowsItsDeleteAndATapOnDeleteOkRemovesIt() throws Exception {
        service = AppRunner.downloadsOnWifi();
        Activity activity = AppRunner.open(DownloadMainActivity.class.getName());
        DownloadManager.getInstance(activity).addTask("com.example.starracer", "Star Racer", 12, 0, "", "", 1);
        AppRunner.runDownloadService(service);
        assertTrue(AppRunner.texts(activity).toString(), AppRunner.texts(activity).contains("Star Racer"));

        AppRunner.tap(activity.findViewById(R.id.name_text));
        View delete = activity.findViewById(R.id.action_delete_layout);
        assertTrue("the row shows no Delete", delete != null && delete.isShown());
        AppRunner.tap(delete);
        AppRunner.tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppRunner.runDownloadService(service);
        assertTrue(AppRunner.texts(activity).toString(), !AppRunner.texts(activity).contains("Star Racer"));
    }

    @Test
    public void largeGameFromAHomeListIsUnpackedReadyToInstallAndListedByThePackageManager() throws Exception {
        service = AppRunner.downloadsOnWifi();
        Application app = RuntimeEnvironment.getApplication();
        Activity home = AppRunner.open(HomeActivity.class.getName());
        assertTrue(AppRunner.texts(home).toString(), AppRunner.shows(home, "Drift King"));
        rowOf(home.getWindow().getDecorView(), "Drift King").findViewById(R.id.ProgressBar_download).performClick();
        Intent[] install = {null};
        assertTrue("nothing was installed", AppRunner.until(() -> {
            AppRunner.runDownloadService(service);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                install[0] = Intent.ACTION_VIEW.equals(next.getAction()) ? next : install[0];
            }
            return install[0] != null;
        }));
        // the installer gets an apk that Android reads: the game's package, version and name
        PackageInfo apk = app.getPackageManager().getPackageArchiveInfo(install[0].getData().getPath(), 0);
        assertNotNull("Android cannot read the apk", apk);
        assertEquals("com.example.driftking", apk.packageName);
        assertEquals(3, apk.versionCode);
        assertEquals("Drift King", apk.applicationInfo.loadLabel(app.getPackageManager()).toString());
        // the .xpk sent is as large as the catalogue's game
        assertTrue("the .xpk has the catalogue's size", DataCache.getInstance(app).getDownload("com.example.driftking").mFileSize >= 61440);

        Activity downloads = AppRunner.open(DownloadMainActivity.class.getName());
        assertTrue(AppRunner.texts(downloads).toString(), AppRunner.shows(downloads, "Drift King"));
        assertTrue(AppRunner.texts(downloads).toString(), AppRunner.shows(downloads, "Install"));
        // the package manager, opened from the home menu, lists the downloaded apk by the game's name
        home.findViewById(R.id.btn_package).performClick();
        Activity packages = AppRunner.follow(home);
        assertTrue(AppRunner.texts(packages).toString(), AppRunner.shows(packages, "Drift King"));
    }

    @Test
    public void downloadFromADetailOpenedWithoutNameOrVersionTakesTheLoadedGames() throws Exception {
        service = AppRunner.downloadsOnWifi();
        // as a banner or My games' "guess you like" opens it: the package alone
        Activity detail = AppRunner.open(GameDetailActivity.class.getName(), "key_package_name=com.example.starracer");
        assertTrue(AppRunner.texts(detail).toString(), AppRunner.shows(detail, "Race across neon tracks against friends."));
        Download download = AppRunner.downloadFromTheBar(detail, service, "com.example.starracer");
        assertEquals("Star Racer", download.mGameName);
        assertEquals(12, download.mVersionCode);
    }

    /** The list row (the view with a download button) that shows the text. */
    private static View rowOf(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (row.findViewById(R.id.ProgressBar_download) == null) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
