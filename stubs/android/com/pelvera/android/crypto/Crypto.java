// Stand-in for the ad SDK's signing library, which no registry serves (see the class comment).
package com.pelvera.android.crypto;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the ad SDK's signing library (not served by any registry): signs the request
 * fields as the lower-case hex MD5 of "key=value" pairs sorted by key and joined by '&' (null
 * values count as empty), salted with the app's package name. The stand-in ad host does not
 * check it.
 */
public final class Crypto {

	private Crypto() {
	}

	public static String generateSign(Context context, Map<String, String> fields) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<String, String>(fields).entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
		}
		sb.append('&').append(context == null ? "" : context.getPackageName());
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
