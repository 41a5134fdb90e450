/*
 * A JSONParser whose parse step reduces a decoded response to its serialized JSON string.
 */
package com.lenovo.gamecenter.platform.api;

import org.json.JSONArray;
import org.json.JSONObject;

class JsonBlockParser implements AsyncHttpClientBasedApi.JSONParser {
  final AsyncHttpClientBasedApi api;

  JsonBlockParser(AsyncHttpClientBasedApi asyncHttpClientBasedApi)
  {
    this.api = asyncHttpClientBasedApi;
  }

  /**
   * The type check comes first, so a null argument returns null instead of throwing.
   */
  public String extractJson(Object data) {
    return ((data instanceof JSONObject)) || ((data instanceof JSONArray)) ? data.toString() : null;
  }

  @Override
  public Object parse(Object data)
  {
    return extractJson(data);
  }
}
