/*
 * Requests a service ticket for one rid on a worker thread and reports it to an
 * OnSSOAuthenListener, together with the push switch and push value from the result bundle. run
 * fills the option bundle and calls AccountManager. The account manager's callback then starts the
 * authenticator's screen, passes on the ticket, or turns a USS error code into a message through
 * UserAuthen's shared static error fields.
 */
package com.lenovo.lsf.account;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lenovo.lsf.util.SdkLog;

final class GetStDataBySsoThread extends Thread{
	/**
	 * option is written to in run, so it must not be null, and the caller's Bundle gains those
	 * keys.
	 */
	GetStDataBySsoThread(boolean isMust , Context context,String rid,Bundle option,String appName,UserAuthen.OnSSOAuthenListener callback){
		this.flag = isMust;
		this.context = context;
		this.rid = rid;
		this.option = option;
		this.appName = appName;
		this.callback = callback;
	}
	
	final boolean flag;
	final Context context;
	final String rid;
	final Bundle option;
	final String appName;
	final UserAuthen.OnSSOAuthenListener callback;
	
	public void run(){
		try{
			// When forced, the cached token for rid is invalidated first; that call blocks, so it
			// stays on this worker thread.
			if(flag){
				UserAuthen.invalidateAuthToken(context, rid);
			}
			
			SdkLog.logWithVersion("LenovoID_ipc", "PackageName:"+context.getPackageName());
			option.putString("androidPackageName", context.getPackageName());
			option.putString("androidApplicationName", appName);
			option.putString("source", PsDeviceInfo.getSource(context));
			option.putBoolean("get_st_no_from_catche", flag);
			
			AccountManager mgr = AccountManager.get(context);
			// context must be an Activity; otherwise the cast throws, the outer catch only prints
			// it and no callback follows. With a null handler the callback runs on the main
			// thread.
			mgr.getAuthTokenByFeatures("com.lenovo.lsf.account"
					, rid, null,(Activity)context , option,
					option, new AccountManagerCallback<Bundle>(){

						@Override
						public void run(AccountManagerFuture<Bundle> future) {
							try {
								String ust = null;
								boolean push = false;
								String bt = null;
								Bundle bundle = future.getResult();
								
								if(bundle!=null){
									ust = bundle.getString(AccountManager.KEY_AUTHTOKEN);
									push = bundle.getBoolean(PSConst.USERDATA_PUSH_SWITCH);
									bt = bundle.getString(PSConst.USERDATA_PUSH_BT);
									Log.i("RK_PUSHSDK", "bizLoginServerLit  11111111 ");
									Log.i("RK_PUSHSDK", "bizLoginServerLit  2222 ");
									Log.i("RK_PUSHSDK", "bizLoginServerLit  3333 ");
									Intent i = (Intent) bundle.get(AccountManager.KEY_INTENT);
									// An Intent means the user must act: it is started in a new
									// task and the callback is not called.
									if(i!=null){
										Log.i("RK_PUSHSDK", "bizLoginServerLit  AAA ");
										i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										Log.i("RK_PUSHSDK", "bizLoginServerLit  BBB ");
										context.startActivity(i);
										Log.i("RK_PUSHSDK", "bizLoginServerLit  CCC ");
									}else{
										Log.i("RK_PUSHSDK", "bizLoginServerLit  DDD ");
										// A ticket starting with USS is an error: "USS-0101" gives
										// code "101" and the error4 message, while null gives ""
										// and the default message.
										if(ust!=null&&!ust.substring(0, 3).equalsIgnoreCase("USS")){
											Log.i("RK_PUSHSDK", "bizLoginServerLit  EEE ");
											callback.onFinished(true, ust,push,bt);
											Log.i("RK_PUSHSDK", "bizLoginServerLit  FFF ");
										}else{
											Log.i("RK_PUSHSDK", "login server error 33");
											if(ust==null){
												UserAuthen.mErrorCode="";
											}else{
												UserAuthen.mErrorCode=ust.substring(5);
											}
											UserAuthen.setErrorString(context);
											callback.onFinished(false, UserAuthen.getLastErrorString(),false,null);
									
										}
									}
								}else{
									Log.i("RK_PUSHSDK", "login server error 44");
									callback.onFinished(false, UserAuthen.getLastErrorString(),false,null);
								}
							} catch (Exception e) {
								e.printStackTrace();
								try{
									Log.i("RK_PUSHSDK", "login server error 55");
									UserAuthen.setErrorString(context);
									callback.onFinished(false, UserAuthen.getLastErrorString(),false,null);
								}catch(Exception ee){
									e.printStackTrace();
								}
							}
						}}, null);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
}
