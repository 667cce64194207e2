package com.jalletia.devring.cache.support;

/**
 * The cache in memory shared by CacheManager and HttpManager; nothing in the app stores in it yet.
 */
public class MemoryCache {
}
