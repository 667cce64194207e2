/*
 * Provides the crash diary, the activity list, the permission manager and two name-keyed
 * registries of activity and fragment lives. Methods marked @Singleton yield one object per
 * component. iActivityLife and iFragmentLife have no scope, so they give a new life each time one
 * is requested.
 */
package com.jalletia.devring.di.module;

import androidx.collection.SimpleArrayMap;

import com.jalletia.devring.base.activity.ActivityLife;
import com.jalletia.devring.base.activity.IActivityLife;
import com.jalletia.devring.base.fragment.FragmentLife;
import com.jalletia.devring.base.fragment.IFragmentLife;
import com.jalletia.devring.other.ActivityListManager;
import com.jalletia.devring.other.CrashDiary;
import com.jalletia.devring.other.PermissionManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Permissions, the activity and fragment lives, and the other small parts.
 */
@Module
public class OtherModule {

    @Singleton
    @Provides
    CrashDiary crashDiary() {
        return new CrashDiary();
    }

    @Singleton
    @Provides
    ActivityListManager activityListManager() {
        return new ActivityListManager();
    }

    @Singleton
    @Provides
    PermissionManager permissionManager() {
        return new PermissionManager();
    }

    /**
     * One map from String names to activity lives, shared across the component; it starts empty.
     */
    @Singleton
    @Provides
    SimpleArrayMap<String, IActivityLife> iActivityLifes() {
        return new SimpleArrayMap<>();
    }

    /**
     * Unscoped: each activity gets its own life.
     */
    @Provides
    IActivityLife iActivityLife() {
        return new ActivityLife();
    }

    /**
     * One map from String names to fragment lives, shared across the component; it starts empty.
     */
    @Singleton
    @Provides
    SimpleArrayMap<String, IFragmentLife> iFragmentLifes() {
        return new SimpleArrayMap<>();
    }

    /**
     * Unscoped: each fragment gets its own life.
     */
    @Provides
    IFragmentLife iFragmentLife() {
        return new FragmentLife();
    }
}
