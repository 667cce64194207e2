package com.jalletia.devring.di.module;

import android.app.Application;

import androidx.collection.SimpleArrayMap;

import com.jalletia.devring.bus.EventBusManager;
import com.jalletia.devring.bus.support.IBusManager;
import com.jalletia.devring.cache.support.DiskCache;
import com.jalletia.devring.cache.support.MemoryCache;
import com.jalletia.devring.cache.support.SpCache;
import com.jalletia.devring.db.support.ITableManger;
import com.jalletia.devring.http.HttpConfig;
import com.jalletia.devring.http.support.body.ProgressListener;
import com.jalletia.devring.http.support.interceptor.HttpCacheInterceptor;
import com.jalletia.devring.http.support.interceptor.HttpHeaderInterceptor;
import com.jalletia.devring.http.support.interceptor.HttpLoggingInterceptor;
import com.jalletia.devring.http.support.interceptor.HttpProgressInterceptor;
import com.jalletia.devring.image.ImageManager;
import com.jalletia.devring.image.support.IImageManager;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The managers: HTTP (OkHttp and Retrofit), images, bus, caches and database tables.
 */
@Module
public class RingModule {

    /**
     * Shared, so whatever is set on this builder carries into every client that okHttpClient
     * builds from it.
     */
    @Singleton
    @Provides
    OkHttpClient.Builder okClientBuilder() {
        return new OkHttpClient.Builder();
    }

    @Singleton
    @Provides
    Retrofit.Builder retrofitBuilder() {
        return new Retrofit.Builder();
    }

    /**
     * Built from the builder that HttpConfig has already set up; nothing in the app asks for
     * logging, caching, extra headers or progress, so those interceptors are not added.
     */
    @Provides
    OkHttpClient okHttpClient(Application application, OkHttpClient.Builder builder, HttpConfig httpConfig,
                              HttpLoggingInterceptor loggingInterceptor, HttpCacheInterceptor cacheInterceptor,
                              HttpHeaderInterceptor headerInterceptor, HttpProgressInterceptor progressInterceptor) {
        // Unscoped: each request calls build() again and gets a new OkHttpClient with the
        // builder's settings at that moment.
        return builder.build();
    }

    /**
     * Every service method takes an absolute @Url, so the base URL is only the one Retrofit
     * requires. Bodies are read as JSON with Gson; calls come back as RxJava 2 streams.
     */
    @Provides
    Retrofit retrofit(Retrofit.Builder builder, OkHttpClient client, HttpConfig httpConfig) {
        // The base URL must end in a slash; Retrofit's baseUrl() throws IllegalArgumentException
        // otherwise.
        return builder.baseUrl("http://localhost/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    HttpCacheInterceptor httpCacheInterceptor(Application application, HttpConfig httpConfig) {
        return new HttpCacheInterceptor();
    }

    /**
     * Unscoped, so each holder gets its own empty map; the weak references do not keep listeners
     * alive.
     */
    @Provides
    SimpleArrayMap<String, List<WeakReference<ProgressListener>>> listeners() {
        return new SimpleArrayMap<>();
    }

    @Singleton
    @Provides
    IImageManager imageManager() {
        return new ImageManager();
    }

    /**
     * Anyone asking for IBusManager gets the EventBusManager; scoped, so the first one is kept.
     */
    @Singleton
    @Provides
    IBusManager busManager(EventBusManager eventBusManager) {
        return eventBusManager;
    }

    /**
     * The map CacheManager gets as mMapSpCache; there is one instance, so every holder sees the
     * same entries.
     */
    @Singleton
    @Provides
    SimpleArrayMap<String, SpCache> spCaches() {
        return new SimpleArrayMap<>();
    }

    @Singleton
    @Provides
    SimpleArrayMap<String, DiskCache> diskCaches() {
        return new SimpleArrayMap<>();
    }

    @Singleton
    @Provides
    MemoryCache memoryCache() {
        return new MemoryCache();
    }

    /**
     * Keyed by Object so entity classes can serve as keys; the same map is returned by
     * RingComponent.mapTableManager().
     */
    @Singleton
    @Provides
    SimpleArrayMap<Object, ITableManger> mapTableManager() {
        return new SimpleArrayMap<>();
    }
}
