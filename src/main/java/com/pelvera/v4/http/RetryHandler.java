/*
 * Decides whether HttpClient retries a request after an I/O error. It never retries once the
 * execution count reaches 5 or after a failed SSL handshake. It always retries when the server
 * sent no response. Otherwise it retries only requests without a body, such as GET.
 */
package com.pelvera.v4.http;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

final class RetryHandler implements HttpRequestRetryHandler {
  @Override
  public final boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
    HttpRequest request;
	if (executionCount >= 5) {
      return false;
	}
    if (((exception instanceof NoHttpResponseException))) {
      return true;
	}
    if ((exception instanceof SSLHandshakeException)) {
      return false;
	}
    request = (HttpRequest)context.getAttribute("http.request");

    // Only requests without an entity are retried
    return !(request instanceof HttpEntityEnclosingRequest);
  }

}
