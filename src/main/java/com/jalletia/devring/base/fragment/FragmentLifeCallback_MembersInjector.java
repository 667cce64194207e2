/*
 * Fills the two injected fields of a FragmentLifeCallback. It takes the map from its provider once
 * per injection and stores the life provider as it is. The static setters write the
 * package-private fields directly, so this class must share their package. Injection has to be
 * done before any fragment event reaches the callback.
 */
package com.jalletia.devring.base.fragment;

import androidx.collection.SimpleArrayMap;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of a FragmentLifeCallback; the life provider itself is kept, so each
 * fragment gets a new life.
 */
public final class FragmentLifeCallback_MembersInjector implements MembersInjector<FragmentLifeCallback> {
	/**
	 * Asked once in injectMembers; the returned map is kept for the callback's life.
	 */
	private final Provider<SimpleArrayMap<String, IFragmentLife>> mMapFragmentLifeProvider;

	/**
	 * Kept unresolved; the callback asks it for a life per created fragment.
	 */
	private final Provider<IFragmentLife> mFragmentLifeProvider;

	public FragmentLifeCallback_MembersInjector(
			Provider<SimpleArrayMap<String, IFragmentLife>> mMapFragmentLifeProvider,
			Provider<IFragmentLife> mFragmentLifeProvider) {
		this.mMapFragmentLifeProvider = mMapFragmentLifeProvider;
		this.mFragmentLifeProvider = mFragmentLifeProvider;
	}

	public static MembersInjector<FragmentLifeCallback> create(
			Provider<SimpleArrayMap<String, IFragmentLife>> mMapFragmentLifeProvider,
			Provider<IFragmentLife> mFragmentLifeProvider) {
		return new FragmentLifeCallback_MembersInjector(mMapFragmentLifeProvider, mFragmentLifeProvider);
	}

	@Override
	public void injectMembers(FragmentLifeCallback instance) {
		// The map is resolved here, while the life provider below is passed on as is.
		injectMMapFragmentLife(instance, mMapFragmentLifeProvider.get());
		injectMFragmentLifeProvider(instance, mFragmentLifeProvider);
	}

	/**
	 * Direct field writes, usable alone without the full injection.
	 */
	public static void injectMMapFragmentLife(FragmentLifeCallback instance, SimpleArrayMap<String, IFragmentLife> mMapFragmentLife) {
		instance.mMapFragmentLife = mMapFragmentLife;
	}

	public static void injectMFragmentLifeProvider(FragmentLifeCallback instance, Provider<IFragmentLife> mFragmentLifeProvider) {
		instance.mFragmentLifeProvider = mFragmentLifeProvider;
	}
}
