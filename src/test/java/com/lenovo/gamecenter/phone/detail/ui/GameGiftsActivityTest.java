package com.lenovo.gamecenter.phone.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.ListView;

import com.lenovo.gamecenter.phone.mygame.ui.MyPackagesActivity;
import com.lenovo.gamecenter.platform.download.MagicDownloadService;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

/** A game's gift packages: a user fetches a code, which My packages then lists. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameGiftsActivityTest {

    @Test
    public void fetchedCodeIsShownAndListedInMyPackages() {
        Activity gifts = AppRunner.open(GameGiftsActivity.class.getName(), "key_package_name=com.example.starracer");
        assertTrue(AppRunner.texts(gifts).toString(), AppRunner.shows(gifts, "Starter pack"));
        ListView list = gifts.findViewById(R.id.game_gifts_list);
        list.getChildAt(0).findViewById(R.id.get_gift_bt).performClick();
        assertTrue(AppRunner.texts(gifts).toString(), AppRunner.until(() -> code(gifts) != null));

        Activity mine = AppRunner.open(MyPackagesActivity.class.getName());
        assertTrue(AppRunner.texts(mine).toString(), AppRunner.shows(mine, code(gifts)));
        // the game's name heads its gifts, and Copy is wide enough for its label on one line
        assertTrue(AppRunner.texts(mine).toString(), AppRunner.texts(mine).contains("Star Racer"));
        assertEquals(1, ((Button) mine.findViewById(R.id.detail_gift_copy_btn)).getLineCount());
    }

    @Test
    public void downloadFromTheGiftsOfADetailTakesTheGamesNameAndVersion() throws Exception {
        ServiceController<MagicDownloadService> service = AppRunner.downloadsOnWifi();
        // the detail's gift card: its "More" opens the gifts page with neither the game's name nor its version
        Activity detail = AppRunner.open(GameDetailActivity.class.getName(), "key_package_name=com.example.starracer");
        assertTrue(AppRunner.texts(detail).toString(), AppRunner.shows(detail, "Starter pack"));
        AppRunner.tap(GameDetailActivityTest.moreOf(detail.findViewById(R.id.gift_receive_button)));
        Activity gifts = AppRunner.follow(detail);
        assertTrue(AppRunner.texts(gifts).toString(), AppRunner.shows(gifts, "Starter pack"));

        Download download = AppRunner.downloadFromTheBar(gifts, service, "com.example.starracer");
        assertEquals("Star Racer", download.mGameName);
        assertEquals(12, download.mVersionCode);
    }

    private static String code(Activity activity) {
        return AppRunner.texts(activity).stream().filter(text -> text.startsWith("Code: 7001-")).findFirst().orElse(null);
    }
}
