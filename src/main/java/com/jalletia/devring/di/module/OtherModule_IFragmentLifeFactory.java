/*
 * Supplies a fragment life from OtherModule and refuses a null one.
 */
package com.jalletia.devring.di.module;

import com.jalletia.devring.base.fragment.IFragmentLife;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out OtherModule.iFragmentLife().
 */
public final class OtherModule_IFragmentLifeFactory implements Factory<IFragmentLife> {
	private final OtherModule module;

	/**
	 * Only stores the module; no life is made until get().
	 */
	public OtherModule_IFragmentLifeFactory(OtherModule module) {
		this.module = module;
	}

	@Override
	public IFragmentLife get() {
		return iFragmentLife(module);
	}

	public static OtherModule_IFragmentLifeFactory create(OtherModule module) {
		return new OtherModule_IFragmentLifeFactory(module);
	}

	/**
	 * iFragmentLife() returns a new FragmentLife on each call, so two calls never share one; a
	 * null result throws NullPointerException with the message.
	 */
	public static IFragmentLife iFragmentLife(OtherModule instance) {
		return Preconditions.checkNotNull(instance.iFragmentLife(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
