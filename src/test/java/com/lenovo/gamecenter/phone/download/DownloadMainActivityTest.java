package com.lenovo.gamecenter.phone.download;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lenovo.gamecenter.platform.download.MagicDownloadDbHelper;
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

    private static void forget(Class<?> type, String singleton) throws Exception {
        Field field = type.getDeclaredField(singleton);
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void listsTheDownloadAndDeletesIt() throws Exception {
        // DownloadManager and the download database helper are process-wide singletons; Robolectric
        // runs every test in one process, so they would still hold an earlier test's context.
        forget(DownloadManager.class, "mInstance");
        forget(MagicDownloadDbHelper.class, "mDbHelper");
        Activity activity = AppRunner.open(DownloadMainActivity.class.getName());
        DownloadManager.getInstance(activity).addTask("com.example.starracer", "Star Racer", 12, 0, "", "", 1);
        runDownloadService();
        assertTrue(AppRunner.texts(activity).toString(), AppRunner.texts(activity).contains("Star Racer"));

        ExpandableListView list = activity.findViewById(R.id.lvDownload);
        int group = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name_text);
            if (name != null && "Star Racer".contentEquals(name.getText())) {
                group = ExpandableListView.getPackedPositionGroup(
                        list.getExpandableListPosition(list.getFirstVisiblePosition() + i));
            }
        }
        list.expandGroup(group);
        AppRunner.settle(500);
        activity.findViewById(R.id.action_delete_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle(500);
        runDownloadService();
        assertTrue(AppRunner.texts(activity).toString(), !AppRunner.texts(activity).contains("Star Racer"));
    }
}
