package com.lenovo.gamecenter.platform.api;

import org.json.JSONArray;
import org.json.JSONObject;

class NullJsonParser5 implements AsyncHttpClientBasedApi.JSONParser{

    final AsyncHttpClientBasedApi api;

    NullJsonParser5(AsyncHttpClientBasedApi asynchttpclientbasedapi)
    {
        api = asynchttpclientbasedapi;
    }

    /**
     * The one-key download list as JSON text; anything but a JSONObject or JSONArray gives null.
     */
    public String toNullText(Object obj)
    {
        return (obj instanceof JSONObject || obj instanceof JSONArray) ? obj.toString() : null;
    }

    @Override
    public Object parse(Object obj) {
        return toNullText(obj);
    }
}
