/*
 * ExpandableListView that is its own group-expand listener, so expanding one group collapses the
 * group expanded before it while checking is on. It never intercepts touches from its children and
 * logs each touch it sees.
 */
package com.lenovo.gamecenter.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that keeps only one group expanded at a time.
 */
public class GameWorldExpandableListView extends ExpandableListView 
				implements ExpandableListView.OnGroupExpandListener {
    
    /**
     * -1 means no group has been expanded yet.
     */
    private int mLastExpandedGroupPosition = -1;
    
    private String TAG = GameWorldExpandableListView.class.getSimpleName();
    
    private boolean isCheckExpandListener = true;
    
    public GameWorldExpandableListView(Context context) {
        super(context);
        setOnGroupExpandListener(this);
    }

    public GameWorldExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    	setOnGroupExpandListener(this);
    }
    
    public GameWorldExpandableListView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    	setOnGroupExpandListener(this);
    }

    /**
     * Expanding 2 then 5 collapses 2 and stores 5. The position is stored even with checking off,
     * so after it is turned back on the next expansion collapses the group opened while it was
     * off.
     */
    public void onGroupExpand(int groupPosition) {
	    if(isCheckExpandListener){
	        if (groupPosition != mLastExpandedGroupPosition
	                && mLastExpandedGroupPosition != -1) {
	            collapseGroup(mLastExpandedGroupPosition);
	        }
	    }
	    mLastExpandedGroupPosition = groupPosition;
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    	Log.d(TAG, "onInterceptTouchEvent >> ev : "+ev);
        return false;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
    	Log.d(TAG, "onTouchEvent >> ev : "+ev);
        return super.onTouchEvent(ev);
    }
    
    public void setCheckExpandListener(boolean isCheck){
    	isCheckExpandListener = isCheck;
    }
    
}
