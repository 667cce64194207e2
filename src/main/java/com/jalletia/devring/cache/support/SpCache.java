package com.jalletia.devring.cache.support;

/**
 * A cache in shared preferences, kept by name in CacheManager; nothing in the app opens one yet.
 */
public class SpCache {
}
