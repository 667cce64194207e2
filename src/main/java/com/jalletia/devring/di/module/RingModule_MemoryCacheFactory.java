/*
 * Supplies the MemoryCache made by RingModule and refuses a null one.
 */
package com.jalletia.devring.di.module;

import com.jalletia.devring.cache.support.MemoryCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out RingModule.memoryCache().
 */
public final class RingModule_MemoryCacheFactory implements Factory<MemoryCache> {
	private final RingModule module;

	/**
	 * Only stores the module; nothing is made until get().
	 */
	public RingModule_MemoryCacheFactory(RingModule module) {
		this.module = module;
	}

	@Override
	public MemoryCache get() {
		return memoryCache(module);
	}

	public static RingModule_MemoryCacheFactory create(RingModule module) {
		return new RingModule_MemoryCacheFactory(module);
	}

	/**
	 * memoryCache() returns a new MemoryCache per call; a null result throws NullPointerException
	 * with the message.
	 */
	public static MemoryCache memoryCache(RingModule instance) {
		return Preconditions.checkNotNull(instance.memoryCache(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
