/*
 * Fills the one injected field of an EventBusManager with the config its provider gives. The
 * static setter writes the package-private field directly.
 */
package com.jalletia.devring.bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an EventBusManager.
 */
public final class EventBusManager_MembersInjector implements MembersInjector<EventBusManager> {
	private final Provider<BusConfig> mBusConfigProvider;

	public EventBusManager_MembersInjector(Provider<BusConfig> mBusConfigProvider) {
		this.mBusConfigProvider = mBusConfigProvider;
	}

	public static MembersInjector<EventBusManager> create(Provider<BusConfig> mBusConfigProvider) {
		return new EventBusManager_MembersInjector(mBusConfigProvider);
	}

	@Override
	public void injectMembers(EventBusManager instance) {
		// The config is taken from the provider once per injected instance.
		injectMBusConfig(instance, mBusConfigProvider.get());
	}

	/**
	 * Usable alone to set the config without the full injection.
	 */
	public static void injectMBusConfig(EventBusManager instance, BusConfig mBusConfig) {
		instance.mBusConfig = mBusConfig;
	}
}
