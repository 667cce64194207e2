/*
 * Supplies OtherModule's map from String names to fragment lives and refuses a null map.
 */
package com.jalletia.devring.di.module;

import androidx.collection.SimpleArrayMap;

import com.jalletia.devring.base.fragment.IFragmentLife;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out OtherModule.iFragmentLifes().
 */
public final class OtherModule_IFragmentLifesFactory implements Factory<SimpleArrayMap<String, IFragmentLife>> {
	private final OtherModule module;

	/**
	 * Only stores the module; no map is made until get().
	 */
	public OtherModule_IFragmentLifesFactory(OtherModule module) {
		this.module = module;
	}

	@Override
	public SimpleArrayMap<String, IFragmentLife> get() {
		return iFragmentLifes(module);
	}

	public static OtherModule_IFragmentLifesFactory create(OtherModule module) {
		return new OtherModule_IFragmentLifesFactory(module);
	}

	/**
	 * iFragmentLifes() makes a new empty map per call, so two calls here give two separate maps; a
	 * null result throws NullPointerException with the message.
	 */
	public static SimpleArrayMap<String, IFragmentLife> iFragmentLifes(OtherModule instance) {
		return Preconditions.checkNotNull(instance.iFragmentLifes(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
