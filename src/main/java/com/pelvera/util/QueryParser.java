/*
 * Turns a query string such as "a=1&b=2" into a map by splitting on "&", with no URL decoding.
 */
package com.pelvera.util;

import java.util.HashMap;
import java.util.Map;

public final class QueryParser {
	public static Map<String, String> parse(String query) {
		String[] paramArrays = null;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramArrays = query.split("&");
		for (String paramPairs : paramArrays) {
			// A piece that does not match "(.+)=(.+)" maps to itself: "flag" gives flag→flag. The
			// greedy first group means "a=b=c" gives key "a=b" and value "c"; a repeated key keeps
			// its last value.
			paramMap.put(paramPairs.replaceFirst("(.+)=(.+)", "$1"),
					paramPairs.replaceFirst("(.+)=(.+)", "$2"));
		}
		return paramMap;
	}
}
