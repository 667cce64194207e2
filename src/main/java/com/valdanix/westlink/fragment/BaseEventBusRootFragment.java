/*
 * Opts the fragment into EventBus delivery and leaves state saving and restoring as no-ops. It
 * also supplies an empty main-thread EventBean handler that subclasses override and chain through
 * super.
 */
package com.valdanix.westlink.fragment;

import android.os.Bundle;

import com.valdanix.westlink.bean.EventBean;
import com.jalletia.devring.base.fragment.IBaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ================================================
 * 开启event
 * <p>
 * ================================================
 */
public abstract class BaseEventBusRootFragment extends RootFragment implements IBaseFragment {


    @Override
    public boolean isUseEventBus() {
        // Returning true tells the base fragment framework to register this fragment with
        // EventBus.
        return true;
    }

    @Override
    public void onSaveState(Bundle outState) {

    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(EventBean event) {

    }
}
