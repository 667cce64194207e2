package com.jalletia.devring.base.activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Follows the activity's fragments, child fragments included, with the fragment callback. It stays
 * registered to the end, since the activity is destroyed before its fragments are.
 */
public class ActivityLife implements IActivityLife {

    @Override
    public void onCreate(FragmentActivity activity, FragmentManager.FragmentLifecycleCallbacks fragmentLife) {
        // true extends the callback to fragments nested inside other fragments.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLife, true);
    }
}
