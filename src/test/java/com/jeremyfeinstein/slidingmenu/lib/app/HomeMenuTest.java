package com.jeremyfeinstein.slidingmenu.lib.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.lenovo.gamecenter.phone.home.ui.HomeActivity;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's side menu: the top bar's menu button opens it, Back shuts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    @Test
    public void menuButtonOpensMenuAndBackShutsIt() {
        HomeActivity home = (HomeActivity) AppRunner.open(HomeActivity.class.getName());
        View settings = home.findViewById(R.id.lm_btn_settings);
        assertFalse(home.a().g());
        assertFalse(settings.isShown());

        home.findViewById(R.id.ib_topbar_menu).performClick();
        AppRunner.settle(500);
        assertTrue(home.a().g());
        assertTrue(settings.isShown());

        home.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(home.a().g());
        assertFalse(settings.isShown());
        assertFalse(home.isFinishing());
    }
}
