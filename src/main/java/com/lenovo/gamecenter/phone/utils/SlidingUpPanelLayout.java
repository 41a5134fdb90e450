package com.lenovo.gamecenter.phone.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Two children: the first is the main content, the second the panel that slides up over it. The
 * panel's position is an offset: 0 collapsed (only panelHeight of it shows), 1 expanded (it covers
 * the whole layout), anchorPoint in between, below 0 hidden. The panel is dragged by touch through
 * DragHelper and SlidingDragCallback, or moved by expandPanel and collapsePanel.
 */
public class SlidingUpPanelLayout extends ViewGroup {
    static final String TAG = "SlidingUpPanelLayout";
    private static final int DEFAULT_PANEL_HEIGHT_DP = 68;

    int panelHeight;
    boolean isSlidingUp = true;
    View slideableView;
    View mainView;
    PanelState slideState = PanelState.COLLAPSED;
    float slideOffset;
    int slideRange;
    float anchorPoint = 1.0f;
    boolean isUnableToDrag;
    boolean canCollapse = true;
    boolean dragAllowed = true;
    boolean settleAllowed = true;
    boolean contentAtTop = true;
    boolean listAtTop = true;
    private boolean firstLayout = true;
    private float pendingOffset = -2f;
    private PanelListener panelListener;
    final DragHelper dragHelper;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        panelHeight = (int) (DEFAULT_PANEL_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        dragHelper = new DragHelper(this, new SlidingDragCallback(this));
        setWillNotDraw(false);
    }

    public void setPanelSlideListener(PanelListener listener) {
        panelListener = listener;
    }

    public int getPanelHeight() {
        return panelHeight;
    }

    public void setAnchorPoint(float anchor) {
        if (anchor > 0 && anchor <= 1) {
            anchorPoint = anchor;
        }
    }

    public float getAnchorPoint() {
        return anchorPoint;
    }

    /** false stops touch dragging; programmatic moves still work. */
    public void setSlidingEnabled(boolean enabled) {
        isUnableToDrag = !enabled;
    }

    /** false keeps a drag from starting at all. */
    public void setDragEnabled(boolean enabled) {
        dragAllowed = enabled;
    }

    /** Whether the page inside the panel is scrolled to its top: only then may the panel be pulled down. */
    public void setContentAtTop(boolean atTop) {
        contentAtTop = atTop;
    }

    /** Whether the list inside the panel shows its first row: only then may the panel be pulled down. */
    public void setListAtTop(boolean atTop) {
        listAtTop = atTop;
    }

    public boolean isPanelExpanded() {
        return slideState == PanelState.EXPANDED;
    }

    public boolean isPanelCollapsed() {
        return slideState == PanelState.COLLAPSED;
    }

    public boolean isPanelAnchored() {
        return slideState == PanelState.ANCHORED;
    }

    public boolean isPanelHidden() {
        return slideState == PanelState.HIDDEN;
    }

    /** The panel covers the header (and so the action bar) once it is fully expanded. */
    public boolean isActionBarHidden() {
        return slideState == PanelState.EXPANDED;
    }

    public boolean collapsePanel() {
        return moveTo(0.0f);
    }

    public boolean expandPanel() {
        return expandPanel(anchorPoint);
    }

    /** Moves the panel to offset (0..1); before the first layout the offset is applied at layout. */
    public boolean expandPanel(float offset) {
        if (slideableView != null && slideableView.getVisibility() != View.VISIBLE) {
            slideableView.setVisibility(View.VISIBLE);
        }
        return moveTo(offset);
    }

    private boolean moveTo(float offset) {
        if (firstLayout || slideableView == null || slideRange <= 0) {
            pendingOffset = offset;
            setSettledOffset(offset);
            requestLayout();
            return true;
        }
        if (dragHelper.smoothSlideViewTo(slideableView, slideableView.getLeft(), computePanelTop(offset))) {
            postInvalidateOnAnimation();
            return true;
        }
        setSettledOffset(offset);
        return false;
    }

    /** Sets the offset and the state it stands for, telling the listener. */
    private void setSettledOffset(float offset) {
        slideOffset = offset;
        if (offset >= 1.0f) {
            if (slideState != PanelState.EXPANDED) {
                slideState = PanelState.EXPANDED;
                dispatchOnPanelExpanded(slideableView);
            }
        } else if (offset == 0.0f) {
            if (slideState != PanelState.COLLAPSED) {
                slideState = PanelState.COLLAPSED;
                dispatchOnPanelCollapsed(slideableView);
            }
        } else if (offset < 0) {
            slideState = PanelState.HIDDEN;
            dispatchOnPanelHidden(slideableView);
        } else if (slideState != PanelState.ANCHORED) {
            slideState = PanelState.ANCHORED;
            dispatchOnPanelAnchored(slideableView);
        }
    }

    int computePanelTop(float offset) {
        int slidePixelOffset = (int) (offset * slideRange);
        if (isSlidingUp) {
            return getMeasuredHeight() - getPaddingBottom() - panelHeight - slidePixelOffset;
        }
        return getPaddingTop() - (slideableView != null ? slideableView.getMeasuredHeight() : 0)
                + panelHeight + slidePixelOffset;
    }

    float computeSlideOffset(int top) {
        if (slideRange <= 0) {
            return 0f;
        }
        int collapsedTop = computePanelTop(0.0f);
        return isSlidingUp ? (float) (collapsedTop - top) / slideRange
                : (float) (top - collapsedTop) / slideRange;
    }

    /** Called as the panel moves: records its offset and tells the listener. */
    void SetScrollPos(int top) {
        slideOffset = computeSlideOffset(top);
        if (slideState != PanelState.DRAGGING && dragHelper.getViewDragState() == DragHelper.STATE_DRAGGING) {
            slideState = PanelState.DRAGGING;
        }
        if (panelListener != null) {
            panelListener.onPanelSlide(slideableView, slideOffset);
        }
    }

    void prepareDrag() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

    /** The main content stays visible while any of it shows below the panel. */
    void updateObscuredViewVisibility() {
        if (mainView != null) {
            mainView.setVisibility(slideOffset >= 1.0f ? View.INVISIBLE : View.VISIBLE);
        }
    }

    void dispatchOnPanelExpanded(View panel) {
        updateObscuredViewVisibility();
        if (panelListener != null) {
            panelListener.onPanelExpanded(panel);
        }
    }

    void dispatchOnPanelCollapsed(View panel) {
        updateObscuredViewVisibility();
        if (panelListener != null) {
            panelListener.onPanelCollapsed(panel);
        }
    }

    void dispatchOnPanelAnchored(View panel) {
        updateObscuredViewVisibility();
        if (panelListener != null) {
            panelListener.onPanelAnchored(panel);
        }
    }

    void dispatchOnPanelHidden(View panel) {
        if (panelListener != null) {
            panelListener.onPanelHidden(panel);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() >= 2) {
            mainView = getChildAt(0);
            slideableView = getChildAt(1);
            slideableView.setOnClickListener(null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        firstLayout = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (slideableView == null && getChildCount() >= 2) {
            mainView = getChildAt(0);
            slideableView = getChildAt(1);
        }
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeight = child == mainView ? innerHeight - panelHeight : innerHeight;
            child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, childHeight), MeasureSpec.EXACTLY));
        }
        if (slideableView != null) {
            slideRange = slideableView.getMeasuredHeight() - panelHeight;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (firstLayout && pendingOffset > -2f) {
            slideOffset = pendingOffset;
        }
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = child == slideableView ? computePanelTop(slideOffset) : getPaddingTop();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (firstLayout) {
            updateObscuredViewVisibility();
        }
        firstLayout = false;
        pendingOffset = -2f;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isUnableToDrag || !isEnabled() || !dragAllowed) {
            dragHelper.cancel();
            return super.onInterceptTouchEvent(ev);
        }
        boolean intercept = dragHelper.shouldInterceptTouchEvent(ev);
        // A downward pull while the panel's own content can still scroll up belongs to the content.
        if (intercept && ev.getActionMasked() == MotionEvent.ACTION_MOVE && slideOffset >= 1.0f
                && !(contentAtTop && listAtTop)) {
            dragHelper.abort();
            return false;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isUnableToDrag || !isEnabled() || !dragAllowed) {
            return super.onTouchEvent(ev);
        }
        dragHelper.processTouchEvent(ev);
        return dragHelper.getViewDragState() != DragHelper.STATE_IDLE || super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
