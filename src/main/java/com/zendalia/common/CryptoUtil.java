package com.zendalia.common;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC for the parameters CommonInfo sends and the cuid backup it keeps.
 */
public class CryptoUtil {

	/**
	 * Encrypts the text with a 16-byte key taken from the given key (also the IV) and returns it
	 * in Base64.
	 */
	public static String encrypt(String key, String text) throws Exception {
		String key16 = (key + "0000000000000000").substring(0, 16);
		return Base64Codec.encodeBase64(aesEncrypt(key16, key16, text.getBytes("utf-8")), "utf-8");
	}

	public static byte[] aesEncrypt(String key, String iv, byte[] data) throws Exception {
		return aes(Cipher.ENCRYPT_MODE, key, iv, data);
	}

	public static byte[] aesDecrypt(String key, String iv, byte[] data) throws Exception {
		return aes(Cipher.DECRYPT_MODE, key, iv, data);
	}

	private static byte[] aes(int mode, String key, String iv, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(key.getBytes("utf-8"), "AES"),
				new IvParameterSpec(iv.getBytes("utf-8")));
		return cipher.doFinal(data);
	}
}
