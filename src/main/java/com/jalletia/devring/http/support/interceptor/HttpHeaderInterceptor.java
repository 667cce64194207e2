package com.jalletia.devring.http.support.interceptor;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Would add the common request headers; nothing in the app sets any, so the client does not add
 * it.
 */
@Singleton
public class HttpHeaderInterceptor {

    @Inject
    public HttpHeaderInterceptor() {
    }
}
