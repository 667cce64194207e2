/*
 * Dagger factory that builds ActivityLifeCallback objects. get() first creates a bare callback
 * through newInstance(), then fills its members one at a time through
 * ActivityLifeCallback_MembersInjector. The IActivityLife map is resolved right away. The
 * IActivityLife provider is handed over unresolved, so the callback can obtain instances itself
 * later. The FragmentLifeCallback provider is wrapped with DoubleCheck.lazy, so it is resolved
 * only on first use. The constructor and create() only store the providers, and nothing is
 * resolved before get().
 */
package com.jalletia.devring.base.activity;

import androidx.collection.SimpleArrayMap;

import com.jalletia.devring.base.fragment.FragmentLifeCallback;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLifeCallback_Factory implements Factory<ActivityLifeCallback> {
	private final Provider<SimpleArrayMap<String, IActivityLife>> mMapActivityLifeProvider;

	private final Provider<IActivityLife> mActivityLifeProvider;

	private final Provider<FragmentLifeCallback> mFragmentLifeCallbackProvider;

	public ActivityLifeCallback_Factory(
			Provider<SimpleArrayMap<String, IActivityLife>> mMapActivityLifeProvider,
			Provider<IActivityLife> mActivityLifeProvider,
			Provider<FragmentLifeCallback> mFragmentLifeCallbackProvider) {
		this.mMapActivityLifeProvider = mMapActivityLifeProvider;
		this.mActivityLifeProvider = mActivityLifeProvider;
		this.mFragmentLifeCallbackProvider = mFragmentLifeCallbackProvider;
	}

	@Override
	public ActivityLifeCallback get() {
		// Construction has to come first, because members can only be injected into an object that
		// already exists.
		ActivityLifeCallback instance = newInstance();
		ActivityLifeCallback_MembersInjector.injectMMapActivityLife(instance, mMapActivityLifeProvider.get());
		ActivityLifeCallback_MembersInjector.injectMActivityLifeProvider(instance, mActivityLifeProvider);
		// Each get() call wraps the provider in a new Lazy, so the cached FragmentLifeCallback is
		// kept per callback instance unless the provider itself is scoped.
		ActivityLifeCallback_MembersInjector.injectMFragmentLifeCallbackProvider(instance, DoubleCheck.lazy(mFragmentLifeCallbackProvider));
		return instance;
	}

	public static ActivityLifeCallback_Factory create(
			Provider<SimpleArrayMap<String, IActivityLife>> mMapActivityLifeProvider,
			Provider<IActivityLife> mActivityLifeProvider,
			Provider<FragmentLifeCallback> mFragmentLifeCallbackProvider) {
		return new ActivityLifeCallback_Factory(mMapActivityLifeProvider, mActivityLifeProvider, mFragmentLifeCallbackProvider);
	}

	public static ActivityLifeCallback newInstance() {
		return new ActivityLifeCallback();
	}
}
