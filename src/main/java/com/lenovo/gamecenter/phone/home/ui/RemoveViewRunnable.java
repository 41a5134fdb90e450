/*
 * Removes the animated view from the home activity's fly layout, then runs the finish callback if
 * one was given. Callers therefore see onFinished only after the view is removed.
 */
package com.lenovo.gamecenter.phone.home.ui;

class RemoveViewRunnable implements Runnable {
    final AnimationEndListener listener;

    RemoveViewRunnable(AnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.starter.homeActivity.flyLayout.removeView(listener.starter.animationView);
        if (listener.starter.endCallback != null) {
            listener.starter.endCallback.onFinished();
        }
    }
}
