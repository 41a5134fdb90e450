package com.lenovo.gamecenter.phone.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.lenovo.gamecenter.phone.detail.ui.GameDetailActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.LauncherActivityUtil;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.ArrayList;

/**
 * The game lists of a category, of the large games and of the games related to one: a tap on a game opens its
 * detail; a drag at the end of a category's list, or of the large games, loads its next page.
 */
@RunWith(RobolectricTestRunner.class)
public class GameListsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent category() {
        return new Intent("com.lenovo.gamecenter.phone.action.ACTION_CATEGORY_SERVER").setClass(app, CategoryServerActivity.class)
                .putExtra("category_title", "Games");
    }

    @Test
    public void aTapOnAGameOpensItsDetail() {
        Intent[] lists = {category().putExtra("category_cateid", "3").putExtra("category_type", 1),
                new Intent().setClass(app, HomeLargeActivity.class), new Intent().setClass(app, RelativeAppsActivity.class).putExtra("pkName", "com.example.starracer")};
        String[][] games = {{"Castle Guard", "com.example.castleguard"}, {"Drift King", "com.example.driftking"},
                {"Rocket Jump", "com.example.rocketjump"}};
        for (int i = 0; i < lists.length; i++) {
            Activity list = AppRunner.open(lists[i]);
            assertTrue(AppRunner.texts(list).toString(), AppRunner.shows(list, games[i][0]));
            ArrayList<View> names = new ArrayList<>();
            list.getWindow().getDecorView().findViewsWithText(names, games[i][0], View.FIND_VIEWS_WITH_TEXT);
            AppRunner.tap(names.get(0));
            Intent detail = shadowOf(app).getNextStartedActivity();
            assertEquals(games[i][0], GameDetailActivity.class.getName(),
                    app.getPackageManager().resolveActivity(detail, 0).activityInfo.name);
            assertEquals(games[i][1], detail.getStringExtra("key_package_name"));
        }
    }

    @Test
    public void aVolumeKeyOnAListIsLeftToTheSystemAndBackClosesIt() {
        Intent[] lists = {new Intent("com.lenovo.gamecenter.action.HOMEFUN").setClass(app, HomeFunActivity.class).putExtra("pos", 3),
                new Intent().setClass(app, HomeLargeActivity.class), new Intent().setClass(app, RelativeAppsActivity.class).putExtra("pkName", "com.example.starracer")};
        for (Intent intent : lists) {
            Activity list = AppRunner.open(intent);
            String name = list.getClass().getSimpleName();
            assertFalse(name, list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
            assertFalse(name, list.isFinishing());
            assertTrue(name, list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertTrue(name, list.isFinishing());
        }
    }

    @Test
    public void aDragAtTheEndOfAListLoadsTheRest() {
        // the network games (type 0, index 1): all the catalogue's games, most downloaded first, 13 on the first page;
        // the 14 large games, largest first, 12 on the first page
        Intent[] intents = {category().putExtra("category_index", 1), new Intent().setClass(app, HomeLargeActivity.class)};
        int[] lists = {R.id.game_listview, R.id.gw_fun_list_view};
        String[][] games = {{"Rocket Jump", "Fort 12"}, {"Drift King", "Rally 11"}};
        for (int i = 0; i < intents.length; i++) {
            Activity shown = AppRunner.open(intents[i]);
            assertTrue(AppRunner.texts(shown).toString(), AppRunner.shows(shown, games[i][0]));
            PullToRefreshListView pull = (PullToRefreshListView) shown.findViewById(lists[i]);
            AppRunner.pullAtTheEnd(pull);
            ListView list = pull.getRefreshableView();
            String last = games[i][1];
            boolean loaded = AppRunner.until(() -> {
                list.setSelection(list.getCount() - 1);
                return AppRunner.texts(shown).contains(last);
            });
            assertTrue(AppRunner.texts(shown).toString(), loaded);
        }
    }

    @Test
    public void aGameListedTwiceIsNotFetchedAgainByTheNewArrivalsNextPage() {
        // the new arrivals (pos 3): the 31 listed games, newest first, 12 a page; Fort 1 and Rally 11 twice on the second page
        Activity fun = newArrivalsToTheirEnd();
        ListView list = ((PullToRefreshListView) fun.findViewById(R.id.list)).getRefreshableView();
        assertEquals(31, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void aPullDownOnTheWholeNewArrivalsEndsItsIndicator() {
        // the new arrivals (pos 3) loaded to their end, then a finger drags the top of the list down
        Activity fun = newArrivalsToTheirEnd();
        ListView list = ((PullToRefreshListView) fun.findViewById(R.id.list)).getRefreshableView();
        list.setSelection(0);
        // the first drag brings the list to its top, the second pulls
        for (int drag = 0; drag < 2; drag++) {
            AppRunner.settle(500);
            AppRunner.dragDown(list);
        }
        assertTrue(AppRunner.texts(fun).toString(), AppRunner.until(() -> !AppRunner.texts(fun).contains("Loading\u2026")));
    }

    @Test
    public void anotherListOpenedOverTheNewArrivalsStartsAtItsFirstGame() {
        // the new arrivals (pos 3) loaded to their end, then the network games (pos 1, all the games, most downloaded
        // first) opened over them with the intent that a push sends
        Activity fun = newArrivalsToTheirEnd();
        ListView list = ((PullToRefreshListView) fun.findViewById(R.id.list)).getRefreshableView();
        Intent network = new Intent("com.lenovo.gamecenter.action.HOMEFUN").setClass(app, HomeFunActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("pos", 1)
                .putExtra("category_index", 1).putExtra("category_source", "category_from_home").putExtra("category_id_type", 1);
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(fun, network);
        assertTrue(AppRunner.texts(fun).toString(), AppRunner.until(() -> AppRunner.shows(fun, "Rocket Jump")));
        assertEquals(12, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void aLargeGameListedTwiceIsNotFetchedAgainByTheNextPull() {
        // the 14 large games, largest first, 12 a page: Rally 11 twice on the second page
        Activity large = AppRunner.open(new Intent().setClass(app, HomeLargeActivity.class));
        assertTrue(AppRunner.texts(large).toString(), AppRunner.shows(large, "Drift King"));
        PullToRefreshListView pull = (PullToRefreshListView) large.findViewById(R.id.gw_fun_list_view);
        ListView list = pull.getRefreshableView();
        AppRunner.pullAtTheEnd(pull);
        assertTrue(AppRunner.texts(large).toString(), AppRunner.until(() -> {
            list.setSelection(list.getCount() - 1);
            return AppRunner.texts(large).contains("Rally 11");
        }));
        // a second pull at the end, once every game is shown: its indicator goes when the answer is in
        AppRunner.pullAtTheEnd(pull);
        AppRunner.until(() -> !AppRunner.texts(large).contains("Loading\u2026"));
        assertEquals(14, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void theNewArrivalsPageIsTitledByItsList() {
        // the server's config has turned the featured page off: the new arrivals open as a list of games
        AppUtil.getSharedPreferences("key_gameworld_client_config", app).edit()
                .putBoolean("key_gamecenter_home_feature_rec_switch", false).commit();
        Activity home = AppRunner.open(HomeActivity.class.getName());
        LauncherActivityUtil.startHomeFunActivity("FirstPage_New");
        Activity fun = AppRunner.follow(home);
        assertEquals(HomeFunActivity.class, fun.getClass());
        assertEquals("New arrivals", ((TextView) fun.findViewById(R.id.title)).getText().toString());
    }

    /** The new arrivals (pos 3) opened at their newest game, Drift King, then dragged up until their last, Rally 1, shows. */
    private Activity newArrivalsToTheirEnd() {
        Activity fun = AppRunner.open(new Intent("com.lenovo.gamecenter.action.HOMEFUN").setClass(app, HomeFunActivity.class)
                .putExtra("pos", 3));
        assertTrue(AppRunner.texts(fun).toString(), AppRunner.shows(fun, "Drift King"));
        ListView list = ((PullToRefreshListView) fun.findViewById(R.id.list)).getRefreshableView();
        assertTrue(AppRunner.texts(fun).toString(), AppRunner.until(() -> {
            AppRunner.dragUp(list);
            return AppRunner.texts(fun).contains("Rally 1");
        }));
        return fun;
    }
}
