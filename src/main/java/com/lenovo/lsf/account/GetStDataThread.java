/*
 * Runs the same AccountManager ticket request as the SSO variant, but reports only success and the
 * ticket or error string to an OnAuthenListener. It runs on its own thread, writes into the passed
 * option bundle and, on failure, leaves the code and message in UserAuthen's static error fields.
 */
package com.lenovo.lsf.account;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

final class GetStDataThread extends Thread{
	GetStDataThread(boolean isMust , Context context,String rid,Bundle option,String appName,UserAuthen.OnAuthenListener callback){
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
	final UserAuthen.OnAuthenListener callback;
	
	public void run(){
		try{
			// With isMust, the cached token for rid is dropped first, and get_st_no_from_catche
			// tells the authenticator not to use its cache.
			if(flag){
				UserAuthen.invalidateAuthToken(context, rid);
			}
			option.putString("androidPackageName", context.getPackageName());
			option.putString("androidApplicationName", appName);
			option.putString("source", PsDeviceInfo.getSource(context));
			option.putBoolean("get_st_no_from_catche", flag);
			AccountManager mgr = AccountManager.get(context);
			mgr.getAuthTokenByFeatures("com.lenovo.lsf.account"
					, rid, null,(Activity)context , option,
					option, new AccountManagerCallback<Bundle>(){

						@Override
						public void run(AccountManagerFuture<Bundle> future) {
							try {
								Bundle bundle = future.getResult();
								if(bundle!=null){
									String str = bundle.getString(AccountManager.KEY_AUTHTOKEN);
									Intent i = (Intent) bundle.get(AccountManager.KEY_INTENT);
									// A returned Intent means the user must act; the screen is
									// started and no callback follows.
									if(i!=null){
										i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										context.startActivity(i);
									}else{
										// A ticket starting with USS is an error: "USS-0120"
										// becomes code "120", which has no case in setErrorString
										// and so gets the default message. A ticket shorter than
										// three characters makes substring throw and ends in the
										// catch below.
										if(str!=null&&!str.substring(0, 3).equalsIgnoreCase("USS")){
											callback.onFinished(true, str);
										}else{
											if(str==null){
												UserAuthen.mErrorCode="";
											}else{
												UserAuthen.mErrorCode=str.substring(5);
											}
											UserAuthen.setErrorString(context);
											callback.onFinished(false, UserAuthen.getLastErrorString());
										}
									}
								}else{
									// With no result bundle, this reports whatever error string an
									// earlier failure left, or null if there is none.
									callback.onFinished(false, UserAuthen.getLastErrorString());
								}		
							} catch (Exception e) {
								e.printStackTrace();
								try{
									// This reuses whatever mErrorCode an earlier failure stored,
									// because nothing sets it on this path.
									UserAuthen.setErrorString(context);
									callback.onFinished(false, UserAuthen.getLastErrorString());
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
