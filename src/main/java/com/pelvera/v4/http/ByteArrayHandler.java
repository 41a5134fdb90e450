/*
 * Response handler for HttpManager's byte[] requests that returns the whole response body as
 * bytes, whatever the HTTP status.
 */
package com.pelvera.v4.http;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;

final class ByteArrayHandler implements ResponseHandler<byte[]> {

	@Override
	public byte[] handleResponse(HttpResponse response) throws IOException {

		return EntityUtils.toByteArray(response.getEntity());

	}

}
