/*
 * Starts the intent given at construction from the owning fragment when the view is clicked, then
 * passes "Mine", the stored event name and the current time to a_2.a().a.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.content.Intent;
import android.view.View;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

class FavoriteClickListener implements View.OnClickListener {

	final MyGameFragment fragment;
	final Intent intent;
	final String eventName;
	FavoriteClickListener(MyGameFragment parent, Intent aIntent, String trackerEventName){
		fragment = parent;
		intent = aIntent;
		eventName = trackerEventName;
	}
	
	@Override
	public void onClick(View v) {
		// Any exception from the launch is discarded, so the a_2 call below runs whether or not
		// the activity started.
		try{
			fragment.startActivity(intent);
		 	}catch(Exception e){}
	 	a_2.a().a("Mine", eventName, null,
	 	     (int)AppUtil.getCurrentMills());
	 		
	}

}
