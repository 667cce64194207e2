/*
 * Dagger factory that creates an EventBusManager with its no-argument constructor and then injects
 * a BusConfig into it. Every get() call builds a separate manager and asks the config provider
 * again for its value.
 */
package com.jalletia.devring.bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventBusManager_Factory implements Factory<EventBusManager> {
	private final Provider<BusConfig> mBusConfigProvider;

	public EventBusManager_Factory(
			Provider<BusConfig> mBusConfigProvider) {
		this.mBusConfigProvider = mBusConfigProvider;
	}

	@Override
	public EventBusManager get() {
		EventBusManager instance = newInstance();
		EventBusManager_MembersInjector.injectMBusConfig(instance, mBusConfigProvider.get());
		return instance;
	}

	public static EventBusManager_Factory create(
			Provider<BusConfig> mBusConfigProvider) {
		return new EventBusManager_Factory(mBusConfigProvider);
	}

	public static EventBusManager newInstance() {
		return new EventBusManager();
	}
}
