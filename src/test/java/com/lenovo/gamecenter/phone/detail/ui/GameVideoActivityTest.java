package com.lenovo.gamecenter.phone.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.lenovo.gamecenter.platform.download.MagicDownloadService;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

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

    @Test
    public void downloadFromTheVideosOfADetailTakesTheGamesNameAndVersion() throws Exception {
        ServiceController<MagicDownloadService> service = AppRunner.downloadsOnWifi();
        // the detail's video card: its "More" opens the videos page with the game's name but not its version
        Activity detail = AppRunner.open(GameDetailActivity.class.getName(), "key_package_name=com.example.starracer");
        assertTrue(AppRunner.texts(detail).toString(), AppRunner.shows(detail, "Star Racer: a lap of the neon city"));
        GameDetailActivityTest.scrollToAndTap(detail,
                GameDetailActivityTest.moreOf(detail.getWindow().getDecorView().findViewWithTag("detail_video")));
        Activity videos = AppRunner.follow(detail);
        assertTrue(AppRunner.texts(videos).toString(), AppRunner.shows(videos, "Star Racer: night races"));

        Download download = AppRunner.downloadFromTheBar(videos, service, "com.example.starracer");
        assertEquals("Star Racer", download.mGameName);
        assertEquals(12, download.mVersionCode);
    }
}
