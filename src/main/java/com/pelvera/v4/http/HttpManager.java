/*
 * Runs GET and POST requests through one shared, pooled Apache HttpClient and returns the body as
 * a byte array or a String. The public request methods call createRequest to build the request,
 * which also sets or clears the client-wide default proxy for the current network. They then add
 * headers, always asking for gzip, and pass the request to executeForBytes or executeForString
 * according to the type asked for. Both executors first close expired pooled connections and turn
 * failures into PBException with code 2001. Only the String path checks for status 200, unpacks
 * gzip bodies, and rebuilds the client and retries once after a SocketException.
 */
package com.pelvera.v4.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.text.TextUtils;
import android.util.Log;

import com.pelvera.exception.PBException;
import com.pelvera.util.GzipUtils;
import com.pelvera.util.PBLog;

import java.net.SocketException;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public final class HttpManager {

	private static HttpManager instance;

	private Context context;
	/**
	 * Not final because executeForString replaces it with a fresh client after a SocketException,
	 * so other methods must read it through this field rather than keep their own reference.
	 */
	private HttpClient client;
	HttpRequestRetryHandler retryHandler = new RetryHandler();

	private HttpManager(Context context) {
		this.context = context;
		this.client = createHttpClient();
	}

	/**
	 * After the first call the existing instance is returned unchanged, so the Context passed on
	 * later calls is ignored.
	 */
	public static HttpManager getInstance(Context context) {
		if (instance == null) {
			instance = new HttpManager(context);
		}
		return instance;
	}

	/**
	 * Returns null instead of throwing when the URL is empty, when the method is neither GET nor
	 * POST in any letter case, or when anything else fails, because every exception is caught and
	 * logged here; request() then returns null without executing anything.
	 */
	private HttpRequestBase createRequest(String url, String method, HttpEntity entity) {
		HttpRequestBase request = null;
		try {
			HttpHost proxy = null;
			if (TextUtils.isEmpty(url)) {
				throw new IllegalArgumentException("Request url MUST NOT be null");
			}

			if (!method.equalsIgnoreCase("GET") && !method.equalsIgnoreCase("POST")) {
				throw new IllegalArgumentException("Only support GET and POST");
			}

			if (method.equalsIgnoreCase("GET")) {
				request = new HttpGet(url);
			} else {
				request = new HttpPost(url);
				if (entity != null) {
					((HttpPost) request).setEntity(entity);
				}
			}

			// Without a Context, proxy stays null and the proxy parameter is removed below.
			if (context != null) {
				final NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
						.getActiveNetworkInfo();
				String host = null;
				int port = 0;

				// For an active network other than Wi-Fi, the system default proxy is used when
				// one is set.
				if (null != info && info.getType() != ConnectivityManager.TYPE_WIFI) {
					host = Proxy.getDefaultHost();
					port = Proxy.getDefaultPort();

				}
				if (null != host) {
					proxy = new HttpHost(host, port);
				}
			}

			// The proxy is stored in the shared client's parameters, not on this request, so it
			// applies to every later request on this client until the next createRequest call
			// changes it.
			if (proxy != null) {
				client.getParams().setParameter("http.route.default-proxy", proxy);
			} else {
				client.getParams().removeParameter("http.route.default-proxy");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("PunchBoxHttp", e.getMessage(), e);
			request = null;
		}
		return request;
	}

	/**
	 * Connecting may take 15 s and a read may block for 30 s. A caller may wait 30 s for one of at
	 * most 50 pooled connections, with 20 per route. Redirects are off, so a 3xx reply reaches the
	 * caller as it is, and the String path then fails on it because it is not 200.
	 */
	private static DefaultHttpClient createHttpClient() {
		final SchemeRegistry supportedSchemes = new SchemeRegistry();
		supportedSchemes.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		supportedSchemes.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		final HttpParams sparams = new BasicHttpParams();

		HttpConnectionParams.setStaleCheckingEnabled(sparams, false);
		HttpConnectionParams.setConnectionTimeout(sparams, 15000);
		HttpConnectionParams.setSoTimeout(sparams, 30000);
		HttpConnectionParams.setSocketBufferSize(sparams, 10 * 1024);
		HttpConnectionParams.setTcpNoDelay(sparams, true);
		HttpProtocolParams.setVersion(sparams, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setUseExpectContinue(sparams, false);
		HttpClientParams.setRedirecting(sparams, false);
		ConnManagerParams.setMaxTotalConnections(sparams, 50);
		ConnManagerParams.setTimeout(sparams, 30000);
		ConnManagerParams.setMaxConnectionsPerRoute(sparams, new ConnPerRouteBean(20));

		final ClientConnectionManager ccm = new ThreadSafeClientConnManager(sparams, supportedSchemes);
		// We create a new HTTP client.

		DefaultHttpClient httpClient = new DefaultHttpClient(ccm, sparams);
		// Retries a failed execution up to 2 more times, including requests whose body was already
		// sent.
		DefaultHttpRequestRetryHandler retryHandler = new DefaultHttpRequestRetryHandler(2, true);
		httpClient.setHttpRequestRetryHandler(retryHandler);
		return httpClient;
	}

	/**
	 * setHeader replaces any header of the same name already on the request; a null request or map
	 * does nothing.
	 */
	private static void addHeaders(HttpRequestBase request, Map<String, String> headers) {
		if (request != null && headers != null) {
			Set<Entry<String, String>> entrys = headers.entrySet();

			for (Entry<String, String> entry : entrys) {
				request.setHeader(entry.getKey(), entry.getValue());
			}
		}
	}

	/**
	 * The header name from HTTP.CONTENT_ENCODING and the value "gzip" match in any letter case. Any
	 * other spelling, or a value such as "gzip, deflate", is read as plain text.
	 */
	private static boolean isGzipResponse(HttpResponse response) {
		boolean isGzip = false;

		Header[] reponseHeaders = response.getAllHeaders();
		for (Header header : reponseHeaders) {
			String headerName = header.getName();
			String headerValue = header.getValue();

			if (HTTP.CONTENT_ENCODING.equalsIgnoreCase(headerName) && "gzip".equalsIgnoreCase(headerValue)) {
				isGzip = true;
				break;
			}
		}

		PBLog.d("PunchBoxHttp", "isResponseGzip = " + isGzip);

		return isGzip;
	}

	/**
	 * The status is not checked, so the body of any response is returned, for example an error
	 * page with a 404. Any failure aborts the request and becomes PBException 2001 with the
	 * exception's message, or with an empty message when it has none.
	 */
	private byte[] executeForBytes(HttpRequestBase request) {
		byte[] result = null;

		try {

			// Run before each execution so that pooled connections past their expiry are closed
			// rather than reused.
			closeExpiredConnections2();
			ResponseHandler<byte[]> handler = new ByteArrayHandler();
			result = client.execute(request, handler);
		} catch (Exception e) {
			request.abort();
			throw new PBException(2001,
					(e.getMessage() == null ? "" : e.getMessage()));
		}
		return result;
	}

	private String executeForString(HttpRequestBase request) {
		String content = "";
		try {
			closeExpiredConnections2();
			HttpResponse response = client.execute(request);
			StatusLine result = response.getStatusLine();
			int state = result.getStatusCode();
			Log.i("TestLog", " response code:" + state);
			// Any status other than 200 ends in PBException 2001 with a message such as "http code
			// : 404".
			if (state != 200) {
				PBLog.d("PunchBoxHttp", "http response code = " + state);
				request.abort();
				throw new PBException(2001, "http code : " + state);
			}

			PBLog.d("PunchBoxHttp", "[PunchBoxHttp]:: getReturn");

			// Gzip is chosen by the Content-Encoding check in isGzipResponse. EntityUtils decodes
			// other bodies with the charset the response declares, or with UTF-8 when none is
			// declared.
			if (isGzipResponse(response)) {
				content = GzipUtils.readGzipContent(response);
			} else {
				content = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
			}
		} catch (SocketException e) {
			// On a socket error the client is rebuilt with a fresh connection pool but keeps the
			// current proxy setting, and the same request is executed once more. A second failure
			// of any kind aborts the request and ends in PBException 2001.
			final Object proxy = client.getParams().getParameter("http.route.default-proxy");
			client = createHttpClient();
			client.getParams().setParameter("http.route.default-proxy", proxy);
			try {
				final HttpResponse response = client.execute(request);
				final StatusLine result = response.getStatusLine();
				final int state = result.getStatusCode();
				if (state != 200) {
					PBLog.d("PunchBoxHttp", "http response code = " + state);
					throw new PBException(2001, "http code : " + state);
				}

				PBLog.d("PunchBoxHttp", "[PunchBoxHttp]:: getReturn");

				if (isGzipResponse(response)) {
					content = GzipUtils.readGzipContent(response);
				} else {
					content = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
				}

			} catch (Exception e1) {
				PBLog.e("PunchBoxHttp", e1.getMessage());
				request.abort();
				throw new PBException(2001,
						(e1.getMessage() == null ? "" : e1.getMessage()));
			}
		} catch (Exception e) {
			e.printStackTrace();
			PBLog.e("PunchBoxHttp", e.getMessage());
			request.abort();
			throw new PBException(2001,
					(e.getMessage() == null ? "" : e.getMessage()));
		}

		return content;
	}

	private void closeExpiredConnections2() {
		client.getConnectionManager().closeExpiredConnections();
	}

	@SuppressWarnings("unchecked")
	public final <T> T request(Class<T> resoureType, String url, String method, HttpEntity entity) {
		return request(resoureType, url, method, entity, null);
	}

	/**
	 * Returns null when createRequest fails, and otherwise the body as a byte[] or a String. Any
	 * other type is rejected with a RuntimeException. A map passed by the caller is changed,
	 * because Accept-Encoding gzip is put into it and replaces the caller's own value.
	 */
	@SuppressWarnings("unchecked")
	public final <T> T request(Class<T> resoureType, String url, String method, HttpEntity entity,
			Map<String, String> headers) {
		PBLog.i("PunchBoxHttp", "[[request url]]:" + url);

		HttpRequestBase request = null;

		Object result = null;

		request = createRequest(url, method, entity);

		if (headers == null) {
			headers = new HashMap<String, String>();
		}

		headers.put("Accept-Encoding", "gzip");

		if (method.equalsIgnoreCase("GET")) {
			if (context == null) {
				PBLog.i("PunchBoxHttp mContext ==null");
			} else {
				PBLog.i("PunchBoxHttp mContext =" + context.toString());
			}
		}

		addHeaders(request, headers);

		// The null check comes before the type check, so an unsupported type combined with a bad
		// URL returns null instead of throwing.
		if (request == null) {
			result = null;
		} else if (resoureType == byte[].class) {
			PBLog.i("PunchBoxHttp", "[byte[].class]");

			result = (T) executeForBytes(request);
		} else if (resoureType == String.class) {
			PBLog.i("PunchBoxHttp", "[String.class]");

			result = (T) executeForString(request);
		} else {
			throw new RuntimeException("Unknown resoureType :" + resoureType);
		}

		return (T) result;
	}

}
