/*
 * Runs when a game push notification is acted on. It reads the game's package name from the push
 * intent. If the package has a launcher activity, it starts that activity; otherwise it opens this
 * app's game detail screen for the package. Either way it reports the push message through the
 * game logic. A successful launch also records a tracking event when network access is allowed.
 * Nothing happens when the package name extra is empty.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

import java.util.ArrayList;
import java.util.List;

class GameLaunchTask implements Runnable {
    final GameLogic logic;
    final Intent    intent;
    final String    source;
    final String    pushType;
    final String    pushId;

    GameLaunchTask(GameLogic logic, Intent intent, String source, String pushType, String pushId) {
        this.logic = logic;
        this.intent = intent;
        this.source = source;
        this.pushType = pushType;
        this.pushId = pushId;
    }

    @Override
    public void run() {
        String packageName = intent.getStringExtra("game_packageName");
        Log.d("push", "GameLogic gamepackage name is " + packageName + "=source="
                + source);
        if (!TextUtils.isEmpty(packageName)) {

            Intent mIntent = new Intent();
            mIntent.setPackage(packageName);
            mIntent.setAction(Intent.ACTION_MAIN);
            mIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // The list becomes null when there is no context or package manager, which sends
            // control to the detail-screen branch below.
            List<ResolveInfo> list = new ArrayList<ResolveInfo>();
            // query the launcher activities of the game package
            if (logic.mContext != null && logic.mContext.getPackageManager() != null) {
                list = logic.mContext.getPackageManager().queryIntentActivities(mIntent, 0);
            } else {
                Log.d("push", "GameLogic mContext == null || mContext.getPackageManager() ==null ");
                list = null;
            }

            Log.d("push", "GameLogic list== " + list);
            // start the application
            if (list != null && list.size() > 0) {
                // Only the first resolved launcher activity is used, and it is started by explicit
                // component name.
                ResolveInfo r = list.get(0);

                // This local intent shadows the field holding the push intent, but only inside
                // this block.
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Log.d("push", "GameLogic r.activityInfo.name is " + r.activityInfo.name);
                intent.setClassName(r.activityInfo.packageName, r.activityInfo.name);
                // A failed start is swallowed, so tracking and the push report still run.
                try {
                    logic.mContext.startActivity(intent);
                } catch (Exception e) {
                }
                if (AppUtil.checkAccessNetworkAllowed()) {
                    // The tracker is created on first use and kept on the shared logic object for
                    // later tasks.
                    if (logic.mTracker == null) {
                        logic.mTracker = a_2.a();
                    }
                    logic.mTracker.a(1, "packagename",
                            r.activityInfo.packageName);
                    logic.mTracker.a(5, "source", source);
                    logic.mTracker.a("PushNotification",
                            "StartGameNotificationClick", null,
                            (int) AppUtil.getCurrentMills());
                }
                logic.reportPushMsg(logic.mContext, pushType, pushId);
            } else {
                // Here intent is the push intent field again. This local source shadows the source
                // field for the rest of the branch.
                String source = intent.getStringExtra("key_view_source1");
                Intent intentToOpenGameDetail = new Intent();
                intentToOpenGameDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentToOpenGameDetail.setAction("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY");
                intentToOpenGameDetail.putExtra("key_view_source1", source);
                intentToOpenGameDetail.putExtra("key_package_name", packageName);
                // Restricting the intent to this app's own package means only its detail activity
                // can resolve the action.
                intentToOpenGameDetail.setPackage(AppUtil.getOwnPkgname(logic.mContext));

                try {
                    logic.mContext.startActivity(intentToOpenGameDetail);
                } catch (Exception e) {
                }
                logic.reportPushMsg(logic.mContext, pushType, pushId);
            }
        }
    }
}
