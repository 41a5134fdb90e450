package com.pelvera.v4.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;

/**
 * 上报请求：地址、请求体和所涉及的本地报告记录id。有请求体时用POST，否则用GET。
 */
public abstract class Request {

	public String url;

	public HttpEntity body;

	/** Ids of the stored reports this request carries; the response updates these rows. */
	public final List<Long> ids = new ArrayList<Long>();

	public String getUrl() {
		return url;
	}

	public String getMethod() {
		return body == null ? "GET" : "POST";
	}

	public HashMap<String, String> getHeaders() {
		HashMap<String, String> headers = new HashMap<String, String>();
		if (body != null) {
			headers.put("Content-Type", "application/json; charset=utf-8");
		}
		return headers;
	}

	public final void addId(long id) {
		ids.add(id);
	}

	public final void addIds(Long... newIds) {
		for (Long id : newIds) {
			ids.add(id);
		}
	}
}
