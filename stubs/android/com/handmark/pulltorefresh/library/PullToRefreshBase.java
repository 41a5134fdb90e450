/*
 * Stand-in for the pull-to-refresh library's base widget (no registry serves it as a jar). A
 * vertical layout: an indicator line, the refreshable view, an indicator line. Dragging the view
 * past its start (or end) by more than a threshold and letting go starts a refresh and tells the
 * listener; onRefreshComplete() ends it. Where a pull may start is its mode, from the layout's ptrMode
 * as in the library, else pulls from the start.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    static final String LABEL_PULL = "Pull to refresh";
    static final String LABEL_RELEASE = "Release to refresh";
    static final String LABEL_REFRESHING = "Loading\u2026";

    private final T refreshableView;
    private final TextView headerView;
    private final TextView footerView;
    private final int touchSlop;
    private final int threshold;

    private Mode mode = Mode.PULL_FROM_START;
    private boolean pullToRefreshEnabled = true;
    private boolean refreshing;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    private float initialY;
    private Mode pulling;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.pullToRefreshAttrs);
        mode = Mode.values()[attributes.getInt(R.styleable.PullToRefresh_ptrMode, mode.ordinal())];
        attributes.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (48 * context.getResources().getDisplayMetrics().density);
        headerView = createIndicator(context);
        footerView = createIndicator(context);
        refreshableView = createRefreshableView(context, attrs);
        addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    private static TextView createIndicator(Context context) {
        TextView indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER);
        indicator.setTextColor(Color.DKGRAY);
        indicator.setVisibility(GONE);
        return indicator;
    }

    /** Children given in a layout go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child == headerView || child == footerView || child == refreshableView
                || !(refreshableView instanceof ViewGroup)) {
            super.addView(child, index, params);
        } else {
            ((ViewGroup) refreshableView).addView(child, index, params);
        }
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the view shows its first content at the top, so a pull down can start. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the view shows its last content at the bottom, so a pull up can start. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setPullToRefreshEnabled(boolean enabled) {
        pullToRefreshEnabled = enabled;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    /** Starts a refresh as if the user had pulled: from the end where the mode permits it. */
    public final void setRefreshing() {
        if (!refreshing) {
            startRefresh(mode.permitsEnd() ? Mode.PULL_FROM_END : Mode.PULL_FROM_START);
        }
    }

    public final void onRefreshComplete() {
        refreshing = false;
        pulling = null;
        hideIndicator(headerView);
        hideIndicator(footerView);
    }

    private boolean canPull() {
        return pullToRefreshEnabled && !refreshing && mode != Mode.DISABLED;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canPull()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                pulling = null;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initialY;
                if (dy > touchSlop && mode.permitsStart() && isReadyForPullStart()) {
                    pulling = Mode.PULL_FROM_START;
                } else if (-dy > touchSlop && mode.permitsEnd() && isReadyForPullEnd()) {
                    pulling = Mode.PULL_FROM_END;
                }
                return pulling != null;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canPull() || pulling == null) {
            return false;
        }
        int distance = (int) Math.abs(event.getY() - initialY) / 2;
        TextView indicator = pulling == Mode.PULL_FROM_START ? headerView : footerView;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                indicator.setText(distance > threshold ? LABEL_RELEASE : LABEL_PULL);
                showIndicator(indicator, distance);
                return true;
            case MotionEvent.ACTION_UP:
                if (distance > threshold) {
                    startRefresh(pulling);
                } else {
                    onRefreshComplete();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                onRefreshComplete();
                return true;
            default:
                return true;
        }
    }

    private void startRefresh(Mode from) {
        refreshing = true;
        pulling = from;
        TextView indicator = from == Mode.PULL_FROM_START ? headerView : footerView;
        indicator.setText(LABEL_REFRESHING);
        showIndicator(indicator, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (from == Mode.PULL_FROM_START) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private static void showIndicator(TextView indicator, int height) {
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        params.height = height;
        indicator.setLayoutParams(params);
        indicator.setVisibility(VISIBLE);
    }

    private static void hideIndicator(TextView indicator) {
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        params.height = 0;
        indicator.setLayoutParams(params);
        indicator.setVisibility(GONE);
    }
}
