/*
 * Converts a response object back to JSON text under the JSONParser contract; parse just delegates
 * to extractJson.
 */
package com.lenovo.gamecenter.platform.api;

import org.json.JSONArray;
import org.json.JSONObject;

class JsonBodyParser implements AsyncHttpClientBasedApi.JSONParser {
  final AsyncHttpClientBasedApi api;

  JsonBodyParser(AsyncHttpClientBasedApi asyncHttpClientBasedApi)
  {
    this.api = asyncHttpClientBasedApi;
  }

  /**
   * Strings, numbers and other non-JSON values all fall through to null.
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
