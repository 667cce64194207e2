package com.jalletia.devring.bus;

import com.jalletia.devring.bus.support.IBusManager;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * The bus on EventBus's default instance, the one the app posts to.
 */
public class EventBusManager implements IBusManager {

    @Inject
    BusConfig mBusConfig;

    @Override
    public void register(Object subscriber) {
        // EventBus throws if the subscriber has no @Subscribe method.
        EventBus.getDefault().register(subscriber);
    }

    @Override
    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
