/*
 * Builds HttpConfig objects for injection. get() takes one OkHttpClient.Builder and one
 * Retrofit.Builder from the providers and hands them to the constructor through newInstance.
 * Nothing is cached here, so every get() runs the HttpConfig constructor, and that constructor
 * adds its redirect interceptor to whichever OkHttp builder it receives.
 */
package com.jalletia.devring.http;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each get() builds an HttpConfig over the OkHttp and Retrofit builders of the component.
 */
public final class HttpConfig_Factory implements Factory<HttpConfig> {
	private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

	private final Provider<Retrofit.Builder> retrofitBuilderProvider;

	public HttpConfig_Factory(
			Provider<OkHttpClient.Builder> okHttpBuilderProvider,
			Provider<Retrofit.Builder> retrofitBuilderProvider) {
		this.okHttpBuilderProvider = okHttpBuilderProvider;
		this.retrofitBuilderProvider = retrofitBuilderProvider;
	}

	@Override
	public HttpConfig get() {
		// The providers are read on each call, not when the factory is created. If the OkHttp
		// provider returns the same builder every time, each get() adds one more interceptor to
		// it.
		return newInstance(okHttpBuilderProvider.get(), retrofitBuilderProvider.get());
	}

	public static HttpConfig_Factory create(
			Provider<OkHttpClient.Builder> okHttpBuilderProvider,
			Provider<Retrofit.Builder> retrofitBuilderProvider) {
		return new HttpConfig_Factory(okHttpBuilderProvider, retrofitBuilderProvider);
	}

	public static HttpConfig newInstance(OkHttpClient.Builder okHttpBuilder, Retrofit.Builder retrofitBuilder) {
		return new HttpConfig(okHttpBuilder, retrofitBuilder);
	}
}
