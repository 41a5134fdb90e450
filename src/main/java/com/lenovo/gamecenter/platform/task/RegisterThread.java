/*
 * Runs the same registration steps as RegisterTask on a named plain thread. It calls
 * AppUtil.register and, on HTTP 200 with a JSON body, saves clientid, pa and the pre-request time
 * to the default shared preferences. Nothing runs when the context is null.
 */
package com.lenovo.gamecenter.platform.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.lenovo.gamecenter.platform.utils.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterThread extends Thread {

    /** The m context. */
	private Context mContext;

    /**
     * Set at construction, so the logged cost includes any wait before start() is called.
     */
    private long time;

    /**
     * Instantiates a new register thread.
     * 
     * @param context
     *            the context
     */
    public RegisterThread(Context context) {
    	super("RegisterThread");
    	mContext = context;
        time = System.currentTimeMillis();
    }


	public void run() {
		// The thread was built with only a name and no Runnable, so this call does nothing.
		super.run();

		if (mContext!=null) {
			SharedPreferences sp = AppUtil
                    .getDefaultSharedPreferences(mContext);
            long currentTime = AppUtil.getCurrentMills();
            String[] resultEx = null;
            resultEx = AppUtil.register(mContext);
            if (resultEx[0] != null && resultEx[0].equals("200")) {
                boolean isJson = AppUtil.ensureJson(resultEx[1]);
                if (isJson) {
                    try {
                        JSONObject obj = new JSONObject(resultEx[1]);
                        // A missing clientid or pa throws here, before the editor opens, so no
                        // partial set of keys is saved.
                        String clientId = obj.getString("clientid");
                        String pa = obj.getString("pa");
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("key_clientid", clientId);
                        editor.putString("key_pa", pa);
                        editor.putLong("key_clientid_check_time", currentTime);
                        // commit writes synchronously on this worker thread and returns only after
                        // the write.
                        editor.commit();
                    } catch (JSONException e) {
                    }
                }
            }
            
            Log.d("time", " register cost time : " + ((System.currentTimeMillis() - time) / 1000) + " s");
			
		}

	}
	

}
