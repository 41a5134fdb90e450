/*
 * Sends monitoring reports for ad events. handleRequest reads adid and evt from a query string,
 * and sendReports finds the rules whose url equals that adid and the events whose id equals evt.
 * It then queues a Volley request for each non-empty URL of each match, with this instance logging
 * every reply or error. Sent URLs are set to null and matched events are removed, so the shared
 * MonitorConfig is changed and each event reports once.
 */
package com.pelvera.v4.monitor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.pelvera.util.PBLog;
import com.pelvera.util.VolleyHolder;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final public class ReportSender implements Listener, ErrorListener {
	private static ReportSender instance = null;
	private Context context;
	public MonitorConfig config;
	public int evt = -1;
	public String adid;

	private ReportSender(Context context, MonitorConfig config) {
		this.context = context;
		this.config = config;
	}

	/**
	 * Keeps a single instance but replaces its context and config on every call.
	 */
	public static ReportSender getInstance(Context context, MonitorConfig config) {
		if (instance == null) {
			instance = new ReportSender(context, config);
		}
		instance.context = context;
		instance.config = config;
		return instance;
	}

	/**
	 * The query is split on '&' only, so a key matches only at the start of a segment. For
	 * "adid=7&evt=2" the param "adid" yields "7", but in "page?adid=7" it is not found. The '=' in
	 * the prefix keeps "evt" from matching "evtx=1". Returns null for null input or when nothing
	 * matches.
	 */
	private static String extractQueryParam(String query, String param) {
		String value = null;
		if (query != null) {
			for (String q : query.split("&")) {
				if (q.startsWith(new StringBuilder(param).append("=").toString())) {
					value = q.substring(param.length() + 1);
					PBLog.i(new StringBuilder(param).append(" = ").append(value).toString());
					break;
				}
			}
		}
		return value;
	}

	public void handleRequest(String ul) {
		adid = extractQueryParam(ul, "adid");

		// When evt is missing, Integer.valueOf(null) throws NumberFormatException and nothing is
		// sent; when adid is missing, sendReports only logs and returns.
		evt = Integer.valueOf(extractQueryParam(ul, "evt"));
		sendReports(adid, evt, config);

	}

	public void sendReports(String scrAdid, int evt, MonitorConfig config) {
		if (scrAdid == null) {
			PBLog.i("srcAdid == null");
			return;
		}
		List<MonitorRule> monList = config.rules;
		if (monList.isEmpty()) {
			PBLog.i("Request Param is Empty");
			return;
		}
		monList = config.rules;
		if (monList.isEmpty()) {
			PBLog.i("Request monList is Empty");
			return;
		}
		for (MonitorRule rule : monList) {// 循环匹配规则中的url
			PBLog.i("matchUrl 1");
			if (scrAdid.equals(rule.url)) {
				PBLog.i("matchUrl 2");
				List<MonitorEvent> events = rule.events;
				for (Iterator<MonitorEvent> iterator = events.iterator(); iterator.hasNext();) {// 循环匹配请求的事件
					MonitorEvent event = iterator.next();
					PBLog.i("matchUrl 3");
					if (event.eventId == evt) {
						PBLog.i("matchUrl 4");
						String[] urls = event.urls;
						for (int i = 0, l = urls.length; i < l; i++) {
							PBLog.i("MonHttp request url" + urls[i]);
							Log.i("report3", "上报日志地址: " + urls[i]);
							if (!TextUtils.isEmpty(urls[i])) {
								JSONObject jb = new JSONObject();
								try {
									jb.put("adid", scrAdid);
									jb.put("evt", evt);

								} catch (JSONException e) {
									PBLog.i(e.toString());
								}
								// With a null body, Volley sends this as a GET to the report URL.
								JsonObjectRequest jsonRe = new JsonObjectRequest(urls[i],
										null, this,
										this);
								VolleyHolder.getRequestQueue(
										context.getApplicationContext()).add(jsonRe);
								urls[i] = null;
							}
						}
						// Removing through the iterator is required while looping over events, so
						// rule.events must be a modifiable list, or remove throws
						// UnsupportedOperationException.
						iterator.remove();
					}
				}
			}
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.i("report3", "上报失败返回日志: " + error.toString());
	}

	@Override
	public void onResponse(Object response) {
		Log.i("report3", "上报成功返回日志: " + ((JSONObject)response).toString());
	}
}
