package com.lenovo.gamecenter.phone.detail.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A game's videos page, opened as the detail's video widget opens it. */
@RunWith(RobolectricTestRunner.class)
public class GameVideoActivityTest {

    @Test
    public void listsTheGamesVideosAndATapPlaysOne() {
        Activity videos = AppRunner.open(GameVideoActivity.class.getName(), "key_package_name=com.example.starracer",
                "key_game_name=Star Racer");
        assertTrue(AppRunner.texts(videos).toString(), AppRunner.shows(videos, "Star Racer: night races"));
        assertTrue(AppRunner.texts(videos).toString(), AppRunner.texts(videos).contains("Star Racer videos"));
        ListView list = videos.findViewById(R.id.video_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        DetailVideoWebViewActivity player = (DetailVideoWebViewActivity) AppRunner.follow(videos);
        String url = shadowOf(player.webView).getLastLoadedUrl();
        assertTrue(url, url.contains("/video/6001.html?pn=com.example.starracer"));
    }

    @Test
    public void showsTheEmptyViewForAGameWithoutVideos() {
        Activity videos = AppRunner.open(GameVideoActivity.class.getName(), "key_package_name=com.example.puzzlegarden",
                "key_game_name=Puzzle Garden");
        assertTrue(AppRunner.texts(videos).toString(), AppRunner.shows(videos, videos.getString(R.string.net_error)));
    }
}
