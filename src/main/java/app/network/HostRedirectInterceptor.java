/*
 * Rewrites an outgoing request's target from a key_new_url header, and passes requests without
 * that header on unchanged.
 */
package app.network;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HostRedirectInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws java.io.IOException {
        Request originalRequest = chain.request();
        HttpUrl originalHttpUrl = originalRequest.url();
        Request.Builder requestBuilder = originalRequest.newBuilder();

        // A "key_new_url" header replaces scheme, host and port of the request URL
        List<String> selfHeaders = originalRequest.headers("key_new_url");
        if (selfHeaders != null && !selfHeaders.isEmpty()) {
            // The header only steers routing inside the client, so it is dropped before the
            // request is sent.
            requestBuilder.removeHeader("key_new_url");

            // Only the first header value counts, and only its scheme, host and port: a value with
            // scheme http, host h and no port sends the original path and query to h on port 80,
            // the scheme default.
            HttpUrl host = HttpUrl.parse(selfHeaders.get(0));
            HttpUrl newFullUrl = originalHttpUrl
                    .newBuilder()
                    .scheme(host.scheme())
                    .host(host.host())
                    .port(host.port())
                    .build();
            Request newRequest = requestBuilder.url(newFullUrl).build();
            return chain.proceed(newRequest);
        }

        return chain.proceed(originalRequest);
    }
}
