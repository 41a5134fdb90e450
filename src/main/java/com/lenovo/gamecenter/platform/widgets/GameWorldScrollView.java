/*
 * ScrollView that gives up a gesture to its children once the gesture has moved more horizontally
 * than vertically.
 */
package com.lenovo.gamecenter.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class GameWorldScrollView extends ScrollView {
	
	private float xDistance, yDistance, lastX, lastY;

	public GameWorldScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public GameWorldScrollView(Context context) {
		super(context);
	}
	
	public GameWorldScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		 switch (ev.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	            xDistance = yDistance = 0f;
	            lastX = ev.getX();
	            lastY = ev.getY();
	            break;
	        case MotionEvent.ACTION_MOVE:
	            final float curX = ev.getX();
	            final float curY = ev.getY();
	            // Distances add up from ACTION_DOWN: moves of (10, 4) then (3, 8) give 13 against
	            // 12, so it returns false without intercepting. Ties and vertical-dominant
	            // gestures fall through to the normal ScrollView check.
	            xDistance += Math.abs(curX - lastX);
	            yDistance += Math.abs(curY - lastY);
	            lastX = curX;
	            lastY = curY;
	            if(xDistance > yDistance){
	                return false;
	            }
		        break;
		 }
		
		return super.onInterceptTouchEvent(ev);
	}
	
}
