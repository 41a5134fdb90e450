/*
 * A JSONParser that returns the JSON text of an object or array response and writes the response
 * to the info log under the tag comment.
 */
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

  public String extractJson(Object data) {
    // This log line runs before the type check, so a null argument throws a NullPointerException
    // here instead of returning null.
    Log.i("comment", "==response==1" + data.toString());
    String json;
    // Only JSON container types are logged a second time and returned as text.
    if (((data instanceof JSONObject)) || ((data instanceof JSONArray)))
    {
      Log.i("comment", "==response==" + data.toString());
      json = data.toString();
    }
    else
    {
      // Any other type of value becomes null, after being logged once above.
      json = null;
    }
    return json;
  }

  @Override
  public Object parse(Object data)
  {
    return extractJson(data);
  }
}
