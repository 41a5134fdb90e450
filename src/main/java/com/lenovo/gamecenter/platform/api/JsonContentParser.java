package com.lenovo.gamecenter.platform.api;

import org.json.JSONArray;
import org.json.JSONObject;

class JsonContentParser implements AsyncHttpClientBasedApi.JSONParser {
  final AsyncHttpClientBasedApi api;

  JsonContentParser(AsyncHttpClientBasedApi asyncHttpClientBasedApi)
  {
    this.api = asyncHttpClientBasedApi;
  }

  public String extractJson(Object paramObject) {
    // A JSONObject or JSONArray becomes its string form; anything else, including a null argument,
    // returns null quietly.
    return ((paramObject instanceof JSONObject)) || ((paramObject instanceof JSONArray)) ? paramObject.toString() : null;
  }

  @Override
  public Object parse(Object paramObject)
  {
    return extractJson(paramObject);
  }
}
