/*
 * Supplies OtherModule's map from String names to activity lives and refuses a null map.
 */
package com.jalletia.devring.di.module;

import androidx.collection.SimpleArrayMap;

import com.jalletia.devring.base.activity.IActivityLife;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out OtherModule.iActivityLifes().
 */
public final class OtherModule_IActivityLifesFactory implements Factory<SimpleArrayMap<String, IActivityLife>> {
	private final OtherModule module;

	/**
	 * Only stores the module; no map is made until get().
	 */
	public OtherModule_IActivityLifesFactory(OtherModule module) {
		this.module = module;
	}

	@Override
	public SimpleArrayMap<String, IActivityLife> get() {
		return iActivityLifes(module);
	}

	public static OtherModule_IActivityLifesFactory create(OtherModule module) {
		return new OtherModule_IActivityLifesFactory(module);
	}

	/**
	 * iActivityLifes() makes a new empty map per call, so two calls here give two separate maps; a
	 * null result throws NullPointerException with the message.
	 */
	public static SimpleArrayMap<String, IActivityLife> iActivityLifes(OtherModule instance) {
		return Preconditions.checkNotNull(instance.iActivityLifes(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
