/*
 * Dagger factory that assembles a CacheManager from five providers: the Application, the
 * CacheConfig, String-keyed maps of SpCache and DiskCache objects, and a MemoryCache. get() calls
 * the no-argument constructor, then injects each member in turn through
 * CacheManager_MembersInjector. The first four dependencies are resolved on every get() call. The
 * memory cache is wrapped in DoubleCheck.lazy, so it is not built until the manager first asks for
 * it. After that first request, the same instance is returned for that Lazy.
 */
package com.jalletia.devring.cache;

import android.app.Application;

import androidx.collection.SimpleArrayMap;

import com.jalletia.devring.cache.support.DiskCache;
import com.jalletia.devring.cache.support.MemoryCache;
import com.jalletia.devring.cache.support.SpCache;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheManager_Factory implements Factory<CacheManager> {
	private final Provider<Application> mContextProvider;

	private final Provider<CacheConfig> mCacheConfigProvider;

	private final Provider<SimpleArrayMap<String, SpCache>> mMapSpCacheProvider;

	private final Provider<SimpleArrayMap<String, DiskCache>> mMapDiskCacheProvider;

	private final Provider<MemoryCache> mMemoryCacheProvider;

	public CacheManager_Factory(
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

	@Override
	public CacheManager get() {
		CacheManager instance = newInstance();
		// The Application is injected into the member that holds the context.
		CacheManager_MembersInjector.injectMContext(instance, mContextProvider.get());
		CacheManager_MembersInjector.injectMCacheConfig(instance, mCacheConfigProvider.get());
		CacheManager_MembersInjector.injectMMapSpCache(instance, mMapSpCacheProvider.get());
		CacheManager_MembersInjector.injectMMapDiskCache(instance, mMapDiskCacheProvider.get());
		// A new Lazy is made on every get() call, so a manager that never touches its memory cache
		// never causes one to be created.
		CacheManager_MembersInjector.injectMMemoryCache(instance, DoubleCheck.lazy(mMemoryCacheProvider));
		return instance;
	}

	public static CacheManager_Factory create(
			Provider<Application> mContextProvider,
			Provider<CacheConfig> mCacheConfigProvider,
			Provider<SimpleArrayMap<String, SpCache>> mMapSpCacheProvider,
			Provider<SimpleArrayMap<String, DiskCache>> mMapDiskCacheProvider,
			Provider<MemoryCache> mMemoryCacheProvider) {
		// Only stores the providers; no dependency is resolved here.
		return new CacheManager_Factory(mContextProvider, mCacheConfigProvider, mMapSpCacheProvider, mMapDiskCacheProvider, mMemoryCacheProvider);
	}

	public static CacheManager newInstance() {
		return new CacheManager();
	}
}
