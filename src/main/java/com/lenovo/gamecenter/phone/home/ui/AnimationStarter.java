/*
 * Animates a view flying toward a screen point. It reads the view's current screen position, moves
 * the view by the gap to the target while shrinking it to half size, and hands the end to
 * AnimationEndListener. That listener removes the view from the fly layout and calls the finish
 * callback.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.util.Log;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

class AnimationStarter implements Runnable {

    final HomeActivity homeActivity;
    final View animationView;
    final int targetX;
    final int targetY;
    final FinishCallback endCallback;

    AnimationStarter(HomeActivity homeActivity, View mAnimationView, int targetX, int targetY, FinishCallback mEndCallback) {
        this.homeActivity = homeActivity;
        this.animationView = mAnimationView;
        this.targetX = targetX;
        this.targetY = targetY;
        this.endCallback = mEndCallback;
    }

    @Override
    public void run() {
        int[] mLocation = new int[2];
        animationView.getLocationOnScreen(mLocation);
        Log.d("animation", " mAnimationView location: x2 = " + mLocation[0] + "   y2=" + mLocation[1]);
        // Offsets are view position minus target, so the translation below negates them. For
        // example, a view at (300, 800) and a target at (40, 60) give rX 260 and rY 740, so the
        // view moves by (-260, -740).
        int rX = mLocation[0] - targetX;
        int rY = mLocation[1] - targetY;
        Log.d("animation", " mAnimationViewrX = " + rX);
        Log.d("animation", " mAnimationView rY = " + rY);

        TranslateAnimation animTrans = new TranslateAnimation(0, -rX, 0, -rY);
        ScaleAnimation animScale = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f);
        // Passing false lets each child keep its own interpolator. Scaling runs 600 ms and
        // translation 500 ms, so the set, and with it the end listener, finishes after the longer
        // scale.
        AnimationSet animationSet = new AnimationSet(false);

        animationSet.setAnimationListener(new AnimationEndListener(AnimationStarter.this));
        animScale.setDuration(600);
        animTrans.setDuration(500);
        animationSet.addAnimation(animScale);
        animationSet.addAnimation(animTrans);
        animationView.startAnimation(animationSet);
    }
}
