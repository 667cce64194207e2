/*
 * Supplies the OkHttpClient.Builder made by RingModule and refuses a null one.
 */
package com.jalletia.devring.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Hands out RingModule.okClientBuilder().
 */
public final class RingModule_OkClientBuilderFactory implements Factory<OkHttpClient.Builder> {
	private final RingModule module;

	/**
	 * Only stores the module; no builder is made until get().
	 */
	public RingModule_OkClientBuilderFactory(RingModule module) {
		this.module = module;
	}

	@Override
	public OkHttpClient.Builder get() {
		return okClientBuilder(module);
	}

	public static RingModule_OkClientBuilderFactory create(RingModule module) {
		return new RingModule_OkClientBuilderFactory(module);
	}

	/**
	 * okClientBuilder() returns a new builder per call, so settings made on one are not seen by
	 * another; a null result throws NullPointerException with the message.
	 */
	public static OkHttpClient.Builder okClientBuilder(RingModule instance) {
		return Preconditions.checkNotNull(instance.okClientBuilder(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
