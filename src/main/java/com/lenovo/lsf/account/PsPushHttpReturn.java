package com.lenovo.lsf.account;

import java.io.Reader;
import java.io.StringReader;

/**
 * Answer of one PsPushHttpRequest call: the HTTP status, or -1 when the connection failed and -2
 * when a secure connection could not be set up (the caller then retries over plain HTTP).
 */
class PsPushHttpReturn {
	private final int code;
	private final String body;

	PsPushHttpReturn(int code, String body) {
		this.code = code;
		this.body = body == null ? "" : body;
	}

	public int getCode() {
		return code;
	}

	public String getBody() {
		return body;
	}

	public Reader getReader() {
		return new StringReader(body);
	}

	@Override
	public String toString() {
		return "PsPushHttpReturn[" + code + "] " + body;
	}
}
