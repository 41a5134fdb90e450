package com.lenovo.lsf.account;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * HTTP client of the account server requests (PsUserServerRequestL). The https calls answer -1
 * when the connection timed out and -2 when no secure connection could be made; the http calls
 * send the same request over plain HTTP and answer -1 on any connection failure.
 */
class PsPushHttpRequest {
	private static final String TAG = "PsPushHttpRequest";
	private static final int TIMEOUT = 30000;
	private final boolean readErrorBody;

	PsPushHttpRequest(boolean readErrorBody) {
		this.readErrorBody = readErrorBody;
	}

	public PsPushHttpReturn executeHttpGet(Context context, String url) {
		return execute(toHttp(url), null, null, false);
	}

	public PsPushHttpReturn executeHttpsGet(Context context, String url) {
		return execute(url, null, null, true);
	}

	public PsPushHttpReturn executeHttpPost(Context context, String url, String data, String contentType) {
		return execute(toHttp(url), data, contentType, false);
	}

	public PsPushHttpReturn executeHttpsPost(Context context, String url, String data, String contentType) {
		return execute(url, data, contentType, true);
	}

	private static String toHttp(String url) {
		return url.startsWith("https://") ? "http://" + url.substring("https://".length()) : url;
	}

	private PsPushHttpReturn execute(String url, String data, String contentType, boolean secure) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			if (data != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", contentType);
				OutputStream out = conn.getOutputStream();
				out.write(data.getBytes("UTF-8"));
				out.close();
			}
			int code = conn.getResponseCode();
			InputStream in = code < 400 ? conn.getInputStream() : (readErrorBody ? conn.getErrorStream() : null);
			return new PsPushHttpReturn(code, read(in));
		} catch (SocketTimeoutException e) {
			Log.w(TAG, "timeout: " + url);
			return new PsPushHttpReturn(-1, null);
		} catch (IOException e) {
			Log.w(TAG, "failed: " + url + " " + e);
			return new PsPushHttpReturn(secure ? -2 : -1, null);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static String read(InputStream in) throws IOException {
		if (in == null) {
			return null;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) > 0) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString("UTF-8");
	}
}
