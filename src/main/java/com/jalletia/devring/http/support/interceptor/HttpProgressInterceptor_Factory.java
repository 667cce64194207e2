/*
 * Supplies HttpProgressInterceptor objects built from two maps, each keyed by String and holding
 * lists of weak references to ProgressListener: one map for requests and one for responses. Both
 * providers have the same type, so the factory tells them apart only by position. get() reads the
 * request map first and the response map second, and passes them to the constructor in that order.
 * No instance is kept between calls.
 */
package com.jalletia.devring.http.support.interceptor;

import androidx.collection.SimpleArrayMap;

import com.jalletia.devring.http.support.body.ProgressListener;

import dagger.internal.Factory;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Provider;

/**
 * Each get() builds an HttpProgressInterceptor from the request and response listener maps.
 */
public final class HttpProgressInterceptor_Factory implements Factory<HttpProgressInterceptor> {
	/**
	 * Request listeners. This provider has the same generic type as the response provider, so
	 * swapping the two constructor arguments would still compile and would quietly exchange the
	 * maps.
	 */
	private final Provider<SimpleArrayMap<String, List<WeakReference<ProgressListener>>>> requestListenersProvider;

	private final Provider<SimpleArrayMap<String, List<WeakReference<ProgressListener>>>> responseListenersProvider;

	public HttpProgressInterceptor_Factory(
			Provider<SimpleArrayMap<String, List<WeakReference<ProgressListener>>>> requestListenersProvider,
			Provider<SimpleArrayMap<String, List<WeakReference<ProgressListener>>>> responseListenersProvider) {
		this.requestListenersProvider = requestListenersProvider;
		this.responseListenersProvider = responseListenersProvider;
	}

	@Override
	public HttpProgressInterceptor get() {
		// Order matters here: the first value becomes requestListeners and the second becomes
		// responseListeners.
		return newInstance(requestListenersProvider.get(), responseListenersProvider.get());
	}

	public static HttpProgressInterceptor_Factory create(
			Provider<SimpleArrayMap<String, List<WeakReference<ProgressListener>>>> requestListenersProvider,
			Provider<SimpleArrayMap<String, List<WeakReference<ProgressListener>>>> responseListenersProvider) {
		return new HttpProgressInterceptor_Factory(requestListenersProvider, responseListenersProvider);
	}

	public static HttpProgressInterceptor newInstance(
			SimpleArrayMap<String, List<WeakReference<ProgressListener>>> requestListeners,
			SimpleArrayMap<String, List<WeakReference<ProgressListener>>> responseListeners) {
		// newInstance is also the path for callers that already hold both maps and need no
		// providers.
		return new HttpProgressInterceptor(requestListeners, responseListeners);
	}
}
