/*
 * An X509TrustManager that hands every client and server check to the first X509TrustManager
 * offered by the default TrustManagerFactory. That manager is looked up once, in the constructor.
 * If none is found, both check methods throw CertificateException and getAcceptedIssuers returns
 * an empty array.
 */
package com.app.bridge;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class PlatformTrustManager implements X509TrustManager {
    final ZURLLoader loader;
    /**
     * Null when the lookup failed; each method below checks for that before delegating.
     */
    private final X509TrustManager platformTrustManager;

    PlatformTrustManager(ZURLLoader urlLoader) {
        loader = urlLoader;
        platformTrustManager = findPlatformTrustManager();
    }

    // Certificate checks are delegated to the system's default trust store
    private static X509TrustManager findPlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The first X509TrustManager in the factory's list is taken and any later ones are
            // ignored.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        // Reached on a GeneralSecurityException or when no X509 manager exists; the stored null
        // makes every later check throw.
        return null;
    }

    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (platformTrustManager == null) {
            throw new CertificateException("No trust manager available");
        }
        platformTrustManager.checkClientTrusted(chain, authType);
    }

    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (platformTrustManager == null) {
            throw new CertificateException("No trust manager available");
        }
        platformTrustManager.checkServerTrusted(chain, authType);
    }

    public X509Certificate[] getAcceptedIssuers() {
        // An empty array rather than null when no manager was found.
        return platformTrustManager != null ? platformTrustManager.getAcceptedIssuers() : new X509Certificate[0];
    }
}
