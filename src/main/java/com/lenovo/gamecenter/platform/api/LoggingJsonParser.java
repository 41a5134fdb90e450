/*
 * Converts a JSONObject or JSONArray to JSON text and anything else to null. The input is first
 * written to android.util.Log under the tag "comment", and on the JSON branch it is logged a
 * second time.
 */
package com.lenovo.gamecenter.platform.api;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

class LoggingJsonParser implements AsyncHttpClientBasedApi.JSONParser {

    final AsyncHttpClientBasedApi api;

    LoggingJsonParser(AsyncHttpClientBasedApi asynchttpclientbasedapi) {
        api = asynchttpclientbasedapi;
    }

    public String toLoggedJsonString(Object obj) {
        String s = null;
        // obj.toString() is called before any type check, so a null input throws
        // NullPointerException here.
        Log.i("comment", (new StringBuilder()).append("==response==1").append(obj.toString()).toString());
        if (obj instanceof JSONObject || obj instanceof JSONArray) {
            Log.i("comment", (new StringBuilder()).append("==response==").append(obj.toString()).toString());
            s = obj.toString();
        }
        return s;
    }

    @Override
    public Object parse(Object obj) {
        return toLoggedJsonString(obj);
    }
}
