package com.lenovo.gamecenter.phone.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void wifiOnlyChoiceIsSaved() {
        Activity activity = AppRunner.open(SettingsActivity.class.getName());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        CheckBox wifiOnly = activity.findViewById(R.id.check_wifi_only);
        boolean before = prefs.getBoolean("key_use_wifi_only", false);
        wifiOnly.performClick();
        assertTrue(prefs.getBoolean("key_use_wifi_only", false) != before);
        wifiOnly.performClick();
        assertFalse(prefs.getBoolean("key_use_wifi_only", false) != before);
    }

    @Test
    public void simultaneousDownloadsChoiceIsSavedAndShownChecked() {
        Activity settings = AppRunner.open(SettingsActivity.class.getName());
        settings.findViewById(R.id.download_dialog_layout).performClick();
        Activity dialog = AppRunner.follow(settings);
        assertTrue(AppRunner.texts(dialog).toString(),
                AppRunner.texts(dialog).containsAll(Arrays.asList("Simultaneous downloads", "1", "2", "3")));
        dialog.findViewById(R.id.radio_internal).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(settings).getInt("key_max_download", 2));

        settings.findViewById(R.id.download_dialog_layout).performClick();
        dialog = AppRunner.follow(settings);
        assertTrue(((RadioButton) dialog.findViewById(R.id.radio_internal)).isChecked());
    }
}
