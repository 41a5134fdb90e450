package com.pelvera.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.pelvera.report.ReportData;
import com.pelvera.report.ReportManager;
import com.pelvera.v4.config.Constants2;
import com.pelvera.v4.monitor.MonitorConfig;

import java.util.HashMap;


/**
 * 广告事件统计：把事件拼成查询串，交给ReportManager保存并上报到计数地址。
 * evt: 2 error, 3 loaded, 4 shown, 5 clicked (1 is the ad request itself).
 */
public final class MonitorStore {

	private static MonitorStore instance;

	/** Monitor rules per ad id, for the download engine's event reports. */
	private static final HashMap<String, MonitorConfig> monitorConfigs = new HashMap<String, MonitorConfig>();

	public final Context context;

	private String appId = "";

	private String placeId = "";

	private MonitorStore(Context context) {
		this.context = context;
	}

	public static synchronized MonitorStore getInstance(Context context) {
		if (instance == null) {
			instance = new MonitorStore(context.getApplicationContext());
		}
		return instance;
	}

	public final void bindPlace(String appId, String placeId) {
		this.appId = appId == null ? "" : appId;
		this.placeId = placeId == null ? "" : placeId;
	}

	/**
	 * The decoded value of key in url's query, or in url itself when it is a bare query such as
	 * a download's "adid=a1&pred=1"; null when absent.
	 */
	public static String getUrlParam(String url, String key) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		String query = url.indexOf('?') >= 0 ? url.substring(url.indexOf('?') + 1) : url;
		for (String pair : query.split("&")) {
			if (pair.startsWith(key + "=")) {
				return Uri.decode(pair.substring(key.length() + 1));
			}
		}
		return null;
	}

	public static MonitorConfig getMonitorConfig(String adid) {
		synchronized (monitorConfigs) {
			return adid == null ? null : monitorConfigs.get(adid);
		}
	}

	/**
	 * Starts an event query with the fields every event carries; callers append "&key=value".
	 */
	public final StringBuilder newBuilder() {
		StringBuilder sb = new StringBuilder("pid=").append(Uri.encode(appId));
		sb.append("&placeid=").append(Uri.encode(placeId));
		DeviceInfo info = DeviceInfo.getInstance();
		if (info != null) {
			sb.append("&uniqid=").append(Uri.encode(info.uuid == null ? "" : info.uuid));
		}
		sb.append("&time=").append(System.currentTimeMillis());
		return sb;
	}

	public final void reportLoaded(String adId, long duration, int adType) {
		StringBuilder sb = newBuilder();
		sb.append("&evt=3&adtype=").append(adType);
		sb.append("&adid=").append(Uri.encode(adId));
		sb.append("&dur=").append(duration);
		save(sb.toString(), ReportData.REPORT_TYPE_AD_REQUEST);
	}

	public final void reportShow(int adType, String adId, String placeId) {
		StringBuilder sb = newBuilder();
		sb.append("&evt=4&adtype=").append(adType);
		sb.append("&adid=").append(Uri.encode(adId));
		sb.append("&showplace=").append(Uri.encode(placeId));
		save(sb.toString(), ReportData.REPORT_TYPE_AD_SHOW);
	}

	/**
	 * duration is the time from show to click, query the click url's query string.
	 */
	public final void reportClick(long duration, String query, String adId) {
		StringBuilder sb = newBuilder();
		sb.append("&evt=5&adid=").append(Uri.encode(adId));
		sb.append("&dur=").append(duration);
		sb.append("&q=").append(query == null ? "" : Uri.encode(query));
		save(sb.toString(), ReportData.REPORT_TYPE_AD_CLICK);
	}

	/**
	 * Hits a third-party tracking url once; an empty url is skipped, failures are only logged.
	 */
	public final void reportUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		StringRequest request = new StringRequest(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				PBLog.d("MonitorStore", "tracking url done");
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				PBLog.d("MonitorStore", "tracking url failed: " + error);
			}
		});
		VolleyHolder.getRequestQueue(context).add(request);
	}

	/**
	 * Hands the event query to the report engine, which stores it under the list type listName
	 * and uploads it to the counter url.
	 */
	public final void save(String query, String listName) {
		ReportManager.getInstance(context).postReport(Constants2.counterUrl + "?" + query, listName);
	}
}
