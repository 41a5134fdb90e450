/*
 * Serves as an AsyncHttpClientBasedApi.JSONParser whose parse delegates to toJsonString, so
 * callers receive either a String or null, typed as Object.
 */
package com.lenovo.gamecenter.platform.api;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 该类重写了parse方法，返回JSON对象的toString()结果。
 */
class JsonResponseParser implements AsyncHttpClientBasedApi.JSONParser {

	final AsyncHttpClientBasedApi api;

	JsonResponseParser(AsyncHttpClientBasedApi api) {
		super();
		this.api = api;
	}

	public String toJsonString(Object o) {
		// Only JSONObject and JSONArray are serialized; anything else, including null, yields null
		// rather than an exception.
		if ((o instanceof JSONObject) || (o instanceof JSONArray)) {
			String str = o.toString();
			return str;
		} else
			return null;
	}

	@Override
	public Object parse(Object o) {
		return toJsonString(o);
	}
}
