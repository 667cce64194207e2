/*
 * Gives each FragmentActivity its own IActivityLife when the activity is created and drops it when
 * the activity is destroyed. The life is stored in a map under a key from the activity's identity
 * hash. Each life is started with the one shared fragment callback. The map and providers are set
 * by injection, which must happen before the callback is registered.
 */
package com.jalletia.devring.base.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.jalletia.devring.base.fragment.FragmentLifeCallback;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import dagger.Lazy;

/**
 * Registered with the Application by DevRing: every FragmentActivity gets its own IActivityLife,
 * kept from its creation to its destruction.
 */
@Singleton
public class ActivityLifeCallback implements Application.ActivityLifecycleCallbacks {

    /**
     * Keeps each activity's life reachable until the activity is destroyed; keyed by identity, not
     * by name.
     */
    @Inject
    SimpleArrayMap<String, IActivityLife> mMapActivityLife;

    /**
     * One life is taken from the provider per created activity.
     */
    @Inject
    Provider<IActivityLife> mActivityLifeProvider;

    /**
     * Lazy, so the fragment callback is built only at the first FragmentActivity and then reused
     * for all of them.
     */
    @Inject
    Lazy<FragmentLifeCallback> mFragmentLifeCallbackProvider;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Other activities get no life and no map entry.
        if (activity instanceof FragmentActivity) {
            IActivityLife life = mActivityLifeProvider.get();
            // Registered before storing, so the life is in place before the activity's fragments
            // start.
            life.onCreate((FragmentActivity) activity, mFragmentLifeCallbackProvider.get());
            mMapActivityLife.put(key(activity), life);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // For an activity that never got a life, the remove finds nothing and does nothing.
        mMapActivityLife.remove(key(activity));
    }

    private static String key(Activity activity) {
        // Uses System.identityHashCode, so overriding hashCode in an activity does not change its
        // key.
        return Integer.toHexString(System.identityHashCode(activity));
    }
}
