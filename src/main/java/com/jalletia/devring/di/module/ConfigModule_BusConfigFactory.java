/*
 * Supplies the BusConfig made by ConfigModule and refuses a null one.
 */
package com.jalletia.devring.di.module;

import com.jalletia.devring.bus.BusConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out ConfigModule.busConfig().
 */
public final class ConfigModule_BusConfigFactory implements Factory<BusConfig> {
	private final ConfigModule module;

	/**
	 * Only stores the module; nothing is built until get().
	 */
	public ConfigModule_BusConfigFactory(ConfigModule module) {
		this.module = module;
	}

	@Override
	public BusConfig get() {
		return busConfig(module);
	}

	public static ConfigModule_BusConfigFactory create(ConfigModule module) {
		return new ConfigModule_BusConfigFactory(module);
	}

	/**
	 * Calls busConfig() on the given module each time and throws NullPointerException with the
	 * message if it returns null.
	 */
	public static BusConfig busConfig(ConfigModule instance) {
		return Preconditions.checkNotNull(instance.busConfig(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
