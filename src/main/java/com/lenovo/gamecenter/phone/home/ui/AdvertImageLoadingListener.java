/*
 * Receives Universal Image Loader events for the advert image. Every event is logged. Only a
 * completed load starts the activity's enterAnimation on adImage, so a failed or cancelled load
 * leaves the advert without its enter animation.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class AdvertImageLoadingListener
  implements ImageLoadingListener
{
  final HomeDialogAdvertiseActivity activity;

  AdvertImageLoadingListener(HomeDialogAdvertiseActivity activity)
  {
    this.activity = activity;
  }

  public void onLoadingCancelled(String imageUri, View view)
  {
    Log.i("advert", "Dialog advertis imageview load Cancelled");
  }

  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
  {
    Log.i("advert", "Dialog advertis imageview load Complete");
    // Starting the animation here means it never runs before the bitmap has arrived.
    this.activity.adImage.startAnimation(this.activity.enterAnimation);
  }

  public void onLoadingFailed(String imageUri, View view, FailReason failReason)
  {
    Log.i("advert", "Dialog advertis imageview load failed");
  }

  public void onLoadingStarted(String imageUri, View view)
  {
    Log.i("advert", "dialog advertis imageview load started");
  }
}
