/*
 * A LinearLayout that watches vertical drags on their way to its children and reports each time
 * the drag direction flips, and that scrolls its content smoothly with an OverScroller.
 * onInterceptTouchEvent always returns false, so children still receive every event. It only
 * updates the anchor point, updates lastDirect and notifies the listener. smoothScrollBy starts a
 * 300 ms scroll from the scroller's final position, and computeScroll applies the scroller's
 * current Y on each frame until the scroll finishes.
 */
package com.lenovo.gamecenter.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.OverScroller;

public class CustomScrollLinearLayout extends LinearLayout {

    private OverScroller mScroller;

    private static final String TAG = "Scroller";
    private CustomScrollLinearLayout.OnCustomDirectListener mCustomDirectListener = null;
    /**
     * The anchor stays at -1 until the first ACTION_DOWN. lastDirect starts at 0 (down), so the
     * first change that can be reported is an upward drag.
     */
    private int lastDownY = -1;
    private int lastDownX = -1;
    private int lastDirect = 0;

    public CustomScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context,
                new AccelerateDecelerateInterpolator());
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Only the vertical offset is applied; x always stays 0.
            scrollTo(0, mScroller.getCurrY());
            // Asks for another frame while the animation is still running.
            postInvalidate();
        } else {
            Log.i(TAG, " computeScrollOffset false");
        }
        super.computeScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                lastDownY = (int) ev.getY();
                lastDownX = (int) ev.getX();
                Log.i(TAG, " ACTION_DOWN Y=" + lastDownY + " X=" + lastDownX);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int currentY = (int) ev.getY();
                int currentX = (int) ev.getX();
                // plus is positive when the finger moves down the screen.
                int plus = currentY - lastDownY;
                int plusX = Math.abs(currentX - lastDownX);
                Log.i(TAG, " lastDownY=" + lastDownY + " currentY=" + currentY + " lastDownX=" + lastDownX + " currentX=" + currentX);
                Log.i(TAG, " plus=" + plus + " plusX=" + plusX);

                // 0 = scrolling down, 1 = scrolling up
                if (Math.abs(plus) >= 8 && plusX <= 30) {
                    // Counts only when the finger moved at least 8px vertically with at most 30px
                    // horizontal drift. For example, going from y=100 to y=110 with 5px sideways
                    // gives plus 10, and if lastDirect is 1 this reports 0.
                    if (plus > 0 && lastDirect == 1) {
                        lastDirect = 0;
                        // Moving the anchor to the current point means the next change is measured
                        // from here, not from the original down point.
                        lastDownY = currentY;
                        lastDownX = currentX;
                        Log.i(TAG, " down lastDownY=" + lastDownY);
                        if (mCustomDirectListener != null) {
                            mCustomDirectListener
                                    .onCustomDirectScrollChanged(0);
                        }
                    } else if (plus < 0 && lastDirect == 0) {
                        lastDirect = 1;
                        lastDownY = currentY;
                        lastDownX = currentX;
                        Log.i(TAG, " up lastDownY=" + lastDownY);
                        if (mCustomDirectListener != null) {
                            mCustomDirectListener
                                    .onCustomDirectScrollChanged(1);
                        }
                    }else{
                        // The direction is unchanged, but the anchor still moves, so the 8px
                        // threshold applies to each step.
                        lastDownY = currentY;
                        lastDownX = currentX;
                    }
                }
                break;
            }
        }
        // Never intercepts, so touch handling stays with the children.
        return false;
    }

    public void setOnCustomDirectListener(CustomScrollLinearLayout.OnCustomDirectListener listener) {
        mCustomDirectListener = listener;
    }

    public void smoothScrollBy(int dx, int dy) {
        // Starting from the final position rather than the current one lets back-to-back calls add
        // up even while an earlier scroll is still animating.
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx,
                dy, 300);
        invalidate();
    }

    public void smoothScrollTo(int x, int y) {
        // Turns an absolute target into a delta from the final position. For example, final Y 200
        // and target 50 give dy -150.
        smoothScrollBy(x - mScroller.getFinalX(), y - mScroller.getFinalY());
    }

    public static interface OnCustomDirectListener {
        /**
         * direct is 0 when the drag turned downward and 1 when it turned upward.
         */
        void onCustomDirectScrollChanged(int direct);
    }
}
