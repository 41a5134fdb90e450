package com.lenovo.gamecenter.platform.api;

import org.json.JSONArray;
import org.json.JSONObject;

class JsonInputParser implements AsyncHttpClientBasedApi.JSONParser {
  final AsyncHttpClientBasedApi api;

  JsonInputParser(AsyncHttpClientBasedApi asyncHttpClientBasedApi)
  {
    this.api = asyncHttpClientBasedApi;
  }

  public String extractJson(Object paramObject) {
    // JSONObject and JSONArray return their text; any other input, null included, returns null
    // without an exception.
    return ((paramObject instanceof JSONObject)) || ((paramObject instanceof JSONArray)) ? paramObject.toString() : null;
  }

  @Override
  public Object parse(Object paramObject)
  {
    return extractJson(paramObject);
  }
}
