package com.lenovo.gamecenter.phone.home.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lenovo.gamecenter.phone.category.ui.CategoryDetailActivity;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A category's games, on both category screens: scrolled to the end, the list holds the 13th game too; the test
 * category lists its games and loads its next page.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryDetailActivityTest {

    @Test
    public void theCategorysThirteenthGameIsListed() {
        // the home banner's intent (a category banner), and the category server screen's own action
        Intent[] intents = {new Intent(Intent.ACTION_VIEW).setClass(RuntimeEnvironment.getApplication(), CategoryDetailActivity.class),
                new Intent("com.lenovo.gamecenter.phone.action.ACTION_CATEGORY_SERVER").setClass(
                        RuntimeEnvironment.getApplication(), CategoryServerActivity.class)};
        int[] lists = {R.id.gw_fun_list_view, R.id.game_listview};
        for (int i = 0; i < intents.length; i++) {
            Activity category = AppRunner.open(intents[i].addCategory(Intent.CATEGORY_DEFAULT)
                    .putExtra("category_cateid", "3").putExtra("category_title", "Strategy").putExtra("category_type", 1));
            assertTrue(AppRunner.texts(category).toString(), AppRunner.shows(category, "Castle Guard"));
            ListView list = ((PullToRefreshListView) category.findViewById(lists[i])).getRefreshableView();
            boolean listed = AppRunner.until(() -> {
                list.setSelection(list.getCount() - 1);
                return AppRunner.texts(category).contains("Fort 12");
            });
            assertTrue(AppRunner.texts(category).toString(), listed);
        }
    }

    @Test
    public void theTestCategoryListsItsGamesPageByPage() {
        // the test category: the newest games, 13 on the first page; Fort 1 is the 18th
        Activity category = AppRunner.open(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT)
                .setClass(RuntimeEnvironment.getApplication(), CategoryDetailActivity.class)
                .putExtra("category_cateid", "OTHER-3").putExtra("category_title", "Test").putExtra("category_type", 1));
        assertTrue(AppRunner.texts(category).toString(), AppRunner.shows(category, "Drift King"));
        ListView list = ((PullToRefreshListView) category.findViewById(R.id.gw_fun_list_view)).getRefreshableView();
        boolean listed = AppRunner.until(() -> {
            AppRunner.dragUp(list);
            return AppRunner.texts(category).contains("Fort 1");
        });
        assertTrue(AppRunner.texts(category).toString(), listed);
    }
}
