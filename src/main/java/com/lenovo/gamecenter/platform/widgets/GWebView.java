/*
 * WebView that records its scroll range and laid-out height, feeds every intercepted touch to a
 * gesture detector, and stops any running scroll animation when a new touch begins. The animation
 * is stopped by reflection: the field named mScroller is found in the class hierarchy, cached, and
 * its abortAnimation method invoked. When a scroll listener is set, lifting the finger sends
 * message 2 to the handler created in init. Focus requests whose focused view is a WebView are not
 * passed up.
 */
package com.lenovo.gamecenter.platform.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class GWebView extends WebView {

	private String TAG = "GWebView";

	private int Scroll_height = 0;// 滚动内容总高度
	private int view_height = 0;//屏幕显示高度
	/**
	 * Reset to -1 on each ACTION_DOWN.
	 */
	int lastY = -1;
	
	private GestureDetector mGestureDetector;
	
	protected Field scrollView_mScroller;
	private View mView;
	
	@SuppressWarnings("deprecation")
	public GWebView(Context context) {
		super(context);
		init();
	}
	
	public GWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@SuppressWarnings("deprecation")
	public GWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	@SuppressWarnings("deprecation")
	public GWebView(Context context, AttributeSet attrs, int defStyle,
			Map<String, Object> javaScriptInterfaces, boolean privateBrowsing) {
		super(context, attrs, defStyle, javaScriptInterfaces, privateBrowsing);
		init();
	}

	/**
	 * Called by every constructor; the gesture detector and handler must exist before the first
	 * touch, since onInterceptTouchEvent and onTouchEvent use them without null checks.
	 */
	private void init() {
		mView = this;
		mGestureDetector = new GestureDetector(getContext(),
				new ScrollGestureListener(this));
		mHandler = new ScrollHandler(this);
		
	}
	
	/**
	 * Searches the object's runtime class and then each superclass, stopping before Object, and
	 * returns the first field with that name, made accessible; returns null if no class declares
	 * it.
	 */
	public static Field getDeclaredField(Object object,String fieldName){
		Field field = null;
	       
        Class<?> clazz = object.getClass();  
          
        for (; clazz != Object.class ; clazz = clazz.getSuperclass() ) {  
            try {  
                field = clazz.getDeclaredField(fieldName);  
                field.setAccessible(true);  
                return field;  
            } catch (Exception e) {  
                //这里什么都不要做！并且这里的异常必须这样写，不能抛出去。
                //如果往外抛，则就不会执行clazz = clazz.getSuperclass(),最后就不会进入到父类中了
            }   
        }  
          
        return null;  
	}

	private void stopAnim() {
		try {
			// The lookup result is cached; if no field is found it stays null and the search
			// repeats on the next call.
			if (scrollView_mScroller == null){
				scrollView_mScroller = getDeclaredField(this, "mScroller");
			}
			if (scrollView_mScroller != null) {
				Object obj = scrollView_mScroller.get(this);
				if (obj != null) {
					Class superClass = obj.getClass();
					Method sss = superClass.getMethod("abortAnimation");
					sss.invoke(obj);
				}
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
		
	}

	public void setScrollListener(ScrollListener mScrollListener) {
		this.mScrollListener = mScrollListener;
	}

	@Override
	protected int computeVerticalScrollRange() {
		Scroll_height = super.computeVerticalScrollRange();
		return Scroll_height;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent arg0) {
		if (arg0.getAction() == MotionEvent.ACTION_DOWN) {
			stopAnim();	
		}
		boolean res = super.onInterceptTouchEvent(arg0);
		// Both calls run before their results are combined, so the gesture detector sees every
		// event; the gesture is intercepted only when both return true.
		boolean hasScroll = mGestureDetector.onTouchEvent(arg0);
		return res && hasScroll;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {
			view_height = bottom - top;
		}
	}

	ScrollListener mScrollListener;

	Handler mHandler;

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = -1;
			break;
		case MotionEvent.ACTION_UP:
			if (mScrollListener != null) {
				mHandler.sendEmptyMessage(2);
			}
			break;
		}
		return super.onTouchEvent(event);// 如果禁止可以滚动 将这条去掉
	}

	@Override
	public void requestChildFocus(View child, View focused) {
		if (focused instanceof WebView) {

		} else {
			super.requestChildFocus(child, focused);
		}
	}

	public interface ScrollListener {
		void scrollToStop(int selectPosition);
	}
}
