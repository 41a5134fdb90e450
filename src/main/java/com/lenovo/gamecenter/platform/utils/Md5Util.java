/*
 * Computes MD5 digests of strings and files and renders them as uppercase hex. Failures are
 * swallowed: a missing MD5 algorithm or an unreadable file yields an empty string. Two helpers
 * turn each digest byte into two hex digits, one by rebuilding the unsigned value and one through
 * a lookup table. getFileMd5_Orig instead goes through BigInteger and pads with zeros.
 */
package com.lenovo.gamecenter.platform.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

	/**
	 * Rebuilds the unsigned value: byte -1 gives 128 + 127 = 255, "FF"; byte 10 gives "0A".
	 */
	private static String byte2Hex(byte byb) {
		int i = 0;
		i += byb < 0 ? 128 : 0;
		i += byb & 0x7F;
		String ret = (i < 16 ? "0" : "") + Integer.toHexString(i).toUpperCase();
		return ret;

	}

	private static final String hexDigits[] = { "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "A", "B", "C", "D", "E", "F" };

	private static final String byteArrayToHexString(byte b[]) {
		StringBuffer resultSb = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			// High nibble then low nibble, e.g. 0x3C becomes "3" then "C".
			resultSb.append(hexDigits[(b[i] & 0xF0) >>> 4]);
			resultSb.append(hexDigits[b[i] & 0x0F]);
		}
		return resultSb.toString();
	}

	public final static String getFileMd5(File file) {
		String result = "";
		MessageDigest alg = null;
		try {
			alg = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException err) {
			return result;
		}
		InputStream fis = null;
		byte[] bfr = new byte[1024];

		StringBuffer md5 = new StringBuffer();
		try {
			fis = new FileInputStream(file);
			int i = 0;
			while ((i = fis.read(bfr)) > 0) {
				alg.update(bfr, 0, i);
			}

			byte[] b = alg.digest();
			for (int j = 0; j < b.length; j++) {
				md5.append(byte2Hex(b[j]));
			}
		} catch (Exception e) {
			Log.i("Md5Util", "can not cal md5", e);
		} finally {
			MoreCloseables.closeQuietly(fis);
		}
		// If opening or reading fails, nothing is appended, so an empty string is returned.
		result = md5.toString();
		return result;
	}

	public final static String getFileMd5_Orig(File file) {
		String result = "";
		MessageDigest alg = null;
		try {
			alg = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException err) {
			return result;
		}
		InputStream fis = null;
		byte[] bfr = new byte[1024];

		BigInteger bigInt = null;
		try {
			fis = new FileInputStream(file);
			int i = 0;
			while ((i = fis.read(bfr)) > 0) {
				alg.update(bfr, 0, i);
			}

			byte[] b = alg.digest();
			// Signum 1 keeps the number non-negative, but toString(16) drops leading zero digits,
			// hence the padding below.
			bigInt = new BigInteger(1, b);
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("gw", "can not cal md5: " + e.getMessage());
		} finally {
			MoreCloseables.closeQuietly(fis);
		}
		if (bigInt != null) {
			String md5 = bigInt.toString(16);

			if (md5.length() != 33) {
				String sLen = "";
				// Prepends 32 minus length zeros: a 30-digit string gets two and reaches 32.
				for (int i = 1; i < 33 - md5.length(); i++) {
					sLen = sLen.concat("0");
				}
				md5 = sLen.concat(md5);
			}

			result = md5.toUpperCase();
		}

		return result;
	}

	public final static String getStringMd5(String content) {
		String result = "";
		MessageDigest alg = null;
		try {
			alg = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException err) {
			return result;
		}
		// content must not be null; its bytes use the platform default charset.
		alg.update(content.getBytes());
		byte[] digest = alg.digest();
		result = byteArrayToHexString(digest);
		return result;
	}
	
}
