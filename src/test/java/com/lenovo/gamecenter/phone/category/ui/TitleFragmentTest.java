package com.lenovo.gamecenter.phone.category.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lenovo.gamecenter.phone.home.ui.HomeActivity;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The Categories tab's column of categories: the selected one and the others, each readable, told apart; a tap on
 * a game of the selected category opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class TitleFragmentTest {

    @Test
    public void selectedCategoryIsReadableAndStandsOut() {
        HomeActivity home = (HomeActivity) AppRunner.open(HomeActivity.class.getName());
        home.findViewById(R.id.tab_classify_id).performClick();
        assertTrue(AppRunner.texts(home).toString(), AppRunner.shows(home, "Puzzle"));
        View selected = row(home, "Racing"), other = row(home, "Puzzle");
        assertTrue(selected.findViewById(R.id.selected_mark).isShown());
        assertTrue(other.findViewById(R.id.unselected_mark).isShown());
        assertNotEquals(background(selected), background(other));
        assertTrue(contrast(selected) >= 3);
        assertTrue(contrast(other) >= 3);
    }

    @Test
    public void aTapOnAGameOpensItsDetail() {
        HomeActivity home = (HomeActivity) AppRunner.open(HomeActivity.class.getName());
        AppRunner.tap(home.findViewById(R.id.tab_classify_id));
        assertTrue(AppRunner.texts(home).toString(), AppRunner.shows(home, "Drift King"));
        ArrayList<View> found = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(found, "Drift King", View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> view.getId() != R.id.gw_list_item_name);
        AppRunner.tap(found.get(0));
        // the app's self-update prompt may come first
        Intent detail;
        do {
            detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while ("com.lenovo.gamecenter.action.SELFUPGRADE".equals(detail.getAction()));
        assertEquals("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY", detail.getAction());
        assertEquals("com.example.driftking", detail.getStringExtra("key_package_name"));
    }

    @Test
    public void aGameListedTwiceIsNotFetchedAgainByTheNextPage() {
        // Strategy: Castle Guard, Fort 1 to Fort 12, then Fort 1 listed a second time; 12 games a page
        HomeActivity home = (HomeActivity) AppRunner.open(HomeActivity.class.getName());
        AppRunner.tap(home.findViewById(R.id.tab_classify_id));
        assertTrue(AppRunner.texts(home).toString(), AppRunner.shows(home, "Strategy"));
        AppRunner.tap(row(home, "Strategy"));
        assertTrue(AppRunner.texts(home).toString(), AppRunner.shows(home, "Castle Guard"));
        ListView list = ((PullToRefreshListView) home.getSupportFragmentManager().findFragmentById(R.id.categroy_conent)
                .getView().findViewById(R.id.list_view)).getRefreshableView();
        for (int i = 0; i < 6; i++) {
            AppRunner.dragUp(list);
            AppRunner.settle(500);
        }
        int rows = list.getCount() - list.getHeaderViewsCount();
        // the column back on its first category, which the other tests open with
        AppRunner.tap(row(home, "Racing"));
        // the 14 games of the category, each listed once
        assertEquals(14, rows);
    }

    /** The row of the category column that shows the name. */
    private static View row(HomeActivity home, String name) {
        ArrayList<View> found = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.getId() == R.id.title && ((View) view.getParent()).findViewById(R.id.selected_mark) != null) {
                return (View) view.getParent();
            }
        }
        throw new AssertionError("no category row " + name);
    }

    /** The colour of the row's background picture. */
    private static int background(View row) {
        return ((BitmapDrawable) row.getBackground()).getBitmap().getPixel(0, 0);
    }

    /** The contrast ratio of the row's text colour on its background (3 is the least for readable large text). */
    private static double contrast(View row) {
        float text = Color.luminance(((TextView) row.findViewById(R.id.title)).getCurrentTextColor());
        float ground = Color.luminance(background(row));
        return (Math.max(text, ground) + 0.05) / (Math.min(text, ground) + 0.05);
    }
}
