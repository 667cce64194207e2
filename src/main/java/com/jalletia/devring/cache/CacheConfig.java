package com.jalletia.devring.cache;

/**
 * Settings of the caches; nothing in the app sets any yet.
 */
public class CacheConfig {
}
