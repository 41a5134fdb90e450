package com.jeremyfeinstein.slidingmenu.lib.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import com.lenovo.gamecenter.phone.home.ui.HomeActivity;
import com.lenovo.lsf.account.PsLoginActivity;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The home screen's side menu: the top bar's menu button opens it, Back shuts it, "Sign in" opens the sign-in screen. */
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

    @Test
    public void signInInTheMenuOpensTheSignInScreen() {
        HomeActivity home = (HomeActivity) AppRunner.open(HomeActivity.class.getName());
        home.findViewById(R.id.ib_topbar_menu).performClick();
        AppRunner.settle(500);
        ArrayList<View> shown = new ArrayList<>();
        home.findViewById(R.id.rl_module_login).findViewsWithText(shown, "Sign in", View.FIND_VIEWS_WITH_TEXT);
        // a finger on the middle of the words "Sign in"
        AppRunner.tap(shown.get(0));
        assertEquals(PsLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
