/*
 * Turns a server error code string into a localized message by mapping it to a string resource
 * name. That name is then resolved through PsLoginActivity.getIdentifier.
 */
package com.lenovo.lsf.account;

import android.content.Context;

public class PsErrorInfo {
	
	/**
	 * Codes 100, 103 and 135 share one message, and any unlisted code falls back to
	 * psauthen_error8, the same message as "200". For example, "103" gives psauthen_error3. A null
	 * code throws at the first comparison.
	 */
	private static String getError(String error){
		if (error.equalsIgnoreCase("-1")) {
			return "psauthen_error1";
		} else if (error.equalsIgnoreCase("101")) {
			return "psauthen_error4";
		} else if (error.equalsIgnoreCase("100")
				|| error.equalsIgnoreCase("103")
				|| error.equalsIgnoreCase("135")) {
			return "psauthen_error3";
		} else if (error.equalsIgnoreCase("105")) {
			return "psauthen_error5";
		} else if (error.equalsIgnoreCase("111")) {
			return "psauthen_error6";
		} else if (error.equalsIgnoreCase("151")) {
			return "psauthen_error7";
		} else if (error.equalsIgnoreCase("200")) {
			return "psauthen_error8";
		} else if (error.equalsIgnoreCase("202")) {
			return "psauthen_error2";
		} else if (error.equalsIgnoreCase("204")) {
			return "psauthen_error10";
		} else if (error.equalsIgnoreCase("999")) {
			return "psauthen_text20";
		} else if (error.equalsIgnoreCase("120")) {
			return "tgt_error";
		} else if (error.equalsIgnoreCase("121")) {
			return "lenovouser_login_error13";
		}
		
		return "psauthen_error8";
		
	}
	
	public static String getErrorString(Context ctx,String error){
		return ctx.getResources().getString(
				PsLoginActivity.getIdentifier(ctx, "string", getError(error)));
	}
}
