/*
 * Switches the app's foreground state by sending a boolean extra to GCService through
 * startService, and builds the notification that service can show. startForeground and
 * onBackground both go through setForeground, update a static flag afterwards, and log exceptions
 * instead of rethrowing them. onBackground acts only when ContextUtils.isAtFront reports the app
 * is not at the front.
 */
package com.lenovo.gamecenter.phone.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gamecenter.platform.utils.ContextUtils;

public class AppForegroundUtil {

    /**
     * Set only after the service intent has been sent without an exception.
     */
    private static boolean foreground = false;

    /**
     * Shared by every notification built, so that their timestamps stay the same within each
     * window.
     */
    private static long lastNotifyTime = 0;

    // Reuses the previous notification time unless 100 minutes have passed since it.
    private static long genNotifyTime() {
        long currentTime = System.currentTimeMillis();
        long thisTime = lastNotifyTime;
        // The window is 6,000,000 ms, and a gap of exactly that much already refreshes the stored
        // time.
        if ((currentTime - lastNotifyTime) >= (100 * 60 * 1000)) {
            lastNotifyTime = currentTime;
            thisTime = currentTime;
        }
        return thisTime;
    }

    public static Notification buildNotification(GCService gcService) {
        Notification noti = new Notification(R.drawable.ic_launcher, gcService.getText(R.string.notification_title), genNotifyTime());
        Intent i = new Intent("com.lenovo.gamecenter.phone.action.MAINACTIVITY");
        // The explicit action intent opens the main activity when the notification is tapped.
        PendingIntent pi = PendingIntent.getActivity(gcService, 0, i, 0);
        noti.setLatestEventInfo(gcService, gcService.getText(R.string.notification_title), gcService.getText(R.string.notification_title), pi);
        noti.icon = R.drawable.ic_launcher;
        return noti;
    }

    public static void startForeground(Context context) {
        try {
            setForeground(true, context);
            foreground = true;
        } catch (Exception e) {
            Log.e("AppForegroundUtil", e.getMessage());
        }
    }

    public static void setForeground(boolean isForeground, Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GCService.class);
        intent.putExtra("GCService.SET_FOREGROUND_ACTION", isForeground);
        context.startService(intent);
    }

    public static void onBackground(Context context) {
        try {
            if (!ContextUtils.isAtFront(context)) {
                setForeground(false, context);
                foreground = false;
            }
        } catch (Exception e) {
            Log.e("AppForegroundUtil", e.getMessage());
        }
    }
}
