/*
 * Encodes bytes as standard Base64 and inserts a space after every fifteen four-character groups.
 * It then URL-encodes the text, so '+', '/' and '=' become percent escapes and spaces become '+'.
 */
package com.lenovo.lsf.util;

import java.net.URLEncoder;

public class Base64Encoder {
	private final static char[] BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();

	/**
	 * Base64编码后再做URL编码
	 */
	public static String base64Encode(final byte[] in) {
		// in must be non-null; an empty array skips every branch and yields "".
		int iLen = in.length;
		StringBuffer out = new StringBuffer(in.length *3/2);
		int ip = 0;
		int iEnd = iLen - 3;
		byte o0, o1, o2, o3;
		int count = 0;
		while (ip <= iEnd) {
			int i0 = in[ip++] & 0xff;
			int i1 = in[ip++] & 0xff;
			int i2 = in[ip++] & 0xff;
			// Three bytes form a 24-bit value cut into four 6-bit alphabet indexes; for example,
			// "Man" (0x4D, 0x61, 0x6E) gives 0x4D616E and "TWFu".
			int o = (i0 << 16) | (i1 << 8) | i2;
			o3 = (byte) (o & 0x3f);
			o2 = (byte) ((o >> 6) & 0x3f);
			o1 = (byte) ((o >> 12) & 0x3f);
			o0 = (byte) ((o >> 18) & 0x3f);
			out.append(BASE64_ALPHABET[o0]);
			out.append(BASE64_ALPHABET[o1]);
			out.append(BASE64_ALPHABET[o2]);
			out.append(BASE64_ALPHABET[o3]);
			// 每输出15组字符后插入一个空格
			if (count++ >= 14) {
					// count reaches 14 on the fifteenth group, so 45 input bytes give 60
					// characters before the first space.
					out.append(" ");
					count = 0;
			}
		}
		// Two leftover bytes give three characters and one '=', e.g. "Ma" gives "TWE=". One
		// leftover byte gives two characters and "==".
		if (ip == iLen - 2) {
			int i0 = in[ip++] & 0xff;
			int i1 = in[ip++] & 0xff;
			int o = (i0 << 16) | (i1 << 8);
			o2 = (byte) ((o >> 6) & 0x3f);
			o1 = (byte) ((o >> 12) & 0x3f);
			o0 = (byte) ((o >> 18) & 0x3f);
			out.append(BASE64_ALPHABET[o0]);
			out.append(BASE64_ALPHABET[o1]);
			out.append(BASE64_ALPHABET[o2]);
			out.append("=");
		} else if (ip == iLen - 1) {
			int i0 = in[ip++] & 0xff;
			int o = (i0 << 16);
			o1 = (byte) ((o >> 12) & 0x3f);
			o0 = (byte) ((o >> 18) & 0x3f);
			out.append(BASE64_ALPHABET[o0]);
			out.append(BASE64_ALPHABET[o1]);
			out.append("==");
		}
		// The single-argument URLEncoder.encode uses the platform default charset; "TWE=" comes
		// back as "TWE%3D".
		return URLEncoder.encode(out.toString());
	}
}
