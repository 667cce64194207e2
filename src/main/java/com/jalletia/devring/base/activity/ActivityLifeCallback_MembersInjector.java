/*
 * Fills the injected fields of an ActivityLifeCallback from three providers. It takes one map from
 * its provider, keeps the activity-life provider as it is, and wraps the fragment-callback
 * provider so it is resolved once on first use. The static setters assign the package-private
 * fields directly, which is why this class is in the same package. Injection must run before the
 * callback receives lifecycle events, since those read all three fields.
 */
package com.jalletia.devring.base.activity;

import androidx.collection.SimpleArrayMap;

import com.jalletia.devring.base.fragment.FragmentLifeCallback;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Sets the injected fields of an ActivityLifeCallback; the fragment callback is wrapped lazily.
 */
public final class ActivityLifeCallback_MembersInjector implements MembersInjector<ActivityLifeCallback> {
	/**
	 * Asked once per injection; the map it returns is shared for that callback's whole life.
	 */
	private final Provider<SimpleArrayMap<String, IActivityLife>> mMapActivityLifeProvider;

	/**
	 * Handed over as a provider, so a life is fetched per activity and not at injection time.
	 */
	private final Provider<IActivityLife> mActivityLifeProvider;

	/**
	 * Wrapped lazily in injectMembers, so it is not asked for until the first FragmentActivity
	 * appears.
	 */
	private final Provider<FragmentLifeCallback> mFragmentLifeCallbackProvider;

	public ActivityLifeCallback_MembersInjector(
			Provider<SimpleArrayMap<String, IActivityLife>> mMapActivityLifeProvider,
			Provider<IActivityLife> mActivityLifeProvider,
			Provider<FragmentLifeCallback> mFragmentLifeCallbackProvider) {
		this.mMapActivityLifeProvider = mMapActivityLifeProvider;
		this.mActivityLifeProvider = mActivityLifeProvider;
		this.mFragmentLifeCallbackProvider = mFragmentLifeCallbackProvider;
	}

	/**
	 * Builds an injector from the three providers; the same as calling the constructor.
	 */
	public static MembersInjector<ActivityLifeCallback> create(
			Provider<SimpleArrayMap<String, IActivityLife>> mMapActivityLifeProvider,
			Provider<IActivityLife> mActivityLifeProvider,
			Provider<FragmentLifeCallback> mFragmentLifeCallbackProvider) {
		return new ActivityLifeCallback_MembersInjector(mMapActivityLifeProvider, mActivityLifeProvider, mFragmentLifeCallbackProvider);
	}

	@Override
	public void injectMembers(ActivityLifeCallback instance) {
		// The map is taken now, so every activity entry goes into this one map.
		injectMMapActivityLife(instance, mMapActivityLifeProvider.get());
		injectMActivityLifeProvider(instance, mActivityLifeProvider);
		// DoubleCheck.lazy makes get() call the provider once and return that same object after.
		injectMFragmentLifeCallbackProvider(instance, DoubleCheck.lazy(mFragmentLifeCallbackProvider));
	}

	/**
	 * Sets the field directly; callable alone for tests or other injection paths.
	 */
	public static void injectMMapActivityLife(ActivityLifeCallback instance, SimpleArrayMap<String, IActivityLife> mMapActivityLife) {
		instance.mMapActivityLife = mMapActivityLife;
	}

	/**
	 * Stores the provider itself, not a value from it.
	 */
	public static void injectMActivityLifeProvider(ActivityLifeCallback instance, Provider<IActivityLife> mActivityLifeProvider) {
		instance.mActivityLifeProvider = mActivityLifeProvider;
	}

	/**
	 * Stores the lazy wrapper; the callback calls get() on it when an activity is created.
	 */
	public static void injectMFragmentLifeCallbackProvider(ActivityLifeCallback instance, Lazy<FragmentLifeCallback> mFragmentLifeCallbackProvider) {
		instance.mFragmentLifeCallbackProvider = mFragmentLifeCallbackProvider;
	}
}
