/*
 * Declares the Dagger graph that joins RingModule, OtherModule and ConfigModule under the
 * @Singleton scope, so each binding marked @Singleton in those modules is made at most once per
 * component. The Application has to be handed to the builder before build(), because no module
 * provides it. Callers then either fill DevRing's injected members through inject or pull single
 * objects through the accessors.
 */
package com.jalletia.devring.di.component;

import android.app.Application;

import androidx.collection.SimpleArrayMap;

import com.jalletia.devring.DevRing;
import com.jalletia.devring.base.activity.ActivityLifeCallback;
import com.jalletia.devring.base.fragment.FragmentLifeCallback;
import com.jalletia.devring.bus.BusConfig;
import com.jalletia.devring.bus.support.IBusManager;
import com.jalletia.devring.cache.CacheConfig;
import com.jalletia.devring.cache.CacheManager;
import com.jalletia.devring.db.support.ITableManger;
import com.jalletia.devring.di.module.ConfigModule;
import com.jalletia.devring.di.module.OtherModule;
import com.jalletia.devring.di.module.RingModule;
import com.jalletia.devring.http.HttpConfig;
import com.jalletia.devring.http.HttpManager;
import com.jalletia.devring.image.support.IImageManager;
import com.jalletia.devring.image.support.ImageConfig;
import com.jalletia.devring.other.ActivityListManager;
import com.jalletia.devring.other.CrashDiary;
import com.jalletia.devring.other.OtherConfig;
import com.jalletia.devring.other.PermissionManager;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import okhttp3.OkHttpClient;

/**
 * Everything DevRing hands out, built once per application by DaggerRingComponent.
 */
@Singleton
@Component(modules = {RingModule.class, OtherModule.class, ConfigModule.class})
public interface RingComponent {

    // Fills the given DevRing's injected members from this graph.
    void inject(DevRing ring);

    Application application();

    BusConfig busConfig();

    ImageConfig imageConfig();

    CacheConfig cacheConfig();

    HttpConfig httpConfig();

    OtherConfig otherConfig();

    IBusManager busManager();

    IImageManager imageManager();

    CacheManager cacheManager();

    HttpManager httpManager();

    CrashDiary crashDiary();

    ActivityListManager activityListManager();

    PermissionManager permissionManager();

    // RingModule gives the client no scope, so each call builds a new one from the single shared
    // builder.
    OkHttpClient okHttpClient();

    // Every caller gets the same registry map, because RingModule marks it @Singleton.
    SimpleArrayMap<Object, ITableManger> mapTableManager();

    ActivityLifeCallback activityLifeCallback();

    FragmentLifeCallback fragmentLifeCallback();

    @Component.Builder
    interface Builder {

        /**
         * Binds this Application into the graph; build() throws if it was never set.
         */
        @BindsInstance
        Builder application(Application application);

        RingComponent build();
    }
}
