package com.lenovo.gamecenter.phone.setting.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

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
}
