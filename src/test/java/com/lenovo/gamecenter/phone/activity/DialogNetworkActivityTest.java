package com.lenovo.gamecenter.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The no-network prompt: its dialog shows the title and both buttons, and Cancel closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogNetworkActivityTest {

    @Test
    public void showsThePromptAndCancelCloses() {
        Activity activity = AppRunner.open(DialogNetworkActivity.class.getName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No network connection",
                ((TextView) dialog.findViewById(R.id.common_dialog_title)).getText().toString());
        Button settings = (Button) dialog.findViewById(R.id.dialog_button_cancel);
        assertEquals("Network settings", settings.getText().toString());
        ((Button) dialog.findViewById(R.id.dialog_button_ok)).performClick();
        assertTrue(activity.isFinishing());
    }
}
