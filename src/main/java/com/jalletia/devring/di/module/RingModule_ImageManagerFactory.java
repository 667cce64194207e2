/*
 * Supplies the IImageManager made by RingModule and refuses a null one.
 */
package com.jalletia.devring.di.module;

import com.jalletia.devring.image.support.IImageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out RingModule.imageManager().
 */
public final class RingModule_ImageManagerFactory implements Factory<IImageManager> {
	private final RingModule module;

	/**
	 * Only stores the module; no manager is made until get().
	 */
	public RingModule_ImageManagerFactory(RingModule module) {
		this.module = module;
	}

	@Override
	public IImageManager get() {
		return imageManager(module);
	}

	public static RingModule_ImageManagerFactory create(RingModule module) {
		return new RingModule_ImageManagerFactory(module);
	}

	/**
	 * imageManager() returns a new ImageManager per call; a null result throws
	 * NullPointerException with the message.
	 */
	public static IImageManager imageManager(RingModule instance) {
		return Preconditions.checkNotNull(instance.imageManager(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
