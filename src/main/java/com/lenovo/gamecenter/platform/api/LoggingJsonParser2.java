package com.lenovo.gamecenter.platform.api;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

class LoggingJsonParser2 implements AsyncHttpClientBasedApi.JSONParser {
  final AsyncHttpClientBasedApi api;

  LoggingJsonParser2(AsyncHttpClientBasedApi asyncHttpClientBasedApi)
  {
    this.api = asyncHttpClientBasedApi;
  }

  public String extractJson(Object paramObject) {
    // This logs before the type check and calls toString on the argument, so a null input throws
    // NullPointerException here.
    Log.i("comment", "==response==1" + paramObject.toString());
    String str1;
    if (((paramObject instanceof JSONObject)) || ((paramObject instanceof JSONArray)))
    {
      Log.i("comment", "==response==" + paramObject.toString());
      str1 = paramObject.toString();
    }
    else
    {
      // Any other type returns null and is not logged.
      str1 = null;
    }
    return str1;
  }

  @Override
  public Object parse(Object paramObject)
  {
    return extractJson(paramObject);
  }
}
