/*
 * Dagger factory for FragmentLifeCallback. get() creates the callback with its no-argument
 * constructor and then injects two members into it. The map of IFragmentLife objects is resolved
 * anew on every get() call. The IFragmentLife provider is stored as it is, so the callback can ask
 * it for instances whenever it needs them.
 */
package com.jalletia.devring.base.fragment;

import androidx.collection.SimpleArrayMap;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentLifeCallback_Factory implements Factory<FragmentLifeCallback> {
	private final Provider<SimpleArrayMap<String, IFragmentLife>> mMapFragmentLifeProvider;

	private final Provider<IFragmentLife> mFragmentLifeProvider;

	public FragmentLifeCallback_Factory(
			Provider<SimpleArrayMap<String, IFragmentLife>> mMapFragmentLifeProvider,
			Provider<IFragmentLife> mFragmentLifeProvider) {
		this.mMapFragmentLifeProvider = mMapFragmentLifeProvider;
		this.mFragmentLifeProvider = mFragmentLifeProvider;
	}

	@Override
	public FragmentLifeCallback get() {
		FragmentLifeCallback instance = newInstance();
		FragmentLifeCallback_MembersInjector.injectMMapFragmentLife(instance, mMapFragmentLifeProvider.get());
		// Passing the Provider instead of a value defers creation, and each later request follows
		// the provider's own scoping.
		FragmentLifeCallback_MembersInjector.injectMFragmentLifeProvider(instance, mFragmentLifeProvider);
		return instance;
	}

	public static FragmentLifeCallback_Factory create(
			Provider<SimpleArrayMap<String, IFragmentLife>> mMapFragmentLifeProvider,
			Provider<IFragmentLife> mFragmentLifeProvider) {
		return new FragmentLifeCallback_Factory(mMapFragmentLifeProvider, mFragmentLifeProvider);
	}

	public static FragmentLifeCallback newInstance() {
		return new FragmentLifeCallback();
	}
}
