/*
 * Builds ad request URLs and request objects from a download request, or from an origin URL plus a
 * query. It also builds a device report URL and sends report requests in the background. The two
 * buildUrl overloads and createRequest append the same parameter set: file name, package, target
 * URL, ad type and an optional retry count. The first buildUrl is the only one that adds version
 * fields. sendReport runs its HTTP GET on a shared single-thread executor, so reports go out one
 * at a time, in submission order.
 */
package com.pelvera.engine;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelvera.security.SecurityUtils;
import com.pelvera.util.DeviceInfo;
import com.pelvera.util.QueryParser;
import com.pelvera.v4.http.HttpManager;
import com.pelvera.v4.request.BaseParams;
import com.pelvera.v4.request.RequestBuilder;

import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdRequestBuilder {

	/**
	 * There is one worker thread, so queued report tasks run one after another. sendReport
	 * recreates the executor if this field is null.
	 */
	private static ExecutorService executor = Executors.newFixedThreadPool(1);

	/**
	 * 构建下载地址
	 * @param retry 重新请求的次数, -1 代表无重新请求.
	 */
	static String buildUrl(DownloadRequest downloadRequest, int adType, int retry) {
		// Assumes downloadRequest.fileName and downloadRequest.uri are non-null, because both are
		// dereferenced below. downloadRequest.key is appended raw, right after the '?'.
		StringBuilder builder = new StringBuilder();
		builder.append("http://adapi.sample-host.example/core/url?");
		builder.append(downloadRequest.key);
		builder.append("&").append(DownloadConstants.ParamKey.FILE_NAME).append("=");
		String s = downloadRequest.fileName;
		// Drops everything from the first '#', so "a.apk#x" is sent as "a.apk".
		builder.append(s.indexOf("#") == -1 ? s : s.substring(0, s.indexOf("#")));
		builder.append("&").append(DownloadConstants.ParamKey.PACKAGE).append("=");
		builder.append(downloadRequest.displayName);
		builder.append("&").append(DownloadConstants.ParamKey.URL).append("=");
		builder.append(Uri.encode(downloadRequest.uri.toString()));
		builder.append("&").append(DownloadConstants.ParamKey.TYPE).append("=");
		builder.append(adType);
		// With no packageInfo, the version fields are still sent, with the defaults -1 and
		// "unknown".
		if (adType == DownloadConstants.AdType.WITH_VERSION) {
			int versionCode = -1;
			String versionName = "unknown";
			if (downloadRequest.packageInfo != null) {
				versionCode = downloadRequest.packageInfo.versionCode;
				versionName = downloadRequest.packageInfo.versionName;
			}
			builder.append("&").append(DownloadConstants.ParamKey.VERSION_NAME).append("=");
			builder.append(versionName);
			builder.append("&").append(DownloadConstants.ParamKey.VERSION_CODE).append("=");
			builder.append(versionCode);
		}
		// A retry of -1 leaves the retry parameter out entirely.
		if (retry != -1)
		{
			builder.append("&").append(DownloadConstants.ParamKey.RETRY).append("=");
			builder.append(retry);
		}
		return builder.toString();
	}
	
	public static String buildUrl(String origin, String query, int adType, int retry) {
		String fragment = null;
		String ad = origin == null ? "" : origin; // origin 可能为null
		int i = ad.indexOf("#");
		if (i != -1) {
			ad = ad.substring(0, ad.indexOf("#"));
			Uri origUri = Uri.parse(origin);
			fragment = origUri.getFragment();
		}
		String pkg = null;
		if (!TextUtils.isEmpty(fragment)) {
			Map<String, String> fragMap = QueryParser.parse(fragment);
			pkg = fragMap.get("pkg");
		}
		StringBuilder builder = new StringBuilder();
		builder.append("http://adapi.sample-host.example/core/url?");
		if (!TextUtils.isEmpty(query)) {
			builder.append(query);
		}
		// The file name key is always sent with an empty value in this overload.
		builder.append("&").append(DownloadConstants.ParamKey.FILE_NAME).append("=");
		builder.append("&").append(DownloadConstants.ParamKey.PACKAGE).append("=");
			if (!TextUtils.isEmpty(pkg)) {
				builder.append(pkg);
			}
		builder.append("&").append(DownloadConstants.ParamKey.URL).append("=");
			if (!TextUtils.isEmpty(ad)) {
				builder.append(Uri.encode(ad));
			}
		builder.append("&").append(DownloadConstants.ParamKey.TYPE).append("=").append(adType);
		if (retry != -1) {
			builder.append("&").append(DownloadConstants.ParamKey.RETRY).append("=").append(retry);
		}
		return builder.toString();
	}

	public static String buildReportUrl(String pid, String appv, Context context){
		// Returns "" when DeviceInfo has no instance. Otherwise, the result is the base path
		// followed by every non-duplicate Bundle key as a URL-encoded parameter.
		String url = "";
		Bundle extras = new Bundle();
		DeviceInfo info = DeviceInfo.getInstance();
		if (info != null) {
			// build url
			extras.putString("evt", "1");
			extras.putString("pid", pid);
			extras.putString("appv", appv);
			extras.putString("model", info.model);
			extras.putString("brand", info.manufacturer);
			extras.putString("jb", DeviceInfo.isRooted());
			extras.putString("hostpkg", info.context.getPackageName());
			String[] resolution = info.resolution;
			if (resolution != null && resolution.length == 2) {
				extras.putString("srw", resolution[0]);
				extras.putString("srh", resolution[1]);
			}
	        String[] cellInfo = info.getCellInfo();
	        if(cellInfo!=null && cellInfo.length == 5){
	        	extras.putString("cell", cellInfo[0]);
	        	extras.putString("mcc", cellInfo[1]);
	        	extras.putString("mnc", cellInfo[2]);
	        	extras.putString("lac", cellInfo[3]);
	        	extras.putString("mt", cellInfo[4]);
	        }
			extras.putString("den", new StringBuilder(info.densityDpi+"").toString());
			extras.putString("lang", info.language);
			extras.putString("cc", info.country);
			extras.putString("ua", DeviceInfo.getUserAgent());
			extras.putString("err", "0");	// errcode
			extras.putString("errs", "");	// errmsg
			
			BaseParams.addDeviceInfo(extras);
			// gbt reads keys such as time, imei and net from this Bundle, so it has to run after
			// BaseParams.addDeviceInfo fills them in.
			extras.putString("bt", SecurityUtils.gbt(context, extras));
			
			Set<String> keys = extras.keySet();
			StringBuilder reportUrl = new StringBuilder();
			for (String key : keys) {
				String value = extras.getString(key);
				// A key is skipped when it has already been appended as a parameter. Parameter
				// order follows the Bundle key set.
				if (reportUrl.indexOf("&" + key + "=") == -1) {
					if (!TextUtils.isEmpty(value)) {
						reportUrl.append("&").append(key).append("=").append(URLEncoder.encode(value));
					} else {
						reportUrl.append("&").append(key).append("=");
					}
				}
			}
			
			String baseUrl = reportUrl.toString();
			if (!TextUtils.isEmpty(baseUrl))
				baseUrl = baseUrl.replaceFirst("&", "?");
			url = "http://adapi.sample-host.example/core/url" + baseUrl;
		}
		
		return url;
	}
	
	public static void sendReport(RequestBuilder request, Context context) {
		// Recreates the executor lazily if it has been cleared.
		if (executor == null) {
			executor = Executors.newFixedThreadPool(1);
		}
		
		// Copies the arguments into final locals so the anonymous Runnable can capture them.
		final Context ctx = context;
		final RequestBuilder requestBuilder = request;
		
        executor.execute(new Runnable() {

			@Override
			public void run() {
				String url = new StringBuilder(String.valueOf(RequestBuilder.getBaseUrl())).append(
						requestBuilder.buildQuery(ctx)).toString();
				try {
					// The response is only checked for emptiness and the result is discarded. Any
					// exception is caught here, so a failed report never reaches the caller.
					TextUtils.isEmpty(HttpManager.getInstance(ctx).request(String.class, url, "GET", null));
				} catch (Exception e) {
					
				}
			}
        });
	}
	
	public static RequestBuilder createRequest(String origin, String query, int adType, int retry) {
		// Parses origin the same way buildUrl(String, String, int, int) does. The values go into
		// the RequestBuilder's extras Bundle instead of a string, and ad is stored without
		// Uri.encode.
		String fragment = null;
		String ad = origin == null ? "" : origin; // origin 可能为null
		int i = ad.indexOf("#");
		if (i != -1) {
			ad = ad.substring(0, ad.indexOf("#"));
			Uri origUri = Uri.parse(origin);
			fragment = origUri.getFragment();
		}
		String pkg = null;
		if (!TextUtils.isEmpty(fragment)) {
			Map<String, String> fragMap = QueryParser.parse(fragment);
			pkg = fragMap.get("pkg");
		}
		
		RequestBuilder builder = new RequestBuilder(query);
		Bundle data = new Bundle();
		data.putString(DownloadConstants.ParamKey.FILE_NAME, "");
		// A missing pkg is stored as "" rather than null.
		data.putString(DownloadConstants.ParamKey.PACKAGE, pkg == null ? "" : pkg);
		data.putString(DownloadConstants.ParamKey.URL, ad);
		data.putString(DownloadConstants.ParamKey.TYPE, String.valueOf(adType));
		// A retry of -1 leaves the retry key out of the Bundle.
		if (retry != -1) {
			data.putString(DownloadConstants.ParamKey.RETRY, String.valueOf(retry));
		}
		
		builder.extras = data;
		return builder;
	}
}
