package com.lenovo.gamecenter.platform.api;

import org.json.JSONArray;
import org.json.JSONObject;

class JsonHandlerParser implements AsyncHttpClientBasedApi.JSONParser {
  final AsyncHttpClientBasedApi api;

  JsonHandlerParser(AsyncHttpClientBasedApi asyncHttpClientBasedApi)
  {
    this.api = asyncHttpClientBasedApi;
  }

  public String extractJson(Object paramObject) {
    // Only the two org.json container types produce text; anything else, null included, returns
    // null without error.
    return ((paramObject instanceof JSONObject)) || ((paramObject instanceof JSONArray)) ? paramObject.toString() : null;
  }

  @Override
  public Object parse(Object paramObject)
  {
    return extractJson(paramObject);
  }
}
