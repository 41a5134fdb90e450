package com.lenovo.gamecenter.phone.utils;

import android.view.View;

/**
 * What DragHelper asks of its owner while a view is captured, dragged, released and settled.
 */
abstract class DragCallback {

    public abstract boolean tryCaptureView(View child, int pointerId);

    public void onViewDragStateChanged(int state) {
    }

    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
    }

    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    public void onViewReleased(View releasedChild, float xvel, float yvel) {
    }

    public int clampViewPositionVertical(View child, int top, int dy) {
        return 0;
    }

    public int getViewVerticalDragRange(View child) {
        return 0;
    }

    public float getPanelHeightOffset() {
        return 0f;
    }

    public boolean isDragAllowed() {
        return true;
    }

    public boolean isSettleAllowed() {
        return true;
    }

    public float getSlideOffset() {
        return 0f;
    }
}
