package com.lenovo.gamecenter.platform.api;

import org.json.JSONArray;
import org.json.JSONObject;

class GameAssistantInfoParser implements AsyncHttpClientBasedApi.JSONParser{

    final AsyncHttpClientBasedApi api;

    GameAssistantInfoParser(AsyncHttpClientBasedApi asynchttpclientbasedapi)
    {
        api = asynchttpclientbasedapi;
    }

    /**
     * Returns the JSON text of a JSONObject or JSONArray. Any other object, or null, gives null,
     * because instanceof rejects null.
     */
    public String toJsonString(Object obj)
    {
        String s;
        if(obj instanceof JSONObject)
            s = ((JSONObject)obj).toString();
        else
        if(obj instanceof JSONArray)
            s = ((JSONArray)obj).toString();
        else
            s = null;
        return s;
    }

    @Override
    public Object parse(Object obj) {
        return toJsonString(obj);
    }
}
