package com.lenovo.gamecenter.phone.search.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.TextView;

import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private SearchResultFragment searchFor(Activity activity, String word) {
        ((AutoCompleteTextView) activity.findViewById(R.id.search_input)).setText(word);
        AppRunner.settle(1000);
        activity.findViewById(R.id.search_button).performClick();
        AppRunner.settle(2000);
        return (SearchResultFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("fg_tag_search_result");
    }

    @Test
    public void hotWordsAssociationAndResults() {
        Activity activity = AppRunner.open(SearchActivity.class.getName());
        assertTrue(AppRunner.texts(activity).toString(), AppRunner.texts(activity).contains("Star Racer"));

        ((AutoCompleteTextView) activity.findViewById(R.id.search_input)).setText("drift");
        AppRunner.settle(1000);
        assertTrue(AppRunner.texts(activity).toString(), AppRunner.texts(activity).contains("Drift King"));

        SearchResultFragment result = searchFor(activity, "racer");
        assertEquals(1, result.resultCount);
        assertTrue(AppRunner.texts(activity).toString(), AppRunner.texts(activity).contains("Star Racer"));
    }

    @Test
    public void searchWithoutHitsOffersOtherGamesThenAHitSearchShowsItsOwn() {
        Activity activity = AppRunner.open(SearchActivity.class.getName());
        searchFor(activity, "zzqxv");
        assertTrue(AppRunner.texts(activity).toString(), AppRunner.until(() -> offered(activity) != null && offered(activity).isShown()));
        GridView offered = offered(activity);
        assertEquals("Rocket Jump", ((SearchResultAdapter) offered.getAdapter()).getResult(1).getDisplayName());

        SearchResultFragment result = searchFor(activity, "drift");
        TextView first = result.pullToRefreshList.findViewById(R.id.mygames_item_title);
        assertTrue(AppRunner.texts(activity).toString(), AppRunner.until(() -> !offered.isShown()
                && result.pullToRefreshList.isShown() && "Drift King".contentEquals(first.getText())));
        assertEquals(1, result.resultCount);
        assertFalse(AppRunner.texts(activity).toString(), AppRunner.texts(activity).contains("Results for “”"));
    }

    private static GridView offered(Activity activity) {
        return activity.findViewById(R.id.search_result_gridview);
    }
}
