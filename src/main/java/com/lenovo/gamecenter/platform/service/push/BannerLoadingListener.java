/*
 * Handles the banner image download for a push message. A failed, cancelled or null result drops
 * the message from the notifier's gift pool. A good bitmap is stored on the notifier and marked
 * loaded, and the icon download for the same message then starts.
 */
package com.lenovo.gamecenter.platform.service.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 横幅图下载监听
 *
 */
class BannerLoadingListener implements ImageLoadingListener {

    /**
     * The notifier is the object whose shared pool, bitmaps and flags are updated; msg is the
     * message being loaded.
     */
    final NotificationMsg notifier;
    final NotificationMsg msg;
    final Context context;

    BannerLoadingListener(NotificationMsg notifier, NotificationMsg msg, Context context) {
        this.notifier = notifier;
        this.msg = msg;
        this.context = context;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        notifier.mGiftMsgPool.remove(msg);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap counts as a failure, so the message is dropped and no icon load starts.
        if (loadedImage == null) {
            notifier.mGiftMsgPool.remove(msg);
        } else {
            notifier.bannerIcon = loadedImage;
            notifier.bannerLoaded = true;
            // The banner must finish first because the icon listener only posts once both flags
            // are set.
            notifier.loadIconImage(context, msg, msg.iconUrl);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        notifier.mGiftMsgPool.remove(msg);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }
}
