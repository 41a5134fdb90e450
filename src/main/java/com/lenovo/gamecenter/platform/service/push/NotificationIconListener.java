/*
 * Posts a standard push notification once a message's icon bitmap has loaded. The message needs a
 * non-empty shared extra key and an intent; a missing intent is rebuilt from the message first. It
 * builds the notification with the platform's latest-event layout and sets the bitmap into that
 * layout's icon view. It then posts through the shared manager, records the show, updates
 * preferences and drops the message from the gift pool. A failure or cancel only drops the
 * message.
 */
package com.lenovo.gamecenter.platform.service.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lenovo.lsf.account.PsAuthenServiceL;
import com.lenovo.resource.DrawableIds;

import java.lang.reflect.Field;

/**
 * {@link ImageLoadingListener} for icon download
 * 
 */
class NotificationIconListener implements ImageLoadingListener {

    final NotificationMsg notifier;
    final NotificationMsg msg;
    final Context context;

    NotificationIconListener(NotificationMsg notifier, NotificationMsg msg,
                             Context context) {
        this.notifier = notifier;
        this.msg = msg;
        this.context = context;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        notifier.mGiftMsgPool.remove(msg);
        Log.i("push", "onLoadingCancelled====" + msg.mCategory);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onLoadingComplete(String imageUri, View view,
                                  Bitmap loadedImage) {
        // Both a bitmap and a non-empty shared extra key are required. Otherwise the else branch
        // only logs and drops the message.
        if (loadedImage != null && !TextUtils.isEmpty(NotificationMsg.mIntentExtraKey0)) {
            if (msg.mIntent == null) {
                // This rebuild is not wrapped in a try, unlike in the large notification listener.
                msg.mIntent = notifier.reGetIntent(context, msg);
            }
            // If the intent is still null, the message is only logged and left in the pool.
            if (msg.mIntent != null) {
                // The tap sends a broadcast rather than starting an activity. The request code is
                // the message's id flag.
                PendingIntent contentIntent = PendingIntent.getBroadcast(
                        context, msg.mIdFlag, msg.mIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                Notification n = new Notification(msg.mToolbarIcon,
                        msg.mToolbarTitle, System.currentTimeMillis());
                n.flags = Notification.FLAG_AUTO_CANCEL;
                n.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // Below Lollipop the small icon is replaced with a bundled drawable.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                    n.icon = DrawableIds.drawableThird;
                }

                // setLatestEventInfo fills contentView with the platform's standard layout. The
                // reflection below then targets that view.
                n.setLatestEventInfo(context, msg.mContentTitle,
                        msg.mContentText, contentIntent);
                Field iconNotify;
                try {
                    // Put the loaded image into the system notification's icon view
                    Class<?> notifyclass = Class
                            .forName("com.android.internal.R$id");
                    iconNotify = notifyclass.getField("icon");
                    iconNotify.setAccessible(true);
                    int id = iconNotify.getInt(null);
                    // contentView is checked because it may not have been set on every platform
                    // version.
                    if (n.contentView != null) {
                        n.contentView.setImageViewBitmap(id, loadedImage);
                    }
                } catch (Exception e) {
                    Log.i("push", "==setImageViewBitmap==e==" + e.toString());
                    e.printStackTrace();
                }

                try {
                    // The old notification with the same id is cancelled before posting. A failure
                    // is only logged.
                    notifier.notificationManager.cancel(msg.mIdFlag);
                    notifier.notificationManager.notify(msg.mIdFlag, n);
                } catch (Exception e) {
                    Log.i("push", "==notify==e==" + e.toString());
                }

                // Tracking, the preference update and pool removal run whether or not notify
                // succeeded.
                notifier.trackShowNotification(context, String.valueOf(msg.id),
                        PsAuthenServiceL.getUserName(context));

                notifier.effectSharedpref(context, msg);
                notifier.mGiftMsgPool.remove(msg);
            } else {
                Log.i("push", "==msg.mIntent == null == return====");
            }
        } else {
            Log.i("push", "==showCustomizedNotifyWithIcon loadedImage == return====");
            notifier.mGiftMsgPool.remove(msg);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        notifier.mGiftMsgPool.remove(msg);
        Log.i("push", "onLoadingFailed imageUri====" + imageUri);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }
}
