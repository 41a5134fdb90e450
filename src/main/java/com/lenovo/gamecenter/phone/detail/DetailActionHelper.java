/*
 * Turns a tap on a game's action button into the matching download step, and draws the progress
 * bar for the same status values. handleDownloadAction reads GameStatus.getStatus() and treats a
 * null status as 0. It then starts, pauses, resumes, installs, launches or re-downloads through
 * DownloadManager, UiUtils and AppUtil. After a successful step it updates the GameStatus object
 * in place and reports the step through reportEvent. updateProgressBar maps the same status
 * numbers onto a MyProgressBar. The single shared instance keeps only the tracker, which the first
 * report creates.
 */
package com.lenovo.gamecenter.phone.detail;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.MyProgressBar;
import com.lenovo.gamecenter.phone.detail.widget.DownloadActionListener;
import com.lenovo.gamecenter.phone.detail.widget.GameStatus;
import com.lenovo.gamecenter.phone.utils.DownloadTaskInfo;
import com.lenovo.gamecenter.phone.utils.GameHolder;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

import java.io.File;

public class DetailActionHelper {

    /**
     * Created on the first reportEvent call and reused for every later report.
     */
    private a_2 reaperTracker;

    private static DetailActionHelper sInstance;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static DetailActionHelper getInstance() {
        if (sInstance == null) {
            sInstance = new DetailActionHelper();
        }
        return sInstance;
    }

    /**
     * Passes five numbered key/value pairs to the tracker: package name, version code, state,
     * position as text and source page. It then passes the event type, the event id and the
     * current time narrowed to int. For example, a successful install sends ("Detail", "Install")
     * with state "install".
     */
    private void reportEvent(String eventType, String reportEventId, String reportGameState,
                             String packageName, String versionCode, int downloadPosition, String from) {
        // report event
        if (reaperTracker == null) {
            reaperTracker = a_2.a();
        }

        reaperTracker.a(1, "packagename", packageName);
        reaperTracker.a(2, "versioncode", versionCode);
        reaperTracker.a(3, "state", reportGameState);
        // report the position that game is download
        reaperTracker.a(4, "position", String.valueOf(downloadPosition));
        // report the page when game is download
        reaperTracker.a(5, "source", from);

        reaperTracker.a(eventType, reportEventId, null, (int) AppUtil.getCurrentMills());
    }

    /**
     * Acts on the current status: 0 starts a download, 1 pauses, 2 and 21 resume, 3 installs or
     * offers a re-download when the APK is gone, 5 launches the game, and 6 and 7 start a new
     * download; any other value does nothing. downloadPosition and from go into the task extras
     * and into every report. A null gameStatus becomes status 0, which then does nothing.
     */
    public void handleDownloadAction(Context context, int downloadPosition, GameStatus gameStatus,
                                     final MyProgressBar bar, final String from, final DownloadActionListener listener, int mGameType, String gamePlatform, String gameCategory, long fileSize) {
        // Returns early when no manager is available, so nothing is changed or reported.
        final DownloadManager downloadManager = DownloadManager.getInstance(context);

        if (downloadManager == null) {
            return;
        }

        final int status = gameStatus == null ? 0 : gameStatus.getStatus();
        Log.d("DetailUtils", "downlaodUpdateView >> status : " + status);

        String reportGameState = "";

        switch (status) {
            case 0:
                if (gameStatus != null) {

                    // Builds a Game from the status fields. statusCode becomes the version code.
                    // taskInfo.status holds the list position rather than a download status, and
                    // tag holds the source page.
                    GameHolder game = new GameHolder();
                    DownloadTaskInfo taskInfo = new DownloadTaskInfo();
                    taskInfo.tag = from;
                    taskInfo.status = downloadPosition;

                    Game mGame = new Game();
                    mGame.mPackageName = gameStatus.gameName;
                    mGame.mGameName = gameStatus.tip;
                    mGame.mVersionCode = gameStatus.statusCode;
                    mGame.gameType = mGameType;
                    mGame.mInstalled = gameStatus.installed;
                    mGame.mSize = fileSize;

                    game.game = mGame;
                    game.extras = taskInfo;

                    // When the download cannot be started, nothing is reported and the status
                    // fields keep their old values.
                    if (!UiUtils.startGameDownload(context, game)) {
                        break;
                    }

                    reportGameState = "download";
                    reportEvent("Detail", "DownNum", reportGameState, gameStatus.gameName, String.valueOf(gameStatus.statusCode), downloadPosition, from);

                    Log.d("DetailUtils", "downlaodUpdateView >> added : " + true);
                    // Updates the cached status in place. mStatus 1 is the same value a successful
                    // resume sets below.
                    gameStatus.isDownloading = true;
                    gameStatus.download.mStatus = 1;
                }
                break;
            case 1:

                if (gameStatus != null) {
                    // Pauses by game name and version code and then records mStatus 2 locally;
                    // unlike the start branches, this one checks no result and sends no report.
                    downloadManager.pauseTask(gameStatus.gameName,
                            gameStatus.statusCode);
                    gameStatus.isDownloading = true;
                    gameStatus.download.mStatus = 2;
                }

                break;
            case 2:
            case 21:
                if (gameStatus != null) {
                    // An upgradable installed game resumes with its new version code. For example,
                    // installed code 10 with mNewVersionCode 12 resumes the task for 12; otherwise
                    // statusCode is used.
                    int statusCode1 = gameStatus.statusCode;
                    if (gameStatus.installed != null
                            && gameStatus.installed.mUpgradable == 1) {
                        statusCode1 = gameStatus.installed.mNewVersionCode;
                    }
                    // The local fields change only when resumeDownload reports success.
                    if (UiUtils.resumeDownload(context, from, gameStatus.gameName, statusCode1)) {
                        gameStatus.isDownloading = true;
                        gameStatus.download.mStatus = 1;
                    }
                }

                break;
            case 3:
                // Without a download record there is no APK path to check, so the action stops
                // here.
                if (gameStatus == null || gameStatus.download == null) {
                    return;
                }
                gameStatus.isDownloading = true;
                File mInstallFile = new File(gameStatus.download.mApkFileName);
                // A missing or non-regular APK file opens a dialog. Its positive button deletes
                // the task and downloads again through DeleteTaskClickListener, and its negative
                // button only dismisses. No event is reported on this path.
                if (mInstallFile == null || !mInstallFile.exists()|| !mInstallFile.isFile()) {
                    GameHolder game = new GameHolder();
                    DownloadTaskInfo taskInfo = new DownloadTaskInfo();
                    taskInfo.tag = from;
                    taskInfo.status = downloadPosition;

                    Game mGame = new Game();
                    mGame.mPackageName = gameStatus.gameName;
                    mGame.mGameName = gameStatus.tip;
                    mGame.mVersionCode = gameStatus.statusCode;
                    mGame.gameType = mGameType;
                    mGame.mInstalled = gameStatus.installed;
                    mGame.mSize = fileSize;

                    game.game = mGame;
                    game.extras = taskInfo;

                    new AlertDialog.Builder(context)
                            .setTitle(R.string.dialog_tip)
                            .setMessage(R.string.file_not_exist)
                            .setPositiveButton(R.string.redownload,
                                    new DeleteTaskClickListener(this, downloadManager,
                                            gameStatus, context, game))
                            .setNegativeButton(R.string.str_cancel,
                                    new DismissDialogListener(this))
                            .create().show();

                } else {
                    // Game type 2 installs through the download manager by name and version code;
                    // any other type installs the APK file directly.
                    if (mGameType == 2) {
                        downloadManager.installTask(gameStatus.gameName,
                                gameStatus.statusCode);
                    } else {
                        AppUtil.installApk(context, mInstallFile);
                    }
                    reportGameState = "install";
                    reportEvent("Detail", "Install", reportGameState, gameStatus.gameName, String.valueOf(gameStatus.statusCode), downloadPosition, from);
                }


                break;
            case 5:
                if (gameStatus == null) {
                    return;
                }
                gameStatus.isDownloading = true;
                gameStatus.download.mStatus = 5;

                // For assistant sources the listener is told before the game launches: any from
                // containing "Assistant" or "thirdparty-game-assistant", or equal to
                // "native-game-assistant". For these sources, listener must not be null.
                if (from != null
                        && (from.contains("Assistant")
                        || from.contains("thirdparty-game-assistant") || "native-game-assistant"
                        .equals(from))) {
                    listener.onAction();
                }
                AppUtil.playGame(context, gameStatus.gameName);
                reportGameState = "play";
                reportEvent("Detail", "Play", reportGameState, gameStatus.gameName, String.valueOf(gameStatus.statusCode), downloadPosition, from);


                break;
            case 6:
                if (gameStatus == null) {
                    return;
                }

                // Built the same way as in status 0, but reported with the event id "Upgrade".
                GameHolder game = new GameHolder();
                DownloadTaskInfo taskInfo = new DownloadTaskInfo();
                taskInfo.tag = from;
                taskInfo.status = downloadPosition;

                Game mGame = new Game();
                mGame.mPackageName = gameStatus.gameName;
                mGame.mGameName = gameStatus.tip;
                mGame.mVersionCode = gameStatus.statusCode;
                mGame.gameType = mGameType;
                mGame.mInstalled = gameStatus.installed;
                mGame.mSize = fileSize;

                game.game = mGame;
                game.extras = taskInfo;

                if (!UiUtils.startGameDownload(context, game)) {
                    break;
                }

                reportGameState = "download";
                reportEvent("Detail", "Upgrade", reportGameState, gameStatus.gameName, String.valueOf(gameStatus.statusCode), downloadPosition, from);


                gameStatus.isDownloading = true;
                gameStatus.download.mStatus = 1;


                break;
            case 7:
                if (gameStatus == null) {
                    return;
                }

                // Built the same way again and reported with the event id "SmartUpgrade".
                GameHolder gameHolder = new GameHolder();
                DownloadTaskInfo taskInfo1 = new DownloadTaskInfo();
                taskInfo1.tag = from;
                taskInfo1.status = downloadPosition;

                Game mGame1 = new Game();
                mGame1.mPackageName = gameStatus.gameName;
                mGame1.mGameName = gameStatus.tip;
                mGame1.mVersionCode = gameStatus.statusCode;
                mGame1.gameType = mGameType;
                mGame1.mInstalled = gameStatus.installed;
                mGame1.mSize = fileSize;

                gameHolder.game = mGame1;
                gameHolder.extras = taskInfo1;

                if (!UiUtils.startGameDownload(context, gameHolder)) {
                    break;
                }
                reportGameState = "download";
                reportEvent("Detail", "SmartUpgrade", reportGameState, gameStatus.gameName, String.valueOf(gameStatus.statusCode), downloadPosition, from);


                gameStatus.isDownloading = false;
                gameStatus.download.mStatus = 6;


                break;
        }
    }

    /**
     * Shows the download percentage for statuses 0, 1, 2 and 21, or 0 when gameStatus or its
     * download record is null. For 3, 4 and 5 it shows the percentage and needs both gameStatus
     * and its download to be non-null. For 6 and 7 only the state icon changes. Other values leave
     * the bar as it is.
     */
    public final void updateProgressBar(MyProgressBar progressBar, GameStatus gameStatus) {
        final int status = gameStatus == null ? 0 : gameStatus.getStatus();
        Log.i("DetailUtils", "===status====" + status);

        switch (status) {
            case 0:
            case 1:
            case 2:
            case 21:

                if (gameStatus != null && gameStatus.download != null) {
                    Log.i("DetailUtils", "==11=status=====" + status + "==mGame.mDownload=" + gameStatus.download.mPercentage);
                    progressBar.setProgress(gameStatus.download.mPercentage);
                    progressBar.setStateWithIcon(status);
                    // postInvalidate queues the redraw on the view's own thread, so this method
                    // also works off the UI thread.
                    progressBar.postInvalidate();
                } else {

                    progressBar.setProgress(0);
                    progressBar.setStateWithIcon(status);
                    progressBar.postInvalidate();
                }

                break;
            case 3:
            case 4:
            case 5:
                progressBar.setProgress(gameStatus.download.mPercentage);
                progressBar.setStateWithIcon(status);
                progressBar.postInvalidate();
                break;
            case 6:
            case 7:
                progressBar.setStateWithIcon(status);
                progressBar.postInvalidate();
                break;

        }


    }


}
