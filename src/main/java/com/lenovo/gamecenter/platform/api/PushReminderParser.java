package com.lenovo.gamecenter.platform.api;

import org.json.JSONArray;
import org.json.JSONObject;

class PushReminderParser implements AsyncHttpClientBasedApi.JSONParser{

    final AsyncHttpClientBasedApi api;

    PushReminderParser(AsyncHttpClientBasedApi asynchttpclientbasedapi)
    {
        api = asynchttpclientbasedapi;
    }

    /**
     * Only a JSONObject or JSONArray yields text. Null and other types give null, because
     * instanceof rejects null.
     */
    public String toJsonString(Object obj)
    {
        String s = null;
        if(obj instanceof JSONObject || obj instanceof JSONArray) {
            s = obj.toString();
        }
        return s;
    }

    @Override
    public Object parse(Object obj) {
        return toJsonString(obj);
    }
}
