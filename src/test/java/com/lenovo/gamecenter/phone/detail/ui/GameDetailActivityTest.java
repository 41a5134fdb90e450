package com.lenovo.gamecenter.phone.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lenovo.gamecenter.phone.mygame.ui.MyGameFavoriteActivity;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {

    @Test
    public void showsTheCatalogueGameAndFavouritesIt() {
        Intent intent = new Intent("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY")
                .setClassName(RuntimeEnvironment.getApplication(), GameDetailActivity.class.getName())
                .putExtra("key_package_name", "com.example.starracer")
                .putExtra("key_view_source1", "test");
        GameDetailActivity activity = (GameDetailActivity) AppRunner.open(intent);
        assertTrue(AppRunner.texts(activity).toString(), AppRunner.texts(activity).contains("Star Racer"));
        assertEquals(0, activity.favoriteState);

        activity.findViewById(R.id.action_toggle).performClick();
        AppRunner.settle(500);
        assertEquals(1, activity.favoriteState);
        assertEquals(1, activity.detailData.game.mFavorite);

        Activity favourites = AppRunner.open(MyGameFavoriteActivity.class.getName());
        assertTrue(AppRunner.texts(favourites).toString(), AppRunner.texts(favourites).contains("Star Racer"));
    }
}
