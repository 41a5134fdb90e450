/*
 * GridView that measures itself at full content height, so all rows show inside a scrolling
 * parent.
 */
package com.lenovo.gamecenter.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 以九宫格的形式显示并展开全部内容的GridView
 * 
 */
public class GameAppGridView extends GridView {

	public GameAppGridView(Context context, AttributeSet attrs) {
		super(context, attrs);		
	}
	
	public GameAppGridView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		// Integer.MAX_VALUE >> 2 is the largest size that fits the size bits of a MeasureSpec;
		// with AT_MOST the grid may take as much height as its rows need.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, expandSpec);  
	}
}
