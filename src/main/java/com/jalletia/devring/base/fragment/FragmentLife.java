package com.jalletia.devring.base.fragment;

import android.os.Bundle;

import com.jalletia.devring.DevRing;

/**
 * Puts the fragment on the event bus from its creation to its destruction when it asks to be, and
 * hands it its saved state.
 */
public class FragmentLife implements IFragmentLife {

    private IBaseFragment fragment;

    @Override
    public void onCreate(IBaseFragment fragment, Bundle savedInstanceState) {
        // Kept because the save and destroy calls are not given the fragment.
        this.fragment = fragment;
        if (fragment.isUseEventBus()) {
            DevRing.busManager().register(fragment);
        }
        // Null on a first creation, so only a recreated fragment restores state.
        if (savedInstanceState != null) {
            fragment.onRestoreState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        fragment.onSaveState(outState);
    }

    @Override
    public void onDestroy() {
        // isUseEventBus is asked again here, so its answer must not change while the fragment
        // lives, or register and unregister will not pair.
        if (fragment.isUseEventBus()) {
            DevRing.busManager().unregister(fragment);
        }
    }
}
