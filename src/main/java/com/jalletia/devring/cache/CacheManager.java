package com.jalletia.devring.cache;

import android.app.Application;

import androidx.collection.SimpleArrayMap;

import com.jalletia.devring.cache.support.DiskCache;
import com.jalletia.devring.cache.support.MemoryCache;
import com.jalletia.devring.cache.support.SpCache;

import javax.inject.Inject;

import dagger.Lazy;

/**
 * Holds the caches by name (preferences, files) and the one in memory; nothing in the app opens a
 * cache yet.
 */
public class CacheManager {

    @Inject
    Application mContext;

    @Inject
    CacheConfig mCacheConfig;

    @Inject
    SimpleArrayMap<String, SpCache> mMapSpCache;

    @Inject
    SimpleArrayMap<String, DiskCache> mMapDiskCache;

    /**
     * Lazy: the memory cache is made only on its first get().
     */
    @Inject
    Lazy<MemoryCache> mMemoryCache;
}
