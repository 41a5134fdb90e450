package com.zendalia.network;

import android.content.Context;

import com.zendalia.common.CommonInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

/**
 * One HTTP request. Subclasses give its URL, body, headers and name; execute() sends it over
 * HttpURLConnection (which goes through the JVM's http.proxyHost/http.proxyPort proxy when one is
 * set) and hands the response, read in full, to the listener on the calling thread.
 */
public abstract class NetTask {
	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;

	private final Context context;
	private final RequestType requestType;
	private TaskListener listener = null;
	private volatile boolean networkFailed = false;

	public NetTask(Context context, RequestType requestType) {
		this.context = context;
		this.requestType = requestType;
	}

	public abstract String getName();

	protected abstract String getURL();

	/** The body of a Post; not read for a Get. */
	protected abstract HttpEntity getEntity();

	protected abstract LaunchMode getLaunchMode();

	protected abstract void onAddHeaders(HttpUriRequest request);

	public void setListenter(TaskListener listener) {
		this.listener = listener;
	}

	/** The app id sent with requests that name the app. */
	protected String getAppID() {
		return CommonInfo.getInstance(context).getAppId();
	}

	/** True when the last execute() ended without a response. */
	boolean isNetworkFailed() {
		return networkFailed;
	}

	public void execute() {
		HttpResponse response = null;
		if (context == null || ProxyDetector.isNetworkAvailable(context)) {
			try {
				response = send();
			} catch (Exception e) {
				response = null;
			}
		}
		networkFailed = response == null;
		if (listener == null) {
			return;
		}
		if (response == null) {
			listener.onNetworkError();
		} else if (response.getStatusLine().getStatusCode() / 100 == 2) {
			listener.onDataReceived(response);
		} else {
			listener.onErrorReceived(response);
		}
	}

	private HttpResponse send() throws IOException {
		String url = getURL();
		HttpUriRequest request;
		HttpEntity entity = null;
		if (requestType == RequestType.Post) {
			HttpPost post = new HttpPost(url);
			entity = getEntity();
			post.setEntity(entity);
			request = post;
		} else {
			request = new HttpGet(url);
		}
		onAddHeaders(request);

		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setRequestMethod(request.getMethod());
			for (Header header : request.getAllHeaders()) {
				conn.setRequestProperty(header.getName(), header.getValue());
			}
			if (entity != null) {
				conn.setDoOutput(true);
				OutputStream out = conn.getOutputStream();
				entity.writeTo(out);
				out.close();
			}
			int status = conn.getResponseCode();
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			byte[] body = readAll(in);

			BasicHttpResponse response = new BasicHttpResponse(new BasicStatusLine(
					HttpVersion.HTTP_1_1, status, conn.getResponseMessage()));
			for (Map.Entry<String, List<String>> field : conn.getHeaderFields().entrySet()) {
				if (field.getKey() != null) {
					for (String value : field.getValue()) {
						response.addHeader(field.getKey(), value);
					}
				}
			}
			ByteArrayEntity responseEntity = new ByteArrayEntity(body);
			responseEntity.setContentType(conn.getContentType());
			response.setEntity(responseEntity);
			return response;
		} finally {
			conn.disconnect();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		if (in != null) {
			byte[] chunk = new byte[4096];
			int n;
			while ((n = in.read(chunk)) != -1) {
				buffer.write(chunk, 0, n);
			}
			in.close();
		}
		return buffer.toByteArray();
	}
}
