/*
 * A JSONParser that renders JSON containers as text, so handleSuccess receives a String or null.
 */
package com.lenovo.gamecenter.platform.api;

import org.json.JSONArray;
import org.json.JSONObject;

class JsonCarrierParser implements AsyncHttpClientBasedApi.JSONParser {
  final AsyncHttpClientBasedApi api;

  JsonCarrierParser(AsyncHttpClientBasedApi asyncHttpClientBasedApi)
  {
    this.api = asyncHttpClientBasedApi;
  }

  /**
   * Only the two org.json container types pass this check; every other value maps to null.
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
