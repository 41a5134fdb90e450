/*
 * Posts a user's rating and review for an app to the store server in the background and reports
 * the server's result code to a Handler. doInBackground URL-encodes the comment, builds a cookie
 * from the account's ST data and the stored client ID, and picks one of two endpoints by the
 * configured dev value. The parsed result is kept in mResult, and onPostExecute sends message 163
 * with mResult as arg1 and the package name as obj.
 */
package com.lenovo.gamecenter.platform.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.ConfigFactory;
import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lsf.account.PsAuthenServiceL;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PostCommentTask extends AsyncTask<Void, Void, Integer> {
	private final Context mContext;
	private final String mPackageName;
	private final int mVersionCode;
	private final int mRating;
	private final int mCommentId;
	private final String mComment;
	private final Handler mHandler;
	private final SharedPreferences mPrefs;
    private int mResult = 0;

	public PostCommentTask(Context context, String packageName, int versionCode, int rating,
			int commentId, String comment, Handler handler) {
		mContext = context;
		mPackageName = packageName;
		mVersionCode = versionCode;
		mRating = rating;
		mCommentId = commentId;
		mComment = comment;
		mHandler = handler;
		mPrefs = AppUtil.getDefaultSharedPreferences(mContext);
	}

	@Override
	protected Integer doInBackground(Void... params) {
		String clientid = mPrefs.getString("key_clientid", null);
		Integer ret = 9;
		String content = "";
		try {
			content = URLEncoder.encode(mComment, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// If UTF-8 encoding is unavailable, AppUtil.convertURL is used instead.
			content = AppUtil.convertURL(mComment);
		}
		String stData = PsAuthenServiceL.getStData(mContext, "appstore.lps.lenovo.com", false);
		String cookie = "lpsust=" + stData + ";clientid=" + clientid + ";channelid=" + Constants.App.CHANNEL_ID;

		String[] js_data = null;
		// Only the "pd" config uses the addreview endpoint, which also carries the comment ID when
		// it is not -1 and the stored pa value; every other config uses the addcomment endpoint.
		if (TextUtils.equals("pd", ConfigFactory.getConfig().getCurrentDev())) {
			String url="http://ams.store.example/ams/3.0/addreview.do?l=" + GameWorld.getApplication().getLocale() +
					"&pn=" + mPackageName + "&vc=" + mVersionCode + "&g=" + mRating +
					(mCommentId == -1 ? "" : "&ci=" + mCommentId) + "&rt=" + content +
					"&pa=" + mPrefs.getString("key_pa", null);
			js_data = AppUtil.getData(url, clientid, cookie);
		} else {
			String ams = "http://ams.store.example/ams/comment/api/addcomment?l=" + GameWorld.getApplication().getLocale() +
					"&bizCode=APP&bizIdentity=" + mPackageName +
					"&vi=" + mVersionCode +
					"&grade="+mRating+
					"&content="+content+
					"&from=GAMEWORLD&type=n";
			js_data = AppUtil.getData(ams, clientid, cookie);
		}
		
		Log.i("gw", "js_data[0] is:"+js_data[0]);
		if (js_data[0].equals("200")) {
	    	Log.e("gw", "comment result: " + js_data[1]);
            if (AppUtil.ensureJson(js_data[1])) {
                try {
                    JSONObject object = new JSONObject(js_data[1]);
                    String result = object.getString("result");
                    // A non-integer result leaves mResult at 0.
                    if (AppUtil.isInteger(result)) {
                        mResult = Integer.parseInt(result);

                        Log.i("gw", "mResult is:" + mResult);
                    }
                }catch (JSONException e){};
                // Maps mResult 1 to 8, 2 to 12, and anything else, including 0, to 9.
                ret = mResult != 0 ? mResult == 1 ? 8 : mResult == 2 ? 12 : 9
						: 9;
            }
		}else if (js_data[0].equals("308")) {
			// A 308 status starts a RegisterTask; this comment is not posted again, and mResult
			// stays 0.
			new RegisterTask(mContext).execute();
		}
		return ret;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		int what;
		// Every result takes the default branch, so the message code is always 163 and the handler
		// learns the outcome from mResult in arg1.
		switch (result) {
		default:
            what = 163;
		}
        mHandler.obtainMessage(what, mResult, 0, mPackageName).sendToTarget();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
