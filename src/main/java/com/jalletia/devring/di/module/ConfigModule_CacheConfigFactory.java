/*
 * Supplies the CacheConfig made by ConfigModule and refuses a null one.
 */
package com.jalletia.devring.di.module;

import com.jalletia.devring.cache.CacheConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out ConfigModule.cacheConfig().
 */
public final class ConfigModule_CacheConfigFactory implements Factory<CacheConfig> {
	private final ConfigModule module;

	/**
	 * Only stores the module; nothing is built until get().
	 */
	public ConfigModule_CacheConfigFactory(ConfigModule module) {
		this.module = module;
	}

	@Override
	public CacheConfig get() {
		return cacheConfig(module);
	}

	public static ConfigModule_CacheConfigFactory create(ConfigModule module) {
		return new ConfigModule_CacheConfigFactory(module);
	}

	/**
	 * Calls cacheConfig() on the given module on every call and throws NullPointerException with
	 * the message if it returns null.
	 */
	public static CacheConfig cacheConfig(ConfigModule instance) {
		return Preconditions.checkNotNull(instance.cacheConfig(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
