/*
 * Supplies the Retrofit from RingModule.retrofit(builder, client, httpConfig) as a Dagger Factory.
 * Each get() first takes one value from each of the three providers and then passes them, with the
 * module, to the static retrofit method, which rejects a null result. The factory keeps no
 * Retrofit itself, so whether two get() calls share an instance is decided by the providers and
 * the module, not by this class.
 */
package com.jalletia.devring.di.module;

import com.jalletia.devring.http.HttpConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Hands out RingModule.retrofit(), with its arguments taken from their providers on each get().
 */
public final class RingModule_RetrofitFactory implements Factory<Retrofit> {
	private final RingModule module;

	private final Provider<Retrofit.Builder> builderProvider;

	private final Provider<OkHttpClient> clientProvider;

	private final Provider<HttpConfig> httpConfigProvider;

	public RingModule_RetrofitFactory(
			RingModule module,
			Provider<Retrofit.Builder> builderProvider,
			Provider<OkHttpClient> clientProvider,
			Provider<HttpConfig> httpConfigProvider) {
		this.module = module;
		this.builderProvider = builderProvider;
		this.clientProvider = clientProvider;
		this.httpConfigProvider = httpConfigProvider;
	}

	@Override
	public Retrofit get() {
		// Java evaluates the arguments left to right, so the builder is fetched before the client
		// and the config. A provider that throws stops the call before the module runs.
		return retrofit(module, builderProvider.get(), clientProvider.get(), httpConfigProvider.get());
	}

	public static RingModule_RetrofitFactory create(
			RingModule module,
			Provider<Retrofit.Builder> builderProvider,
			Provider<OkHttpClient> clientProvider,
			Provider<HttpConfig> httpConfigProvider) {
		return new RingModule_RetrofitFactory(module, builderProvider, clientProvider, httpConfigProvider);
	}

	public static Retrofit retrofit(
			RingModule instance,
			Retrofit.Builder builder,
			OkHttpClient client,
			HttpConfig httpConfig) {
		// A null from the module becomes a NullPointerException here, so callers can rely on a
		// non-null Retrofit.
		return Preconditions.checkNotNull(instance.retrofit(builder, client, httpConfig), "Cannot return null from a non-@Nullable @Provides method");
	}
}
