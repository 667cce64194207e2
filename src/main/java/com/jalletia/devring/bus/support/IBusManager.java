package com.jalletia.devring.bus.support;

/**
 * The event bus as the framework uses it: subscribers come on and go off.
 */
public interface IBusManager {

    void register(Object subscriber);

    void unregister(Object subscriber);
}
