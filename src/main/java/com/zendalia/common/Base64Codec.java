package com.zendalia.common;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

/**
 * Base64 for the values CommonInfo stores and sends.
 */
public class Base64Codec {
	public static String encodeBase64(byte[] data, String charset) throws UnsupportedEncodingException {
		return new String(Base64.getEncoder().encode(data), charset);
	}

	public static byte[] decodeBase64(byte[] data) {
		return Base64.getMimeDecoder().decode(data);
	}
}
