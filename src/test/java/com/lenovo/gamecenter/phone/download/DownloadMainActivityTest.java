package com.lenovo.gamecenter.phone.download;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ExpandableListView;

import com.lenovo.gamecenter.platform.download.MagicDownloadService;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloadMainActivityTest {

    /** Hands the download service the intents the app started, as Android would. */
    private static void runDownloadService() {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (started.getComponent() != null
                    && started.getComponent().getClassName().equals(MagicDownloadService.class.getName())) {
                Robolectric.buildService(MagicDownloadService.class, started).create().startCommand(0, 1);
            }
        }
        AppRunner.settle(2000);
    }

    @Test
    public void listsTheDownloadAndDeletesIt() throws Exception {
        // DownloadManager is a process-wide singleton; Robolectric runs every test in one process, so
        // it would still hold an earlier test's context and start the download service there.
        Field instance = DownloadManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Activity activity = AppRunner.open(DownloadMainActivity.class.getName());
        DownloadManager.getInstance(activity).addTask("com.example.starracer", "Star Racer", 12, 0, "", "", 1);
        runDownloadService();
        assertTrue(AppRunner.texts(activity).toString(), AppRunner.texts(activity).contains("Star Racer"));

        ExpandableListView list = activity.findViewById(R.id.lvDownload);
        list.expandGroup(0);
        AppRunner.settle(500);
        activity.findViewById(R.id.action_delete_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle(500);
        runDownloadService();
        assertTrue(AppRunner.texts(activity).toString(), !AppRunner.texts(activity).contains("Star Racer"));
    }
}
