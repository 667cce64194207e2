/*
 * Supplies RingModule's registry of table managers, keyed by any Object, and refuses a null one.
 */
package com.jalletia.devring.di.module;

import androidx.collection.SimpleArrayMap;

import com.jalletia.devring.db.support.ITableManger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out RingModule.mapTableManager().
 */
public final class RingModule_MapTableManagerFactory implements Factory<SimpleArrayMap<Object, ITableManger>> {
	private final RingModule module;

	/**
	 * Only stores the module; no map is made until get().
	 */
	public RingModule_MapTableManagerFactory(RingModule module) {
		this.module = module;
	}

	@Override
	public SimpleArrayMap<Object, ITableManger> get() {
		return mapTableManager(module);
	}

	public static RingModule_MapTableManagerFactory create(RingModule module) {
		return new RingModule_MapTableManagerFactory(module);
	}

	/**
	 * mapTableManager() makes a new empty map on every call, so two calls here give two separate
	 * registries; a null result throws NullPointerException with the message.
	 */
	public static SimpleArrayMap<Object, ITableManger> mapTableManager(RingModule instance) {
		return Preconditions.checkNotNull(instance.mapTableManager(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
