package com.jalletia.devring.http.support.interceptor;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Would log requests and responses; nothing in the app turns HTTP logging on, so the client does
 * not add it.
 */
@Singleton
public class HttpLoggingInterceptor {

    @Inject
    public HttpLoggingInterceptor() {
    }
}
