/*
 * Supplies an activity life from OtherModule and refuses a null one.
 */
package com.jalletia.devring.di.module;

import com.jalletia.devring.base.activity.IActivityLife;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out OtherModule.iActivityLife().
 */
public final class OtherModule_IActivityLifeFactory implements Factory<IActivityLife> {
	private final OtherModule module;

	/**
	 * Only stores the module; no life is made until get().
	 */
	public OtherModule_IActivityLifeFactory(OtherModule module) {
		this.module = module;
	}

	@Override
	public IActivityLife get() {
		return iActivityLife(module);
	}

	public static OtherModule_IActivityLifeFactory create(OtherModule module) {
		return new OtherModule_IActivityLifeFactory(module);
	}

	/**
	 * iActivityLife() returns a new ActivityLife on each call, so two calls never share one; a
	 * null result throws NullPointerException with the message.
	 */
	public static IActivityLife iActivityLife(OtherModule instance) {
		return Preconditions.checkNotNull(instance.iActivityLife(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
