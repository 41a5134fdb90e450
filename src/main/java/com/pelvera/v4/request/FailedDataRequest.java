package com.pelvera.v4.request;

import com.pelvera.report.ReportData;
import com.pelvera.v4.config.Constants2;

import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports that failed before, posted again to the counter url as
 * {"type": "FailedList", "list": [{"type", "time", "data": {query fields}}, ...]}.
 */
public final class FailedDataRequest extends Request {

	public FailedDataRequest(List<ReportData> reports) {
		this.url = Constants2.counterUrl;
		JSONObject json = new JSONObject();
		JSONArray list = new JSONArray();
		try {
			json.put("type", "FailedList");
			for (ReportData report : reports) {
				JSONObject item = new JSONObject();
				item.put("type", report.type);
				item.put("time", report.createTime);
				item.put("data", report.reportJsonData == null ? new JSONObject() : new JSONObject(report.reportJsonData));
				list.put(item);
			}
			json.put("list", list);
			this.body = new StringEntity(json.toString(), "UTF-8");
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
