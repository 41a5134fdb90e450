/*
 * Sets the fragment's sliding panel list-at-top flag on each scroll callback, true only when the
 * list's first visible item is row 0; scroll state changes are ignored.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.widget.AbsListView;

class PanelScrollListener implements AbsListView.OnScrollListener {

	final MyGameFragment fragment;
	
	PanelScrollListener( MyGameFragment aFragment){
		fragment  = aFragment;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		// Skips updates until the fragment has inflated slidingPanel.
		if(fragment.slidingPanel != null){
			if(firstVisibleItem == 0){
				fragment.slidingPanel.setListAtTop(true);
			}else{
				 
				fragment.slidingPanel.setListAtTop(false);
			}
		}
	}

}
