package com.jalletia.devring.base.activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * What the framework does for one activity while it lives.
 */
public interface IActivityLife {

    /**
     * Called once, when the activity is created.
     */
    void onCreate(FragmentActivity activity, FragmentManager.FragmentLifecycleCallbacks fragmentLife);
}
