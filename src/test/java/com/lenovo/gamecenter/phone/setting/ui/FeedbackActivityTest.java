package com.lenovo.gamecenter.phone.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void sentFeedbackIsListed() {
        Activity activity = AppRunner.open(FeedbackActivity.class.getName());
        activity.findViewById(R.id.submit_button).performClick();
        assertEquals(activity.getString(R.string.toast_empty_log), ShadowToast.getTextOfLatestToast());

        EditText text = activity.findViewById(R.id.error_report);
        text.setText("The download stops halfway");
        ((EditText) activity.findViewById(R.id.contact_method)).setText("me@example.com");
        activity.findViewById(R.id.submit_button).performClick();
        AppRunner.until(() -> activity.getString(R.string.feedback_send_done).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.feedback_send_done), ShadowToast.getTextOfLatestToast());
        assertEquals("", text.getText().toString());

        Activity list = AppRunner.open(FeedbackMessageListActivity.class.getName());
        assertTrue(AppRunner.texts(list).toString(),
                AppRunner.until(() -> AppRunner.texts(list).toString().contains("The download stops halfway")));
    }

    /** A crash trace opened for a report longer than 140 characters fills the report with its start. */
    @Test
    public void aLongTraceLogFillsTheReport() throws Exception {
        StringBuilder trace = new StringBuilder("java.lang.IllegalStateException: no game list\n");
        for (int i = 0; i < 5; i++) {
            trace.append("\tat com.lenovo.gamecenter.phone.home.ui.HomeActivity.onResume(HomeActivity.java:")
                    .append(i).append(")\n");
        }
        AppUtil.writeStringToFile(new File(AppUtil.getTraceFilePath(RuntimeEnvironment.getApplication()),
                "crash_1.txt"), trace.toString());

        Activity activity = AppRunner.open(FeedbackActivity.class.getName(), "key_file_name=crash_1.txt");
        EditText text = activity.findViewById(R.id.error_report);
        AppRunner.until(() -> text.length() > 0);
        assertEquals(trace.substring(0, 140), text.getText().toString());
        assertEquals(activity.getString(R.string.to_long_log_to_edit), ShadowToast.getTextOfLatestToast());
    }
}
