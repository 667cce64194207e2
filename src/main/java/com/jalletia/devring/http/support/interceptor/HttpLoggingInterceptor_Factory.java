/*
 * Supplies HttpLoggingInterceptor objects. create() always hands out the same factory, while each
 * get() or newInstance() call builds a new interceptor.
 */
package com.jalletia.devring.http.support.interceptor;

import dagger.internal.Factory;

/**
 * HttpLoggingInterceptor needs nothing, so one factory instance serves every component.
 */
public final class HttpLoggingInterceptor_Factory implements Factory<HttpLoggingInterceptor> {
	@Override
	public HttpLoggingInterceptor get() {
		return newInstance();
	}

	public static HttpLoggingInterceptor_Factory create() {
		return InstanceHolder.INSTANCE;
	}

	public static HttpLoggingInterceptor newInstance() {
		return new HttpLoggingInterceptor();
	}

	private static final class InstanceHolder {
		/**
		 * Class initialization of the holder creates this factory on the first create() call, and
		 * no synchronization is needed.
		 */
		private static final HttpLoggingInterceptor_Factory INSTANCE = new HttpLoggingInterceptor_Factory();
	}
}
