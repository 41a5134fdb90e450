/*
 * Builds and posts the custom large notification when the icon download for a push message
 * finishes, using the banner bitmap loaded earlier. The bitmap and loaded flags are shared with
 * the banner listener through the notifier. Once both images are in place, it picks a layout by
 * platform level, fills in text, images and game status, and wires two click targets. It then
 * posts through the shared notification manager, records tracking and reporting, and drops the
 * message from the gift pool. A failed, cancelled or null load only drops the message.
 */
package com.lenovo.gamecenter.platform.service.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lenovo.lsf.account.PsAuthenServiceL;
import com.lenovo.resource.DrawableIds;
import com.lenovo.resource.LayoutIds;
import com.lenovo.resource.ViewIds;

/**
 * Large notification listener
 *
 */
class BigNotificationListener implements ImageLoadingListener {

    final NotificationMsg notifier;
    final NotificationMsg msg;
    final Context context;

    BigNotificationListener(NotificationMsg notifier, NotificationMsg msg, Context context) {
        this.notifier = notifier;
        this.msg = msg;
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        notifier.mGiftMsgPool.remove(msg);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage == null) {
            notifier.mGiftMsgPool.remove(msg);
        } else {
            notifier.icon = loadedImage;
            notifier.iconLoaded = true;
            // Both flags must be true. If the banner has not been stored, nothing is posted and
            // the message stays in the pool.
            if (notifier.bannerLoaded && notifier.iconLoaded) {
                try {
                    Notification notification = new Notification(msg.mToolbarIcon,
                            msg.mToolbarTitle, System.currentTimeMillis());
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    // Below Lollipop the small icon is replaced with a bundled drawable.
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                        notification.icon = DrawableIds.drawableThird;
                    }
                    // The game's download status is built from the shared extra key and shown in
                    // the status text on API 16 and above.
                    DownloadGame game = new DownloadGame(NotificationMsg.mIntentExtraKey0);
                    game.setGamesStatus(NotificationMsg.mIntentExtraKey0);
                    //Customize notifications display content_tv
                    RemoteViews views = null;
                    // On API 21 and above the third layout is used, on API 16 to 20 the second,
                    // and below 16 the first. The first layout shows only the banner.
                    if (Build.VERSION.SDK_INT >= 16) {
                        if (Build.VERSION.SDK_INT >= 21) {
                            views = new RemoteViews(context.getPackageName(),
                                    LayoutIds.layoutThird);
                        } else {
                            views = new RemoteViews(context.getPackageName(),
                                    LayoutIds.layoutSecond);
                        }
                        views.setTextViewText(ViewIds.titleText, msg.mContentTitle);
                        views.setTextViewText(ViewIds.contentText, msg.mContentText);
                        views.setImageViewBitmap(ViewIds.icon, notifier.icon);
                        views.setImageViewBitmap(ViewIds.banner, notifier.bannerIcon);

                        views.setTextViewText(ViewIds.statusText, context.getResources().getString(
                                notifier.getGameStatusString(game.getStatus())));
                    } else {
                        views = new RemoteViews(context.getPackageName(),
                                LayoutIds.layoutFirst);
                        views.setImageViewBitmap(ViewIds.banner, notifier.bannerIcon);
                    }
                    // The detail intent is built before the main intent is resolved. It backs the
                    // second pending intent used for the detail area and the status text.
                    Intent autoStartDetailIntent = notifier.getAutoStartDetailIntent(context, msg);
                    // The main intent is rebuilt from the category only when it is missing and the
                    // category is non-empty. Any error while rebuilding is ignored, leaving it
                    // null.
                    if (msg.mIntent == null) {
                        try {
                            if (msg.mCategory != null && msg.mCategory.length() != 0) {
                                msg.mIntent = notifier.reGetIntent(context, msg);
                            }
                        } catch (Exception e) {

                        }
                    }
                    // Without a main intent the callback returns here. This skips posting,
                    // tracking, reporting and pool removal.
                    if (msg.mIntent == null) {
                        return;
                    }
                    // The banner tap opens the main intent. FLAG_UPDATE_CURRENT replaces the
                    // extras of a matching pending intent already registered under the same
                    // request code.
                    PendingIntent contentIntent = PendingIntent.getActivity(context,
                            msg.mIdFlag, msg.mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    views.setOnClickPendingIntent(ViewIds.banner, contentIntent);
                    PendingIntent contentIntent2 = PendingIntent.getActivity(
                            context, msg.mIdFlag,
                            autoStartDetailIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    notification.contentView = views;
                    // The expanded view and the detail click targets are set only where
                    // bigContentView exists, from API 16 on.
                    if (Build.VERSION.SDK_INT >= 16) {
                        notification.bigContentView = views;
                        views.setOnClickPendingIntent(ViewIds.detailArea, contentIntent2);
                        views.setOnClickPendingIntent(ViewIds.statusText, contentIntent2);
                    }
                    notification.contentIntent = contentIntent;
                    try {
                        // The old notification with the same id is cancelled before the new one is
                        // posted. A failure is only logged.
                        notifier.notificationManager.cancel(msg.mIdFlag);
                        notifier.notificationManager.notify(msg.mIdFlag, notification);
                    } catch (Exception e) {
                        Log.i("push", "Exception====e =" + e);
                    }
                } catch (Exception e) {
                    // The outer catch only logs, so tracking, reporting, the preference update and
                    // pool removal below still run after a build error.
                    Log.i("push", "big Exception====e =" + e);
                }
                // Send push messages to track information
                notifier.trackShowNotification(context, String.valueOf(msg.id),
                        PsAuthenServiceL.getUserName(context));

                // push message report
                notifier.reportPushMsg(context, PsAuthenServiceL.getUserName(context),
                        String.valueOf(msg.id));
                notifier.effectSharedpref(context, msg);
                notifier.mGiftMsgPool.remove(msg);
            }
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
