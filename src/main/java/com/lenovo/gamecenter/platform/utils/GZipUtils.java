/*
 * Converts strings to and from gzip form carried inside a Java String. compress gzips the
 * default-charset bytes and maps each compressed byte to one char through ISO-8859-1. uncompress
 * reverses that mapping, inflates the bytes and decodes them with the default charset, mirroring
 * compress.
 */
package com.lenovo.gamecenter.platform.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZipUtils {
    public static String compress(String str) throws IOException {
        // Null and empty input are returned unchanged, and uncompress passes them through the same
        // way.
        if (null == str || str.length() == 0) {
            return str;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(bos);
        gzip.write(str.getBytes());
        // Closing the gzip stream writes its trailer into bos; reading bos before this would give
        // an incomplete stream.
        gzip.close();
        str = bos.toString("ISO-8859-1");
        MoreCloseables.closeQuietly(bos);
        return str;
    }

    public static String uncompress(String str) throws IOException {
        if (null == str || str.length() == 0) {
            return str;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(
                str.getBytes("ISO-8859-1"));
        GZIPInputStream gunzip = new GZIPInputStream(in);
        try {
            byte[] buffer = new byte[256];
            int n;
            // Reads in 256-byte chunks until read returns -1.
            while ((n = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            gunzip.close();
        }
        str = out.toString();
        MoreCloseables.closeQuietly(in);
        MoreCloseables.closeQuietly(out);
        return str;
    }
}
