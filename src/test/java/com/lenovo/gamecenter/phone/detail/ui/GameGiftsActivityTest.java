package com.lenovo.gamecenter.phone.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;
import android.widget.ListView;

import com.lenovo.gamecenter.phone.mygame.ui.MyPackagesActivity;
import com.lenovo.gamecenter.platform.database.DatabaseHelper;
import com.lenovo.gamecenter.platform.download.MagicDownloadService;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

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
    public void codeKeptByAnOldVersionIsListedInMyPackagesAfterTheUpgrade() throws Exception {
        // the database of a version before 100 of the app, with a code the user fetched then
        Context app = RuntimeEnvironment.getApplication();
        Field instance = DatabaseHelper.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((DatabaseHelper) instance.get(null)).close();
            instance.set(null, null);
        }
        app.deleteDatabase("game_world");
        SQLiteDatabase old = app.openOrCreateDatabase("game_world", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE tb_gamecard(_id INTEGER PRIMARY KEY AUTOINCREMENT, lenovo_id TEXT NOT NULL,"
                + " package_name TEXT NOT NULL, gamecard_id INTEGER DEFAULT 0, game_title TEXT NOT NULL,"
                + " gamecard_icon_url TEXT, gamecard_detail TEXT NOT NULL, game_deadline TEXT NOT NULL,"
                + " gamecard_key TEXT NOT NULL)");
        old.execSQL("INSERT INTO tb_gamecard(lenovo_id, package_name, gamecard_id, game_title, gamecard_detail,"
                + " game_deadline, gamecard_key) VALUES('', 'com.example.starracer', 7001, 'Star Racer',"
                + " 'Starter pack', '2099-12-31', '7001-OLD')");
        old.setVersion(50);
        old.close();

        Activity mine = AppRunner.open(MyPackagesActivity.class.getName());
        assertTrue(AppRunner.texts(mine).toString(), AppRunner.until(() -> AppRunner.texts(mine).stream()
                .anyMatch(text -> text.contains("7001-OLD"))));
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
