/*
 * Exposes native functions to the page in the home web view: starting a game download, reporting
 * device and app details, opening native screens and fetching account data. Each account token or
 * user id request starts a fresh HandlerThread and posts a task that calls PsAuthenServiceL away
 * from the calling thread. The task posts its result to mainHandler, which calls back into the
 * page through mHomeWebView, and then the task quits its thread. Opening a native screen starts an
 * activity by action within the app's own package, then finishes the hosting HTML activity whether
 * or not the start succeeded.
 */
package com.lenovo.gamecenter.phone.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.home.ui.HomeHtmlActivity;
import com.lenovo.gamecenter.phone.utils.DownloadTaskInfo;
import com.lenovo.gamecenter.phone.utils.GameHolder;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.SimCard;
import com.lenovo.lps.reaper.sdk.a_2;
import com.lenovo.lsf.account.PsAuthenServiceL;

import java.util.Locale;

public class HomeJsInterface {
    String TAG = HomeJsInterface.class.getSimpleName();
    /**
     * TYPE_ values are the codes the page passes to getGameWorldNativeUI. TYPE_NEW has no branch
     * of its own and falls through to the home screen.
     */
    private static final int TYPE_HOME = 0;
    private static final int TYPE_DETAIL = 1;
    private static final int TYPE_RANK = 2;
    private static final int TYPE_CATEGORY = 3;
    private static final int TYPE_NEW = 4;
    private static final int TYPE_MAX = 5;
    /**
     * These match the literal codes 100 and 101 used by the background tasks and JsResultHandler.
     */
    private static final int MSG_RETURN_TOKEN = 100;
    private static final int MSG_RETURN_USER_ID = 101;

    HomeWebView mHomeWebView;
    private HomeHtmlActivity mHomeHtmlActivity;

    /**
     * A Handler built with no Looper binds to the constructing thread's looper, so task results
     * are handled on the thread that built the web view; WebView calls must run on that thread.
     */
    Handler mainHandler = new JsResultHandler(this);

    public HomeJsInterface(HomeHtmlActivity activity, HomeWebView webView) {
        mHomeWebView = webView;
        mHomeHtmlActivity = activity;
    }

    /**
     * Empty or null names are ignored. An installed package only gets the failure toast. Otherwise
     * the success toast shows before the download is queued, and a holder carrying only the
     * package name, tag HOME_JS and status 0 goes to UiUtils.startGameDownload.
     */
    @JavascriptInterface
    public void downloadGame(String pkgName) {
        if(!TextUtils.isEmpty(pkgName)) {
            if(AppUtil.isPackageInstall(mHomeHtmlActivity, pkgName)) {
                Toast.makeText(mHomeHtmlActivity, R.string.download_game_fail, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mHomeHtmlActivity, R.string.download_game_success, Toast.LENGTH_SHORT).show();
                trackerDownloadGame(pkgName);
                Game game = new Game();
                game.mPackageName = pkgName;
                GameHolder holder = new GameHolder();
                DownloadTaskInfo info = new DownloadTaskInfo();
                info.tag = "HOME_JS";
                info.status = 0;
                holder.game = game;
                holder.extras = info;
                UiUtils.startGameDownload(mHomeHtmlActivity, holder);
            }
        }
    }

    /**
     * Each request gets its own HandlerThread, and the posted task quits it when finished, so the
     * thread serves one run. Two quick requests run in parallel on two threads.
     */
    private void startLenovoIdTokenTask() {
        HandlerThread idTokenThread = new HandlerThread("Get_Lenovo_ID_Token");
        idTokenThread.start();
        Handler idTokenHandler = new Handler(idTokenThread.getLooper());
        idTokenHandler.post(new TokenFetchTask(this, idTokenThread));
    }

    /**
     * Returns at once; the token reaches the page later through the javascript callback that
     * JsResultHandler issues for code 100.
     */
    @JavascriptInterface
    public void requestLenovoIdToken() {
        startLenovoIdTokenTask();
    }

    /**
     * Variant without a token: UserIdTask fetches a token itself before asking for the user id.
     */
    private void startLenovoIdUserIdTask() {
        HandlerThread idUserIdThread = new HandlerThread("Get_Lenovo_ID_User_ID");
        idUserIdThread.start();
        Handler idUserIdHandler = new Handler(idUserIdThread.getLooper());
        idUserIdHandler.post(new UserIdTask(this, idUserIdThread));
    }

    @JavascriptInterface
    public void requestLenovoIdUserId() {
        startLenovoIdUserIdTask();
    }

    /**
     * Variant taking a token from the page, which UserIdWithTokenTask passes straight to
     * getUserId.
     */
    private void startLenovoIdUserIdTask(String token) {
        HandlerThread idUserIdThread = new HandlerThread("Get_Lenovo_ID_User_ID_WITH_TOKEN");
        idUserIdThread.start();
        Handler idUserIdHandler = new Handler(idUserIdThread.getLooper());
        idUserIdHandler.post(new UserIdWithTokenTask(this, token, idUserIdThread));
    }

    @JavascriptInterface
    public void requestLenovoIdUserId(String token) {
        startLenovoIdUserIdTask(token);
    }

    /**
     * Synchronous: the user name goes straight back to the page as the return value.
     */
    @JavascriptInterface
    public String getLenovoIdUserName() {
        Context ctx = GameWorld.getApplication();
        return PsAuthenServiceL.getUserName(ctx);
    }

    @JavascriptInterface
    public String getNormalUid() {
        Context ctx = mHomeHtmlActivity.getApplicationContext();
        SimCard simCard = SimCard.getInstance(ctx);
        return simCard.getNormalUID(ctx);
    }

    /**
     * Returns what the application reports as its device MAC address.
     */
    @JavascriptInterface
    public String getDeviceId() {
        return GameWorld.getApplication().getDeviceMacAddress();
    }

    @JavascriptInterface
    public int getDeviceDpi() {
        return GameWorld.getApplication().getDensityDpi();
    }

    /**
     * Joins six fields with %, as release%language%brand%device%model%display. A % inside any
     * field would make the page's split ambiguous.
     */
    @JavascriptInterface
    public String getDeviceInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append(Build.VERSION.RELEASE).append("%")
                .append(Locale.getDefault().getLanguage()).append("%")
                .append(Build.BRAND).append("%")
                .append(Build.DEVICE).append("%")
                .append(Build.MODEL).append("%")
                .append(Build.DISPLAY);
        return sb.toString();
    }

    /**
     * Package-visible so the tasks and JsResultHandler in this package can record their steps.
     */
    final void trackerGetSt() {
        tracker("JsGetSt", null);
    }

    /**
     * Every tracker helper ends here, with "ClientJS" as the first argument and 1 as the last; a
     * null eventValue is passed as is.
     */
    private void tracker(String evenId, String eventValue) {
        a_2.a().a("ClientJS", evenId, eventValue, 1);
    }

    final void trackerReturnSt() {
        tracker("JsReturnSt", null);
    }

    final void trackerGetUserId() {
        tracker("JsGetUserId", null);
    }

    final void trackerReturnUserId() {
        tracker("JsReturnUserId", null);
    }

    private void trackerGetUserName(String name) {
        tracker("JsGetUserName", name);
    }

    private void trackerDownloadGame(String pkgName) {
        tracker("JsDownloadGame", pkgName);
    }

    @JavascriptInterface
    public int getScreenWidth() {
        return GameWorld.getApplication().getScreenWidth();
    }

    @JavascriptInterface
    public int getScreenHeight() {
        return GameWorld.getApplication().getScreenHeight();
    }

    @JavascriptInterface
    public int getGameWorldVersionCode() {
        return GameWorld.getApplication().getVersionCode();
    }

    @JavascriptInterface
    public String getGameWorldVersionName() {
        return GameWorld.getApplication().getVersionName();
    }

    /**
     * Constant true, so the page can call it to detect that it runs inside this client.
     */
    @JavascriptInterface
    public boolean isGameWorldClient() {
        return true;
    }

    /**
     * Out-of-range types, for example -1 or 7, become TYPE_HOME. A detail request with a null
     * package does nothing and does not fall back to home, while an empty string still opens the
     * detail screen.
     */
    @JavascriptInterface
    public void getGameWorldNativeUI(int type, String packageName) {
        if(type >= TYPE_MAX || type < TYPE_HOME) {
            type = TYPE_HOME;
        }

        // The detail page cannot be opened without a package name
        if(!(type == TYPE_DETAIL && packageName == null)) {
            switch (type) {
                case TYPE_HOME:
                    callNativeHomeUI();
                    break;
                case TYPE_DETAIL:
                    callNativeDetailUI(packageName);
                    break;
                case TYPE_RANK:
                    callNativeRankUI();
                    break;
                case TYPE_CATEGORY:
                    callNativeCategoryUI();
                    break;
                default:
                    // TYPE_NEW (4) lands here and opens home.
                    callNativeHomeUI();
            }
        }
    }

    /**
     * Opens tab index 0 of the main screen. NEW_TASK with CLEAR_TOP brings an existing main
     * activity to the top, and setPackage keeps the implicit action inside this app. Start
     * failures are swallowed and the HTML activity is finished regardless.
     */
    private void callNativeHomeUI() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setAction("com.lenovo.gamecenter.phone.action.MAINACTIVITY");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setPackage(AppUtil.getOwnPkgname(mHomeHtmlActivity));
        intent.putExtra("index_tab_id", 0);
        try {
            mHomeHtmlActivity.startActivity(intent);
        } catch (Exception e) {

        } finally {
            if (mHomeHtmlActivity != null) {
                mHomeHtmlActivity.finish();
            }
        }
    }

    /**
     * Unlike the tab screens, no flags are set here, so the detail activity joins the current
     * task. The package name and source tag travel as extras.
     */
    private void callNativeDetailUI(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setAction("com.lenovo.gamecenter.phone.action.GAMEDETAILACTIVITY");
        intent.setPackage(AppUtil.getOwnPkgname(mHomeHtmlActivity));
        intent.putExtra("key_view_source1", "htmlActivity");
        intent.putExtra("key_index", 0);
        intent.putExtra("key_package_name", packageName);

        try {
            mHomeHtmlActivity.startActivity(intent);
        } catch (Exception e) {

        } finally {
            if (mHomeHtmlActivity != null) {
                mHomeHtmlActivity.finish();
            }
        }
    }

    /**
     * Same flow as callNativeHomeUI but with tab index 2.
     */
    private void callNativeRankUI() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setAction("com.lenovo.gamecenter.phone.action.MAINACTIVITY");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setPackage(AppUtil.getOwnPkgname(mHomeHtmlActivity));
        intent.putExtra("index_tab_id", 2);
        try {
            mHomeHtmlActivity.startActivity(intent);
        } catch (Exception e) {

        } finally {
            if (mHomeHtmlActivity != null) {
                mHomeHtmlActivity.finish();
            }
        }
    }

    /**
     * Tab index 1, whereas rank uses 2: the reverse of the order of TYPE_RANK and TYPE_CATEGORY.
     */
    private void callNativeCategoryUI() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setAction("com.lenovo.gamecenter.phone.action.MAINACTIVITY");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setPackage(AppUtil.getOwnPkgname(mHomeHtmlActivity));
        intent.putExtra("index_tab_id", 1);
        try {
            mHomeHtmlActivity.startActivity(intent);
        } catch (Exception e) {

        } finally {
            if (mHomeHtmlActivity != null) {
                mHomeHtmlActivity.finish();
            }
        }
    }

}
