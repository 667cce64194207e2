/*
 * Fills the five injected fields of a CacheManager. Four values are taken from their providers at
 * once when injection runs: the application, the config and the two name-keyed cache maps. The
 * memory cache provider is wrapped so it is resolved only on first use. The static setters write
 * the package-private fields directly, so this class shares their package.
 */
package com.jalletia.devring.cache;

import android.app.Application;

import androidx.collection.SimpleArrayMap;

import com.jalletia.devring.cache.support.DiskCache;
import com.jalletia.devring.cache.support.MemoryCache;
import com.jalletia.devring.cache.support.SpCache;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Sets the injected fields of a CacheManager; the memory cache is wrapped lazily.
 */
public final class CacheManager_MembersInjector implements MembersInjector<CacheManager> {
	/**
	 * Supplies the Application that the manager uses as its context.
	 */
	private final Provider<Application> mContextProvider;

	private final Provider<CacheConfig> mCacheConfigProvider;

	/**
	 * Map of preference-backed caches by name, taken once per injection.
	 */
	private final Provider<SimpleArrayMap<String, SpCache>> mMapSpCacheProvider;

	/**
	 * Map of file caches by name, taken once per injection.
	 */
	private final Provider<SimpleArrayMap<String, DiskCache>> mMapDiskCacheProvider;

	/**
	 * Resolved only through the lazy wrapper, so no memory cache is built until it is asked for.
	 */
	private final Provider<MemoryCache> mMemoryCacheProvider;

	public CacheManager_MembersInjector(
			Provider<Application> mContextProvider,
			Provider<CacheConfig> mCacheConfigProvider,
			Provider<SimpleArrayMap<String, SpCache>> mMapSpCacheProvider,
			Provider<SimpleArrayMap<String, DiskCache>> mMapDiskCacheProvider,
			Provider<MemoryCache> mMemoryCacheProvider) {
		this.mContextProvider = mContextProvider;
		this.mCacheConfigProvider = mCacheConfigProvider;
		this.mMapSpCacheProvider = mMapSpCacheProvider;
		this.mMapDiskCacheProvider = mMapDiskCacheProvider;
		this.mMemoryCacheProvider = mMemoryCacheProvider;
	}

	public static MembersInjector<CacheManager> create(
			Provider<Application> mContextProvider,
			Provider<CacheConfig> mCacheConfigProvider,
			Provider<SimpleArrayMap<String, SpCache>> mMapSpCacheProvider,
			Provider<SimpleArrayMap<String, DiskCache>> mMapDiskCacheProvider,
			Provider<MemoryCache> mMemoryCacheProvider) {
		// Same as calling the constructor with the five providers.
		return new CacheManager_MembersInjector(mContextProvider, mCacheConfigProvider, mMapSpCacheProvider, mMapDiskCacheProvider, mMemoryCacheProvider);
	}

	@Override
	public void injectMembers(CacheManager instance) {
		// Each of these four get() calls runs at injection time, so their providers must already
		// be able to supply a value.
		injectMContext(instance, mContextProvider.get());
		injectMCacheConfig(instance, mCacheConfigProvider.get());
		injectMMapSpCache(instance, mMapSpCacheProvider.get());
		injectMMapDiskCache(instance, mMapDiskCacheProvider.get());
		// DoubleCheck.lazy calls the provider on the first get() and returns that same cache on
		// every later get().
		injectMMemoryCache(instance, DoubleCheck.lazy(mMemoryCacheProvider));
	}

	/**
	 * Each setter writes one field directly and can be used without running injectMembers.
	 */
	public static void injectMContext(CacheManager instance, Application mContext) {
		instance.mContext = mContext;
	}

	public static void injectMCacheConfig(CacheManager instance, CacheConfig mCacheConfig) {
		instance.mCacheConfig = mCacheConfig;
	}

	public static void injectMMapSpCache(CacheManager instance, SimpleArrayMap<String, SpCache> mMapSpCache) {
		instance.mMapSpCache = mMapSpCache;
	}

	public static void injectMMapDiskCache(CacheManager instance, SimpleArrayMap<String, DiskCache> mMapDiskCache) {
		instance.mMapDiskCache = mMapDiskCache;
	}

	/**
	 * Stores the lazy wrapper itself, not a resolved cache.
	 */
	public static void injectMMemoryCache(CacheManager instance, Lazy<MemoryCache> mMemoryCache) {
		instance.mMemoryCache = mMemoryCache;
	}
}
