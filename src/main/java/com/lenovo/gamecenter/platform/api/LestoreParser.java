package com.lenovo.gamecenter.platform.api;

import org.json.JSONArray;
import org.json.JSONObject;

class LestoreParser implements AsyncHttpClientBasedApi.JSONParser {

	final AsyncHttpClientBasedApi api;

	LestoreParser(AsyncHttpClientBasedApi api) {
		super();
		this.api = api;
	}

	/**
	 * Only a JSONObject or JSONArray is turned into its JSON text; anything else, null included,
	 * yields null.
	 */
	public String toJsonString(Object o) {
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
