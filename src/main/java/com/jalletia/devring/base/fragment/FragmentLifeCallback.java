/*
 * Gives each IBaseFragment its own IFragmentLife from creation to destruction. The life is kept in
 * a map keyed by the fragment's identity hash. Save and destroy events look the life up by that
 * key and pass them on. Fragments that are not IBaseFragment get no life, and their events are
 * ignored.
 */
package com.jalletia.devring.base.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Registered on each activity's fragments: every IBaseFragment gets its own IFragmentLife from its
 * creation to its destruction.
 */
@Singleton
public class FragmentLifeCallback extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * Lives of the fragments now alive, keyed by identity; entries leave when their fragment is
     * destroyed.
     */
    @Inject
    SimpleArrayMap<String, IFragmentLife> mMapFragmentLife;

    /**
     * Asked once per created IBaseFragment.
     */
    @Inject
    Provider<IFragmentLife> mFragmentLifeProvider;

    @Override
    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle savedInstanceState) {
        if (f instanceof IBaseFragment) {
            IFragmentLife life = mFragmentLifeProvider.get();
            // Stored before onCreate runs, so a life whose start fails is still found and ended on
            // destroy.
            mMapFragmentLife.put(key(f), life);
            life.onCreate((IBaseFragment) f, savedInstanceState);
        }
    }

    @Override
    public void onFragmentSaveInstanceState(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Bundle outState) {
        // Null for fragments that were never tracked, so their saves are skipped.
        IFragmentLife life = mMapFragmentLife.get(key(f));
        if (life != null) {
            life.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        // remove returns and drops the entry at once, so each life gets onDestroy at most one
        // time.
        IFragmentLife life = mMapFragmentLife.remove(key(f));
        if (life != null) {
            life.onDestroy();
        }
    }

    private static String key(Fragment fragment) {
        // Same key scheme as in onFragmentCreated, so lookups match the stored entry.
        return Integer.toHexString(System.identityHashCode(fragment));
    }
}
