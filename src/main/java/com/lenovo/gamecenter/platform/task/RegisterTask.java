/*
 * Registers the client through AppUtil.register on a background thread. On HTTP 200 with a JSON
 * body, it stores the returned clientid and pa in the default shared preferences, together with
 * the time read just before the request. It returns 8 whether or not anything was stored.
 */
package com.lenovo.gamecenter.platform.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.lenovo.gamecenter.platform.utils.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterTask extends AsyncTask<Void, Void, Integer> {
    /** The m context. */
    private final Context mContext;

    /**
     * Set at construction, so the logged cost also covers any wait before the task is executed.
     */
    private long time;

    /**
     * Instantiates a new register task.
     * 
     * @param context
     *            the context
     */
    public RegisterTask(Context context) {
        Log.d("time", "start register .....");
        time = System.currentTimeMillis();
        mContext = context;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        String[] resultEx = null;
        SharedPreferences sp = AppUtil
                .getDefaultSharedPreferences(mContext);
        // Read before the request, so key_clientid_check_time marks when registration started
        // rather than when it finished.
        long currentTime = AppUtil.getCurrentMills();
        resultEx = AppUtil.register(mContext);
        if (resultEx[0] != null && resultEx[0].equals("200")) {
            boolean isJson = AppUtil.ensureJson(resultEx[1]);
            if (isJson) {
                try {
                    JSONObject obj = new JSONObject(resultEx[1]);
                    // If either field is missing, getString throws before the editor is opened, so
                    // none of the three values is written.
                    String clientId = obj.getString("clientid");
                    String pa = obj.getString("pa");
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("key_clientid", clientId);
                    editor.putString("key_pa", pa);
                    editor.putLong("key_clientid_check_time", currentTime);
                    editor.commit();
                } catch (JSONException e) {
                }
            }
        }
        Log.d("time", " register cost time : " + ((System.currentTimeMillis() - time) / 1000) + " s");
        return 8;

    }

}
