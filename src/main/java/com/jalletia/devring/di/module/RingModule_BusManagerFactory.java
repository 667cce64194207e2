/*
 * Supplies RingModule's IBusManager, which the module takes as the EventBusManager it is given,
 * and refuses a null result.
 */
package com.jalletia.devring.di.module;

import com.jalletia.devring.bus.EventBusManager;
import com.jalletia.devring.bus.support.IBusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out RingModule.busManager(), with its arguments taken from their providers on each get().
 */
public final class RingModule_BusManagerFactory implements Factory<IBusManager> {
	private final RingModule module;

	/**
	 * Asked once on every get(), so whether the same EventBusManager comes back depends on this
	 * provider.
	 */
	private final Provider<EventBusManager> eventBusManagerProvider;

	/**
	 * Only stores the module and provider; no manager is fetched yet.
	 */
	public RingModule_BusManagerFactory(
			RingModule module,
			Provider<EventBusManager> eventBusManagerProvider) {
		this.module = module;
		this.eventBusManagerProvider = eventBusManagerProvider;
	}

	@Override
	public IBusManager get() {
		return busManager(module, eventBusManagerProvider.get());
	}

	public static RingModule_BusManagerFactory create(RingModule module, Provider<EventBusManager> eventBusManagerProvider) {
		return new RingModule_BusManagerFactory(module, eventBusManagerProvider);
	}

	/**
	 * Passes the EventBusManager through busManager(), which returns it unchanged as the
	 * IBusManager; a null manager makes checkNotNull throw NullPointerException with the message.
	 */
	public static IBusManager busManager(RingModule instance, EventBusManager eventBusManager) {
		return Preconditions.checkNotNull(instance.busManager(eventBusManager), "Cannot return null from a non-@Nullable @Provides method");
	}
}
