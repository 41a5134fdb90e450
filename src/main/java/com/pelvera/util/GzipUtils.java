package com.pelvera.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpResponse;

/**
 * 读取gzip压缩的响应内容
 */
public final class GzipUtils {

	private GzipUtils() {
	}

	/**
	 * Unzips the response body and decodes it as UTF-8.
	 */
	public static String readGzipContent(HttpResponse response) throws IOException {
		InputStream in = new GZIPInputStream(response.getEntity().getContent());
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return new String(out.toByteArray(), "UTF-8");
		} finally {
			in.close();
		}
	}
}
