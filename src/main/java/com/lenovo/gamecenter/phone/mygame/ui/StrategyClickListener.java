/*
 * On click, starts MyGuideActivity within this app's package from the fragment using an explicit
 * intent, then passes "Mine", "StrategyEnter" and the current time to a_2.a().a.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.content.Intent;
import android.view.View;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

class StrategyClickListener implements View.OnClickListener {
	
	final MyGameFragment fragment;
	
	StrategyClickListener(MyGameFragment parent){
		fragment = parent;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setClass(fragment.activity, MyGuideActivity.class);
		intent.setPackage(AppUtil.getOwnPkgname(fragment.activity));
		// REORDER_TO_FRONT brings a running MyGuideActivity forward instead of creating another.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		// A failed launch is discarded, so the event below is sent either way.
		try{
			fragment.startActivity(intent);
		 	}catch(Exception e){}
	
		a_2.a().a("Mine", "StrategyEnter", null,
	            (int)AppUtil.getCurrentMills());
	}

}
