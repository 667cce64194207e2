/*
 * Supplies RingModule's map from String keys to lists of weak references to progress listeners,
 * refusing a null map.
 */
package com.jalletia.devring.di.module;

import androidx.collection.SimpleArrayMap;

import com.jalletia.devring.http.support.body.ProgressListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Hands out RingModule.listeners().
 */
public final class RingModule_ListenersFactory implements Factory<SimpleArrayMap<String, List<WeakReference<ProgressListener>>>> {
	private final RingModule module;

	/**
	 * Only stores the module; no map is made until get().
	 */
	public RingModule_ListenersFactory(RingModule module) {
		this.module = module;
	}

	@Override
	public SimpleArrayMap<String, List<WeakReference<ProgressListener>>> get() {
		return listeners(module);
	}

	public static RingModule_ListenersFactory create(RingModule module) {
		return new RingModule_ListenersFactory(module);
	}

	/**
	 * RingModule gives listeners() no scope and makes a new empty map per call, so every get()
	 * here returns a distinct map; a null result throws NullPointerException with the message.
	 */
	public static SimpleArrayMap<String, List<WeakReference<ProgressListener>>> listeners(RingModule instance) {
		return Preconditions.checkNotNull(instance.listeners(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
