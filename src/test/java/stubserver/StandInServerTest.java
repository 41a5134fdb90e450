package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.lenovo.gamecenter.platform.GCApiManager;
import com.lenovo.gamecenter.platform.parsejson.model.SearchGameItem;
import com.lenovo.gamecenter.platform.parsejson.model.details.CommentInfos;
import com.lenovo.gamecenter.platform.parsejson.model.details.CommentResult;
import com.lenovo.gamecenter.platform.parsejson.model.home.Card;
import com.lenovo.gamecenter.platform.parsejson.model.home.HomeData;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.lsf.account.PsAuthenServiceL;
import com.lenovo.lsf.account.PsLoginActivity;
import com.zendalia.data.content.raw.HjRequestFrom;
import com.zendalia.data.content.raw.base.RawDataProxy;
import com.zendalia.data.content.raw.info.HjAlbumInfo;
import com.zendalia.data.content.raw.info.HjInfoListItem;
import com.zendalia.data.content.raw.listener.IHjRequestNoResultItemListListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own clients against the stand-in server (started by surefire's listener, reached through the settings
 * it makes): the game-center API's home page and search, the comment service, the content host.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInServerTest {

    /** Collects the one answer of an API call. */
    static final class Answer extends IApiCallback.Stub {
        volatile Result success, failure;

        @Override
        public void onSuccess(Result result) {
            success = result;
        }

        @Override
        public void onFailure(Result result) {
            failure = result;
        }

        <T> T await() {
            for (int i = 0; i < 500 && success == null && failure == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                sleep();
            }
            assertTrue("no failure", failure == null);
            assertNotNull("an answer", success);
            @SuppressWarnings("unchecked")
            T value = (T) success.getSerializableResult();
            return value;
        }
    }

    static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void homePageShowsTheCatalogue() {
        Answer answer = new Answer();
        new GCApiManager(app).getHomeDataNew("0", answer);
        HomeData home = answer.await();
        assertEquals("Featured", home.getTitle().get(0).getName());
        assertEquals(4, home.getTitle().size());
        // the catalogue's web games make a tab of type 3 (HomeUndownloadFragment)
        assertEquals(3, home.getTitle().get(3).getType());
        Card banners = home.getPage().getCardList().get(0);
        assertEquals(Card.CARD_TYPE_BANNER, banners.getCardType());
        assertEquals("com.example.rocketjump", banners.getBannerList().get(0).getDetail());
        Card mostDownloaded = home.getPage().getCardList().get(1);
        assertEquals("Rocket Jump", mostDownloaded.getGameList().get(0).getName());
        assertTrue(mostDownloaded.getGameList().get(0).getIcon().endsWith("/img/icon/com.example.rocketjump.png"));
        assertFalse(home.hotWords.isEmpty());
    }

    @Test
    public void searchFindsByKeywordAndPages() {
        Answer first = new Answer();
        new GCApiManager(app).searchAppsByKeyword("example", 0, 4, first);
        SearchGameItem page = first.await();
        assertEquals(6, page.getAllcount());
        assertEquals(4, page.getDatalist().size());
        assertEquals(1, page.getEndpage());
        Answer last = new Answer();
        new GCApiManager(app).searchAppsByKeyword("example", 4, 4, last);
        SearchGameItem rest = last.await();
        assertEquals(2, rest.getDatalist().size());
        assertEquals(0, rest.getEndpage());
        Answer racing = new Answer();
        new GCApiManager(app).searchAppsByKeyword("racing", 0, 10, racing);
        assertEquals(2, ((SearchGameItem) racing.await()).getAllcount());
    }

    @Test
    public void commentsNeedASignedInUserAndAreListedBack() {
        String game = "com.example.puzzlegarden";
        Answer anonymous = new Answer();
        post(game, "", anonymous);
        assertFalse(((CommentResult) anonymous.await()).success);

        Activity login = AppRunner.open(PsLoginActivity.class.getName());
        ((EditText) login.findViewById(PsLoginActivity.getIdentifier(login, "id", "login_edit_account"))).setText("tester@example.com");
        ((EditText) login.findViewById(PsLoginActivity.getIdentifier(login, "id", "login_edit_password"))).setText("secret");
        login.findViewById(PsLoginActivity.getIdentifier(login, "id", "login_button_login")).performClick();
        AppRunner.settle(5000);
        String st = PsAuthenServiceL.getStData(app, "appstore.example", false);
        Answer posted = new Answer();
        post(game, "lpsust=" + st + ";clientid=c1", posted);
        assertTrue(((CommentResult) posted.await()).success);

        Answer listed = new Answer();
        new GCApiManager(app).getAppComment("clientid", "c1", "en-US", "1", "10", game, "", "pa", listed);
        CommentInfos comments = listed.await();
        assertEquals(1, comments.getData().mTotalCount);
        assertEquals("Tiles everywhere", comments.getData().getDatalist().get(0).getComment().content);
        assertEquals("tester@example.com", comments.getData().getDatalist().get(0).getComment().userName);
    }

    private void post(String game, String cookie, Answer answer) {
        new GCApiManager(app).addAppComment("clientid", "c1", "en-US", "APP", game, "31", 5, "Tiles everywhere", "pa",
                cookie, "GAMEWORLD", -1, answer);
    }

    @Test
    public void contentHostListsTheGamesStrategies() {
        List<String> titles = new ArrayList<>();
        RawDataProxy proxy = new RawDataProxy(app);
        proxy.init(app);
        proxy.requestInfoList(new IHjRequestNoResultItemListListener<HjInfoListItem>() {
            @Override
            public void onSuccess(long total, boolean more, List<String> tags, HjAlbumInfo album, List<HjInfoListItem> items) {
                items.forEach(item -> titles.add(item.title));
            }

            @Override
            public void onResultEmpty(long total, List<String> tags, List<HjInfoListItem> items) {
                titles.add("no total");
            }

            @Override
            public void onEmpty() {
                titles.add("empty");
            }

            @Override
            public void onFailed(int status, int code, String message) {
                titles.add("failed " + status);
            }
        }, 2, "com.example.starracer", "Star Racer", "", 1, 15, 1, HjRequestFrom.hj_gamedetial);
        for (int i = 0; i < 500 && titles.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertEquals(List.of("Star Racer: five tips for the neon tracks"), titles);
    }
}
