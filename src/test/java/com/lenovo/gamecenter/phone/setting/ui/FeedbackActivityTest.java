package com.lenovo.gamecenter.phone.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
}
