/*
 * Supplies the Retrofit.Builder from RingModule.retrofitBuilder() as a Dagger Factory. Each get()
 * goes back to the module, so the factory keeps no builder of its own between calls.
 */
package com.jalletia.devring.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Hands out RingModule.retrofitBuilder().
 */
public final class RingModule_RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
	private final RingModule module;

	public RingModule_RetrofitBuilderFactory(RingModule module) {
		this.module = module;
	}

	@Override
	public Retrofit.Builder get() {
		return retrofitBuilder(module);
	}

	public static RingModule_RetrofitBuilderFactory create(RingModule module) {
		return new RingModule_RetrofitBuilderFactory(module);
	}

	public static Retrofit.Builder retrofitBuilder(RingModule instance) {
		// A null from the module throws a NullPointerException with this message, so it never
		// reaches an injection site.
		return Preconditions.checkNotNull(instance.retrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
