package com.zendalia.data.content.raw.request;

import android.content.Context;
import android.text.TextUtils;

import com.zendalia.common.CommonInfo;
import com.zendalia.common.CursorCloser;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.info.HjInfoDetail;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

/**
 * Parses the "info" object of a detail response into HjInfoDetail. It returns null for an empty
 * body, when "info" is absent or when one of its fields is missing or malformed.
 */
public class InfoDetailParser2 extends ResponseParser {

	/**
	 * This field is static and shared by all instances, so the latest constructor call decides
	 * which context is used.
	 */
	private static Context appContext = null;

	public InfoDetailParser2(Context context) {
		appContext = context;
	}

	public HjInfoDetail parseResponse(HttpResponse res) {
		HjInfoDetail result = null;
		String resStr = CursorCloser.readBody(res);
		if (!TextUtils.isEmpty(resStr)) {
			try {
				JSONObject json = new JSONObject(resStr);
				if (json.has("info")) {
					json = json.getJSONObject("info");
					result = new HjInfoDetail();
					result.id = json.getString("id");
					result.title = json.getString("title");
					// Numeric fields arrive as strings. A non-numeric value throws
					// NumberFormatException, which the catch below turns into a null result.
					result.approval_cnt = Integer.parseInt(json
							.getString("approval_cnt"));
					// seconds to milliseconds
					result.ctime = Long.parseLong(json.getString("ctime"))*1000;
					result.desc = json.getString("desc");
					result.tag = json.getString("type_tag");
					result.v_cnt = Integer.parseInt(json.getString("v_cnt"));
					String v_url = json.getString("url");
					// base params are appended only when the url does not carry them yet
					if(v_url.contains("&cuid=")) {
						result.video_url = v_url;
					} else {
						result.video_url = CommonInfo.getInstance(appContext)
								.appendBaseParams(v_url);
					}
					result.source = json.getString("source");
					result.preview = json.getString("preview");
				}
			} catch (Exception e) {
				e.printStackTrace();
				result = null;
			}
		}
		return result;
	}

	@Override
	public Object parseBody(HttpResponse res) {
		return parseResponse(res);
	}

}
