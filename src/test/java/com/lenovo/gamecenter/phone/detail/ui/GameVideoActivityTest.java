package com.lenovo.gamecenter.phone.detail.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A game's videos page, opened as the detail's video widget opens it. */
@RunWith(RobolectricTestRunner.class)
public class GameVideoActivityTest {

    @Test
    public void showsTheEmptyViewForAGameWithoutVideos() {
        Activity videos = AppRunner.open(GameVideoActivity.class.getName(), "key_package_name=com.example.puzzlegarden",
                "key_game_name=Puzzle Garden");
        assertTrue(AppRunner.texts(videos).toString(), AppRunner.shows(videos, videos.getString(R.string.net_error)));
    }
}
