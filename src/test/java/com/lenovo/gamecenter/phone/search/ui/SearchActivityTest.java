package com.lenovo.gamecenter.phone.search.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.TextView;

import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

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

    @Test
    public void anOfferedGameShowsItsNameAndATapOpensItsDetail() {
        Activity activity = AppRunner.open(SearchActivity.class.getName());
        searchFor(activity, "zzqxv");
        assertTrue(AppRunner.texts(activity).toString(), AppRunner.until(() -> offered(activity) != null && offered(activity).isShown()));
        View rocketJump = offered(activity).getChildAt(1);
        TextView name = rocketJump.findViewById(R.id.title);
        assertEquals("Rocket Jump", name.getText().toString());
        assertTrue(name.getWidth() + " px", name.getWidth() >= name.getPaint().measureText("Rocket Jump"));
        AppRunner.tap(rocketJump);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY", detail.getAction());
        assertEquals("com.example.rocketjump", detail.getStringExtra("key_package_name"));
    }

    @Test
    public void aSearchWithoutHitsAfterOneWithHitsShowsNoEarlierRows() {
        Activity activity = AppRunner.open(SearchActivity.class.getName());
        SearchResultFragment result = searchFor(activity, "drift");
        TextView first = result.pullToRefreshList.findViewById(R.id.mygames_item_title);
        assertTrue(AppRunner.texts(activity).toString(), AppRunner.until(() -> "Drift King".contentEquals(first.getText()) && seen(first)));
        searchFor(activity, "zzqxv");
        assertTrue(AppRunner.texts(activity).toString(), AppRunner.until(() -> offered(activity) != null && offered(activity).isShown()));
        assertFalse(seen(first));
    }

    @Test
    public void aTapOnTheFirstResultOpensItsDetail() {
        Activity activity = AppRunner.open(SearchActivity.class.getName());
        SearchResultFragment result = searchFor(activity, "drift");
        TextView first = result.pullToRefreshList.findViewById(R.id.mygames_item_title);
        assertTrue(AppRunner.texts(activity).toString(), AppRunner.until(() -> "Drift King".contentEquals(first.getText()) && first.isShown()));
        AppRunner.tap(first);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY", detail.getAction());
        assertEquals("com.example.driftking", detail.getStringExtra("key_package_name"));
    }

    /** The home page's hot word reaches the open search screen (it is brought to the front): its keyword is searched. */
    @Test
    public void aHotWordSentToTheOpenSearchIsSearched() {
        Activity activity = AppRunner.open(SearchActivity.class.getName(), "key_search_word=\"drift\"", "key_search_source=HomeSearch");
        Intent hotWord = new Intent("com.lenovo.gamecenter.phone.action.SEARCHACTIVITY").addCategory(Intent.CATEGORY_DEFAULT)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).putExtra("key_search_word", "\"racer\"")
                .putExtra("key_search_source", "HomeSearch").setPackage(activity.getPackageName());
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(activity, hotWord);
        AppRunner.settle(2000);
        assertEquals("racer", ((AutoCompleteTextView) activity.findViewById(R.id.search_input)).getText().toString());
        assertTrue(AppRunner.texts(activity).toString(), AppRunner.texts(activity).toString().contains("racer"));
    }

    /** Whether the view can be seen: shown, and not all covered by a view drawn after it whose background lets nothing through. */
    private static boolean seen(View view) {
        Rect area = new Rect(), over = new Rect();
        if (!view.getGlobalVisibleRect(area)) {
            return false;
        }
        for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            for (int i = parent.indexOfChild(child) + 1; i < parent.getChildCount(); i++) {
                View later = parent.getChildAt(i);
                if (later.isShown() && later.getBackground() != null && later.getBackground().getOpacity() == PixelFormat.OPAQUE
                        && later.getGlobalVisibleRect(over) && over.contains(area)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static GridView offered(Activity activity) {
        return activity.findViewById(R.id.search_result_gridview);
    }
}
