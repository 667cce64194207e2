package com.jalletia.devring.http.support.interceptor;

import androidx.collection.SimpleArrayMap;

import com.jalletia.devring.http.support.body.ProgressListener;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Would report upload and download progress to the listeners kept by URL; nothing in the app
 * listens, so the client does not add it.
 */
@Singleton
public class HttpProgressInterceptor {

    /**
     * Request listeners come first, response listeners second. Both have the same type, so
     * swapping them still compiles.
     */
    @Inject
    public HttpProgressInterceptor(SimpleArrayMap<String, List<WeakReference<ProgressListener>>> requestListeners,
                                   SimpleArrayMap<String, List<WeakReference<ProgressListener>>> responseListeners) {
    }
}
