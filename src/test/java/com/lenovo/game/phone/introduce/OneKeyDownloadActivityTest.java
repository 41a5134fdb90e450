package com.lenovo.game.phone.introduce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** One-key download: the suggested games come selected, a tap unselects one, and the rest go to the download service. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyDownloadActivityTest {

    private static String selected(Activity a, int count) {
        return String.format(a.getString(R.string.app_number_top), String.valueOf(count));
    }

    @Test
    public void suggestedGamesStartSelectedAndTheChosenOnesAreDownloaded() {
        OneKeyDownloadActivity a = (OneKeyDownloadActivity) AppRunner.open(OneKeyDownloadActivity.class.getName());
        GridView grid = (GridView) a.findViewById(R.id.gridview_game);
        TextView summary = (TextView) a.findViewById(R.id.text_summary);
        assertTrue(AppRunner.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1));
        int count = grid.getAdapter().getCount();
        assertTrue(summary.getText().toString().startsWith(selected(a, count)));

        // a tap on the first game takes it out of the selection
        grid.getAdapter().getView(0, null, grid).performClick();
        assertTrue(summary.getText().toString().startsWith(selected(a, count - 1)));
        String skipped = a.items.get(0).game.packageName;

        a.findViewById(R.id.btn_onekey_download).performClick();
        // not on Wi-Fi the app asks first, then where to keep the files; both are answered yes
        for (int i = 0; i < 2 && !a.isFinishing(); i++) {
            ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
            shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, null);
        }
        AppRunner.settle(200);
        assertTrue(a.isFinishing());

        List<String> queued = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(i -> "com.lenovo.magicdownload.download_apk".equals(i.getAction()))
                .map(i -> i.getStringExtra("packageName")).collect(Collectors.toList());
        assertEquals(count - 1, queued.size());
        assertTrue(!queued.contains(skipped));
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals("com.lenovo.gamecenter.phone.action.MAINACTIVITY", main.getAction());
    }
}
