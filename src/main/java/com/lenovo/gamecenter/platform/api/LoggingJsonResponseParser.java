/*
 * Turns a JSONObject or JSONArray response into its text for AsyncHttpClientBasedApi, and also
 * logs that text at info level under the tag "push".
 */
package com.lenovo.gamecenter.platform.api;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 该类重写了parse方法，返回JSON对象的toString()结果，并打印日志。
 */

class LoggingJsonResponseParser implements AsyncHttpClientBasedApi.JSONParser {

	final AsyncHttpClientBasedApi api;

	LoggingJsonResponseParser(AsyncHttpClientBasedApi api) {
		super();
		this.api = api;
	}

	public String toJsonString(Object o) {
		// str stays null for non-JSON input, so nothing is logged and null is returned.
		String str = null;
		if ((o instanceof JSONObject) || (o instanceof JSONArray)) {
			Log.i("push", "==response==" + o.toString());
			str = o.toString();
		}
		return str;
	}

	@Override
	public Object parse(Object o) {
		return toJsonString(o);
	}
}
