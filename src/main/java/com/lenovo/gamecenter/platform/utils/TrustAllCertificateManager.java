/*
 * Checks client and server certificate chains by handing each call to the platform's default X509
 * trust manager, so a chain passes only if that manager accepts it. Each check builds that manager
 * anew, and failing to obtain one surfaces as a CertificateException.
 */
package com.lenovo.gamecenter.platform.utils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class TrustAllCertificateManager implements X509TrustManager {
    final AppUtil.SSLSocketFactoryImp factory;

    TrustAllCertificateManager(AppUtil.SSLSocketFactoryImp sslSocketFactory) {
        this.factory = sslSocketFactory;
    }

    // Certificate chains are validated by the platform's default trust manager.
    private static X509TrustManager getDefaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            // The first X509 manager the factory offers is used; without one, the method throws.
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wrapping keeps the failure within the CertificateException that both check methods
            // declare.
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        getDefaultTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        getDefaultTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
