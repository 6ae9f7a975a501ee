/*
 * Builds HTTPS settings from platform defaults: getTrustManager finds and caches the system
 * X509TrustManager, getSSLSocketFactory wraps it in a TLS context, and getHostnameVerifier returns
 * the default verifier. The cached manager is shared static state, so only the first successful
 * call pays for the lookup.
 */
package com.galnovex.cip.sgmwserve.service.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * OkHttp的HTTPS配置：使用系统信任的证书和系统的主机名校验
 */
public class SSLSocketClient {

    private static X509TrustManager trustManager;

    /**
     * 系统默认的X509TrustManager
     */
    public static synchronized X509TrustManager getTrustManager() {
        // synchronized guards this lazy check so two threads cannot both run the lookup; later
        // calls return the cached manager.
        if (trustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trusted certificates.
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) manager;
                        break;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException("no system trust manager", e);
            }
            // If the factory offers no X509 manager the field stays null, so this throws instead
            // of handing null to callers, and a later call tries the lookup again.
            if (trustManager == null) {
                throw new IllegalStateException("no X509TrustManager");
            }
        }
        return trustManager;
    }

    /**
     * 使用getTrustManager()的TLS SSLSocketFactory
     */
    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // A new context is built on each call, but each one reuses the same cached trust
            // manager; null key managers mean no client certificate is sent.
            context.init(null, new TrustManager[]{getTrustManager()}, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("no TLS context", e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
