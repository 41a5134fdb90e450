/*
 * Sound settings screen with a back button and a checkbox bound to the boolean preference
 * key_sounds_mode. onCreate shows the stored value and then attaches SoundsCheckedChangeListener,
 * which receives this activity, to react to later changes.
 */
package com.lenovo.gamecenter.phone.setting.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NotificationBarUtil;
import com.lenovo.lps.reaper.sdk.a_2;

public class SoundsSettingsActivity extends Activity implements View.OnClickListener {

    private ImageButton backButton;
    private CheckBox soundsCheckBox;
    private CheckBox extraCheckBox;
    SharedPreferences preferences;

    /**
     * Only the back button is handled; it closes the screen.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity_about_and_update layout must contain btn_back and both checkbox ids looked
        // up below.
        setContentView(R.layout.activity_about_and_update);
        // 管理状态栏
        NotificationBarUtil.getInstance().applyIntegration(this, R.drawable.background_transparent_90);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        backButton = (ImageButton) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        a_2.a().a("GameMngr", "SoundEnter", null, (int) AppUtil.getCurrentMills());
        soundsCheckBox = (CheckBox) findViewById(R.id.checkbox_msg_sounds);
        extraCheckBox = (CheckBox) findViewById(R.id.checkbox_msg_vibrate);

        // A missing key_sounds_mode reads as false, which leaves the checkbox clear.
        boolean preferenceMode = preferences
                .getBoolean("key_sounds_mode", false);
        soundsCheckBox
                .setChecked(preferenceMode);
        // The listener is attached after setChecked, so setting the stored value does not fire it.
        soundsCheckBox.setOnCheckedChangeListener(new SoundsCheckedChangeListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        a_2.a().d((Activity) this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        a_2.a().c((Activity) this);

    }

}
