package com.lenovo.gamecenter.phone.mygame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class MyGameFragmentTest {

    @Test
    public void myGamesTabShowsInstalledAndSuggestionsAgainAfterSwitching() {
        Activity home = AppRunner.open(new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.lenovo.gamecenter.phone.home.ui.HomeActivity"));
        home.findViewById(R.id.tab_my_game_id).performClick();
        AppRunner.settle(2000);
        home.findViewById(R.id.tab_home_id).performClick();
        AppRunner.settle(1000);
        home.findViewById(R.id.tab_my_game_id).performClick();
        AppRunner.settle(2000);
        String shown = AppRunner.texts(home).toString();
        assertEquals(shown, 0, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem()); // the installed page
        assertTrue(shown, shown.contains("Star Racer"));
    }

    /**
     * Star Racer installed at an older version than the catalogue's, Puzzle Garden at the catalogue's: each game row
     * shows its version and its action (Update starts the upgrade download, Play starts the game), the headers only
     * their text.
     */
    @Test
    @Config(qualifiers = "h1000dp") // room for both games' rows
    public void installedGameRowsShowTheirVersionAndAction() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = openMyGamesWithTwoInstalled(app);
        assertTrue(AppRunner.texts(home).toString(), AppRunner.shows(home, "Version 3.1"));
        ExpandableListView list = home.findViewById(R.id.my_install_list);
        List<View> actions = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.layout) == null) {
                continue; // a game's expanded row
            }
            boolean game = row.findViewById(R.id.layout).isShown();
            assertEquals(game, row.findViewById(R.id.content_change_msg).isShown());
            assertFalse(!game && row.findViewById(R.id.button_layout).isShown());
            if (game) {
                actions.add(row.findViewById(R.id.content_change_msg));
            }
        }
        assertEquals(2, actions.size());
        actions.get(0).performClick();
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !"com.lenovo.magicdownload.download_apk".equals(started.getAction()));
        assertEquals("com.example.starracer", started.getStringExtra("packageName"));
        assertEquals("12", String.valueOf(started.getExtras().get("packageVersion"))); // the catalogue's version
        actions.get(1).performClick();
        assertEquals("com.example.puzzlegarden", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    /** Rocket Jump has gifts and no guides: in My games its Gifts button is enabled, its Guides button is not. */
    @Test
    @Config(qualifiers = "h1000dp") // room for the three games' rows
    public void helperButtonsAreEnabledByThePagesTheyOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = openMyGamesWithTwoInstalled(app);
        install(app, "com.example.rocketjump", 5, "1.0.5");
        View[] row = {null};
        assertTrue(AppRunner.texts(home).toString(), AppRunner.until(() -> {
            ExpandableListView list = home.findViewById(R.id.my_install_list);
            row[0] = null;
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.app_name);
                row[0] = name != null && name.getText().toString().startsWith("com.example.rocketjump") ? list.getChildAt(i) : row[0];
            }
            return row[0] != null && row[0].findViewById(R.id.button_layout).isShown();
        }));
        ArrayList<View> gifts = new ArrayList<>(), guides = new ArrayList<>();
        row[0].findViewsWithText(gifts, "Gifts", View.FIND_VIEWS_WITH_TEXT);
        row[0].findViewsWithText(guides, "Guides", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(gifts.get(0).isEnabled());
        assertFalse(guides.get(0).isEnabled());
    }

    /** Each installed game's assistant data is asked for until the answer is kept, then no more. */
    @Test
    public void installedGamesAskForAssistantDataUntilKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true)); // the stand-in logs each request it answers
        try {
            openMyGamesWithTwoInstalled(app);
            boolean kept = AppRunner.until(() -> checked(app, "com.example.starracer") && checked(app, "com.example.puzzlegarden"));
            assertTrue(assistantRequests(log.toString(), "com.example.starracer") + " requests for Star Racer", kept);
            AppRunner.settle(2000);
            long asked = assistantRequests(log.toString(), "com.example.starracer");
            long askedToo = assistantRequests(log.toString(), "com.example.puzzlegarden");
            AppRunner.settle(3000);
            assertEquals(asked, assistantRequests(log.toString(), "com.example.starracer"));
            assertEquals(askedToo, assistantRequests(log.toString(), "com.example.puzzlegarden"));
        } finally {
            System.setOut(out);
        }
    }

    /**
     * With games installed, the tab over them is titled Installed; the home screen's download icon opens the
     * downloads (from the home page), under a tab titled Downloads, the one drawn in the highlight colour.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tabs' text is drawn
    public void eachTabIsTitledByThePageUnderIt() throws Exception {
        Activity home = openMyGamesWithTwoInstalled(RuntimeEnvironment.getApplication());
        assertTrue(AppRunner.texts(home).toString(), AppRunner.shows(home, "Version 3.1"));
        ViewPager pager = home.findViewById(R.id.viewpager);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabpage_indicator)).getChildAt(0);
        assertEquals("Installed", ((TextView) tabs.getChildAt(pager.getCurrentItem())).getText().toString());
        AppRunner.tap(home.findViewById(R.id.tab_home_id));
        AppRunner.tap(home.findViewById(R.id.ib_download_icon));
        assertTrue(AppRunner.until(() -> pager.getCurrentItem() == 1));
        assertEquals("Downloads", ((TextView) tabs.getChildAt(pager.getCurrentItem())).getText().toString());
        assertEquals(List.of("Downloads"), highlighted(tabs, home.getResources().getColor(R.color.gc_orange)));
        int[] at = new int[2];
        ((View) pager.findViewById(R.id.lvDownload).getParent()).getLocationInWindow(at); // the downloads page
        assertTrue("the downloads are off the screen at " + at[0], at[0] >= 0 && at[0] < pager.getWidth());
    }

    /** With nothing installed, the first tab is over the suggested games and is titled for them. */
    @Test
    public void withNothingInstalledTheFirstTabIsTitledForTheSuggestedGames() {
        Activity home = AppRunner.open("com.lenovo.gamecenter.phone.home.ui.HomeActivity");
        AppRunner.tap(home.findViewById(R.id.tab_my_game_id));
        assertTrue(AppRunner.until(() -> home.findViewById(R.id.text_my_empty_layout).isShown()
                && AppRunner.texts(home).contains("Star Racer"))); // the suggested games on page 0
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabpage_indicator)).getChildAt(0);
        assertEquals("Suggested", ((TextView) tabs.getChildAt(0)).getText().toString());
    }

    /** Star Racer at 1.0 (the catalogue has 1.2.0) and Puzzle Garden at the catalogue's 3.1 installed, then My games. */
    private static Activity openMyGamesWithTwoInstalled(Application app) throws Exception {
        AppRunner.downloadsOnWifi();
        // The background service registers the package monitor.
        Robolectric.buildService(GCService.class).create();
        install(app, "com.example.starracer", 1, "1.0");
        install(app, "com.example.puzzlegarden", 31, "3.1");
        Activity home = AppRunner.open(new Intent().setClassName(app, "com.lenovo.gamecenter.phone.home.ui.HomeActivity"));
        home.findViewById(R.id.tab_my_game_id).performClick();
        return home;
    }

    /** The titles of the tabs whose drawing has text pixels of the colour. */
    private static List<String> highlighted(ViewGroup tabs, int colour) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            Bitmap drawn = Bitmap.createBitmap(tab.getWidth(), tab.getHeight(), Bitmap.Config.ARGB_8888);
            tab.draw(new Canvas(drawn));
            int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
            drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
            if (IntStream.of(pixels).anyMatch(pixel -> pixel == colour)) {
                titles.add(tab.getText().toString());
            }
        }
        return titles;
    }

    /** Whether the app keeps the time it last had the game's assistant data. */
    private static boolean checked(Application app, String packageName) {
        try (Cursor c = app.getContentResolver().query(Tables.Game.CONTENT_URI, new String[] {"gm_check_time"},
                "gm_package_name=?", new String[] {packageName}, null)) {
            return c != null && c.moveToFirst() && c.getLong(0) > 0;
        }
    }

    private static void install(Application app, String packageName, int versionCode, String versionName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.versionName = versionName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.publicSourceDir = "/data/app/" + packageName + "/base.apk";
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
    }

    private static long assistantRequests(String log, String packageName) {
        return log.lines().filter(line -> line.contains("getGameAssistant.action")
                && line.contains("pn=" + packageName)).count();
    }
}
