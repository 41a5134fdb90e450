package com.lenovo.gamecenter.platform.api;

import org.json.JSONArray;
import org.json.JSONObject;

class JsonCarrierParser implements AsyncHttpClientBasedApi.JSONParser {
  final AsyncHttpClientBasedApi api;

  JsonCarrierParser(AsyncHttpClientBasedApi asyncHttpClientBasedApi)
  {
    this.api = asyncHttpClientBasedApi;
  }

  public String extractJson(Object paramObject) {
    // Returns toString for JSONObject or JSONArray; all other inputs, including a null argument,
    // yield null silently.
    return ((paramObject instanceof JSONObject)) || ((paramObject instanceof JSONArray)) ? paramObject.toString() : null;
  }

  @Override
  public Object parse(Object paramObject)
  {
    return extractJson(paramObject);
  }
}
