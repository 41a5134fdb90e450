/*
 * Stand-in for the sliding-menu library's menu (no registry serves it as a jar). It holds a menu
 * view behind the content view; the content slides right to show the menu, by a drag from the
 * left edge (or anywhere, per touch mode) or by showMenu()/toggle(). The short method names are
 * the ones the app calls.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SlidingMenu extends FrameLayout {
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    private final FrameLayout behind;
    private final FrameLayout above;
    private final int touchSlop;
    private final List<View> ignoredViews = new ArrayList<View>();

    private int behindOffset;
    private int shadowWidth;
    private Drawable shadow;
    private float fadeDegree;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int marginThreshold;
    private boolean slidingEnabled = true;
    private boolean menuShowing;
    /** How far the content is moved right, in pixels. */
    private int offset;

    private float downX;
    private float downY;
    private float downOffset;
    private boolean dragging;
    private boolean tracking;

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        marginThreshold = (int) (48 * context.getResources().getDisplayMetrics().density);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        above.setClickable(true);
        behind.setVisibility(INVISIBLE);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public void setContent(View view) {
        above.removeAllViews();
        above.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View view) {
        behind.removeAllViews();
        behind.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets how much of the content stays in sight while the menu shows, from a dimension. */
    public void j(int dimenRes) {
        behindOffset = getResources().getDimensionPixelSize(dimenRes);
        requestLayout();
    }

    /** Sets the shadow drawn at the content's left edge, from a drawable. */
    public void i(int drawableRes) {
        shadow = getResources().getDrawable(drawableRes, getContext().getTheme());
        invalidate();
    }

    /** Sets the shadow's width from a dimension. */
    public void e(int dimenRes) {
        shadowWidth = getResources().getDimensionPixelSize(dimenRes);
        invalidate();
    }

    /** Sets how much the menu fades while it is partly hidden (0 to 1). */
    public void b(float degree) {
        fadeDegree = degree;
    }

    /** Sets where a drag on the content may open the menu: TOUCHMODE_MARGIN, _FULLSCREEN or _NONE. */
    public void g(int touchMode) {
        touchModeAbove = touchMode;
    }

    /** Sets the width of the left edge, in pixels, that a TOUCHMODE_MARGIN drag starts in. */
    public void k(int threshold) {
        marginThreshold = threshold;
    }

    /** Turns dragging the menu open and shut on or off. */
    public void g(boolean enabled) {
        slidingEnabled = enabled;
    }

    /** Whether the menu shows. */
    public boolean g() {
        return menuShowing;
    }

    /** Adds a view whose touches never drag the menu. */
    public void c(View view) {
        ignoredViews.add(view);
    }

    /** Removes a view added by c(View). */
    public void d(View view) {
        ignoredViews.remove(view);
    }

    private void showMenu() {
        menuShowing = true;
        settle();
    }

    private void showContent() {
        menuShowing = false;
        settle();
    }

    public void toggle() {
        if (menuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }

    private int openOffset() {
        return Math.max(0, getWidth() - behindOffset);
    }

    private void settle() {
        setOffset(menuShowing ? openOffset() : 0);
    }

    private void setOffset(float newOffset) {
        offset = (int) newOffset;
        above.layout(offset, 0, offset + getWidth(), getHeight());
        int open = openOffset();
        float fraction = open == 0 ? (menuShowing ? 1f : 0f) : (float) offset / open;
        behind.setVisibility(fraction > 0 ? VISIBLE : INVISIBLE);
        behind.setAlpha(1f - fadeDegree * (1f - fraction));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        behind.measure(MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredWidth() - behindOffset), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        behind.layout(0, 0, Math.max(0, width - behindOffset), bottom - top);
        if (changed && !dragging) {
            settle();
        } else {
            above.layout(offset, 0, offset + width, bottom - top);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadow != null && shadowWidth > 0 && offset > 0) {
            int left = offset;
            shadow.setBounds(left - shadowWidth, 0, left, getHeight());
            shadow.draw(canvas);
        }
    }

    private boolean inIgnoredView(MotionEvent event) {
        Rect rect = new Rect();
        for (View view : ignoredViews) {
            if (view.isShown() && view.getGlobalVisibleRect(rect)
                    && rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                return true;
            }
        }
        return false;
    }

    private boolean mayStartDrag(MotionEvent event) {
        if (!slidingEnabled || inIgnoredView(event)) {
            return false;
        }
        if (menuShowing) {
            return event.getX() >= offset;
        }
        return touchModeAbove == TOUCHMODE_FULLSCREEN
                || (touchModeAbove == TOUCHMODE_MARGIN && event.getX() <= marginThreshold);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downOffset = offset;
                dragging = false;
                tracking = mayStartDrag(event);
                // a tap on the content beside an open menu closes it
                return tracking && menuShowing;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    float dx = event.getX() - downX;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                        dragging = true;
                    }
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!tracking) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    setOffset(Math.max(0, Math.min(openOffset(), downOffset + dx)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    menuShowing = offset > openOffset() / 2f;
                    settle();
                } else if (menuShowing) {
                    showContent();
                }
                dragging = false;
                tracking = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                tracking = false;
                settle();
                return true;
            default:
                return true;
        }
    }
}
