/*
 * parse forwards to extractJson, which returns JSON text for container types and null otherwise.
 */
package com.lenovo.gamecenter.platform.api;

import org.json.JSONArray;
import org.json.JSONObject;

class JsonContentParser implements AsyncHttpClientBasedApi.JSONParser {
  final AsyncHttpClientBasedApi api;

  JsonContentParser(AsyncHttpClientBasedApi asyncHttpClientBasedApi)
  {
    this.api = asyncHttpClientBasedApi;
  }

  /**
   * Null input never reaches toString, because instanceof is false for null.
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
