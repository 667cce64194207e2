/*
 * Supplies the OtherConfig made by ConfigModule.crashDiaryConfig() and refuses a null one.
 */
package com.jalletia.devring.di.module;

import com.jalletia.devring.other.OtherConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out ConfigModule.crashDiaryConfig().
 */
public final class ConfigModule_CrashDiaryConfigFactory implements Factory<OtherConfig> {
	private final ConfigModule module;

	/**
	 * Only stores the module; nothing is built until get().
	 */
	public ConfigModule_CrashDiaryConfigFactory(ConfigModule module) {
		this.module = module;
	}

	@Override
	public OtherConfig get() {
		return crashDiaryConfig(module);
	}

	public static ConfigModule_CrashDiaryConfigFactory create(ConfigModule module) {
		return new ConfigModule_CrashDiaryConfigFactory(module);
	}

	/**
	 * Calls crashDiaryConfig() on the given module on every call and throws NullPointerException
	 * with the message if it returns null.
	 */
	public static OtherConfig crashDiaryConfig(ConfigModule instance) {
		return Preconditions.checkNotNull(instance.crashDiaryConfig(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
