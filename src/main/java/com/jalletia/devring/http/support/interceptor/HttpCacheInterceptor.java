package com.jalletia.devring.http.support.interceptor;

/**
 * Would set the cache rules of responses; nothing in the app asks for HTTP caching, so the client
 * does not add it.
 */
public class HttpCacheInterceptor {
}
