/*
 * Wires the library's objects together. The builder takes the Application, creates the three
 * modules and hands them to the constructor, which keeps the module and application it needs later
 * and then runs initialize to link one provider per object. None of the provided objects is built
 * during initialization. Each accessor calls get() on its provider, which builds that object, and
 * whatever it depends on, on first use. Providers wrapped in DoubleCheck keep their first instance
 * for the life of this component, so configs, managers, caches and interceptors are shared. The
 * few left unwrapped run their module method on every get().
 */
package com.jalletia.devring.di.component;

import android.app.Application;

import androidx.collection.SimpleArrayMap;

import com.jalletia.devring.DevRing;
import com.jalletia.devring.base.activity.ActivityLifeCallback;
import com.jalletia.devring.base.activity.ActivityLifeCallback_Factory;
import com.jalletia.devring.base.activity.IActivityLife;
import com.jalletia.devring.base.fragment.FragmentLifeCallback;
import com.jalletia.devring.base.fragment.FragmentLifeCallback_Factory;
import com.jalletia.devring.base.fragment.IFragmentLife;
import com.jalletia.devring.bus.BusConfig;
import com.jalletia.devring.bus.EventBusManager;
import com.jalletia.devring.bus.EventBusManager_Factory;
import com.jalletia.devring.bus.support.IBusManager;
import com.jalletia.devring.cache.CacheConfig;
import com.jalletia.devring.cache.CacheManager;
import com.jalletia.devring.cache.CacheManager_Factory;
import com.jalletia.devring.cache.support.DiskCache;
import com.jalletia.devring.cache.support.MemoryCache;
import com.jalletia.devring.cache.support.SpCache;
import com.jalletia.devring.db.support.ITableManger;
import com.jalletia.devring.di.module.ConfigModule;
import com.jalletia.devring.di.module.ConfigModule_BusConfigFactory;
import com.jalletia.devring.di.module.ConfigModule_CacheConfigFactory;
import com.jalletia.devring.di.module.ConfigModule_CrashDiaryConfigFactory;
import com.jalletia.devring.di.module.ConfigModule_ImageConfigFactory;
import com.jalletia.devring.di.module.OtherModule;
import com.jalletia.devring.di.module.OtherModule_ActivityListManagerFactory;
import com.jalletia.devring.di.module.OtherModule_CrashDiaryFactory;
import com.jalletia.devring.di.module.OtherModule_IActivityLifeFactory;
import com.jalletia.devring.di.module.OtherModule_IActivityLifesFactory;
import com.jalletia.devring.di.module.OtherModule_IFragmentLifeFactory;
import com.jalletia.devring.di.module.OtherModule_IFragmentLifesFactory;
import com.jalletia.devring.di.module.OtherModule_PermissionManagerFactory;
import com.jalletia.devring.di.module.RingModule;
import com.jalletia.devring.di.module.RingModule_BusManagerFactory;
import com.jalletia.devring.di.module.RingModule_DiskCachesFactory;
import com.jalletia.devring.di.module.RingModule_HttpCacheInterceptorFactory;
import com.jalletia.devring.di.module.RingModule_ImageManagerFactory;
import com.jalletia.devring.di.module.RingModule_ListenersFactory;
import com.jalletia.devring.di.module.RingModule_MapTableManagerFactory;
import com.jalletia.devring.di.module.RingModule_MemoryCacheFactory;
import com.jalletia.devring.di.module.RingModule_OkClientBuilderFactory;
import com.jalletia.devring.di.module.RingModule_OkHttpClientFactory;
import com.jalletia.devring.di.module.RingModule_RetrofitBuilderFactory;
import com.jalletia.devring.di.module.RingModule_RetrofitFactory;
import com.jalletia.devring.di.module.RingModule_SpCachesFactory;
import com.jalletia.devring.http.HttpConfig;
import com.jalletia.devring.http.HttpConfig_Factory;
import com.jalletia.devring.http.HttpManager;
import com.jalletia.devring.http.HttpManager_Factory;
import com.jalletia.devring.http.support.body.ProgressListener;
import com.jalletia.devring.http.support.interceptor.HttpCacheInterceptor;
import com.jalletia.devring.http.support.interceptor.HttpHeaderInterceptor;
import com.jalletia.devring.http.support.interceptor.HttpHeaderInterceptor_Factory;
import com.jalletia.devring.http.support.interceptor.HttpLoggingInterceptor;
import com.jalletia.devring.http.support.interceptor.HttpLoggingInterceptor_Factory;
import com.jalletia.devring.http.support.interceptor.HttpProgressInterceptor;
import com.jalletia.devring.http.support.interceptor.HttpProgressInterceptor_Factory;
import com.jalletia.devring.image.support.IImageManager;
import com.jalletia.devring.image.support.ImageConfig;
import com.jalletia.devring.other.ActivityListManager;
import com.jalletia.devring.other.CrashDiary;
import com.jalletia.devring.other.OtherConfig;
import com.jalletia.devring.other.PermissionManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements RingComponent. Instances come only from builder(), because the constructor is
 * private.
 */
public final class DaggerRingComponent implements RingComponent {
    private Provider<HttpHeaderInterceptor> httpHeaderInterceptorProvider;

    private Provider<SimpleArrayMap<String, IFragmentLife>> iFragmentLifesProvider;

    private Provider<Application> applicationProvider;

    private Provider<HttpProgressInterceptor> httpProgressInterceptorProvider;

    private Provider<IImageManager> imageManagerProvider;

    private Provider<Retrofit.Builder> retrofitBuilderProvider;

    private Provider<CacheConfig> cacheConfigProvider;

    private Provider<OkHttpClient.Builder> okClientBuilderProvider;

    private Provider<CrashDiary> crashDiaryProvider;

    private Provider<MemoryCache> memoryCacheProvider;

    private Provider<SimpleArrayMap<Object, ITableManger>> mapTableManagerProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<OtherConfig> crashDiaryConfigProvider;

    private Provider<FragmentLifeCallback> fragmentLifeCallbackProvider;

    private Provider<HttpCacheInterceptor> httpCacheInterceptorProvider;

    private Provider<IBusManager> busManagerProvider;

    private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    private Provider<PermissionManager> permissionManagerProvider;

    private Provider<SimpleArrayMap<String, SpCache>> spCachesProvider;

    private Provider<IFragmentLife> iFragmentLifeProvider;

    private Provider<CacheManager> cacheManagerProvider;

    private Provider<EventBusManager> eventBusManagerProvider;

    private Provider<BusConfig> busConfigProvider;

    private Provider<ImageConfig> imageConfigProvider;

    private Provider<HttpManager> httpManagerProvider;

    private Provider<ActivityListManager> activityListManagerProvider;

    private Provider<SimpleArrayMap<String, List<WeakReference<ProgressListener>>>> listenersProvider;

    private Provider<HttpConfig> httpConfigProvider;

    private Provider<SimpleArrayMap<String, IActivityLife>> iActivityLifesProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<IActivityLife> iActivityLifeProvider;

    private Provider<SimpleArrayMap<String, DiskCache>> diskCachesProvider;

    private Provider<ActivityLifeCallback> activityLifeCallbackProvider;

    /**
     * Kept so okHttpClient() can call the module's client method directly instead of going through
     * a provider.
     */
    private final RingModule ringModule;

    /**
     * The Application given to the builder. It is returned by application() and passed straight to
     * the client method in okHttpClient().
     */
    private final Application application;

    /**
     * Stores the two values that accessors read directly, then links all providers. After this the
     * component is ready, but nothing it serves has been built yet.
     */
    private DaggerRingComponent(RingModule ringModuleParam, OtherModule otherModuleParam, ConfigModule configModuleParam, Application applicationParam) {
        this.application = applicationParam;
        this.ringModule = ringModuleParam;
        initialize(ringModuleParam, otherModuleParam, configModuleParam, applicationParam);
    }

    /**
     * Call application(...) and then build(). Calling build() without supplying an application
     * fails.
     */
    public static RingComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters here. Each factory's create captures the provider fields passed to
     * it at that moment, so a dependency must be assigned above its users. For example,
     * httpConfigProvider needs okClientBuilderProvider and retrofitBuilderProvider already set;
     * moving it above them would hand its factory null providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RingModule ringModuleParam, final OtherModule otherModuleParam, final ConfigModule configModuleParam, final Application applicationParam) {
        this.busConfigProvider = DoubleCheck.provider(ConfigModule_BusConfigFactory.create(configModuleParam));
        this.imageConfigProvider = DoubleCheck.provider(ConfigModule_ImageConfigFactory.create(configModuleParam));
        this.cacheConfigProvider = DoubleCheck.provider(ConfigModule_CacheConfigFactory.create(configModuleParam));
        this.okClientBuilderProvider = DoubleCheck.provider(RingModule_OkClientBuilderFactory.create(ringModuleParam));
        this.retrofitBuilderProvider = DoubleCheck.provider(RingModule_RetrofitBuilderFactory.create(ringModuleParam));
        // HttpConfig is built from the same memoized OkHttpClient.Builder and Retrofit.Builder
        // that the client and Retrofit providers receive later.
        this.httpConfigProvider = DoubleCheck.provider(HttpConfig_Factory.create(okClientBuilderProvider, retrofitBuilderProvider));
        this.crashDiaryConfigProvider = DoubleCheck.provider(ConfigModule_CrashDiaryConfigFactory.create(configModuleParam));
        this.eventBusManagerProvider = DoubleCheck.provider(EventBusManager_Factory.create(busConfigProvider));
        this.busManagerProvider = DoubleCheck.provider(RingModule_BusManagerFactory.create(ringModuleParam, eventBusManagerProvider));
        this.imageManagerProvider = DoubleCheck.provider(RingModule_ImageManagerFactory.create(ringModuleParam));
        // InstanceFactory just returns the given Application, so no caching wrapper is needed
        // around it.
        this.applicationProvider = InstanceFactory.create(applicationParam);
        this.spCachesProvider = DoubleCheck.provider(RingModule_SpCachesFactory.create(ringModuleParam));
        this.diskCachesProvider = DoubleCheck.provider(RingModule_DiskCachesFactory.create(ringModuleParam));
        this.memoryCacheProvider = DoubleCheck.provider(RingModule_MemoryCacheFactory.create(ringModuleParam));
        // CacheManager takes the application and the three cache providers. Each cache is
        // memoized, so CacheManager shares its MemoryCache with HttpManager.
        this.cacheManagerProvider = DoubleCheck.provider(CacheManager_Factory.create(applicationProvider, cacheConfigProvider, spCachesProvider, diskCachesProvider, memoryCacheProvider));
        // Left unwrapped, so every get() runs the module's listeners method again. It is passed
        // for both parameters of the progress interceptor factory.
        this.listenersProvider = RingModule_ListenersFactory.create(ringModuleParam);
        this.httpProgressInterceptorProvider = DoubleCheck.provider(HttpProgressInterceptor_Factory.create(listenersProvider, listenersProvider));
        this.httpLoggingInterceptorProvider = DoubleCheck.provider(HttpLoggingInterceptor_Factory.create());
        // The cache interceptor reads the application and HttpConfig, so it sees the same config
        // object the client is built with.
        this.httpCacheInterceptorProvider = DoubleCheck.provider(RingModule_HttpCacheInterceptorFactory.create(ringModuleParam, applicationProvider, httpConfigProvider));
        this.httpHeaderInterceptorProvider = DoubleCheck.provider(HttpHeaderInterceptor_Factory.create());
        // Also unwrapped: each get() asks the module for an OkHttpClient, using the shared client
        // builder, config and the four memoized interceptors.
        this.okHttpClientProvider = RingModule_OkHttpClientFactory.create(ringModuleParam, applicationProvider, okClientBuilderProvider, httpConfigProvider, httpLoggingInterceptorProvider, httpCacheInterceptorProvider, httpHeaderInterceptorProvider, httpProgressInterceptorProvider);
        // Unwrapped too. Within this component it is read only by the HttpManager factory, and
        // that manager is memoized, so a Retrofit is requested when the manager is first built.
        this.retrofitProvider = RingModule_RetrofitFactory.create(ringModuleParam, retrofitBuilderProvider, okHttpClientProvider, httpConfigProvider);
        // HttpManager receives the same progress interceptor instance that the OkHttpClient
        // provider uses, and the same MemoryCache that CacheManager uses.
        this.httpManagerProvider = DoubleCheck.provider(HttpManager_Factory.create(httpProgressInterceptorProvider, retrofitProvider, memoryCacheProvider, httpConfigProvider));
        this.crashDiaryProvider = DoubleCheck.provider(OtherModule_CrashDiaryFactory.create(otherModuleParam));
        this.activityListManagerProvider = DoubleCheck.provider(OtherModule_ActivityListManagerFactory.create(otherModuleParam));
        this.permissionManagerProvider = DoubleCheck.provider(OtherModule_PermissionManagerFactory.create(otherModuleParam));
        this.mapTableManagerProvider = DoubleCheck.provider(RingModule_MapTableManagerFactory.create(ringModuleParam));
        this.iActivityLifesProvider = DoubleCheck.provider(OtherModule_IActivityLifesFactory.create(otherModuleParam));
        // Unlike the map providers around it, this single-life provider is unwrapped, so each
        // get() runs the module method again; the same holds for the fragment one below.
        this.iActivityLifeProvider = OtherModule_IActivityLifeFactory.create(otherModuleParam);
        this.iFragmentLifesProvider = DoubleCheck.provider(OtherModule_IFragmentLifesFactory.create(otherModuleParam));
        this.iFragmentLifeProvider = OtherModule_IFragmentLifeFactory.create(otherModuleParam);
        // The fragment callback is linked before the activity callback because the activity
        // callback takes it as a dependency, so both refer to one FragmentLifeCallback.
        this.fragmentLifeCallbackProvider = DoubleCheck.provider(FragmentLifeCallback_Factory.create(iFragmentLifesProvider, iFragmentLifeProvider));
        this.activityLifeCallbackProvider = DoubleCheck.provider(ActivityLifeCallback_Factory.create(iActivityLifesProvider, iActivityLifeProvider, fragmentLifeCallbackProvider));
    }

    @Override
    public void inject(DevRing ring) {
    }

    @Override
    public Application application() {
        return this.application;
    }

    @Override
    public BusConfig busConfig() {
        // The first call builds the config through ConfigModule, and every later call returns that
        // same object.
        return busConfigProvider.get();
    }

    @Override
    public ImageConfig imageConfig() {
        return imageConfigProvider.get();
    }

    @Override
    public CacheConfig cacheConfig() {
        return cacheConfigProvider.get();
    }

    @Override
    public HttpConfig httpConfig() {
        return httpConfigProvider.get();
    }

    @Override
    public OtherConfig otherConfig() {
        // Served by the provider whose factory is named for the crash-diary config; that provider
        // yields the OtherConfig.
        return crashDiaryConfigProvider.get();
    }

    @Override
    public IBusManager busManager() {
        // The bus manager factory receives eventBusManagerProvider. Building the manager can
        // therefore also create the EventBusManager and, through it, the BusConfig.
        return busManagerProvider.get();
    }

    @Override
    public IImageManager imageManager() {
        return imageManagerProvider.get();
    }

    @Override
    public CacheManager cacheManager() {
        return cacheManagerProvider.get();
    }

    @Override
    public HttpManager httpManager() {
        // The first call creates the HttpManager from the progress interceptor, Retrofit, memory
        // cache and config providers, building any of those that do not exist yet.
        return httpManagerProvider.get();
    }

    @Override
    public CrashDiary crashDiary() {
        return crashDiaryProvider.get();
    }

    @Override
    public ActivityListManager activityListManager() {
        return activityListManagerProvider.get();
    }

    @Override
    public PermissionManager permissionManager() {
        return permissionManagerProvider.get();
    }

    @Override
    public OkHttpClient okHttpClient() {
        // Bypasses okHttpClientProvider and calls the module's client method with the current
        // memoized builder, config and interceptors. The result is not kept by this component, so
        // each call asks the module again. The client returned need not be the one inside the
        // Retrofit used by HttpManager.
        return RingModule_OkHttpClientFactory.okHttpClient(this.ringModule, application, okClientBuilderProvider.get(), httpConfigProvider.get(), httpLoggingInterceptorProvider.get(), httpCacheInterceptorProvider.get(), httpHeaderInterceptorProvider.get(), httpProgressInterceptorProvider.get());
    }

    @Override
    public SimpleArrayMap<Object, ITableManger> mapTableManager() {
        // Returns the memoized table-manager map, so every caller works on the same map instance.
        return mapTableManagerProvider.get();
    }

    @Override
    public ActivityLifeCallback activityLifeCallback() {
        // The activity callback holds the same FragmentLifeCallback that fragmentLifeCallback()
        // returns, since both come from memoized providers.
        return activityLifeCallbackProvider.get();
    }

    @Override
    public FragmentLifeCallback fragmentLifeCallback() {
        return fragmentLifeCallbackProvider.get();
    }

    /**
     * Collects the one required input. The modules take no settings here and are created inside
     * build().
     */
    private static final class Builder implements RingComponent.Builder {
        private Application application;

        @Override
        public Builder application(Application application) {
            // Rejects null at once with a NullPointerException, so a bad argument fails here
            // rather than later in build().
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public RingComponent build() {
            // Throws IllegalStateException if application(...) was never called on this builder.
            Preconditions.checkBuilderRequirement(application, Application.class);
            // Each build() makes a new component with its own new modules, so separately built
            // components have separate DoubleCheck caches and share none of the instances memoized
            // here.
            return new DaggerRingComponent(new RingModule(), new OtherModule(), new ConfigModule(), application);
        }
    }
}
