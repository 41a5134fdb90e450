package com.lenovo.lsf.account;

import java.security.MessageDigest;

/**
 * Hex MD5 of a text (OldPsAuthenServiceL.getMD5AuthToken).
 */
class MD5PasswordEncoder {
	private static final MD5PasswordEncoder INSTANCE = new MD5PasswordEncoder();

	static MD5PasswordEncoder instance() {
		return INSTANCE;
	}

	String encode(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		StringBuilder hex = new StringBuilder();
		for (byte b : digest) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
