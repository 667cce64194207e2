/*
 * Supplies RingModule's map from String names to disk caches and refuses a null map.
 */
package com.jalletia.devring.di.module;

import androidx.collection.SimpleArrayMap;

import com.jalletia.devring.cache.support.DiskCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out RingModule.diskCaches().
 */
public final class RingModule_DiskCachesFactory implements Factory<SimpleArrayMap<String, DiskCache>> {
	private final RingModule module;

	/**
	 * Only stores the module; no map is made until get().
	 */
	public RingModule_DiskCachesFactory(RingModule module) {
		this.module = module;
	}

	@Override
	public SimpleArrayMap<String, DiskCache> get() {
		return diskCaches(module);
	}

	public static RingModule_DiskCachesFactory create(RingModule module) {
		return new RingModule_DiskCachesFactory(module);
	}

	/**
	 * diskCaches() makes a new empty map per call, so two calls here give two separate maps; a
	 * null result throws NullPointerException with the message.
	 */
	public static SimpleArrayMap<String, DiskCache> diskCaches(RingModule instance) {
		return Preconditions.checkNotNull(instance.diskCaches(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
