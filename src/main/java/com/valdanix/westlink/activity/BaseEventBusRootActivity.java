/*
 * Keeps the activity registered on the default EventBus from before its setup hooks run until it
 * is destroyed, and delivers each posted EventBean on the main thread to onGetEvent, which
 * subclasses override.
 */
package com.valdanix.westlink.activity;

import android.os.Bundle;

import com.valdanix.westlink.bean.EventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开启event: registered on EventBus while it lives, each EventBean reaches onGetEvent.
 */
public class BaseEventBusRootActivity extends RootActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate means events posted while RootActivity runs the setup
        // hooks already reach onGetEvent.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(EventBean event) {

    }
}
