/*
 * Stand-in for the view-badger library's badge (no registry serves it as a jar): a small
 * rounded text label laid over the top right corner of a target view. a() shows it, b() hides it.
 */
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BadgeView extends TextView {
    private final View target;
    private final GradientDrawable background = new GradientDrawable();
    private int horizontalMargin;
    private int verticalMargin;

    public BadgeView(Context context, View target) {
        super(context);
        this.target = target;
        float density = context.getResources().getDisplayMetrics().density;
        horizontalMargin = verticalMargin = (int) (5 * density);
        int padding = (int) (5 * density);
        setPadding(padding, 0, padding, 0);
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setGravity(Gravity.CENTER);
        background.setCornerRadius(8 * density);
        background.setColor(Color.RED);
        setBackground(background);
        setVisibility(GONE);
        if (target != null) {
            attach(context);
        }
    }

    /** Wraps the target in a frame that also holds the badge, in the target's place. */
    private void attach(Context context) {
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout frame = new FrameLayout(context);
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(frame, index, params);
        }
        frame.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        frame.addView(this, badgeParams());
    }

    private FrameLayout.LayoutParams badgeParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.RIGHT);
        params.setMargins(0, verticalMargin, horizontalMargin, 0);
        return params;
    }

    /** Sets the badge colour. */
    public void a(int color) {
        background.setColor(color);
        invalidate();
    }

    /** Sets the badge's distance from the target's right and top edges, in pixels. */
    public void a(int horizontal, int vertical) {
        horizontalMargin = horizontal;
        verticalMargin = vertical;
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            setLayoutParams(badgeParams());
        }
    }

    /** Shows the badge. */
    public void a() {
        setVisibility(VISIBLE);
    }

    /** Hides the badge. */
    public void b() {
        setVisibility(GONE);
    }
}
