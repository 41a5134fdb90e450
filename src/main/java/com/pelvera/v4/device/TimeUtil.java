package com.pelvera.v4.device;

/**
 * 时间戳工具
 */
public final class TimeUtil {

	private TimeUtil() {
	}

	/**
	 * Pads a timestamp shorter than 13 digits with trailing zeros, e.g. "1234567890" gives
	 * "1234567890000".
	 */
	public static String padTimestamp(String time) {
		StringBuilder sb = new StringBuilder(time);
		while (sb.length() < 13) {
			sb.append('0');
		}
		return sb.toString();
	}
}
