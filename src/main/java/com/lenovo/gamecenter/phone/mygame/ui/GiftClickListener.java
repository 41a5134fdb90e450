/*
 * On click, builds an explicit intent for MyPackagesActivity limited to this app's own package and
 * starts it from the fragment. It then passes "Mine", "GiftEnter" and the current time to
 * a_2.a().a.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.content.Intent;
import android.view.View;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

class GiftClickListener implements View.OnClickListener {
	
	final MyGameFragment fragment;
	GiftClickListener(MyGameFragment parent){
		fragment = parent;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);	
		intent.setPackage(AppUtil.getOwnPkgname(fragment.activity));
		intent.setClass(fragment.activity, MyPackagesActivity.class);
		// REORDER_TO_FRONT brings an already running MyPackagesActivity forward instead of
		// stacking a second one.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		// A failed launch is discarded, so the event below is sent either way.
		try{
			fragment.startActivity(intent);
		}catch(Exception e){}
			
			a_2.a().a("Mine", "GiftEnter", null,
		        (int)AppUtil.getCurrentMills());
	}

}
