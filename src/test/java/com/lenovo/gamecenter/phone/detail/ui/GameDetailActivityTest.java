package com.lenovo.gamecenter.phone.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lenovo.gamecenter.phone.mygame.ui.MyGameFavoriteActivity;
import com.lenovo.gamecenter.platform.GCApiManager;
import com.lenovo.gamecenter.platform.parsejson.model.details.CommentInfo;
import com.lenovo.gamecenter.platform.parsejson.model.details.CommentInfoBag;
import com.lenovo.gamecenter.platform.parsejson.model.details.CommentInfos;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.lsf.account.PsAuthenServiceL;
import com.lenovo.lsf.account.PsLoginActivity;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {

    /** The detail page as the app's lists open it, with the game's name and version code, once the server answered. */
    private static GameDetailActivity openStarRacer() {
        Intent intent = new Intent("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY")
                .setClassName(RuntimeEnvironment.getApplication(), GameDetailActivity.class.getName())
                .putExtra("key_package_name", "com.example.starracer")
                .putExtra("key_game_name", "Star Racer")
                .putExtra("key_version_code", 12)
                .putExtra("key_view_source1", "test");
        GameDetailActivity activity = (GameDetailActivity) AppRunner.open(intent);
        assertTrue(AppRunner.texts(activity).toString(), AppRunner.shows(activity, "Race across neon tracks against friends."));
        return activity;
    }

    @Test
    public void showsTheCatalogueGameAndFavouritesIt() {
        GameDetailActivity activity = openStarRacer();
        // the stand-in marks the game ad-free (noAd=1)
        assertTrue(AppRunner.texts(activity).toString(), AppRunner.texts(activity).contains("No ads"));
        assertEquals(0, activity.favoriteState);

        activity.findViewById(R.id.action_toggle).performClick();
        AppRunner.settle(500);
        assertEquals(1, activity.favoriteState);
        assertEquals(1, activity.detailData.game.mFavorite);

        Activity favourites = AppRunner.open(MyGameFavoriteActivity.class.getName());
        assertTrue(AppRunner.texts(favourites).toString(), AppRunner.texts(favourites).contains("Star Racer"));
    }

    @Test
    public void guidesLinkShowsItsLabelAndOpensTheGuides() {
        GameDetailActivity activity = openStarRacer();
        View decor = activity.getWindow().getDecorView();
        assertTrue(AppRunner.until(() -> decor.findViewWithTag("detail_strategy") != null));
        TextView more = moreOf(decor.findViewWithTag("detail_strategy"));
        assertEquals("More", more.getText().toString());

        more.performClick();
        Activity guides = AppRunner.follow(activity);
        assertTrue(AppRunner.texts(guides).toString(), AppRunner.shows(guides, "Star Racer: five tips for the neon tracks"));
    }

    @Test
    public void downloadBarHandsOnTheGamesNameAndVersion() {
        GameDetailActivity activity = openStarRacer();
        activity.findViewById(R.id.download_progressbar).performClick();
        // on mobile data the download goes to the prompt that asks before it starts
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals("Star Racer", download.getStringExtra("gameName"));
        assertEquals(12, download.getIntExtra("versionCode", 0));
    }

    @Test
    public void withWifiOnlyOnMobileDataEveryTapOnTheDownloadBarSaysSo() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("key_use_wifi_only", true).commit();
        GameDetailActivity activity = openStarRacer();
        View bar = activity.findViewById(R.id.download_progressbar);
        int toasts = ShadowToast.shownToastCount();
        AppRunner.tap(bar);
        AppRunner.tap(bar);
        // nothing started, so the second tap is a download again, not a pause
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.only_wifi_choose), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTapOnAGameYouMayAlsoLikeOpensItsDetail() {
        GameDetailActivity activity = openStarRacer();
        Intent detail = tapTheFirstGameYouMayAlsoLike(activity);
        assertEquals("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY", detail.getAction());
        assertEquals("com.example.driftking", detail.getStringExtra("key_package_name"));
    }

    @Test
    public void aTapOnTheAvatarOfAReplyToAReplyHandsOnItsParentAndItsFirstComment() throws Exception {
        Activity login = AppRunner.open(PsLoginActivity.class.getName());
        ((EditText) login.findViewById(PsLoginActivity.getIdentifier(login, "id", "login_edit_account"))).setText("tester@example.com");
        ((EditText) login.findViewById(PsLoginActivity.getIdentifier(login, "id", "login_edit_password"))).setText("secret");
        AppRunner.tap(login.findViewById(PsLoginActivity.getIdentifier(login, "id", "login_button_login")));
        AppRunner.settle(5000);
        String cookie = "lpsust=" + PsAuthenServiceL.getStData(login, "appstore.example", false) + ";clientid=c1";
        int first = post(cookie, "Fast cars", 0, 0);
        int reply = post(cookie, "Which track?", first, first);
        post(cookie, "The city one", reply, first);

        GameDetailActivity activity = openStarRacer();
        // the page slid to the top, as a finger slides it
        activity.slidingPanel.expandPanel(1f);
        drawn(activity);
        ArrayList<View> tabs = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(tabs, "Comments", View.FIND_VIEWS_WITH_TEXT);
        AppRunner.tap(tabs.get(0));
        assertTrue(AppRunner.texts(activity).toString(), AppRunner.shows(activity, "Fast cars"));
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.comment_list)).getRefreshableView();
        list.setSelection(list.getHeaderViewsCount());
        drawn(activity);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.comment_content);
            row = content != null && "The city one".equals(content.getText().toString()) ? list.getChildAt(i) : row;
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRunner.tap(row.findViewById(R.id.comment_user_avatar));
        Intent review = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(reply, review.getIntExtra("parentId", 0));
        assertEquals(first, review.getIntExtra("originalCommentId", 0));
    }

    /** Frames drawn, as the phone draws them: Robolectric draws none, and slides and scrolls end in a drawn frame. */
    private static void drawn(Activity activity) throws IOException {
        for (int i = 0; i < 2; i++) {
            AppRunner.settle(500);
            AppRunner.screenshot(activity, "detail_comments");
        }
    }

    /** Posts on Star Racer, as the app's comment client does, a comment (parent 0) or a reply; the id it got. */
    private static int post(String cookie, String content, int parentId, int originalCommentId) {
        GCApiManager api = new GCApiManager(RuntimeEnvironment.getApplication());
        Answer posted = new Answer(), listed = new Answer();
        api.addReview("c1", "com.example.starracer", "APP", "12", content, "pa", cookie, "GAMEWORLD", parentId, originalCommentId, posted);
        assertTrue(AppRunner.until(() -> posted.result != null));
        api.getAppComment("clientid", "c1", "en-US", "1", "50", "com.example.starracer", "", "pa", listed);
        assertTrue(AppRunner.until(() -> listed.result != null));
        int id = 0;
        for (CommentInfoBag bag : ((CommentInfos) listed.result.getSerializableResult()).getData().getDatalist()) {
            id = Math.max(id, bag.getComment().id);
            for (CommentInfo r : bag.getReplys()) {
                id = Math.max(id, r.id);
            }
        }
        return id;
    }

    /** The one answer of a call of the app's API client. */
    static final class Answer extends IApiCallback.Stub {
        volatile Result result;

        @Override
        public void onSuccess(Result result) {
            this.result = result;
        }

        @Override
        public void onFailure(Result result) {
            this.result = result;
        }
    }

    @Test
    public void afterAGameOpenedFromThePageIsLeftTheTagOfThePageOpensItsCategory() {
        GameDetailActivity activity = openStarRacer();
        Intent detail = tapTheFirstGameYouMayAlsoLike(activity);
        ActivityController<GameDetailActivity> second = Robolectric.buildActivity(GameDetailActivity.class,
                detail.setClassName(activity, GameDetailActivity.class.getName())).setup();
        assertTrue(AppRunner.shows(second.get(), "Drift through mountain roads."));
        // back on the first page, the second one closes
        second.pause().stop().destroy();
        scrollToAndTap(activity, activity.findViewById(R.id.detail_category_lantern_item_1));
        Intent category = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("Racing", category == null ? null : category.getStringExtra("category_title"));
    }

    /** Taps the first game under "You may also like"; the detail page it starts. */
    static Intent tapTheFirstGameYouMayAlsoLike(GameDetailActivity activity) {
        View decor = activity.getWindow().getDecorView();
        assertTrue(AppRunner.until(() -> decor.findViewWithTag("detail_recommend") != null));
        ListView list = (ListView) decor.findViewWithTag("detail_recommend");
        assertTrue(AppRunner.until(() -> list.getChildCount() > 0));
        AppRunner.settle(500);
        scrollToAndTap(activity, list.getChildAt(0));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The "More" of the detail's card that holds the view. */
    static TextView moreOf(View inCard) {
        View card = inCard;
        while (card.findViewById(R.id.tv_category_more) == null) {
            card = (View) card.getParent();
        }
        return card.findViewById(R.id.tv_category_more);
    }

    /** The detail page scrolled so that the view stands at its top, then a finger's tap on it. */
    static void scrollToAndTap(Activity detail, View view) {
        View page = detail.findViewById(R.id.scroll_view);
        int[] viewAt = new int[2], pageAt = new int[2];
        view.getLocationInWindow(viewAt);
        page.getLocationInWindow(pageAt);
        page.scrollBy(0, viewAt[1] - pageAt[1]);
        AppRunner.tap(view);
    }
}
