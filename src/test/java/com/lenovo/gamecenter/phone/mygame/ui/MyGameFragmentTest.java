package com.lenovo.gamecenter.phone.mygame.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyGameFragmentTest {

    @Test
    public void myGamesTabShowsInstalledAndSuggestionsAgainAfterSwitching() {
        Activity home = AppRunner.open(new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.lenovo.gamecenter.phone.home.ui.HomeActivity"));
        home.findViewById(R.id.tab_my_game_id).performClick();
        AppRunner.settle(2000);
        home.findViewById(R.id.tab_home_id).performClick();
        AppRunner.settle(1000);
        home.findViewById(R.id.tab_my_game_id).performClick();
        AppRunner.settle(2000);
        String shown = AppRunner.texts(home).toString();
        assertTrue(shown, shown.contains(home.getString(R.string.title_my_installed)));
        assertTrue(shown, shown.contains("Star Racer"));
    }
}
