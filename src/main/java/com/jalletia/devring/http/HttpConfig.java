package com.jalletia.devring.http;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * The HTTP settings. Its one setting, {@link #mapHost}, sends the requests for a host name to
 * another address; it is empty by default, so every request goes where its URL says.
 */
@Singleton
public class HttpConfig {

    /**
     * Concurrent map: mapHost may run on any thread while OkHttp's threads read it in redirect().
     */
    private final Map<String, HttpUrl> hostAddresses = new ConcurrentHashMap<>();

    /**
     * The interceptor goes on the shared builder, so every client built from it reads the map at
     * each request, including changes made after the client was built.
     */
    @Inject
    public HttpConfig(OkHttpClient.Builder okHttpBuilder, Retrofit.Builder retrofitBuilder) {
        // Only clients built from this builder after this line carry the interceptor; clients
        // built earlier keep the interceptor list they were built with.
        okHttpBuilder.addInterceptor(chain -> chain.proceed(redirect(chain.request())));
    }

    /**
     * Points host (e.g. "apis.map.qq.com") at address, a base URL such as "http://127.0.0.1:8080/":
     * its scheme, host and port replace the request's, the path and query stay.
     */
    public void mapHost(String host, String address) {
        // HttpUrl.get throws IllegalArgumentException unless address is a well-formed http or
        // https URL. A second call for the same host replaces the first.
        hostAddresses.put(host, HttpUrl.get(address));
    }

    private Request redirect(Request request) {
        HttpUrl address = hostAddresses.get(request.url().host());
        if (address == null) {
            return request;
        }
        HttpUrl url = request.url().newBuilder().scheme(address.scheme()).host(address.host()).port(address.port()).build();
        return request.newBuilder().url(url).build();
    }
}
