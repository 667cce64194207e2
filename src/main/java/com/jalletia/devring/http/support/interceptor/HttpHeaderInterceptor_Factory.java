/*
 * Supplies HttpHeaderInterceptor objects. create() returns one shared factory for every caller,
 * and each get() constructs a fresh interceptor with no arguments.
 */
package com.jalletia.devring.http.support.interceptor;

import dagger.internal.Factory;

/**
 * HttpHeaderInterceptor needs nothing, so one factory instance serves every component.
 */
public final class HttpHeaderInterceptor_Factory implements Factory<HttpHeaderInterceptor> {
	@Override
	public HttpHeaderInterceptor get() {
		return newInstance();
	}

	public static HttpHeaderInterceptor_Factory create() {
		return InstanceHolder.INSTANCE;
	}

	public static HttpHeaderInterceptor newInstance() {
		return new HttpHeaderInterceptor();
	}

	private static final class InstanceHolder {
		/**
		 * The holder class is first loaded when create() runs, so the JVM's class initialization
		 * builds the shared factory lazily and exactly once.
		 */
		private static final HttpHeaderInterceptor_Factory INSTANCE = new HttpHeaderInterceptor_Factory();
	}
}
