package com.jalletia.devring.di.module;

import com.jalletia.devring.bus.BusConfig;
import com.jalletia.devring.cache.CacheConfig;
import com.jalletia.devring.image.support.ImageConfig;
import com.jalletia.devring.other.OtherConfig;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The configs of the bus, cache, image and other parts, one of each for the component.
 */
@Module
public class ConfigModule {

    @Singleton
    @Provides
    BusConfig busConfig() {
        return new BusConfig();
    }

    @Singleton
    @Provides
    CacheConfig cacheConfig() {
        return new CacheConfig();
    }

    /**
     * Dagger binds by return type, so this gives the one OtherConfig for the component whatever
     * the method is called.
     */
    @Singleton
    @Provides
    OtherConfig crashDiaryConfig() {
        return new OtherConfig();
    }

    @Singleton
    @Provides
    ImageConfig imageConfig() {
        return new ImageConfig();
    }
}
