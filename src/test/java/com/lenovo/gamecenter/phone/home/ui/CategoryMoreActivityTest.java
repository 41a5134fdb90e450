package com.lenovo.gamecenter.phone.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A home card's "more" list: it shows the card's first page, and pulling at its end loads the next.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryMoreActivityTest {

    @Test
    public void showsTheCardsGamesAndLoadsTheNextPage() {
        CategoryMoreActivity more = (CategoryMoreActivity) AppRunner.open(CategoryMoreActivity.class.getName(),
                "category_cateid=downloads", "category_title=Most downloaded");
        for (int i = 0; i < 20 && !AppRunner.texts(more).contains("Rocket Jump"); i++) {
            AppRunner.settle(500);
        }
        assertTrue(AppRunner.texts(more).toString(), AppRunner.texts(more).contains("Rocket Jump"));
        PullToRefreshListView list = (PullToRefreshListView) more.findViewById(R.id.gw_fun_list_view);
        int pagesLoaded = more.pageIndex;
        list.setRefreshing();
        for (int i = 0; i < 20 && more.pageIndex == pagesLoaded; i++) {
            AppRunner.settle(500);
        }
        assertEquals(pagesLoaded + 1, more.pageIndex);
        assertEquals(13 + 12, more.startIndex);
    }
}
