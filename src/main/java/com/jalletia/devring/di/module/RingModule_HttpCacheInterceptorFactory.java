/*
 * Supplies RingModule's HttpCacheInterceptor, fetching the Application and HttpConfig from their
 * providers whenever one is needed.
 */
package com.jalletia.devring.di.module;

import android.app.Application;

import com.jalletia.devring.http.HttpConfig;
import com.jalletia.devring.http.support.interceptor.HttpCacheInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out RingModule.httpCacheInterceptor(), with its arguments taken from their providers on each get().
 */
public final class RingModule_HttpCacheInterceptorFactory implements Factory<HttpCacheInterceptor> {
	private final RingModule module;

	private final Provider<Application> applicationProvider;

	private final Provider<HttpConfig> httpConfigProvider;

	/**
	 * Stores the module and both providers without calling either.
	 */
	public RingModule_HttpCacheInterceptorFactory(
			RingModule module,
			Provider<Application> applicationProvider,
			Provider<HttpConfig> httpConfigProvider) {
		this.module = module;
		this.applicationProvider = applicationProvider;
		this.httpConfigProvider = httpConfigProvider;
	}

	@Override
	public HttpCacheInterceptor get() {
		// Java evaluates these arguments left to right, so the Application provider runs before
		// the HttpConfig provider, and an exception from either stops the module from being
		// called.
		return httpCacheInterceptor(module, applicationProvider.get(), httpConfigProvider.get());
	}

	public static RingModule_HttpCacheInterceptorFactory create(
			RingModule module,
			Provider<Application> applicationProvider,
			Provider<HttpConfig> httpConfigProvider) {
		return new RingModule_HttpCacheInterceptorFactory(module, applicationProvider, httpConfigProvider);
	}

	/**
	 * RingModule's method creates a new interceptor on every call; a null result throws
	 * NullPointerException with the message.
	 */
	public static HttpCacheInterceptor httpCacheInterceptor(
			RingModule instance,
			Application application,
			HttpConfig httpConfig) {
		return Preconditions.checkNotNull(instance.httpCacheInterceptor(application, httpConfig), "Cannot return null from a non-@Nullable @Provides method");
	}
}
