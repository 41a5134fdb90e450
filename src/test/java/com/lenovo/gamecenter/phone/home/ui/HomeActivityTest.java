package com.lenovo.gamecenter.phone.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The home screen as the app opens it: its tab bar, the server's cards and hot words, a click on a game
 * and a game's download button.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void showsTheCataloguesCards() {
        HomeActivity home = (HomeActivity) AppRunner.open(HomeActivity.class.getName());
        assertTrue(AppRunner.texts(home).toString(), AppRunner.texts(home).contains("Categories"));
        assertTrue(AppRunner.texts(home).toString(), AppRunner.shows(home, "Most downloaded"));
        assertTrue(AppRunner.texts(home).toString(), AppRunner.shows(home, "Rocket Jump"));
        // with the network up, the search box shows the server's hot words
        assertTrue(AppRunner.texts(home).toString(), AppRunner.shows(home, "\"Rocket Jump\""));
    }

    @Test
    public void categoryAndRankTabsShowTheirLists() {
        HomeActivity home = (HomeActivity) AppRunner.open(HomeActivity.class.getName());
        home.findViewById(R.id.tab_classify_id).performClick();
        assertTrue(AppRunner.texts(home).toString(), AppRunner.shows(home, "Racing"));
        assertTrue(AppRunner.texts(home).toString(), AppRunner.shows(home, "Star Racer"));
        home.findViewById(R.id.tab_rank_id).performClick();
        assertTrue(AppRunner.texts(home).toString(), AppRunner.shows(home, "Best rated"));
        assertTrue(AppRunner.texts(home).toString(), AppRunner.shows(home, "Rocket Jump"));
        // A second visit shows the category's games again.
        home.findViewById(R.id.tab_classify_id).performClick();
        assertTrue(AppRunner.texts(home).toString(), AppRunner.shows(home, "Racing"));
        assertTrue(AppRunner.texts(home).toString(), AppRunner.shows(home, "Star Racer"));
    }

    @Test
    public void gameClickOpensItsDetail() {
        HomeActivity home = (HomeActivity) AppRunner.open(HomeActivity.class.getName());
        assertTrue(AppRunner.shows(home, "Rocket Jump"));
        ListView list = findList(home.getWindow().getDecorView(), "user_top");
        assertNotNull(list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY", detail.getAction());
        assertEquals("com.example.rocketjump", detail.getStringExtra("key_package_name"));
    }

    @Test
    public void downloadButtonStartsTheDownload() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("key_first_download_game", false).commit();
        HomeActivity home = (HomeActivity) AppRunner.open(HomeActivity.class.getName());
        assertTrue(AppRunner.shows(home, "Rocket Jump"));
        ListView list = findList(home.getWindow().getDecorView(), "user_top");
        list.getChildAt(0).findViewById(R.id.ProgressBar_download).performClick();
        assertTrue("no download started", AppRunner.until(() -> shadowOf(RuntimeEnvironment.getApplication())
                .getAllStartedServices().stream().anyMatch(i -> "com.lenovo.magicdownload.download_apk".equals(i.getAction())
                        && "com.example.rocketjump".equals(i.getStringExtra("packageName")))));
    }

    @Test
    public void aRetryOnAnEmptyListTabEndsItsLoading() {
        // the home tabs kept from the server's last answer: one list, of an album that has no games yet
        HomeActivity home = homeWithOneListTab("soon", "Soon");
        assertTrue(AppRunner.texts(home).toString(), AppRunner.shows(home, "Tap to retry"));
        AppRunner.tap(home.findViewById(R.id.listview_empty_view));
        assertTrue(AppRunner.texts(home).toString(), AppRunner.shows(home, "Tap to retry"));
    }

    @Test
    public void aPullWithNoNetworkEndsItsIndicator() {
        // the home tabs kept from the server's last answer: the most downloaded games, then the network goes
        HomeActivity home = homeWithOneListTab("downloads", "Top");
        assertTrue(AppRunner.texts(home).toString(), AppRunner.shows(home, "Rocket Jump"));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AppRunner.pullAtTheEnd((PullToRefreshListView) home.findViewById(R.id.fragment_home_list));
        assertTrue(AppRunner.texts(home).toString(), AppRunner.until(() -> !AppRunner.texts(home).contains("Loading\u2026")));
    }

    /** The home screen opened over the tabs kept from the server's last answer, fresh: one list tab. */
    private static HomeActivity homeWithOneListTab(String id, String name) {
        RuntimeEnvironment.getApplication().getSharedPreferences("key_home_tabs_shareprefs", 0).edit()
                .putString("key_home_tabs", "[{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"type\":2}]")
                .putString("key_home_hotwords", "[]").putLong("key_home_check_time", System.currentTimeMillis()).commit();
        return (HomeActivity) AppRunner.open(HomeActivity.class.getName());
    }

    private static ListView findList(View view, String tag) {
        if (view instanceof ListView && tag.equals(view.getTag())) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
