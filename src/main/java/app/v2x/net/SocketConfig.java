/*
 * Carries the settings OkHttpSocketClient builds its OkHttp client from: the event listener, a
 * Context, the TLS socket factory with its trust manager, a ping interval and a timeout, the last
 * two read as seconds. Values are set directly on the public Builder fields and copied once by the
 * SocketConfig constructor, as the Builder has no build method. The Builder keeps the application
 * context of whatever Context it is given.
 */
package app.v2x.net;

import android.content.Context;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.WebSocketListener;

public class SocketConfig {

    public long pingInterval;
    public long timeout;
    public Context context;
    public WebSocketListener listener;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;

    public SocketConfig(Builder builder) {
        this.context = builder.context;
        this.sslSocketFactory = builder.sslSocketFactory;
        this.trustManager = builder.trustManager;
        this.pingInterval = builder.pingInterval;
        this.timeout = builder.timeout;
        this.listener = builder.listener;
    }

    public WebSocketListener getListener() {
        return listener;
    }

    public Context getContext() {
        return context;
    }

    public long getPingInterval() {
        return pingInterval;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    public long getTimeout() {
        return timeout;
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }


    public static class Builder {
        public Context context;
        public WebSocketListener listener;
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
        public long pingInterval;
        public long timeout;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }
    }
}
