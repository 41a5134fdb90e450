/*
 * Subclasses supply parseBody, and parseError defaults to DefaultErrorParser, which returns null
 * when no error JSON can be read.
 */
package com.zendalia.data.content.raw.base;

import org.apache.http.HttpResponse;

public abstract class ResponseParser<T> {
	public abstract T parseBody(HttpResponse httpResponse);

	public ErrorInfo parseError(HttpResponse httpResponse) {
		return DefaultErrorParser.parse(httpResponse);
	}
}
