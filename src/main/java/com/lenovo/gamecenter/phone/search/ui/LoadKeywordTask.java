/*
 * Fetches hot search keywords from SearchActivity.hotWordsUrl and sorts them into man and woman
 * lists by category. onPreExecute takes the activity as context and shows its container, so the
 * activity field must be set before execute. The background step downloads and parses the
 * keywords, and onPostExecute resets activity.initialized whatever the outcome.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.platform.task.RegisterTask;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LoadKeywordTask extends AsyncTask<Void, Void, Boolean> {

    SearchActivity activity;

    private Context context;
    private ArrayList<String> womanKeywords = new ArrayList<String>(), manKeywords = new ArrayList<String>();

    protected Boolean loadKeywords(Void... arg0) {
        SharedPreferences pre = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Without a stored client id this is null, and it is passed on unchanged.
        String clientId = pre.getString("key_clientid", null);

        String[] keywords = AppUtil.getData(SearchActivity.hotWordsUrl, clientId);

        // Index 0 of the reply holds the status code and index 1 the body. A 200 with valid JSON
        // is parsed, a 308 starts registration and reports false, and any other status still
        // returns true.
        if (keywords[0].equals("200")) {
            if (AppUtil.ensureJson(keywords[1])) {
                try {
                    JSONArray array = new JSONArray(keywords[1]);
                    Log.i("SearchActivity", "LoadKeywordTask: doInBackground return: " + keywords[1]);
                    int N = array.length();
                    // Checking isCancelled ends the parse early once the task is cancelled.
                    // Entries whose category is neither man nor woman are dropped.
                    for (int i = 0; i < N && !isCancelled(); i++) {
                        JSONObject js_game = array.getJSONObject(i);
                        if (js_game.has("category")) {
                            final String category = js_game.getString("category");
                            if (category.equals("man")) {
                                // A missing name throws JSONException, which is caught outside the
                                // loop, so every remaining entry is skipped.
                                manKeywords.add(js_game.getString("name"));
                            } else if (category.equals("woman")) {
                                womanKeywords.add(js_game.getString("name"));
                            }
                        } else {
                            Log.i("SearchActivity", "LoadKeywordTask: js_game has no category");
                        }
                    }
                } catch (JSONException ex) {
                    Log.e("gw", "can not parse search result: " + ex.getMessage());
                }
            }
        } else if (keywords[0].equals("308")) {
            RegisterTask registertask = new RegisterTask(context);
            registertask.execute();
            return false;
        }
        return true;
    }

    protected void finishLoad(Boolean success) {
        activity.initialized = false;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return loadKeywords(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        finishLoad(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        context = activity;
        if (activity.container != null
                && activity.container.getVisibility() != View.VISIBLE) {
            activity.container.setVisibility(View.VISIBLE);

        }
    }

}
