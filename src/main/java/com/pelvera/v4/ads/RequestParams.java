package com.pelvera.v4.ads;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 广告请求参数，按加入顺序拼成查询串；同名参数后加入的覆盖先加入的
 */
public class RequestParams {

	private final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

	public void put(String key, String value) {
		params.put(key, value);
	}

	public void add(String key, String value) {
		params.put(key, value);
	}

	public String get(String key) {
		return params.get(key);
	}

	public void remove(String key) {
		params.remove(key);
	}

	/**
	 * key=value pairs joined by '&'; values are URL-encoded and a null value gives "key=".
	 */
	public String toQueryString() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(Uri.encode(e.getKey())).append('=');
			if (e.getValue() != null) {
				sb.append(Uri.encode(e.getValue()));
			}
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return toQueryString();
	}
}
