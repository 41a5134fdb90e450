/*
 * Parses the client configuration returned by the API service, a JSON array of key and value
 * entries. It finds the entry whose key equals AppUtil's current config key and reads the modules
 * inside its value. For the module with id "2", the enabled flag and url are saved to the
 * "key_gameworld_client_config" preferences. Failures are only logged.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.platform.utils.AppUtil;

class ConfigCallback extends IApiCallback.Stub {

    final HomeActivity activity;

    ConfigCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Result res) {
        Log.d(activity.logTag, "onSuccess >> result.getResult() : " + res.getResult());
        // If parsing yields null, the stored preferences are left unchanged.
        JSONArray jsonArray = JSONArray.parseArray((String) res.getResult());
        if (jsonArray == null) {
            return;
        }
        SharedPreferences sp = AppUtil.getSharedPreferences("key_gameworld_client_config", GameWorld.getApplication().getApplicationContext());
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String key = jsonObject.getString("key");
            // Entries with an empty key or a different key are skipped. The break below ends the
            // scan after the first matching entry, so later entries with the same key are ignored.
            if (TextUtils.isEmpty(key) || !TextUtils.equals(key, AppUtil.getCurConfigKey())) {
                continue;
            }
            // The value field is itself a JSON string holding a "modules" array.
            JSONObject jsonModules = JSONArray.parseObject(jsonObject.getString("value"));
            JSONArray modulesArray = jsonModules.getJSONArray("modules");
            for (int j = 0; j < modulesArray.size(); j++) {
                JSONObject moduleJson = modulesArray.getJSONObject(j);
                // Every module with id "2" is written, so if several match, the last one's values
                // remain.
                if (moduleJson != null && TextUtils.equals(moduleJson.getString("module_id"), "2")) {
                    boolean isEnable = moduleJson.getBoolean("enabled");
                    String url = moduleJson.getString("url");
                    Log.d(activity.logTag, "onSuccess >> isEnable : " + isEnable + " ; url : " + url);
                    // Each commit writes synchronously before returning, and the flag and url are
                    // committed separately.
                    sp.edit().putBoolean("key_gamecenter_home_feature_rec_switch", isEnable).commit();
                    sp.edit().putString("key_gamecenter_home_feature_url", url).commit();
                }
            }
            break;
        }
    }

    @Override
    public void onFailure(Result res) {
        Log.d(activity.logTag, "config error...");
    }

}
