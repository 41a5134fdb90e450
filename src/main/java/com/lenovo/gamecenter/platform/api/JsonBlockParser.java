package com.lenovo.gamecenter.platform.api;

import org.json.JSONArray;
import org.json.JSONObject;

class JsonBlockParser implements AsyncHttpClientBasedApi.JSONParser {
  final AsyncHttpClientBasedApi api;

  JsonBlockParser(AsyncHttpClientBasedApi asyncHttpClientBasedApi)
  {
    this.api = asyncHttpClientBasedApi;
  }

  public String extractJson(Object paramObject) {
    // Text only for JSONObject or JSONArray; every other value, and null, gives null because
    // instanceof fails on null.
    return ((paramObject instanceof JSONObject)) || ((paramObject instanceof JSONArray)) ? paramObject.toString() : null;
  }

  @Override
  public Object parse(Object paramObject)
  {
    return extractJson(paramObject);
  }
}
