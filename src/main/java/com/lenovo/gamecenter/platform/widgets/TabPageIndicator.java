/*
 * Horizontally scrolling tab strip driven by a ViewPager. setViewPager registers the strip as the
 * pager's page-change listener and calls notifyDataSetChanged, which builds one child tab per
 * page, either a badge tab or a gradient text tab depending on showBadge. Pager callbacks scroll
 * the strip to follow the pages and blend tab colours by the scroll offset; selecting a page marks
 * its tab and posts a scroll to it. Every event is then forwarded to the listener given to
 * setOnPageChangeListener. A pager must be bound before notifyDataSetChanged, because it reads the
 * pager's adapter.
 */
package com.lenovo.gamecenter.platform.widgets;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lenovo.gameworldphone.R;

public class TabPageIndicator extends HorizontalScrollView implements
		PageIndicator {
	String TAG = TabPageIndicator.class.getSimpleName();

	/**
	 * Used as the label when the adapter gives a null page title.
	 */
	private static final CharSequence EMPTY_TITLE = "";
	private static final int START_ANIM = 0;
	private static final int UPDATE_ANIM = 1;

	/**
	 * Pending scroll runnable, kept so that a newer selection or detaching from the window can
	 * cancel it and attaching again can re-post it.
	 */
	Runnable mTabSelector;
	/**
	 * Fraction from 0 to 1 of the way from currentPosition to the next page, taken from the latest
	 * onPageScrolled call and used for colour progress.
	 */
	private float currentPositionOffset;
	/**
	 * Last x passed to scrollTo, so that scrollToChild skips repeated scrolls to the same
	 * position.
	 */
	private int lastScrollX;

	ValueAnimator colorAnimator;
	
	/**
	 * Pixels subtracted from each scroll target, except at the first tab with no offset.
	 */
	private int scrollOffset;
	
	private int tabTextSize;
	
	private int tabTextColor;
	
	boolean isAnimRunning;
	
	/**
	 * 文字选中颜色
	 */
	int tabSelectedColor;
	
	/**
	 * 文字颜色动画过渡颜色
	 */
	int mAnimaColor;
	
	int currentPosition;
	
	boolean isGreater;
	
	/**
	 * Set to SCROLL in onPageScrolled and to IDLE only when the pager reports the idle state.
	 */
	ScrollState mState;
	
	/**
	 * While true, onPageScrolled leaves the tab colours untouched.
	 */
	boolean isClickSelect;
	
	/**
	 * 是否使用带数字标记的标签
	 */
	private boolean showBadge;
	
	/**
	 * Page count at the last rebuild; it bounds resetTabText and showBadgeNumber.
	 */
	private int tabCount;
	
	/**
	 * Left page of the pair being scrolled, as reported by the latest onPageScrolled call.
	 */
	private int oldPage;
	
	int defaultBadgeMargin;
	private int tabBackgroundResId;
	
	Handler mHandler;
	
	public TabPageIndicator(Context context) {
		this(context, null);
	}
	
	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		currentPositionOffset = 0;
		lastScrollX = 0;
		scrollOffset = 5;
		tabTextSize = 12;
		tabTextColor = Color.parseColor("#666666");
		isAnimRunning = false;
		tabSelectedColor = Color.parseColor("#fb7717");
		mAnimaColor = 0;
		currentPosition = 0;
		isGreater = true;
		mState = ScrollState.IDLE;
		isClickSelect = false;
		showBadge = false;
		defaultBadgeMargin = 5;
		tabBackgroundResId = R.drawable.slidingtabbar_background;
		
		mHandler = new TabSwitchHandler(this);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.tabPageIndicatorAttrs);
		Resources res = context.getResources();
		// The literal colours set above are always replaced here, by the attribute value or by the
		// resource fallback.
		tabTextColor = a.getColor(R.styleable.TabPageIndicator_defaultColor, res.getColor(R.color.text_color_default));
		
		tabSelectedColor = a.getColor(R.styleable.TabPageIndicator_selectColor, res.getColor(R.color.gc_orange));
		
		showBadge = a.getBoolean(R.styleable.TabPageIndicator_showBadge,
				false);
		defaultBadgeMargin = a.getDimensionPixelSize(
				R.styleable.TabPageIndicator_tabDefaultBadgeMargin,
				defaultBadgeMargin);
		
		expandedTabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
		defaultTabLayoutParams = new LinearLayout.LayoutParams(0,
				LayoutParams.MATCH_PARENT, 1);
		
		// Recycled only after every attribute has been read; the TypedArray must not be used
		// afterwards.
		a.recycle();
		
		setHorizontalScrollBarEnabled(false);

		// Holds exactly one child per page at the pager's index, which every getChildAt lookup by
		// position relies on.
		mTabLayout = new TabLinearLayout(context, R.attr.vpiTabPageIndicatorStyle);
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		mTabLayout.setGravity(Gravity.CENTER);
		addView(mTabLayout, lp);
		
		// Runs from the selected colour to itself with an ArgbEvaluator over 3000 ms.
		// onPageScrolled seeks it with setCurrentPlayTime instead of starting it.
		colorAnimator = ValueAnimator.ofInt( tabSelectedColor, tabSelectedColor);
		colorAnimator.setEvaluator(new ArgbEvaluator());
		colorAnimator.setDuration(3000);
		colorAnimator.addUpdateListener(new TabColorAnimatorListener(this));
	}

	/**
	 * One click handler shared by all plain tabs; each tab carries its own index in tabIndex.
	 */
	private final View.OnClickListener mTabClickListener = new TabClickHandler(this);
	
	OnTabReselectedListener mTabReselectedListener;
	
	/**
	 * Builds a badge tab that wraps its content; every tab after the first gets a left margin of
	 * tabbar_spacing, and a click goes to a TabSelectListener bound to this position.
	 */
	private void addBadgeTab(final int position, String text) {
	    BadgeTabView tabView;
	    
		tabView = new BadgeTabView(this, getContext());
		tabView.setTitle(text + "");
		tabView.setFocusable(true);
		tabView.makeSingleLine();
		tabView.addViews();
		tabView.setOnClickListener(new TabSelectListener(this, position));

		LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		
		if (position != 0) {
			tabParams.setMargins(getResources().getDimensionPixelSize(R.dimen.tabbar_spacing), 0, 0, 0);
		}
		
		mTabLayout.addView(tabView, tabParams);
	}
	final TabLinearLayout mTabLayout;
	private int mSelectedTabIndex;

	/**
	 * Builds a plain tab whose weight of 1 shares the strip width equally with the others; an icon
	 * is drawn to the left of the text only when iconResId is non-zero.
	 */
	private void addTab(int index, CharSequence text, int iconResId) {
		GradientTextView tabView = new GradientTextView(this, getContext());
		tabView.tabIndex = index;
		tabView.setFocusable(true);
		tabView.setGravity(Gravity.CENTER);
		tabView.setTextSize(13);
		tabView.setOnClickListener(mTabClickListener);
		tabView.setText(text);
		if (iconResId != 0) {
			tabView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
		}

		LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		tabParams.weight = 1;
		if (index != 0) {
			tabParams.setMargins(0, 0, 0, 0);
		}
		mTabLayout.addView(tabView, tabParams);
	}
	
	private LinearLayout.LayoutParams defaultTabLayoutParams;
    private LinearLayout.LayoutParams expandedTabLayoutParams;
    int mMaxTabWidth;
    
    /**
     * Cancels any scroll still pending before posting a new TabScroller, so only the latest
     * selection is acted on; posting defers the work to a later turn of the UI thread's queue.
     */
    private void animateToTab(int position) {
		final View tabView = mTabLayout.getChildAt(position);
		if (mTabSelector != null) {
			removeCallbacks(mTabSelector);
		}
		mTabSelector = new TabScroller(this, tabView);
		post(mTabSelector);
	}
    
	/**
	 * Resets plain text tabs: the pager's current item gets the gradient flag false and every
	 * other tab true, all with progress 0. Badge tabs are skipped.
	 */
	final void refreshTabColor() {
		for (int i = 0; i < mViewPager.getAdapter().getCount(); i++) {
			View v1 = mTabLayout.getChildAt(i);
			
			if(v1 instanceof GradientTextView){
				GradientTextView tabTextView =(GradientTextView)v1;
				
				if(i == mViewPager.getCurrentItem()){
					tabTextView.setGradientColors(tabSelectedColor, tabSelectedColor, false);
				}else {
					tabTextView.setGradientColors(tabSelectedColor, tabSelectedColor, true);
				}
				tabTextView.setProgress(0);
			}
		}
    }
    
    /**
     * Target x is the tab's left edge plus the offset minus the tab's width; e.g. a tab at left
     * 300, width 100 and offset 40 gives 240, less scrollOffset 5 = 235. An empty adapter returns
     * early, before any child lookup.
     */
    private void scrollToChild(int position, int offset) {
		if (mViewPager.getAdapter().getCount() == 0) {
			return;
		}
		
		int newScrollX = mTabLayout.getChildAt(position).getWidth();
		newScrollX = mTabLayout.getChildAt(position).getLeft()
				+ offset - newScrollX;
		if (position > 0 || offset > 0) {
			newScrollX -= scrollOffset;
		}

		if (newScrollX != lastScrollX) {
			lastScrollX = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}
	
    ViewPager mViewPager;
    
    /**
     * Receives each pager event after this strip has handled it.
     */
    private ViewPager.OnPageChangeListener mListener;
    
	@Override
	public void notifyDataSetChanged() {
		// Tabs are rebuilt from scratch, so badge counts and text set earlier through
		// showBadgeNumber or resetTabText are dropped.
		mTabLayout.removeAllViews();
		tabCount = mViewPager.getAdapter().getCount();
		PagerAdapter adapter = mViewPager.getAdapter();
		IconPagerAdapter iconAdapter = null;
		if (adapter instanceof IconPagerAdapter) {
			iconAdapter = (IconPagerAdapter) adapter;
		}
		final int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			if (title == null) {
				title = EMPTY_TITLE;
			}
			int iconResId = 0;
			if (iconAdapter != null) {
				iconResId = iconAdapter.getIconResId(i);
			}
			
			if (showBadge) {
			    addBadgeTab(i, title.toString());
			} else {
			    addTab(i, title, iconResId);
			}
		}

		// Pulls a selection that lies past the new page count back to the last page; e.g. index 7
		// with 5 pages becomes 4.
		if (mSelectedTabIndex > count) {
			mSelectedTabIndex = count - 1;
		}
		// Reapplies the selection and the tab colours to the rebuilt tabs.
		setCurrentItem(mSelectedTabIndex);
		refreshTabColor();

		requestLayout();
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mTabSelector != null) {
			// Re-post the selector we saved
			post(mTabSelector);
		}
	}

	/**
	 * The runnable is removed but kept in mTabSelector, so onAttachedToWindow can post it again.
	 */
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (mTabSelector != null) {
			removeCallbacks(mTabSelector);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The viewport is filled only for an exact width. mMaxTabWidth is 40% of the width with
		// three or more tabs, or half with two; e.g. 720 px gives 288 or 360. Otherwise it is -1.
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
		setFillViewport(lockedExpanded);

		final int childCount = mTabLayout.getChildCount();
		if (childCount > 1
				&& (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
			if (childCount > 2) {
				mMaxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
			} else {
				mMaxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
			}
		} else {
			mMaxTabWidth = -1;
		}

		// When the width is exact and has changed, the current tab is selected again so that the
		// strip scrolls back to it.
		final int oldWidth = getMeasuredWidth();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int newWidth = getMeasuredWidth();

		if (lockedExpanded && oldWidth != newWidth) {
			// Recenter the tab display if we're at a new (scrollable) size.
			setCurrentItem(mSelectedTabIndex);
		}
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
			// Only the idle state is mapped; dragging or settling leaves mState as it was.
			if(state == ViewPager.SCROLL_STATE_IDLE) mState = ScrollState.IDLE; 
		if (mListener != null) {
			mListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
		Log.d(TAG, "onPageScrolled >> position : " + position
				+ " ; positionOffset : " + positionOffset
				+ " ; positionOffsetPixels : " + positionOffsetPixels);
		
		// position is the left page of the visible pair, and positionOffset runs from 0 to 1
		// towards position + 1.
		currentPosition = position;

		this.currentPositionOffset = positionOffset;
		// The scroll follows the swipe: a tab 120 px wide at offset 0.25 gives 30 px. When no tab
		// exists yet at position, getChildAt returns null, and the exception is swallowed, so the
		// strip does not scroll.
		try{
			int distance = mTabLayout.getChildAt(position).getWidth();
			int dis = (int) (distance * positionOffset);
			
			scrollToChild(position, dis);
		}catch(Exception e){
		}
		
		oldPage = position;
		
		mState =  ScrollState.SCROLL;
		invalidate();
		
			// Each tab is reset to tabTextColor. The page being left gets the gradient flag false
			// and the page being entered gets true, both with progress offset × 100; all other
			// tabs get progress 0.
			if(!isClickSelect){
				for (int i = 0; i < mViewPager.getAdapter().getCount(); i++) {
	    			View v1 = mTabLayout.getChildAt(i);
	    			if(v1 instanceof GradientTextView) {
	    			    GradientTextView tabTextView =(GradientTextView) v1;
	    			    tabTextView.setTextColor(tabTextColor);
	    			    
	    			    if( i == oldPage){
	    			        // curProgress rises from 0 to 1 as the offset goes from 0 to 0.5, then
	    			        // falls back to 0; e.g. offsets 0.25 and 0.75 both give 0.5, which
	    			        // seeks the animator to 1500 of its 3000 ms.
	    			        float curProgress = currentPositionOffset > 0.5 ? 2 * (1 - currentPositionOffset) : 2 * currentPositionOffset;
	    			        colorAnimator.setCurrentPlayTime((long) (3000 * curProgress));
	    			        tabTextView.setGradientColors(mAnimaColor, tabSelectedColor, false);
	    			        tabTextView.setProgress((int) (currentPositionOffset * 100));
	    			    }else if( i == ( oldPage + 1 )){
	    			        tabTextView.setGradientColors(mAnimaColor, tabSelectedColor, true);
	    			        tabTextView.setProgress( (int) (currentPositionOffset * 100));
	    			    }else {
	    			        tabTextView.setGradientColors(mAnimaColor, tabSelectedColor, true);
	    			        tabTextView.setProgress(0);
	    			    }
	    			} else if (v1 instanceof BadgeTabView) {
	    	             // Badge tabs get the same scheme, applied to both of their text views.
	    	             BadgeTabView tabTextView =(BadgeTabView) v1;
	    	             
	                     tabTextView.firstTab.setTextColor(tabTextColor);
	                     tabTextView.secondTab.setTextColor(tabTextColor);
	                     
	                     if( i == oldPage){
	                         float curProgress = currentPositionOffset > 0.5 ? 2 * (1 - currentPositionOffset) : 2 * currentPositionOffset;
                             colorAnimator.setCurrentPlayTime((long) (3000 * curProgress));
                             tabTextView.firstTab.setGradientColors(mAnimaColor, tabSelectedColor, false);
                             tabTextView.firstTab.setProgress((int) (currentPositionOffset * 100));
                             
                             tabTextView.secondTab.setGradientColors(mAnimaColor, tabSelectedColor, false);
                             tabTextView.secondTab.setProgress((int) (currentPositionOffset * 100));
	                     }else if( i == ( oldPage + 1 )){
	                         tabTextView.firstTab.setGradientColors(mAnimaColor, tabSelectedColor, true);
	                         tabTextView.firstTab.setProgress( (int) (currentPositionOffset * 100));
	                         
	                         tabTextView.secondTab.setGradientColors(mAnimaColor, tabSelectedColor, true);
	                         tabTextView.secondTab.setProgress( (int) (currentPositionOffset * 100));
	                     }else {
	                         tabTextView.firstTab.setGradientColors(mAnimaColor, tabSelectedColor, true);
	                         tabTextView.firstTab.setProgress(0);
	                         
	                         tabTextView.secondTab.setGradientColors(mAnimaColor, tabSelectedColor, true);
	                         tabTextView.secondTab.setProgress(0);
	                     } 
	                 }
	    		}
			}
		
		if (mListener != null) {
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// The tab is selected before the event is forwarded; setCurrentItem also sets the pager to
		// the position it already reports.
		setCurrentItem(position);
		if (mListener != null) {
			mListener.onPageSelected(position);
		}
	}
	
	/**
	 * 重置文字信息
	 */
	public void resetTabText(int index, String text) {
	    // Indices at or above tabCount are ignored, and any child that is not a GradientTextView
	    // is cast to BadgeTabView.
	    if (index < tabCount) {
			View view = mTabLayout.getChildAt(index);
			if (view instanceof GradientTextView) {
				GradientTextView tabTextView = (GradientTextView) view;
				tabTextView.setText(text);
			} else {
				BadgeTabView tabTextView = (BadgeTabView) view;
				tabTextView.setTitle(text);
			}
		}

	}
	
	@Override
	public void setCurrentItem(int item) {
		// Does nothing until a pager is bound. Otherwise it moves the pager, marks only the
		// matching tab as selected and scrolls to it. An item outside the tab range clears every
		// selection and schedules no scroll.
		if (mViewPager == null) {
			return;
		}
		mSelectedTabIndex = item;
		mViewPager.setCurrentItem(item);

		final int tabCount = mTabLayout.getChildCount();
		for (int i = 0; i < tabCount; i++) {
			final View child = mTabLayout.getChildAt(i);
			final boolean isSelected = (i == item);
			child.setSelected(isSelected);
			if (isSelected) {
				animateToTab(item);
			}
		}

	}
	
	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}
	
	public void setOnTabReselectedListener(OnTabReselectedListener listener) {
		mTabReselectedListener = listener;
	}
	
	@Override
	public void setViewPager(ViewPager view) {
		// Binding the same pager again returns early, without rebuilding the tabs. The pager must
		// already have an adapter; otherwise IllegalStateException is thrown.
		if (mViewPager == view) {
			return;
		}
		if (mViewPager != null) {
			mViewPager.setOnPageChangeListener(null);
		}
		final PagerAdapter adapter = view.getAdapter();
		if (adapter == null) {
			throw new IllegalStateException(
					"ViewPager does not have adapter instance.");
		}

		mViewPager = view;
		view.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		// The initial position is applied after the tabs have been rebuilt, so that its tab exists
		// to be selected.
		setCurrentItem(initialPosition);
	}
	
	/**
     * 设置标签上显示的数字
     * @param index 索引值
     * @param count 显示的数字
     */
    public void showBadgeNumber(int index, int count) {
        // A count is applied only to an in-range badge tab; plain tabs ignore it.
        if (index >= 0 && index < tabCount) {
            View v = mTabLayout.getChildAt(index);
            if (null != v && v instanceof BadgeTabView) {
                ((BadgeTabView) v).setBadgeCount(count);
            }
        }
    }

    public interface OnTabReselectedListener {
    	void onTabReselected(int position);
    }
}
