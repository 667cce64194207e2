/*
 * Supplies RingModule's OkHttpClient, gathering its seven arguments from their providers each time
 * one is asked for. The constructor and create only store the providers, so no interceptor, config
 * or builder is made until get(). get() then hands the gathered values to the module through
 * okHttpClient, which rejects a null client.
 */
package com.jalletia.devring.di.module;

import android.app.Application;

import com.jalletia.devring.http.HttpConfig;
import com.jalletia.devring.http.support.interceptor.HttpCacheInterceptor;
import com.jalletia.devring.http.support.interceptor.HttpHeaderInterceptor;
import com.jalletia.devring.http.support.interceptor.HttpLoggingInterceptor;
import com.jalletia.devring.http.support.interceptor.HttpProgressInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Hands out RingModule.okHttpClient(), with its arguments taken from their providers on each get().
 */
public final class RingModule_OkHttpClientFactory implements Factory<OkHttpClient> {
	private final RingModule module;

	private final Provider<Application> applicationProvider;

	private final Provider<OkHttpClient.Builder> builderProvider;

	private final Provider<HttpConfig> httpConfigProvider;

	/**
	 * Like the other three interceptor providers, this one is asked once per get().
	 */
	private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

	private final Provider<HttpCacheInterceptor> cacheInterceptorProvider;

	private final Provider<HttpHeaderInterceptor> headerInterceptorProvider;

	private final Provider<HttpProgressInterceptor> progressInterceptorProvider;

	/**
	 * Keeps all eight references as given; none of the providers is called here.
	 */
	public RingModule_OkHttpClientFactory(
			RingModule module,
			Provider<Application> applicationProvider,
			Provider<OkHttpClient.Builder> builderProvider,
			Provider<HttpConfig> httpConfigProvider,
			Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
			Provider<HttpCacheInterceptor> cacheInterceptorProvider,
			Provider<HttpHeaderInterceptor> headerInterceptorProvider,
			Provider<HttpProgressInterceptor> progressInterceptorProvider) {
		this.module = module;
		this.applicationProvider = applicationProvider;
		this.builderProvider = builderProvider;
		this.httpConfigProvider = httpConfigProvider;
		this.loggingInterceptorProvider = loggingInterceptorProvider;
		this.cacheInterceptorProvider = cacheInterceptorProvider;
		this.headerInterceptorProvider = headerInterceptorProvider;
		this.progressInterceptorProvider = progressInterceptorProvider;
	}

	@Override
	public OkHttpClient get() {
		// Arguments are evaluated left to right, so the providers run in the order application,
		// builder, config, logging, cache, header, progress; if, say, the cache interceptor
		// provider throws, the header and progress providers are never asked and no client is
		// built.
		return okHttpClient(module, applicationProvider.get(), builderProvider.get(), httpConfigProvider.get(), loggingInterceptorProvider.get(), cacheInterceptorProvider.get(), headerInterceptorProvider.get(), progressInterceptorProvider.get());
	}

	public static RingModule_OkHttpClientFactory create(
			RingModule module,
			Provider<Application> applicationProvider,
			Provider<OkHttpClient.Builder> builderProvider,
			Provider<HttpConfig> httpConfigProvider,
			Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
			Provider<HttpCacheInterceptor> cacheInterceptorProvider,
			Provider<HttpHeaderInterceptor> headerInterceptorProvider,
			Provider<HttpProgressInterceptor> progressInterceptorProvider) {
		return new RingModule_OkHttpClientFactory(module, applicationProvider, builderProvider, httpConfigProvider, loggingInterceptorProvider, cacheInterceptorProvider, headerInterceptorProvider, progressInterceptorProvider);
	}

	/**
	 * Calls the module's okHttpClient with the values as given and throws NullPointerException
	 * with the message if it returns null; RingModule's version returns builder.build(), a new
	 * client on each call.
	 */
	public static OkHttpClient okHttpClient(
			RingModule instance,
			Application application,
			OkHttpClient.Builder builder,
			HttpConfig httpConfig,
			HttpLoggingInterceptor loggingInterceptor,
			HttpCacheInterceptor cacheInterceptor,
			HttpHeaderInterceptor headerInterceptor,
			HttpProgressInterceptor progressInterceptor) {
		return Preconditions.checkNotNull(instance.okHttpClient(application, builder, httpConfig, loggingInterceptor, cacheInterceptor, headerInterceptor, progressInterceptor), "Cannot return null from a non-@Nullable @Provides method");
	}
}
