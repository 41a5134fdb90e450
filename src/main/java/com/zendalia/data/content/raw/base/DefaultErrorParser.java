/*
 * Turns an HTTP error response into an ErrorInfo by reading the entity through
 * CursorCloser.readEntity and parsing a JSON object with error_code and error_msg. It returns null
 * for a null response, an empty body or any JSONException, and a missing key counts as a
 * JSONException.
 */
package com.zendalia.data.content.raw.base;

import android.text.TextUtils;

import com.zendalia.common.CursorCloser;
import com.zendalia.common.Logger2;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

public class DefaultErrorParser {
	private static Logger2 log = Logger2.getLogger("HjDefaultErrorInfoParser");

	public static ErrorInfo parse(HttpResponse httpResponse) {
		ErrorInfo errorInfo = null;
		if (httpResponse == null) {
			log.info("HjDefaultErrorInfoParser httpResponse is empty.");
		} else {
			HttpEntity httpEntity = httpResponse.getEntity();
			String content = CursorCloser.readEntity(httpEntity);
			if (TextUtils.isEmpty(content)) {
				log.info("HjDefaultErrorInfoParser content is empty.");
			} else {
				ErrorInfo parsed = new ErrorInfo();
				try {
					JSONObject jsonObj = new JSONObject(content);
						parsed.errorCode = jsonObj.getInt("error_code");
						parsed.errorMessage = jsonObj.getString("error_msg");
						// errorInfo is assigned only after both keys parse, so a half-filled
						// object is never returned.
						errorInfo = parsed;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		return errorInfo;
	}
}
