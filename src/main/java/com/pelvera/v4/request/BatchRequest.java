package com.pelvera.v4.request;

import com.pelvera.report.ReportData;
import com.pelvera.v4.config.Constants2;


import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several records of one list type, posted to the counter url as
 * {"type": type, "list": [record, ...]}; a stored report goes as its JSON fields, anything else as
 * its text.
 */
public final class BatchRequest extends Request {

	public BatchRequest(String type, Object[] datas) {
		this.url = Constants2.counterUrl;
		JSONObject json = new JSONObject();
		JSONArray list = new JSONArray();
		try {
			json.put("type", type);
			for (Object data : datas) {
				if (data instanceof ReportData) {
					ReportData report = (ReportData) data;
					list.put(new JSONObject(report.reportJsonData));
					addId(report.id);
				} else {
					list.put(String.valueOf(data));
				}
			}
			json.put("list", list);
			this.body = new StringEntity(json.toString(), "UTF-8");
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
