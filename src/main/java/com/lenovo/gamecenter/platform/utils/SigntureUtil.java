package com.lenovo.gamecenter.platform.utils;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Signing key of an installed package, as the upgrade queries send it (hashed) to the server.
 */
public final class SigntureUtil {
    private static final String TAG = "SigntureUtil";

    private SigntureUtil() {
    }

    /**
     * The public key of the package's signing certificate as a hex string; null when the package
     * info holds no signature (it must be fetched with GET_SIGNATURES) or the certificate can't be
     * read. Only the first signature counts.
     */
    public static String getSinglePublicKeyString(PackageInfo info) {
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return null;
        }
        Signature signature = info.signatures[0];
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            X509Certificate cert = (X509Certificate) factory.generateCertificate(
                    new ByteArrayInputStream(signature.toByteArray()));
            PublicKey key = cert.getPublicKey();
            StringBuilder sb = new StringBuilder();
            for (byte b : key.getEncoded()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            Log.i(TAG, "getSinglePublicKeyString failed: " + e);
            return null;
        }
    }
}
