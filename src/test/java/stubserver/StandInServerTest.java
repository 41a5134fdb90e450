package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.lenovo.gamecenter.platform.GCApiManager;
import com.lenovo.gamecenter.platform.parsejson.model.details.CommentInfos;
import com.lenovo.gamecenter.platform.parsejson.model.details.CommentResult;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.lsf.account.PsAuthenServiceL;
import com.lenovo.lsf.account.PsLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's comment client (GCApiManager) with the signed-in user's service ticket, against the stand-in server
 * (started by surefire's listener, reached through the settings it makes).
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
    public void signedInUsersCommentIsPostedAndListedBack() {
        String game = "com.example.puzzlegarden";
        Activity login = AppRunner.open(PsLoginActivity.class.getName());
        ((EditText) login.findViewById(PsLoginActivity.getIdentifier(login, "id", "login_edit_account"))).setText("tester@example.com");
        ((EditText) login.findViewById(PsLoginActivity.getIdentifier(login, "id", "login_edit_password"))).setText("secret");
        login.findViewById(PsLoginActivity.getIdentifier(login, "id", "login_button_login")).performClick();
        AppRunner.settle(5000);
        String st = PsAuthenServiceL.getStData(app, "appstore.example", false);
        Answer posted = new Answer();
        new GCApiManager(app).addAppComment("clientid", "c1", "en-US", "APP", game, "31", 5, "Tiles everywhere", "pa",
                "lpsust=" + st + ";clientid=c1", "GAMEWORLD", -1, posted);
        assertTrue(((CommentResult) posted.await()).success);

        Answer listed = new Answer();
        new GCApiManager(app).getAppComment("clientid", "c1", "en-US", "1", "10", game, "", "pa", listed);
        CommentInfos comments = listed.await();
        assertEquals(1, comments.getData().mTotalCount);
        assertEquals("Tiles everywhere", comments.getData().getDatalist().get(0).getComment().content);
        assertEquals("tester@example.com", comments.getData().getDatalist().get(0).getComment().userName);
    }
}
