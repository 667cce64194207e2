/*
 * Supplies the SimpleArrayMap of SpCache values keyed by String from RingModule.spCaches() as a
 * Dagger Factory. Every get() calls the module again and keeps nothing between calls.
 */
package com.jalletia.devring.di.module;

import androidx.collection.SimpleArrayMap;

import com.jalletia.devring.cache.support.SpCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out RingModule.spCaches().
 */
public final class RingModule_SpCachesFactory implements Factory<SimpleArrayMap<String, SpCache>> {
	private final RingModule module;

	public RingModule_SpCachesFactory(RingModule module) {
		this.module = module;
	}

	@Override
	public SimpleArrayMap<String, SpCache> get() {
		return spCaches(module);
	}

	public static RingModule_SpCachesFactory create(RingModule module) {
		return new RingModule_SpCachesFactory(module);
	}

	public static SimpleArrayMap<String, SpCache> spCaches(RingModule instance) {
		// A null map throws a NullPointerException with this message, so code that receives the
		// map never has to check it for null.
		return Preconditions.checkNotNull(instance.spCaches(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
