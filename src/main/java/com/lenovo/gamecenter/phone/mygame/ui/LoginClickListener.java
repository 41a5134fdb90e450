/*
 * On click, opens the account page when the application reports a logged-in user and otherwise
 * starts the add-account flow. In both cases it then passes "Mine", "LoginEnter" and the current
 * time to a_2.a().a.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.view.View;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;
import com.lenovo.lsf.account.PsAuthenServiceL;

class LoginClickListener implements View.OnClickListener {
	
	final MyGameFragment fragment;
	LoginClickListener(MyGameFragment parent){
		fragment = parent;
	}
	@Override
	public void onClick(View v) {
		 
		if(GameWorld.getApplication().isLogined()){
			PsAuthenServiceL.showAccountPage(fragment.activity, "appstore.example");
		}else{
				AppUtil.addAccount(fragment.activity,null,null);
		}
		a_2.a().a("Mine", "LoginEnter", null,
				(int) AppUtil.getCurrentMills());
	}

}
