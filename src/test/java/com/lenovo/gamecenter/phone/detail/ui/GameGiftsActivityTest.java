package com.lenovo.gamecenter.phone.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.lenovo.gamecenter.phone.mygame.ui.MyPackagesActivity;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.download.MagicDownloadDbHelper;
import com.lenovo.gamecenter.platform.download.MagicDownloadService;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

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
        // a fresh download service (its singletons forgotten) on a phone on Wi-Fi that has downloaded before
        for (Field field : new Field[] {DownloadManager.class.getDeclaredField("mInstance"),
                MagicDownloadDbHelper.class.getDeclaredField("mDbHelper")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        ServiceController<MagicDownloadService> service = Robolectric.buildService(MagicDownloadService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppUtil.getDefaultSharedPreferences(app).edit().putBoolean("key_first_download_game", false).commit();
        // the detail's gift card: its "More" opens the gifts page with neither the game's name nor its version
        Activity detail = AppRunner.open(GameDetailActivity.class.getName(), "key_package_name=com.example.starracer");
        assertTrue(AppRunner.texts(detail).toString(), AppRunner.shows(detail, "Starter pack"));
        View card = detail.getWindow().getDecorView().findViewById(R.id.gift_receive_button);
        while (card.findViewById(R.id.tv_category_more) == null) {
            card = (View) card.getParent();
        }
        AppRunner.tap(card.findViewById(R.id.tv_category_more));
        Activity gifts = AppRunner.follow(detail);
        assertTrue(AppRunner.texts(gifts).toString(), AppRunner.shows(gifts, "Starter pack"));

        AppRunner.tap(gifts.findViewById(R.id.download_progressbar));
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (started.getComponent() != null
                    && MagicDownloadService.class.getName().equals(started.getComponent().getClassName())) {
                service.withIntent(started).startCommand(0, 1);
            }
        }
        AppRunner.settle(2000);
        Download download = DataCache.getInstance(app).getDownload("com.example.starracer");
        assertEquals("Star Racer", download.mGameName);
        assertEquals(12, download.mVersionCode);
    }

    private static String code(Activity activity) {
        return AppRunner.texts(activity).stream().filter(text -> text.startsWith("Code: 7001-")).findFirst().orElse(null);
    }
}
