/*
 * GridView that keeps its content to one row: after each normal measure it compares the adapter's
 * item count with the column count and, where they differ, installs a LimitedListAdapter capped at
 * the column count.
 */
package com.lenovo.gamecenter.platform.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

public class SingleLineGridView extends GridView {
	
	public SingleLineGridView(Context context) {
		super(context);
	}
	
	public SingleLineGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SingleLineGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@SuppressLint("DrawAllocation") 
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {	
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);		
		ListAdapter adapter = getAdapter();
		if (adapter != null) {
			int columnCount = getNumColumns();
			// An adapter that is already limited is rebuilt around its inner adapter whenever its
			// count differs from the column count, so wrappers never nest; e.g. if the columns
			// change from 4 to 3, a new cap of 3 is applied.
			if (adapter instanceof LimitedListAdapter) {
				if (adapter.getCount() != columnCount) {
					LimitedListAdapter limitedListAdapter = (LimitedListAdapter) adapter;
					adapter = new LimitedListAdapter(limitedListAdapter.getWrappedAdapter(), columnCount);
					setAdapter(adapter);
				}
			} else if (adapter.getCount() > columnCount) {
				adapter = new LimitedListAdapter(adapter, columnCount);
				setAdapter(adapter);
			}
		}
	}
}
