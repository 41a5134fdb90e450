/*
 * Waits for the fly animation built by AnimationStarter to end, then posts a RemoveViewRunnable to
 * the home activity's handler. Removal therefore runs as a later message, not inside the animation
 * callback.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    final AnimationStarter starter;

    AnimationEndListener(AnimationStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        starter.homeActivity.handler.post(new RemoveViewRunnable(AnimationEndListener.this));
    }
    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
