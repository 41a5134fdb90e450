/*
 * Reads a JSON body and reports whether its "succ" field equals 1.
 */
package com.zendalia.data.content.raw.request;

import android.text.TextUtils;

import com.zendalia.common.CursorCloser;
import com.zendalia.data.content.raw.base.ResponseParser;

import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

public class BooleanResultParser extends ResponseParser {

	public Boolean parseResponse(HttpResponse res) {
		Boolean result = null;
		String resStr = CursorCloser.readBody(res);
		// An empty body yields null, while a body that is not JSON or lacks an integer "succ"
		// yields false, so callers can tell no answer from a failed one.
		if (!TextUtils.isEmpty(resStr)) {
			try {
				JSONObject json = new JSONObject(resStr);
				int succ = json.getInt("succ");
				result = succ == 1;
			} catch (JSONException e) {
				e.printStackTrace();
				result = false;
			}
		}
		return result;
	}

	@Override
	public Object parseBody(HttpResponse res) {
		return parseResponse(res);
	}

}
