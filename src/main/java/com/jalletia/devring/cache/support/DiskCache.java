package com.jalletia.devring.cache.support;

/**
 * A cache in files, kept by name in CacheManager; nothing in the app opens one yet.
 */
public class DiskCache {
}
