/*
 * Turns the result of a config API call into an on/off value for the assistant switch, stores it
 * in the client config preferences, and notifies the frame service when it changes. The result is
 * a JSON array string of key/value entries. Only the entry whose key matches the current config
 * key is read. Its value is itself a JSON string holding a modules list.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.content.SharedPreferences;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.platform.utils.AppUtil;

class AssistantConfigCallback extends IApiCallback.Stub {

    final FrameService frameService;

    AssistantConfigCallback(FrameService frameService) {
        this.frameService = frameService;
    }
    
    /**
     * Failures are ignored, so the stored switch keeps its previous value.
     */
    @Override
    public void onFailure(Result result) throws RemoteException {
    }
    
    @Override
    public void onSuccess(Result result) throws RemoteException {
        // enabled unless the current config disables module "1"
        boolean newValue = true;
        
        // The result object is cast to String, so it must be one. A null parse leaves newValue at
        // true.
        JSONArray array = JSONArray.parseArray((String) result.getResult());
        SharedPreferences clientPrefs = AppUtil.getSharedPreferences(
                "key_gameworld_client_config", frameService.mService);
        
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                JSONObject config = array.getJSONObject(i);
                String curConfigKey = config.getString("key");
                if (!TextUtils.isEmpty(curConfigKey)
                        && TextUtils.equals(curConfigKey,
                                AppUtil.getCurConfigKey())) {
                    String value = config.getString("value");
                    JSONObject valueJson = JSONObject.parseObject(value);
                    JSONArray modules = valueJson.getJSONArray("modules");

                    for (int j = 0; j < modules.size(); j++) {
                        JSONObject moduleJson = modules.getJSONObject(j);
                        String module = moduleJson.getString("module_id");
                        boolean enable = moduleJson.getBoolean("enabled");
                        if (TextUtils
                                .equals(module, "1")
                                && !enable) {
                            newValue = false;
                            break;
                        }
                    }

                    // Stops after the first entry with the matching key, whether or not module "1"
                    // was disabled in it.
                    break;
                }
            }
        }
        
        // The stored value defaults to true. A first run that also computes true therefore writes
        // nothing and sends no event. Example: stored true and module "1" disabled gives newValue
        // false, so the preference is rewritten and one event is sent.
        boolean lastValue = clientPrefs.getBoolean(
                "key_gamecenter_assistant_switch", true);
        
        if (newValue != lastValue) {
            clientPrefs.edit().putBoolean("key_gamecenter_assistant_switch", newValue).commit();
            
            frameService.sendConfigChangedEvent(newValue);
        }
        
        Log.v(frameService.TAG, "assistant lastValue:" + lastValue + " newValue:" + newValue);
    }
}
