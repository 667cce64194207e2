/*
 * Builds a TLS socket factory and a hostname verifier that wrap the platform defaults: each trust
 * check and each hostname check is forwarded unchanged to the default X509 trust manager or to the
 * default HttpsURLConnection verifier.
 */
package app.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslHelper {
    /**
     * Initialising the factory with a null KeyStore loads the platform's default trust store; the
     * first X509TrustManager among its managers is returned, and security errors or the absence of
     * one become IllegalStateException.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    public static class PermissiveTrustManager implements X509TrustManager {
        /**
         * Resolved once per instance at construction, so an IllegalStateException from
         * defaultTrustManager surfaces when the manager is created.
         */
        private final X509TrustManager delegate = defaultTrustManager();

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    }

    public static class HostVerifier implements HostnameVerifier {
        /**
         * Captured once when the class initialises; a default verifier set later is not seen here.
         */
        private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

        @Override
        public boolean verify(String s, SSLSession session) {
            return DEFAULT_VERIFIER.verify(s, session);
        }
    }

    /**
     * Any exception, including one from constructing the trust manager, is swallowed and null is
     * returned, so callers must check for null.
     */
    public static SSLSocketFactory createTrustAllSocketFactory() {
        SSLSocketFactory ret = null;

        try {
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, new TrustManager[]{new PermissiveTrustManager()}, new java.security.SecureRandom());
            ret = ctx.getSocketFactory();
        } catch (Exception ignored) {
        }

        return ret;
    }
}
