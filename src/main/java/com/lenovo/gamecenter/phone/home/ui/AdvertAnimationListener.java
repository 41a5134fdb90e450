/*
 * When the advert's enter animation ends, this listener starts the countdown thread on the shared
 * HomeDialogAdvertiseActivity and makes its close button visible; the start and repeat events are
 * ignored.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.view.View;
import android.view.animation.Animation;

class AdvertAnimationListener
  implements Animation.AnimationListener
{
  final HomeDialogAdvertiseActivity activity;

  AdvertAnimationListener(HomeDialogAdvertiseActivity activity)
  {
    this.activity = activity;
  }

  public void onAnimationEnd(Animation animation)
  {
    // The countdown thread starts only once the animation has finished, so display time is counted
    // from that point.
    new Thread(new AdvertCountdownRunnable(this.activity)).start();
    this.activity.closeButton.setVisibility(View.VISIBLE);
  }

  public void onAnimationRepeat(Animation animation)
  {
  }

  public void onAnimationStart(Animation animation)
  {
  }
}
