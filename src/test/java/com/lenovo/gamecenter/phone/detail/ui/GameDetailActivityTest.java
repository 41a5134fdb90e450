package com.lenovo.gamecenter.phone.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {

    @Test
    public void showsTheCatalogueGameAndTogglesFavourite() {
        Intent intent = new Intent("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY")
                .setClassName(RuntimeEnvironment.getApplication(), GameDetailActivity.class.getName())
                .putExtra("key_package_name", "com.example.starracer")
                .putExtra("key_view_source1", "test");
        GameDetailActivity activity = (GameDetailActivity) AppRunner.open(intent);
        assertTrue(AppRunner.texts(activity).toString(), AppRunner.texts(activity).contains("Star Racer"));

        int before = activity.favoriteState;
        activity.findViewById(R.id.action_toggle).performClick();
        AppRunner.settle(500);
        assertEquals(before == 1 ? 0 : 1, activity.favoriteState);
        assertEquals(activity.favoriteState, activity.detailData.game.mFavorite);
    }
}
