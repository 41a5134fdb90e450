/*
 * Checks SHA1WithRSA signatures over text and returns true only when the Base64 signature
 * verifies. One overload uses the built-in X.509-encoded public key and the platform default
 * charset. The other takes a Base64 key and a named charset. Any exception, such as bad Base64, a
 * bad key or null input, is printed and gives false.
 */
package com.lenovo.gamecenter.platform.utils;

import android.util.Log;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class RSAUtil {

	private static final String KEY_PUBLIC = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJkAAboLfsVdRiMHD/YRfwRzxdWehwFNI7OmY//Sh/9wSK0FZJREk2phDH7O04JLO5HgiGfIATJE5M98owoAFTMCAwEAAQ==";
	public static final String SIGN_ALGORITHMS = "SHA1WithRSA";
	/**
	 * RSA校验
	 */

	public static boolean doCheck(String plainText, String sign) {
		try {
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			// Flag 0 is Base64.DEFAULT decoding, which is also used for the signature below.
			byte[] encodedKey = android.util.Base64.decode(KEY_PUBLIC, 0);
			PublicKey pubKey = keyFactory
					.generatePublic(new X509EncodedKeySpec(encodedKey));
			Signature lessoneSign = Signature.getInstance(SIGN_ALGORITHMS);
			lessoneSign.initVerify(pubKey);
			lessoneSign.update(plainText.getBytes());
			boolean result = lessoneSign.verify(android.util.Base64.decode(sign,0));
			Log.i("777", " RSAUtil check result is "+result);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * RSA校验
	 * 
	 * @param rsaPublicKey
	 *            RSA密钥
	 * @param charset
	 *            字符集
	 */
	public static boolean doCheck(String plainText, String sign,
			String rsaPublicKey, String charset) {
		try {
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			byte[] encodedKey = android.util.Base64.decode(rsaPublicKey, 0);
			PublicKey pubKey = keyFactory
					.generatePublic(new X509EncodedKeySpec(encodedKey));
			Signature lessoneSign = Signature.getInstance(SIGN_ALGORITHMS);
			lessoneSign.initVerify(pubKey);
			// The charset must match the one used when signing, or the bytes differ and verify
			// returns false. An unknown charset name throws, and the method returns false.
			lessoneSign.update(plainText.getBytes(charset));
			boolean result = lessoneSign.verify(android.util.Base64
					.decode(sign,0));
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
