/*
 * Keeps the fragment's sliding panel list-at-top flag in step with the panel: true when expanded
 * or slid to or past the anchor, false below it or once anchored. Collapse and hide are only
 * logged. The other callbacks read fragment.slidingPanel directly, so that field must be set
 * before the listener is registered.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.phone.utils.PanelListener;

class PanelStateListener implements PanelListener {

	final MyGameFragment fragment;
	
	PanelStateListener( MyGameFragment aFragment){
		fragment  = aFragment;
	}
	
	@Override
	public void onPanelExpanded(View panel) {
		Log.i("MyGameCenterFragment","onPanelExpanded");
		fragment.slidingPanel.setListAtTop(true);
		
	}

	@Override
	public void onPanelSlide(View panel, float slideOffset) {
		Log.i("MyGameCenterFragment","onPanelSlide, offset " + slideOffset + " AnchorPoint()" + fragment.slidingPanel.getAnchorPoint());
 
		// Example with anchor 0.9: offset 0.5 sets false, 0.95 sets true, and exactly 0.9 counts
		// as true.
		if( slideOffset < fragment.slidingPanel.getAnchorPoint() ){
			 
			fragment.slidingPanel.setListAtTop(false);
		}else{
			fragment.slidingPanel.setListAtTop(true);
		}
	}

	@Override
	public void onPanelCollapsed(View panel) {
		Log.i("MyGameCenterFragment","onPanelCollapsed");
		
	}

	@Override
	public void onPanelAnchored(View panel) {
		Log.i("MyGameCenterFragment","onPanelAnchored");
		fragment.slidingPanel.setListAtTop(false);
		
	}

	@Override
	public void onPanelHidden(View panel) {
		Log.i("MyGameCenterFragment","onPanelHidden");
	}

}
