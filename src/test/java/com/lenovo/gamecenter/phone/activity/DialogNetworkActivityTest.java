package com.lenovo.gamecenter.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.gamecenter.phone.detail.ui.GameDetailActivity;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The no-network prompt: its dialog shows the title and both buttons, and Cancel closes the screen; the prompt
 * that a download on mobile data raises tells that the phone is not on Wi-Fi.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogNetworkActivityTest {

    @Test
    public void showsThePromptAndCancelCloses() {
        Activity activity = AppRunner.open(DialogNetworkActivity.class.getName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Wi-Fi connection",
                ((TextView) dialog.findViewById(R.id.common_dialog_title)).getText().toString());
        Button settings = (Button) dialog.findViewById(R.id.dialog_button_cancel);
        assertEquals("Network settings", settings.getText().toString());
        ((Button) dialog.findViewById(R.id.dialog_button_ok)).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDownloadOnMobileDataAsksWhichNetwork() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0,
                        true, NetworkInfo.State.CONNECTED));
        Activity detail = AppRunner.open(GameDetailActivity.class.getName(), "key_package_name=com.example.starracer");
        assertTrue(AppRunner.texts(detail).toString(), AppRunner.shows(detail, "Race across neon tracks against friends."));
        AppRunner.tap(detail.findViewById(R.id.download_progressbar));
        Activity prompt = AppRunner.follow(detail);
        assertEquals(DownloadBy3GDialogActivity.class, prompt.getClass());
        assertEquals("[No Wi-Fi connection, Mobile data, Wi-Fi]", AppRunner.texts(prompt).toString());
    }
}
