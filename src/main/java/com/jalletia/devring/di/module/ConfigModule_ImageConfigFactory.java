/*
 * Supplies the ImageConfig made by ConfigModule and refuses a null one.
 */
package com.jalletia.devring.di.module;

import com.jalletia.devring.image.support.ImageConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out ConfigModule.imageConfig().
 */
public final class ConfigModule_ImageConfigFactory implements Factory<ImageConfig> {
	private final ConfigModule module;

	/**
	 * Only stores the module; nothing is built until get().
	 */
	public ConfigModule_ImageConfigFactory(ConfigModule module) {
		this.module = module;
	}

	@Override
	public ImageConfig get() {
		return imageConfig(module);
	}

	public static ConfigModule_ImageConfigFactory create(ConfigModule module) {
		return new ConfigModule_ImageConfigFactory(module);
	}

	/**
	 * Calls imageConfig() on the given module on every call and throws NullPointerException with
	 * the message if it returns null.
	 */
	public static ImageConfig imageConfig(ConfigModule instance) {
		return Preconditions.checkNotNull(instance.imageConfig(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
