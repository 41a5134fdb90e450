package com.lenovo.gamecenter.phone.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Vertical drag of one child of a parent: captures it once a touch moves past the touch slop, moves
 * it as the finger moves (clamped by the callback), hands over the release velocity and settles it
 * at a target top with a scroller. States: 0 idle, 1 dragging, 2 settling.
 */
class DragHelper {
    static final int STATE_IDLE = 0;
    static final int STATE_DRAGGING = 1;
    static final int STATE_SETTLING = 2;

    private final ViewGroup parent;
    private final DragCallback callback;
    private final Scroller scroller;
    private final int touchSlop;
    private final int maxVelocity;
    private VelocityTracker velocityTracker;
    private View capturedView;
    private int dragState = STATE_IDLE;
    private float downX;
    private float downY;
    private float lastY;
    private int activePointerId = -1;

    DragHelper(ViewGroup parent, DragCallback callback) {
        this.parent = parent;
        this.callback = callback;
        Context context = parent.getContext();
        scroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        maxVelocity = vc.getScaledMaximumFlingVelocity();
    }

    int getViewDragState() {
        return dragState;
    }

    private void setDragState(int state) {
        if (dragState != state) {
            dragState = state;
            callback.onViewDragStateChanged(state);
        }
    }

    private View findTopChildUnder(int x, int y) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    /** Captures child for dragging when the callback allows it. */
    boolean tryCapture(View child, int pointerId) {
        if (child != null && callback.tryCaptureView(child, pointerId)) {
            capturedView = child;
            activePointerId = pointerId;
            callback.onViewCaptured(child, pointerId);
            setDragState(STATE_DRAGGING);
            return true;
        }
        return false;
    }

    /** Returns true once a vertical drag of a capturable child has started. */
    boolean shouldInterceptTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = ev.getX();
            downY = lastY = ev.getY();
            activePointerId = ev.getPointerId(0);
            if (dragState == STATE_SETTLING) {
                scroller.abortAnimation();
                tryCapture(findTopChildUnder((int) downX, (int) downY), activePointerId);
            }
            break;
        case MotionEvent.ACTION_MOVE:
            float dy = ev.getY() - downY;
            if (dragState == STATE_IDLE && Math.abs(dy) > touchSlop
                    && Math.abs(dy) > Math.abs(ev.getX() - downX) && callback.isDragAllowed()) {
                tryCapture(findTopChildUnder((int) downX, (int) downY), ev.getPointerId(0));
                lastY = ev.getY();
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            cancel();
            break;
        default:
            break;
        }
        return dragState == STATE_DRAGGING;
    }

    void processTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = ev.getX();
            downY = lastY = ev.getY();
            if (dragState != STATE_DRAGGING) {
                tryCapture(findTopChildUnder((int) downX, (int) downY), ev.getPointerId(0));
            }
            break;
        case MotionEvent.ACTION_MOVE:
            if (dragState == STATE_DRAGGING && capturedView != null) {
                int dy = (int) (ev.getY() - lastY);
                lastY = ev.getY();
                dragTo(capturedView.getTop() + dy, dy);
            }
            break;
        case MotionEvent.ACTION_UP:
            if (dragState == STATE_DRAGGING) {
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                release(velocityTracker.getXVelocity(), velocityTracker.getYVelocity());
            }
            cancel();
            break;
        case MotionEvent.ACTION_CANCEL:
            if (dragState == STATE_DRAGGING) {
                release(0, 0);
            }
            cancel();
            break;
        default:
            break;
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            cancel();
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void dragTo(int top, int dy) {
        int oldTop = capturedView.getTop();
        int clamped = callback.clampViewPositionVertical(capturedView, top, dy);
        if (clamped != oldTop) {
            capturedView.offsetTopAndBottom(clamped - oldTop);
            callback.onViewPositionChanged(capturedView, capturedView.getLeft(), clamped, 0, clamped - oldTop);
        }
    }

    private void release(float xvel, float yvel) {
        callback.onViewReleased(capturedView, xvel, yvel);
        if (dragState == STATE_DRAGGING) {
            setDragState(STATE_IDLE);
        }
    }

    void cancel() {
        activePointerId = -1;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** Settles the captured view at the given position; only valid from onViewReleased. */
    boolean settleCapturedViewAt(int finalLeft, int finalTop) {
        return smoothSlideViewTo(capturedView, finalLeft, finalTop);
    }

    /** Starts moving child toward finalTop; false when it is already there. */
    boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
        if (child == null) {
            return false;
        }
        capturedView = child;
        int dy = finalTop - child.getTop();
        if (dy == 0 || !callback.isSettleAllowed()) {
            scroller.abortAnimation();
            setDragState(STATE_IDLE);
            return false;
        }
        int range = Math.max(1, callback.getViewVerticalDragRange(child));
        int duration = Math.min(600, Math.max(150, 400 * Math.abs(dy) / range));
        scroller.startScroll(child.getLeft(), child.getTop(), 0, dy, duration);
        setDragState(STATE_SETTLING);
        return true;
    }

    /** Advances a settle; returns true while more frames are needed. */
    boolean continueSettling(boolean deferCallbacks) {
        if (dragState != STATE_SETTLING || capturedView == null) {
            return false;
        }
        boolean more = scroller.computeScrollOffset();
        int top = scroller.getCurrY();
        int dy = top - capturedView.getTop();
        if (dy != 0) {
            capturedView.offsetTopAndBottom(dy);
            callback.onViewPositionChanged(capturedView, capturedView.getLeft(), top, 0, dy);
        }
        if (more && top == scroller.getFinalY()) {
            scroller.abortAnimation();
            more = false;
        }
        if (!more) {
            setDragState(STATE_IDLE);
        }
        return more;
    }

    void abort() {
        cancel();
        if (dragState == STATE_SETTLING && capturedView != null) {
            int dy = scroller.getFinalY() - capturedView.getTop();
            scroller.abortAnimation();
            if (dy != 0) {
                capturedView.offsetTopAndBottom(dy);
                callback.onViewPositionChanged(capturedView, capturedView.getLeft(), capturedView.getTop(), 0, dy);
            }
        }
        setDragState(STATE_IDLE);
    }
}
