/*
 * Builds HttpManager objects for injection from four providers: the progress interceptor,
 * Retrofit, the memory cache and HttpConfig. Each get() draws one value from every provider and
 * passes them, in that order, to the constructor through newInstance. create() wraps the
 * providers, and newInstance lets callers pass finished values directly. Nothing is kept between
 * calls, so every get() makes a new HttpManager.
 */
package com.jalletia.devring.http;

import com.jalletia.devring.cache.support.MemoryCache;
import com.jalletia.devring.http.support.interceptor.HttpProgressInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each get() builds an HttpManager, taking one Retrofit (and with it one OkHttpClient) from the
 * unscoped Retrofit provider.
 */
public final class HttpManager_Factory implements Factory<HttpManager> {
	private final Provider<HttpProgressInterceptor> progressInterceptorProvider;

	private final Provider<Retrofit> retrofitProvider;

	private final Provider<MemoryCache> memoryCacheProvider;

	private final Provider<HttpConfig> httpConfigProvider;

	public HttpManager_Factory(
			Provider<HttpProgressInterceptor> progressInterceptorProvider,
			Provider<Retrofit> retrofitProvider,
			Provider<MemoryCache> memoryCacheProvider,
			Provider<HttpConfig> httpConfigProvider) {
		this.progressInterceptorProvider = progressInterceptorProvider;
		this.retrofitProvider = retrofitProvider;
		this.memoryCacheProvider = memoryCacheProvider;
		this.httpConfigProvider = httpConfigProvider;
	}

	@Override
	public HttpManager get() {
		// Every provider is asked, even though the HttpManager constructor stores only the
		// Retrofit. Asking httpConfigProvider here is therefore what runs the HttpConfig
		// construction, and its interceptor registration, whenever that provider creates a new
		// instance.
		return newInstance(progressInterceptorProvider.get(), retrofitProvider.get(), memoryCacheProvider.get(), httpConfigProvider.get());
	}

	public static HttpManager_Factory create(
			Provider<HttpProgressInterceptor> progressInterceptorProvider,
			Provider<Retrofit> retrofitProvider,
			Provider<MemoryCache> memoryCacheProvider,
			Provider<HttpConfig> httpConfigProvider) {
		return new HttpManager_Factory(progressInterceptorProvider, retrofitProvider, memoryCacheProvider, httpConfigProvider);
	}

	public static HttpManager newInstance(HttpProgressInterceptor progressInterceptor, Retrofit retrofit,
			MemoryCache memoryCache, HttpConfig httpConfig) {
		return new HttpManager(progressInterceptor, retrofit, memoryCache, httpConfig);
	}
}
