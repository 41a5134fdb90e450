/*
 * Used as a JSONParser, it converts a decoded JSON response back into its string form.
 */
package com.lenovo.gamecenter.platform.api;

import org.json.JSONArray;
import org.json.JSONObject;

class JsonFragmentParser implements AsyncHttpClientBasedApi.JSONParser {
  final AsyncHttpClientBasedApi api;

  JsonFragmentParser(AsyncHttpClientBasedApi asyncHttpClientBasedApi)
  {
    this.api = asyncHttpClientBasedApi;
  }

  /**
   * The check runs before toString, so passing null is allowed and simply returns null.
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
