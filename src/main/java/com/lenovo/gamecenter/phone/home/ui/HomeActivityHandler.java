/*
 * Dispatches messages for the home screen by their what code. Login and logout update the login
 * text, the download filter and the application's login flag. Codes 159, 164 and 502 may show an
 * install prompt, and code 105 shuts down services and ends the process. Badge codes pass arg1 to
 * the screen, and home-data codes trigger loading or result handling. The activity is held weakly,
 * so once it has been collected every message is dropped, including unknown codes that would
 * otherwise reach the base Handler.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.service.DownloadManager;

import java.lang.ref.WeakReference;

/**
 * Holds the screen through a WeakReference so a queued message does not keep a finished activity
 * alive.
 */
final class HomeActivityHandler extends Handler {
    private final WeakReference<HomeActivity> activityRef;
    public HomeActivityHandler(HomeActivity activity, HomeActivity activity2) {
        activityRef = new WeakReference<HomeActivity>(activity2);
    }
    @Override
    public void handleMessage(Message msg) {
        HomeActivity act = activityRef.get();
        // A null here means the activity is gone; the message is then ignored and not even the
        // default branch runs.
        if (act != null) {
            Log.i("HomeActivity", " handlerMessage :" + msg.what);
            switch (msg.what) {
                // 114 and 115 mirror each other: the same three updates, with true or false, and
                // the code itself passed on as the download filter value.
                case 114:
                    act.refreshLoginText(true);
                    act.setDownloadFilter(114);
                    GameWorld.getApplication().setLogined(true);
                    break;
                case 115:
                    act.refreshLoginText(false);
                    act.setDownloadFilter(115);
                    GameWorld.getApplication().setLogined(false);
                    break;
                case 159:
                case 164:
                // Three codes share this branch. Only a Bundle whose key_exception equals 1006
                // leads to the prompt; a missing key reads as 0 and does nothing.
                case 502: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        int state = data.getInt("key_exception");
                        if (state == 1006) {
                            UiUtils.showInstallPrompt((Context)act);
                        }
                    }
                }
                    break;
                case 105: {
                    DownloadManager dlmgr = DownloadManager.getInstance((Context)act);
                    // An unset preference reads as 1, which takes the task-check branch rather
                    // than the immediate exit.
                    int mode = act.prefs.getInt("key_download_mode", 1);

                    // Exit the process right away in mode 0, otherwise only once no download task is left
                    if (mode == 0) {
                        GameWorld.getApplication().releaseServiceManager();
                        dlmgr.shutDown();

                        // The half-second pause sits between shutDown and System.exit, giving the
                        // shutdown time to proceed before the process ends; an interrupt only cuts
                        // the wait short.
                        try {
                            Thread.currentThread();
                            Thread.sleep(500L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        System.exit(0);
                    } else if (!dlmgr.hasTask()) {
                        GameWorld.getApplication().releaseServiceManager();
                        dlmgr.shutDown();

                        try {
                            Thread.currentThread();
                            Thread.sleep(500L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        System.exit(0);
                    }
                }
                    break;
                case 120:
                case 121:
                    // 120 and 121 only mark memory data as stale; nothing is refreshed in this
                    // handler.
                    act.needMemoryRefresh = true;
                    break;
                // For each of the three badge codes, arg1 carries the badge value, which is passed
                // on unchanged.
                case 50001:
                    int tabBadge = msg.arg1;
                    Log.i("HomeActivity", " ------- MSG_CHECK_UPDATE " + tabBadge);
                    act.setTabBadge(tabBadge);
                    break;
                case 50002:
                    int menuBadge = msg.arg1;
                    act.setMenuBadge(menuBadge);
                    break;
                case 1011:
                    int feedbackBadge = msg.arg1;
                    act.setFeedbackBadge(feedbackBadge);
                    break;
                case 1020:
                    String tabStr = act.getLocalTabData();
                    String wordStr = act.getLocalHotWords();
                    act.loadHomeTabFromLocal(tabStr, wordStr);
                    break;
                case 1021:
                case 1022:
                    // Both codes forward arg1 as the result code; which of the two codes arrived
                    // is not passed on.
                    int home_code = msg.arg1;
                    act.onHomeDataResult(home_code);
                    break;
                case 1010:
                    act.isAppInForeground();
                    break;
                case 103:
                    // Code 103 is sent by UpgradeApiCallback once a version check returns. It
                    // swaps the progress indicator back to the check button, with each view
                    // guarded because either may be null.
                    if (act.versionProgress != null) {
                        act.versionProgress.setVisibility(View.GONE);
                    }
                    if (act.versionCheckButton != null) {
                        act.versionCheckButton.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1007:
                    // 1007 hides both the loading view and the empty view.
                    act.setLoadingVisible(false);
                    act.setEmptyViewVisible(false);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }
}
