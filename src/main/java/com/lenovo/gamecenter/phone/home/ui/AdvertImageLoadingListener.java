package com.lenovo.gamecenter.phone.home.ui;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Only a finished load starts the entry animation. Cancel and failure just log and leave the
 * animation unstarted.
 */
class AdvertImageLoadingListener
  implements ImageLoadingListener
{
  final HomeDialogAdvertiseActivity activity;

  AdvertImageLoadingListener(HomeDialogAdvertiseActivity paramHomeDialogAdvertiseActivity)
  {
    this.activity = paramHomeDialogAdvertiseActivity;
  }

  public void onLoadingCancelled(String paramString, View paramView)
  {
    Log.i("advert", "Dialog advertis imageview load Cancelled");
  }

  /**
   * The enter animation starts only once the bitmap is loaded, so the ad never slides in empty.
   */
  public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap)
  {
    Log.i("advert", "Dialog advertis imageview load Complete");
    this.activity.adImage.startAnimation(this.activity.enterAnimation);
  }

  public void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason)
  {
    Log.i("advert", "Dialog advertis imageview load failed");
  }

  public void onLoadingStarted(String paramString, View paramView)
  {
    Log.i("advert", "dialog advertis imageview load started");
  }
}
