package com.lenovo.gamecenter.phone.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.lenovo.gamecenter.phone.home.ui.HomeActivity;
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

    @Test
    public void aTickOnTheSoundsBoxMutesTheMusicAndReopenedSettingsShowItTicked() {
        Activity home = AppRunner.open(HomeActivity.class.getName());
        AudioManager audio = home.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        AppRunner.tap(home.findViewById(R.id.ib_topbar_menu));
        CheckBox sounds = soundsBoxFromTheMenu(home);
        assertEquals("Mute media sounds", sounds.getText().toString());
        AppRunner.tap(sounds);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // back on the home screen, whose menu stays open
        AppRunner.tap(sounds.getRootView().findViewById(R.id.settings_action_back));
        sounds = soundsBoxFromTheMenu(home);
        assertTrue(sounds.isChecked());
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        AppRunner.tap(sounds);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** A tap on Settings in the home screen's open menu, then its page scrolled to its end: the sounds box. */
    private static CheckBox soundsBoxFromTheMenu(Activity home) {
        AppRunner.tap(home.findViewById(R.id.lm_btn_settings));
        // the app's self-update prompt may come first
        Intent settings;
        do {
            settings = shadowOf(home).getNextStartedActivity();
        } while ("com.lenovo.gamecenter.action.SELFUPGRADE".equals(settings.getAction()));
        CheckBox sounds = AppRunner.open(settings).findViewById(R.id.check_sounds_mode);
        ((View) sounds.getParent().getParent()).scrollTo(0, sounds.getBottom());
        return sounds;
    }
}
