/*
 * Animation listener that, when its animation ends, opens the strategy activity's exit dialog with
 * the favorited flag; cancel, repeat and start need no action.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import com.nineoldandroids.animation.Animator;

class StrategyAnimatorListener implements Animator.AnimatorListener {
    final DetailStrategyWebViewActivity activity;

    StrategyAnimatorListener(DetailStrategyWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // favorited is read when the animation ends, so it reflects any change made while it ran.
        this.activity.showExitDialog(this.activity.favorited);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
