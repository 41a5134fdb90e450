/*
 * Fetches the signed-in account's user level from the server in the background and broadcasts it
 * within this app. doInBackground gets a token, the account ID for that token and the user name,
 * posts them with device details from normalParam, and on a true status sends the level in a
 * checklevel broadcast. An error status with code 202 marks the token expired and triggers one
 * more attempt with a token refreshed from the server. The result is 8 when an account is signed
 * in and 9 when none is.
 */
package com.lenovo.gamecenter.platform.task;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.api.ApiConstants;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.SystemProperties;
import com.lenovo.lsf.account.PsAuthenServiceL;

import org.json.JSONObject;

public class PostCheckLevelTask extends AsyncTask<Void, Void, Integer> {

	private static final String INTER_SERVER="http://test.games.example";
	private static final String BASE_SERVER = ApiConstants.BASE_URL;

	private String server_url = BASE_SERVER;

	private long time ;

	private final String TOKENERROR = "token error";

	public PostCheckLevelTask(){
		Log.d("time", "start register .....");
		time = System.currentTimeMillis();
		// The gamecenter.api.debug system property switches requests to the test server; it is
		// read once, when the task is constructed.
		boolean isDebug=SystemProperties.getBoolean("gamecenter.api.debug",false);
		if (isDebug) {
			server_url = INTER_SERVER;
		}
	}
	
	private String getId(String token) {
		// A null token returns null, which makes the request loop stop.
		if (token == null) {
			return null;
		}
		String userName = null;
		userName = PsAuthenServiceL.getUserId(GameWorld.getApplication(), token, "haowan.lenovo.com");
		return userName;
	}

	private String getIdName(){
		return PsAuthenServiceL.getUserName(GameWorld.getApplication());
	}

	private String getToken(boolean tokenInvalid){
		return PsAuthenServiceL.getStData(GameWorld.getApplication(),
				"haowan.lenovo.com", tokenInvalid);
	}

	private String normalParam() {
		final String pkName = AppUtil.getOwnPkgname(GameWorld.getApplication().getApplicationContext());
		Log.i("PostFractionTask", " get pkg=" + pkName);
		// The string starts with & so it can be appended directly after the user parameters.
		String params = String
				.format("&osVer=%s&model=%s&mfr=%s&mac=%s&pn=%s",
						android.os.Build.VERSION.RELEASE,
						android.os.Build.MODEL,
						android.os.Build.MANUFACTURER, AppUtil.getDeviceId(),
						pkName);
		return params;
	}

	@Override
	protected Integer doInBackground(Void... arg0) {
		String level_server = "/business/user_credit!getUserLevel.action";
		String core_address = server_url + level_server;
		AppUtil.getCurrentMills();
		String system_account = PsAuthenServiceL.getUserName(GameWorld
				.getApplication().getApplicationContext());
		Log.i("PostCheckLevelTask", " lenovoAccountNum is "
				+ system_account);
		boolean isLogin = false;
		if (system_account != null) {
			isLogin = true;
		}
		int ret = 8;
		if (isLogin) {
			String token_id = getToken(false);
			String user_id = getIdName();
			int cycle = 0;
			boolean expire = false;
			// At most two attempts are made: the loop continues only when the previous reply
			// marked the token expired.
			while (++cycle <=2) {
				if (token_id == null || expire) {
					Log.d("PostCheckLevelTask", " get token form server");
					token_id = getToken(true);
				}

				String member_id = getId(token_id);
				// A missing account ID, user name or token ends the attempts without a request,
				// and ret stays 8.
				if (member_id == null || user_id == null || token_id == null) {
					break;
				}
				String params = String.format("userToken=%s&userId=%s&userName=%s", token_id, member_id, user_id);
				params = params+normalParam();
				Log.e("PostCheckLevelTask", " checkLevel url="+core_address);
				String[] jStr = AppUtil.getPostJson(core_address,params);
				if (jStr[0] != null && jStr[0].equals("200")) {
					boolean isJSon = AppUtil.ensureJson(jStr[1]);
					try {
						if (isJSon) {
							JSONObject jObj = new JSONObject(jStr[1]);
							String status = jObj.getString("status");
							if (status != null
									&& (status.equals("error") || status
									.equals("false"))) {
								int code = jObj.getInt("code");
								// Only code 202 counts as an expired token; any other error code
								// ends the loop after this attempt.
								if (code == 202) {
									expire = true;
								}
							} else if (status != null && status.equals("true")) {
								int level = jObj.getInt("level");
								if (GameWorld.getApplication() != null) {
									Context app = GameWorld.getApplication().getApplicationContext();
									Intent intent = new Intent();
									intent.setAction("com.lenovo.gamecenter.action.userfraction.checklevel");
									// setPackage limits the broadcast to this app's own receivers.
									intent.setPackage(AppUtil.getOwnPkgname(app));
									intent.putExtra("level", level);
									try {
										app.sendBroadcast(intent);
									} catch (Exception e) {
										Log.i("PostFractionTask", " exception");
									}
								}
							}
						}
					} catch (Exception e) {
					}
				}
				if (!expire) {
					break;
				}
			}
			long use_time = (System.currentTimeMillis() - time) / 1000;
			Log.d("PostCheckLevelTask", " post cost time : " + use_time + " s");

		} else {
			ret = 9;
			Log.i("PostCheckLevelTask", " current status is logout ");
		}
		return ret;
	}
}
